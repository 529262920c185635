/*
 * Turns a grayscale luminance image into black and white bits for barcode decoding, choosing the
 * method by size. Images at least 40 pixels in both dimensions get a local threshold:
 * getBlackMatrix estimates a black point for each 8x8 block, then averages the 5x5 blocks around
 * each one to threshold it. Smaller images, and single rows from getBlackRow, use one global
 * threshold from a 32-bucket histogram through estimateBlackPoint. The luminances and buckets
 * buffers are shared by these calls, prepareBuffers runs before each histogram, and the full
 * matrix is computed once and cached.
 */
package app.imaging;

import java.lang.reflect.Array;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

public final class HybridBinarizer extends Binarizer {
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Filled by the first getBlackMatrix call and returned unchanged by later calls.
     */
    public BitMatrix cachedMatrix;
    /**
     * One bucket per 8 luminance levels: 256 >> 3 = 32.
     */
    public final int[] buckets = new int[32];
    public byte[] luminances = EMPTY_BYTES;

    public HybridBinarizer(LuminanceSource source) {
        super(source);
    }

    // Picks a threshold in the valley between the two highest peaks of the luminance histogram.
    public static int estimateBlackPoint(int[] buckets) {
        try {
            int numBuckets = buckets.length;
            int maxBucketCount = 0;
            int firstPeak = 0;
            int firstPeakSize = 0;
            // firstPeak ends as the index of the tallest bucket, the earliest one on ties, and
            // maxBucketCount holds that same count.
            for (int x = 0; x < numBuckets; x++) {
                if (buckets[x] > firstPeakSize) {
                    int peak = x;
                    firstPeakSize = buckets[x];
                    firstPeak = peak;
                }
                if (buckets[x] > maxBucketCount) {
                    maxBucketCount = buckets[x];
                }
            }
            int secondPeak = 0;
            int secondPeakScore = 0;
            for (int i = 0; i < numBuckets; i++) {
                int distanceToBiggest = i - firstPeak;
                // Weighting by squared distance favours a second peak far from the first: with
                // firstPeak 5, a bucket of 10 at index 25 scores 10 x 400 = 4000 and beats a
                // bucket of 300 at index 8, which scores 300 x 9 = 2700.
                int score = buckets[i] * distanceToBiggest * distanceToBiggest;
                if (score > secondPeakScore) {
                    secondPeak = i;
                    secondPeakScore = score;
                }
            }
            // Make firstPeak the higher of the two peak indices
            if (firstPeak <= secondPeak) {
                int temp = firstPeak;
                firstPeak = secondPeak;
                secondPeak = temp;
            }
            // With 32 buckets the peaks must be more than 2 buckets apart; closer peaks mean too
            // little contrast, and NotFoundException is thrown.
            if (firstPeak - secondPeak <= numBuckets / 16) {
                throw NotFoundException.getNotFoundInstance();
            }
            int bestValley = firstPeak - 1;
            int i2 = firstPeak - 1;
            int bestValleyScore = -1;
            while (i2 > secondPeak) {
                int fromSecondPeak = i2 - secondPeak;
                // The score grows with the squared distance from the darker peak, with the
                // distance from the brighter peak, and with how much emptier the bucket is than
                // the tallest one.
                int score2 = ((firstPeak - i2) * fromSecondPeak * fromSecondPeak) * (maxBucketCount - buckets[i2]);
                if (score2 > bestValleyScore) {
                    bestValleyScore = score2;
                    bestValley = i2;
                }
                i2--;
            }
            // Shifting left by 3 turns the bucket index back into a luminance: valley bucket 12
            // gives threshold 96.
            return bestValley << 3;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public BitMatrix getBlackMatrix() {
        BitMatrix bitMatrix = this.cachedMatrix;
        if (bitMatrix != null) {
            return bitMatrix;
        }
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();
        if (width >= 40 && height >= 40) {
            byte[] matrix = source.getMatrix();
            // Block counts round up so a partial edge block gets its own entry: width 45 gives 5
            // full blocks plus 1, so 6.
            int subWidth = width >> 3;
            if ((width & 7) != 0) {
                subWidth++;
            }
            int subHeight = height >> 3;
            if ((height & 7) != 0) {
                subHeight++;
            }
            // Block origins are clamped to size - 8 so the last block stays inside the image and
            // overlaps its neighbour; with width 45, block 5 starts at x 37, not 40.
            int maxYOffset = height - 8;
            int maxXOffset = width - 8;
            int[][] blackPoints = (int[][]) Array.newInstance(int.class, subHeight, subWidth);
            // Estimate a black point for every 8x8 block
            for (int y = 0; y < subHeight; y++) {
                int yOffset = y << 3;
                if (yOffset > maxYOffset) {
                    yOffset = maxYOffset;
                }
                for (int x = 0; x < subWidth; x++) {
                    int xOffset = x << 3;
                    if (xOffset > maxXOffset) {
                        xOffset = maxXOffset;
                    }
                    int sum = 0;
                    int min = 255;
                    int max = 0;
                    int offset = (yOffset * width) + xOffset;
                    int yy = 0;
                    while (true) {
                        if (yy >= 8) {
                            break;
                        }
                        for (int i = 0; i < 8; i++) {
                            int pixel = matrix[offset + i] & 255;
                            sum += pixel;
                            if (pixel < min) {
                                min = pixel;
                            }
                            if (pixel > max) {
                                max = pixel;
                            }
                        }
                        // The range is checked after every row, so a high-contrast block can
                        // switch to summing only as early as its first row.
                        if (max - min <= 24) {
                            offset += width;
                            yy++;
                        } else {
                            // Contrast is high enough; only the sum of the remaining rows is needed
                            while (true) {
                                yy++;
                                offset += width;
                                if (yy >= 8) {
                                    break;
                                }
                                for (int i2 = 0; i2 < 8; i2++) {
                                    sum += matrix[offset + i2] & 255;
                                }
                            }
                        }
                    }
                    int average = sum >> 6;
                    if (max - min <= 24) {
                        // A flat block, with a range of 24 or less, gets half its minimum: min 60
                        // gives 30. If the left, upper and upper-left black points average higher,
                        // say (2 x 80 + 90 + 70) / 4 = 80, then since 60 < 80 the value 80 is used
                        // instead. Blocks in the first row or column skip this and keep min / 2.
                        average = min / 2;
                        if (y > 0 && x > 0) {
                            int averageNeighborBlackPoint = (((blackPoints[y][x - 1] * 2) + blackPoints[y - 1][x]) + blackPoints[y - 1][x - 1]) / 4;
                            if (min < averageNeighborBlackPoint) {
                                average = averageNeighborBlackPoint;
                            }
                        }
                    }
                    blackPoints[y][x] = average;
                }
            }
            BitMatrix bitMatrix2 = new BitMatrix(width, height);
            int y2 = 0;
            while (y2 < subHeight) {
                int yOffset2 = y2 << 3;
                if (yOffset2 > maxYOffset) {
                    yOffset2 = maxYOffset;
                }
                // Clamping the window centre to [2, size - 3] keeps the 5x5 window inside the
                // grid; the 40-pixel minimum guarantees at least 5 blocks each way.
                int top = y2 < 2 ? 2 : y2 > subHeight + -3 ? subHeight - 3 : y2;
                int x2 = 0;
                while (x2 < subWidth) {
                    int xOffset2 = x2 << 3;
                    if (xOffset2 > maxXOffset) {
                        xOffset2 = maxXOffset;
                    }
                    int left = x2 < 2 ? 2 : x2 > subWidth + -3 ? subWidth - 3 : x2;
                    // Average the black points of the surrounding 5x5 blocks
                    int sum2 = 0;
                    for (int z = -2; z <= 2; z++) {
                        int[] blackRow = blackPoints[top + z];
                        sum2 += blackRow[left + -2] + blackRow[left + -1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
                    }
                    int average2 = sum2 / 25;
                    int offset2 = (yOffset2 * width) + xOffset2;
                    int yy2 = 0;
                    while (yy2 < 8) {
                        for (int xx = 0; xx < 8; xx++) {
                            // Pixels at or below the local threshold become set, black bits.
                            if ((matrix[offset2 + xx] & 255) <= average2) {
                                bitMatrix2.set(xOffset2 + xx, yOffset2 + yy2);
                            }
                        }
                        yy2++;
                        offset2 += width;
                    }
                    x2++;
                }
                y2++;
            }
            this.cachedMatrix = bitMatrix2;
        } else {
            BitMatrix bitMatrix3 = new BitMatrix(width, height);
            prepareBuffers(width);
            int[] buckets2 = this.buckets;
            // Samples four rows at 1/5 to 4/5 of the height and only the middle three fifths of
            // each row: width 30 covers columns 6 to 23.
            for (int y3 = 1; y3 < 5; y3++) {
                byte[] luminances2 = source.getRow((height * y3) / 5, this.luminances);
                for (int x3 = width / 5; x3 < ((width * 4) / 5); x3++) {
                    buckets2[(luminances2[x3] & 255) >> 3] = buckets2[(luminances2[x3] & 255) >> 3] + 1;
                }
            }
            int blackPoint = estimateBlackPoint(buckets2);
            byte[] matrix2 = source.getMatrix();
            for (int y4 = 0; y4 < height; y4++) {
                int offset3 = y4 * width;
                for (int x4 = 0; x4 < width; x4++) {
                    // Here only pixels strictly below the black point are set, while the local
                    // path sets pixels equal to the threshold too.
                    if ((matrix2[offset3 + x4] & 255) < blackPoint) {
                        bitMatrix3.set(x4, y4);
                    }
                }
            }
            this.cachedMatrix = bitMatrix3;
        }
        return this.cachedMatrix;
    }

    @Override
    public BitArray getBlackRow(int y, BitArray row) {
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        // A passed row is reused, after clearing, when it is wide enough; otherwise a new one is
        // made, so callers must use the returned row.
        if (row == null || row.getSize() < width) {
            row = new BitArray(width);
        } else {
            row.clear();
        }
        // Zeroes the shared buckets, since counts from an earlier row or image would otherwise add
        // to this histogram.
        prepareBuffers(width);
        byte[] localLuminances = source.getRow(y, this.luminances);
        int[] localBuckets = this.buckets;
        for (int x = 0; x < width; x++) {
            int pixel = localLuminances[x] & 255;
            localBuckets[pixel >> 3] = localBuckets[pixel >> 3] + 1;
        }
        int blackPoint = estimateBlackPoint(localBuckets);
        // Rows narrower than 3 pixels have no neighbours to sharpen with and are thresholded
        // directly.
        if (width < 3) {
            for (int x2 = 0; x2 < width; x2++) {
                if ((localLuminances[x2] & 255) < blackPoint) {
                    row.set(x2);
                }
            }
        } else {
            // Sharpen with a simple -1 4 -1 kernel before thresholding
            int left = localLuminances[0] & 255;
            int center = localLuminances[1] & 255;
            for (int x3 = 1; x3 < width - 1; x3++) {
                int right = localLuminances[x3 + 1] & 255;
                // The kernel result is halved before comparing: left 100, centre 60, right 100
                // gives (240 - 200) / 2 = 20. The first and last pixels are never set in this
                // branch.
                if ((((center * 4) - left) - right) / 2 < blackPoint) {
                    row.set(x3);
                }
                left = center;
                center = right;
            }
        }
        return row;
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        return new HybridBinarizer(source);
    }

    public final void prepareBuffers(int width) {
        if (this.luminances.length < width) {
            this.luminances = new byte[width];
        }
        for (int x = 0; x < 32; x++) {
            this.buckets[x] = 0;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave a method that has
     * no throws clause; this method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
