/*
 * Lays out Data Matrix codeword bits on a width by height grid. The constructor fills every cell
 * with -1, so isUnset can tell untouched cells from placed 0 and 1 bits. placeCharacter writes the
 * eight bits of the codeword at pos into a three-row shape whose lower-right cell is (row, col),
 * through placeBit and setBit.
 */
package datamatrix;

import java.util.Arrays;

public class Placement {
    public final CharSequence chars;
    public final int width;
    public final int height;
    public final byte[] bits;

    public Placement(CharSequence chars, int width, int height) {
        this.chars = chars;
        this.width = width;
        this.height = height;
        byte[] cells = new byte[width * height];
        this.bits = cells;
        Arrays.fill(cells, (byte) -1);
    }

    public final void placeBit(int row, int col, int pos, int bit) {
        // Bit 1 maps to shift 7, the most significant bit, and bit 8 maps to shift 0.
        int shift = 8 - bit;
        // Coordinates outside the symbol wrap around to the opposite side.
        if (row < 0) {
            int rows = this.height;
            row += rows;
            // Example with height 10: row -1 becomes 9 and col moves by 4 - (14 % 8) = -2.
            col += 4 - ((rows + 4) % 8);
        }
        if (col < 0) {
            int cols = this.width;
            col += cols;
            row += 4 - ((cols + 4) % 8);
        }
        setBit(col, row, (this.chars.charAt(pos) & (1 << shift)) != 0);
    }

    /**
     * Takes the column before the row, the reverse of placeBit and placeCharacter.
     */
    public final boolean isUnset(int col, int row) {
        return this.bits[(row * this.width) + col] < 0;
    }

    public final void setBit(int col, int row, boolean value) {
        this.bits[(row * this.width) + col] = (byte) (value ? 1 : 0);
    }

    public final void placeCharacter(int row, int col, int pos) {
        int row2 = row - 2;
        int col2 = col - 2;
        placeBit(row2, col2, pos, 1);
        int col1 = col - 1;
        placeBit(row2, col1, pos, 2);
        int row1 = row - 1;
        placeBit(row1, col2, pos, 3);
        placeBit(row1, col1, pos, 4);
        placeBit(row1, col, pos, 5);
        placeBit(row, col2, pos, 6);
        placeBit(row, col1, pos, 7);
        placeBit(row, col, pos, 8);
    }
}
