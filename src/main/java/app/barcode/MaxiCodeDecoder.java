/*
 * Decodes a MaxiCode symbol from an image into a Result. decode finds the box around every set
 * pixel of the image's BitMatrix and samples a 30 by 33 module grid inside it. It packs the
 * modules into 144 six-bit codewords through MaxiCodeTables.bitNumbers, runs the shared
 * CodewordCorrector over them, and builds the text by the mode held in the low four bits of the
 * first codeword. Modes 2 and 3 put a postal code, country and service class before the message,
 * modes 4 and 5 give the message alone, and any other mode throws FormatException.
 */
package app.barcode;

import androidx.appcompat.widget.g_2;

import app.imaging.BitMatrix;

import app.util.DateUtils2;

import app.decoding.CodewordCorrector;

import app.maxicode.MaxiCodeTables;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import app.zxing.BarcodeFormat;
import app.zxing.DecodeHintType;
import app.zxing.FormatException;
import app.zxing.NotFoundException;
import app.zxing.Reader;
import app.zxing.Result;
import app.zxing.ResultMetadataType;
import app.zxing.ResultPoint;

public final class MaxiCodeDecoder implements Reader {
    /**
     * Shared empty array, so each Result reports no location points.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * One instance serves every decode call on this decoder.
     */
    public final CodewordCorrector rsDecoder = new CodewordCorrector(8);

    @Override
    public Result decode(g_2 image) {
        return decode(image, null);
    }

