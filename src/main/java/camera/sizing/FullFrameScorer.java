package camera.sizing;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

/**
 * Scores a size by closeness to want in both pixels and aspect ratio, with no scaling. 1 is a
 * perfect match.
 */
public class FullFrameScorer extends SizeScorer {
    @Override
    public float score(Size size, Size want) {
        if (size.width <= 0 || size.height <= 0) {
            return 0;
        }
        // Ratios below one are inverted, so any deviation gives a value above one
        float fitWidth = invertIfBelowOne(size.width * 1f / want.width);
        // For 1920x1080 against 1280x720, both ratios are 1.5, so frame is 1/2.25, about 0.444.
        // The aspect ratio matches, so the score stays 0.444.
        float fitHeight = invertIfBelowOne(size.height * 1f / want.height);
        // Best frame has both dimensions at 1
        float frame = 1f / fitWidth / fitHeight;
        // Skew in any dimension is worsening the score
        float aspectRatio = invertIfBelowOne((float) size.width / size.height
                                             / ((float) want.width / want.height));
        // Relative difference in aspect ratio penalized cubically
        float aspect = 1f / aspectRatio / aspectRatio / aspectRatio;
        // Product of both scores
        float frameAspect = frame * aspect;
        return frameAspect;
    }

    @Override
    public Rect cropRect(Size size, Size want) {
        // Takes the full wanted area from the origin and ignores size.
        return new Rect(0, 0, want.width, want.height);
    }

    /**
     * Folds a ratio onto 1 or more: 0.5 and 2 both give 2. Zero gives Infinity, and negative
     * values stay negative.
     */
    public static float invertIfBelowOne(float candidate) {
        if (candidate < 1f) {
            candidate = 1f / candidate;
        }
        return candidate;
    }
}
