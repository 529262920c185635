package app.barcode2;

import com.google.zxing.NotFoundException;

import com.google.zxing.oned.OneDReader;

public abstract class PatternDetector extends OneDReader {

    /**
     * Scratch arrays owned by each detector instance.
     */
    public final int[] patternCounts = new int[4];
    public final int[] wideCounts = new int[8];
    public final float[] distances = new float[4];
    public final float[] weights = new float[4];
    /**
     * Each half array holds wideCounts.length / 2 = 4 entries.
     */
    public final int[] firstHalfCounts = new int[wideCounts.length / 2];
    public final int[] secondHalfCounts = new int[wideCounts.length / 2];

    /**
     * Checks that the first two bars take the expected share of the first four bars and that
     * the widest bar is less than ten times the narrowest one.
     */
    public static boolean isBarRationValid(final int[] correctedBarWidths) {

        // Needs at least four widths. For example, 10, 9, 2, 2 give 19 / 23 ≈ 0.826, which is
        // inside the inclusive bounds. The maximum 10 is below 10 × 2, so the result is true.
        final float bar1CorrectedSize = correctedBarWidths[0] + correctedBarWidths[1];
        float pattern1Ratio = bar1CorrectedSize / (bar1CorrectedSize + correctedBarWidths[2] + correctedBarWidths[3]);

        boolean patternValueWithinRatio = pattern1Ratio >= 0.7916667f && pattern1Ratio <= 0.89285713f;
        int maxPattern = Integer.MIN_VALUE;
        int minPattern = Integer.MAX_VALUE;
        // The max/min scan covers every element, not only the first four used in the ratio.
        for (int lengthOfPattern : correctedBarWidths) {
            if (lengthOfPattern > maxPattern) {
                maxPattern = lengthOfPattern;
            }
            if (lengthOfPattern < minPattern) {
                minPattern = lengthOfPattern;
            }
        }
        return patternValueWithinRatio && maxPattern < 10 * minPattern;
    }

    /**
     * Increments the width at the index with the largest value.
     */
    public static void incrementMaxIndex(int[] targetBarWidths, float[] multiPlication) {
        // Ties keep the lowest index, since only a strictly larger value moves it. multiPlication
        // must be at least as long as targetBarWidths, and both must be non-empty.
        int index = 0;
        float max = multiPlication[0];

        for (int i = 1; i < targetBarWidths.length; i++) {
            if (multiPlication[i] > max) {
                max = multiPlication[i];
                index = i;
            }
        }

        targetBarWidths[index]++;
    }

    /**
     * Decrements the width at the index with the smallest value.
     */
    public static void decrementMinIndex(int[] targetBarWidths, float[] multiPlication) {
        // Mirror of incrementMaxIndex: ties keep the lowest index, and both arrays must be
        // non-empty.
        int index = 0;
        float min = multiPlication[0];

        for (int i = 1; i < targetBarWidths.length; i++) {
            if (multiPlication[i] < min) {
                min = multiPlication[i];
                index = i;
            }
        }

        targetBarWidths[index]--;
    }

    /**
     * Returns the index of the first pattern that matches the counters closely enough.
     */
    public static int findClosestPattern(int[] counters, int[][] patterns) throws NotFoundException {
        // Patterns are tried in array order. An earlier pattern under the 0.2 limit wins even if a
        // later one would score lower.
        for (int i = 0; i < patterns.length; i++) {
            int[] pattern = patterns[i];
            float distance = OneDReader.patternMatchVariance(counters, pattern, 0.45f);
            if (distance < 0.2f) {
                return i;
            }
        }
        // No pattern under the limit throws the shared NotFoundException instance.
        throw NotFoundException.getNotFoundInstance();

    }

}