    @Override
    public Result decode(g_2 image, Map<DecodeHintType,?> hints) {
        try {
            BitMatrix matrix = image.c();
            // Smallest rectangle around all set bits
            int left = matrix.width;
            int top = matrix.height;
            int right = -1;
            int bottom = -1;
            for (int y = 0; y < matrix.height; y++) {
                for (int x32 = 0; x32 < matrix.rowSize; x32++) {
                    int theBits = matrix.bits[matrix.rowSize * y + x32];
                    if (theBits != 0) {
                        if (y < top) {
                            top = y;
                        }
                        if (y > bottom) {
                            bottom = y;
                        }
                        int x = x32 << 5;
                        if (x < left) {
                            int bit;
                            // Counts zero bits from bit 0 up to the lowest set bit, the leftmost
                            // pixel in this word, since bit 0 is x = x32 * 32; for example, a word
                            // holding only bit 3 at x32 = 2 gives left = 67.
                            for (bit = 0; theBits << 31 - bit == 0; bit++) {}
                            if (x + bit < left) {
                                left = x + bit;
                            }
                        }
                        // Skips the scan when even bit 31 of this word could not move right
                        // further out.
                        if (x + 31 > right) {
                            int bit;
                            // Counts down from bit 31 to the highest set bit, the rightmost pixel
                            // in this word; the unsigned shift keeps the sign bit from filling in.
                            for (bit = 31; theBits >>> bit == 0; bit--) {}
                            if (x + bit > right) {
                                right = x + bit;
                            }
                        }
                    }
                }
            }
            int[] enclosingRectangle;
            // Stays false when no bit was set, because right and bottom keep their starting value
            // of -1.
            if (right >= left && bottom >= top) {
                enclosingRectangle = new int[]{left, top, right - left + 1, bottom - top + 1};
            } else {
                enclosingRectangle = null;
            }
            if (enclosingRectangle == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            int rectLeft = enclosingRectangle[0];
            int rectTop = enclosingRectangle[1];
            int width = enclosingRectangle[2];
            int height = enclosingRectangle[3];
            // Sample the 30x33 module grid, odd rows shifted by half a module
            int rowSize = (30 + 31) / 32;
            int[] bits = new int[rowSize * 33];
            for (int y = 0; y < 33; y++) {
                // Takes the centre of each of the 33 rows; with height 66, row 0 samples y =
                // rectTop + 1 and row 1 samples rectTop + 3.
                int yOffset = rectTop + ((y * height + (height / 2)) / 33);
                for (int x = 0; x < 30; x++) {
                    // Odd rows add width / 2 before dividing by 30, which moves the sample half a
                    // module right; with width 60 and x = 0, row 0 reads rectLeft + 1 and row 1
                    // reads rectLeft + 2.
                    int xOffset = rectLeft + ((x * width + (width / 2) + (((y & 1) * width) / 2)) / 30);
                    if (matrix.get(xOffset, yOffset)) {
                        bits[x / 32 + y * rowSize] |= 1 << (x & 0x1f);
                    }
                }
            }
            CodewordCorrector rs = rsDecoder;
            byte[] codewords = new byte[144];
            for (int y = 0; y < 33; y++) {
                int[] row = MaxiCodeTables.bitNumbers[y];
                for (int x = 0; x < 30; x++) {
                    int index = row[x];
                    // A negative table entry marks a module that carries no codeword bit.
                    if (index >= 0 && ((bits[x / 32 + y * rowSize] >>> (x & 0x1f)) & 1) != 0) {
                        // Bit index i goes to codeword i / 6 with the first index as the high bit,
                        // so index 0 sets value 32 of codeword 0 and index 7 sets value 16 of
                        // codeword 1.
                        codewords[index / 6] |= 1 << (5 - (index % 6));
                    }
                }
            }
            // Runs before codeword 0 is read, so the mode comes from the bytes as this call leaves
            // them.
            rs.correct(codewords, 0, 10, 10, 0);

            int dataLength;
            int mode = codewords[0] & 0x0F;
            switch(mode) {
                case 2:
                case 3:
                case 4:
                    rs.correct(codewords, 20, 84, 40, 1);
                    rs.correct(codewords, 20, 84, 40, 2);
                    // 10 leading codewords plus 84 taken from index 20 onward; mode 5 below uses
                    // 10 plus 68, which gives 78.
                    dataLength = 94;
                    break;
                case 5:
                    rs.correct(codewords, 20, 68, 56, 1);
                    rs.correct(codewords, 20, 68, 56, 2);
                    dataLength = 78;
                    break;
                default:
                    throw FormatException.getFormatInstance();
            }

            byte[] datawords = new byte[dataLength];
            System.arraycopy(codewords, 0, datawords, 0, 10);
            // Codewords 10 to 19 are left out, so datawords[10] holds codewords[20].
            System.arraycopy(codewords, 20, datawords, 10, dataLength - 10);
            String ecLevel = String.valueOf(mode);
            StringBuilder result = new StringBuilder(144);
            switch(mode) {
                case 2:
                case 3:
                    String postCode;
                    if (mode == 2) {
                        int postCodeValue = DateUtils2.getInt(datawords,
                                new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16,
                                17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
                        // The digit count read from datawords cuts the ten-zero pattern, so the
                        // code is left-padded to that width; a count of 5 and a value of 1234 give
                        // "01234".
                        DecimalFormat df = new DecimalFormat("0000000000".substring(0, DateUtils2.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32})));
                        postCode = df.format(postCodeValue);
                    } else {
                        String[] sets = DateUtils2.SETS;
                        int ch1 = DateUtils2.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32});
                        int ch2 = DateUtils2.getInt(datawords, new byte[]{33, 34, 35, 36, 25, 26});
                        int ch3 = DateUtils2.getInt(datawords, new byte[]{27, 28, 29, 30, 19, 20});
                        int ch4 = DateUtils2.getInt(datawords, new byte[]{21, 22, 23, 24, 13, 14});
                        int ch5 = DateUtils2.getInt(datawords, new byte[]{15, 16, 17, 18, 7, 8});
                        int ch6 = DateUtils2.getInt(datawords, new byte[]{9, 10, 11, 12, 1, 2});
                        // Each six-bit value selects one character of sets[0].
                        postCode = String.valueOf(new char[]{sets[0].charAt(ch1), sets[0].charAt(ch2), sets[0].charAt(ch3), sets[0].charAt(ch4), sets[0].charAt(ch5), sets[0].charAt(ch6)});
                    }
                    // Pads to three digits, so 7 becomes "007".
                    NumberFormat threeDigits = new DecimalFormat("000");
                    String country = threeDigits.format(DateUtils2.getInt(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
                    String serviceClass = threeDigits.format(DateUtils2.getInt(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
                    result.append(DateUtils2.getMessage(datawords, 10, 84));
                    if (result.toString().startsWith("[)>\u001E01\u001D")) {
                        result.insert(9, postCode + (char) 29 + country + (char) 29 + serviceClass + (char) 29);
                        break;
                    } else {
                        result.insert(0, postCode + (char) 29 + country + (char) 29 + serviceClass + (char) 29);
                    }
                    break;
                case 4:
                    result.append(DateUtils2.getMessage(datawords, 1, 93));
                    break;
                case 5:
                    result.append(DateUtils2.getMessage(datawords, 1, 77));
                    break;
            }

            Result decoded = new Result(result.toString(), datawords, MaxiCodeDecoder.NO_POINTS, BarcodeFormat.MAXICODE);
            if (ecLevel != null) {
                // Stores the mode digit, for example "2", as the error correction level.
                decoded.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
            }
            return decoded;
        } catch (Throwable t) {
            // rethrow throws the original throwable itself, so NotFoundException and
            // FormatException leave decode unchanged; the throw keyword here only lets the method
            // compile without a return.
            throw rethrow(t);
        }
    }

    // Passes checked decoding exceptions on without a throws clause
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void reset() {
        // Nothing needs to be reset
    }
}
