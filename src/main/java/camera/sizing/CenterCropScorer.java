/*
 * Rates and positions a camera preview size for center cropping: scaleCrop resizes the size,
 * keeping its aspect ratio, until it covers the wanted size, and cropRect centers the wanted area
 * inside that scaled frame.
 */
package camera.sizing;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

public class CenterCropScorer extends SizeScorer {
    @Override
    public float score(Size size, Size want) {
        if (size.width <= 0 || size.height <= 0) {
            return 0;
        }
        Size scaled = size.scaleCrop(want);
        double opacityEmpiricalConstant = 1.1;
        float opacity = scaled.width * 1f / size.width;
        if (opacity > 1) {
            opacity = (float) Math.pow(1f / opacity, opacityEmpiricalConstant);
        }
        // The further the scaled size exceeds the wanted size, the lower the score
        float coverage = scaled.width * 1f / want.width + scaled.height * 1f / want.height;
        // A 1920x1080 preview wanting 1920x1080 gives coverage 2 and opacity 1, so 0.25; upscaling
        // or overhang past the wanted size lowers it.
        return 1f / coverage / coverage * opacity;
    }

    @Override
    public Rect cropRect(Size size, Size want) {
        Size scaled = size.scaleCrop(want);
        Log.i("h", "Preview: " + size + "; Scaled: " + scaled + "; Want: " + want);
        int dx = (scaled.width - want.width) / 2;
        int dy = (scaled.height - want.height) / 2;
        return new Rect(-dx, -dy, scaled.width - dx, scaled.height - dy);
    }
}
