/*
 * Records a scanned pattern's module size and bar counts, with its start and end positions on one
 * image row stored as two result points.
 */
package app.barcode2;

import com.google.zxing.ResultPoint;

public final class ScanPattern {
    public final int moduleSize;
    public final int[] counts;
    public final ResultPoint[] patterns;

    public ScanPattern(int moduleSize, int[] counts, int startX, int endX, int y) {
        this.moduleSize = moduleSize;
        this.counts = counts;
        this.patterns = new ResultPoint[]{
                new ResultPoint((float) startX, (float) y),
                new ResultPoint((float) endX, (float) y)
        };
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ScanPattern)) {
            return false;
        }
        ScanPattern startPattern = (ScanPattern) o;
        // Equality and hashCode use only the module size, so patterns that differ in counts or
        // position still match.
        return moduleSize == startPattern.moduleSize;
    }

    @Override
    public int hashCode() {
        return moduleSize;
    }
}
