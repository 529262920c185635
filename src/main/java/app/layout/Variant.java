/*
 * Defines a fixed table of 30 layout variants, each with outer and inner width and height and a
 * group of counted parts that share a bonus. The cost of each variant is worked out once, in the
 * constructor, from its parts. The table is built in a static initializer, and toString shows only
 * the id.
 */
package app.layout;

public final class Variant {
    /**
     * Entries are in id order, so id n sits at index n - 1.
     */
    public static final Variant[] VARIANTS;

    public final int innerHeight;
    public final int innerWidth;
    public final int outerHeight;
    public final int outerWidth;
    public final PartGroup group;
    public final int id;
    /**
     * Sum over parts of (bonus + value) × count, fixed when the variant is built.
     */
    public final int cost;

    public Variant(int id, int outerWidth, int outerHeight, int innerWidth, int innerHeight, PartGroup group) {
        this.id = id;
        this.outerWidth = outerWidth;
        this.outerHeight = outerHeight;
        this.innerWidth = innerWidth;
        this.innerHeight = innerHeight;
        this.group = group;
        int cost = 0;
        // The bonus is added to each unit of every part. Variant 1: (5 + 3) × 1 = 8. Variant 17:
        // (36 + 92) × 4 = 512. Variant 24: (62 + 156) × 8 + (62 + 155) × 2 = 1744 + 434 = 2178.
        for (Part part : group.parts) {
            cost += (group.bonus + part.value) * part.count;
        }
        this.cost = cost;
    }

    @Override
    public String toString() {
        // Only the id is shown, so variant 24 prints as "24".
        return String.valueOf(id);
    }

    /**
     * A run of count identical units, each worth value toward the cost.
     */
    public static final class Part {
        public final int count;
        public final int value;

        public Part(int count, int value) {
            this.count = count;
            this.value = value;
        }
    }

    /**
     * The bonus applies to every part in the group, and the constructors allow one or two parts.
     */
    public static final class PartGroup {
        public final int bonus;
        public final Part[] parts;

        public PartGroup(int bonus, Part part) {
            this.bonus = bonus;
            parts = new Part[]{part};
        }

        public PartGroup(int bonus, Part first, Part second) {
            this.bonus = bonus;
            parts = new Part[]{first, second};
        }
    }

    static {
        // Ids 1 to 24 have square outer and inner sizes. Ids 25 to 30 are taller than wide, and in
        // every entry the inner size is smaller than the outer.
        VARIANTS = new Variant[]{
                new Variant(1, 10, 10, 8, 8, new PartGroup(5, new Part(1, 3))),
                new Variant(2, 12, 12, 10, 10, new PartGroup(7, new Part(1, 5))),
                new Variant(3, 14, 14, 12, 12, new PartGroup(10, new Part(1, 8))),
                new Variant(4, 16, 16, 14, 14, new PartGroup(12, new Part(1, 12))),
                new Variant(5, 18, 18, 16, 16, new PartGroup(14, new Part(1, 18))),
                new Variant(6, 20, 20, 18, 18, new PartGroup(18, new Part(1, 22))),
                new Variant(7, 22, 22, 20, 20, new PartGroup(20, new Part(1, 30))),
                new Variant(8, 24, 24, 22, 22, new PartGroup(24, new Part(1, 36))),
                new Variant(9, 26, 26, 24, 24, new PartGroup(28, new Part(1, 44))),
                new Variant(10, 32, 32, 14, 14, new PartGroup(36, new Part(1, 62))),
                new Variant(11, 36, 36, 16, 16, new PartGroup(42, new Part(1, 86))),
                new Variant(12, 40, 40, 18, 18, new PartGroup(48, new Part(1, 114))),
                new Variant(13, 44, 44, 20, 20, new PartGroup(56, new Part(1, 144))),
                new Variant(14, 48, 48, 22, 22, new PartGroup(68, new Part(1, 174))),
                new Variant(15, 52, 52, 24, 24, new PartGroup(42, new Part(2, 102))),
                new Variant(16, 64, 64, 14, 14, new PartGroup(56, new Part(2, 140))),
                new Variant(17, 72, 72, 16, 16, new PartGroup(36, new Part(4, 92))),
                new Variant(18, 80, 80, 18, 18, new PartGroup(48, new Part(4, 114))),
                new Variant(19, 88, 88, 20, 20, new PartGroup(56, new Part(4, 144))),
                new Variant(20, 96, 96, 22, 22, new PartGroup(68, new Part(4, 174))),
                new Variant(21, 104, 104, 24, 24, new PartGroup(56, new Part(6, 136))),
                new Variant(22, 120, 120, 18, 18, new PartGroup(68, new Part(6, 175))),
                new Variant(23, 132, 132, 20, 20, new PartGroup(62, new Part(8, 163))),
                new Variant(24, 144, 144, 22, 22, new PartGroup(62, new Part(8, 156), new Part(2, 155))),
                new Variant(25, 8, 18, 6, 16, new PartGroup(7, new Part(1, 5))),
                new Variant(26, 8, 32, 6, 14, new PartGroup(11, new Part(1, 10))),
                new Variant(27, 12, 26, 10, 24, new PartGroup(14, new Part(1, 16))),
                new Variant(28, 12, 36, 10, 16, new PartGroup(18, new Part(1, 22))),
                new Variant(29, 16, 36, 14, 16, new PartGroup(24, new Part(1, 32))),
                new Variant(30, 16, 48, 14, 22, new PartGroup(28, new Part(1, 49))),
        };
    }
}
