/*
 * Performs a perspective warp of a BitMatrix. For each destination pixel centre, a 3×3 transform
 * gives a source point. Points exactly one pixel outside the source are moved onto its edge, and
 * any point further out aborts with NotFoundException. The source bit is then copied to the
 * destination. The same class also answers three interfaces: loadSettings returns the current
 * settings snapshot, createMap returns a new LinkedHashMap, and then returns null.
 */
package app.transform;

import com.pririnex.compass.R;

import app.analytics.SettingsHolder;
import app.analytics.SettingsProvider;
import app.analytics.SettingsRegistry;
import app.exceptions.NotFoundException;
import app.imaging.AffineTransform;
import app.imaging.BitMatrix;
import app.settings.SettingsRoot;
import app.support.MapFactory;
import app.tasks.ResultHandler;
import app.tasks.Task;

import java.util.LinkedHashMap;

public class ImageWarp implements ResultHandler, SettingsProvider, MapFactory {
    public static final int[] tabStyleAttrs = {
            R.attr.pstsDividerColor,
            R.attr.pstsDividerPadding,
            R.attr.pstsIndicatorColor,
            R.attr.pstsIndicatorHeight,
            R.attr.pstsScrollOffset,
            R.attr.pstsShouldExpand,
            R.attr.pstsTabBackground,
            R.attr.pstsTabPaddingLeftRight,
            R.attr.pstsTextAllCaps,
            R.attr.pstsTextColor,
            R.attr.pstsUnderlineColor,
            R.attr.pstsUnderlineHeight,
    };
    /**
     * INSTANCE is final, while sharedInstance can be reassigned; they start as two distinct
     * objects.
     */
    public static final ImageWarp INSTANCE = new ImageWarp();
    public static ImageWarp sharedInstance = new ImageWarp();

    public ImageWarp() {
    }

    /**
     * Both argument constructors ignore their arguments and build the same empty object as the
     * default one.
     */
    public ImageWarp(Object value) {
    }

    public ImageWarp(int number, float first, float second) {
    }

    /**
     * destX and destY must be positive and give the size of the returned matrix. Failures escape
     * as the undeclared NotFoundException through sneakyThrow.
     */
    public BitMatrix warp(BitMatrix src, int destX, int destY, AffineTransform transform) {
        // Ensure valid destination dimensions
        if (destX <= 0 || destY <= 0) throw sneakyThrow(NotFoundException.sharedInstance);

        // Create a new BitMatrix for the result
        BitMatrix dest = new BitMatrix(destX, destY);

        // Temporary array for coordinates
        float[] coords = new float[destX * 2];

        // Extract transform components
        float m00 = transform.m00;
        float m10 = transform.m10;
        float m20 = transform.m20;
        float m01 = transform.m01;
        float m11 = transform.m11;
        float m21 = transform.m21;
        float m02 = transform.m02;
        float m12 = transform.m12;
        // Projection used below: den = m20·x + m21·y + m22, source x = (m00·x + m01·y + m02)/den
        // and source y = (m10·x + m11·y + m12)/den.
        float m22 = transform.m22;

        // Source dimensions
        int srcX = src.width;
        int srcY = src.height;
        int srcXLimit = srcX;
        int srcYLimit = srcY;

        // Process each row
        for (int y = 0; y < destY; y++) {
            // Adding 0.5 samples the pixel centre. Example: column 3 of row 0 starts as (3.5,
            // 0.5).
            float yf = y + 0.5f;

            // Set up initial destination coordinates
            for (int dx = 0; dx < coords.length; dx += 2) {
                // dx/2 is integer division, so for dx=6 the x coordinate is 3 + 0.5 = 3.5.
                coords[dx] = dx / 2 + 0.5f;        // x-coordinate
                coords[dx + 1] = yf;               // y-coordinate
            }

            // Apply transformation to all points in the row
            int M = coords.length - 1;
            for (int dx = 0; dx < M; dx += 2) {
                float sx = coords[dx];
                float sy = coords[dx + 1];

                // Calculate transformed coordinates
                float den = sx * m20 + sy * m21 + m22;
                coords[dx] = (sx * m00 + sy * m01 + m02) / den;
                coords[dx + 1] = (sx * m10 + sy * m11 + m12) / den;
            }

            // Handle coordinate limits
            boolean rowFinished = true;
            int M1 = coords.length - 1;
            // The forward pass clamps points from the start of the row until it meets one whose x
            // and y are both inside. That point ends the loop, because rowFinished stays false and
            // continue skips the reset. Points after it are not checked here.
            for (int dx = 0; dx < M1 && rowFinished; dx += 2) {
                // The int cast truncates toward zero. Example: −0.7 becomes 0 and passes, −1.2
                // becomes −1 and is clamped to 0, and −2.1 becomes −2 and throws.
                int sx = (int)coords[dx];
                int sy = (int)coords[dx + 1];

                // Check bounds
                if (sx < -1 || sx > srcXLimit || sy < -1 || sy > srcYLimit) {
                    throw sneakyThrow(NotFoundException.sharedInstance);
                }

                // Handle x-coordinate
                if (sx == -1) {
                    coords[dx] = 0;
                    rowFinished = true;
                } else if (sx == srcXLimit) {
                    coords[dx] = srcX - 1;
                    rowFinished = true;
                } else {
                    rowFinished = false;
                }

                // Handle y-coordinate
                if (sy == -1) {
                    coords[dx + 1] = 0;
                } else if (sy == srcYLimit) {
                    coords[dx + 1] = srcY - 1;
                } else {
                    continue;
                }
                rowFinished = true;
            }

            // Check the limits again, starting from the end of the row
            int halfIndex = coords.length; // Full length of coordinates
            // The flag is reset so that the backward pass runs even if the forward pass ended on
            // an inside point.
            rowFinished = true;

            // Iterate backward with a step of 2
            for (int dx = halfIndex - 2; dx >= 0 && rowFinished; dx -= 2) {
                int sx = (int) coords[dx];       // x-coordinate
                int sy = (int) coords[dx + 1];   // y-coordinate

                // Check bounds
                if (sx < -1 || sx > srcXLimit || sy < -1 || sy > srcYLimit) {
                    throw sneakyThrow(NotFoundException.sharedInstance);
                }

                // Handle x-coordinate
                if (sx == -1) {
                    coords[dx] = 0;
                    rowFinished = true;
                } else if (sx == srcXLimit) {
                    coords[dx] = srcX - 1;
                    rowFinished = true;
                } else {
                    rowFinished = false;
                }

                // Handle y-coordinate
                if (sy == -1) {
                    coords[dx + 1] = 0;
                } else if (sy == srcYLimit) {
                    coords[dx + 1] = srcY - 1;
                } else {
                    continue;
                }
                rowFinished = true;
            }

            // Sample source pixels and set in destination
            for (int dx = 0; dx < coords.length; dx += 2) {
                // Middle points were never bounds-checked. An ArrayIndexOutOfBoundsException
                // raised while sampling them is reported as NotFoundException.
                try {
                    int sx = (int)coords[dx];
                    int sy = (int)coords[dx + 1];
                    if (src.get(sx, sy)) {
                        // The destination column is the pair index dx/2, on the current row y.
                        dest.set(dx / 2, y);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    throw sneakyThrow(NotFoundException.sharedInstance);
                }
            }
        }
        return dest;
    }

    @Override
    public Object loadSettings() {
        SettingsHolder sharedInstance = SettingsRegistry.defaults;
        // Returns snapshot() of the current SettingsRoot; the local holder read above is not used.
        return SettingsRoot.INSTANCE.current().snapshot();
    }

    @Override
    public Object createMap() {
        // Each call returns a new, empty map that keeps insertion order.
        return new LinkedHashMap();
    }

    @Override
    public Object then(Task task) {
        // The task is ignored and the result is always null.
        return null;
    }

    // Throws the given exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception escapes without a throws
        // clause. The RuntimeException return type lets callers write "throw sneakyThrow(...)" so
        // that the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
