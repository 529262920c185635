/*
 * Rates and positions a preview size after scaleFit resizes it, keeping aspect ratio, to fit
 * inside the wanted size; cropRect centers the result against the wanted area.
 */
package camera.sizing;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

public class StretchScorer extends SizeScorer {
    @Override
    public float score(Size size, Size want) {
        if (size.width <= 0 || size.height <= 0) {
            return 0;
        }
        Size scaled = size.scaleFit(want);
        double opacityEmpiricalConstant = 1.1;
        float opacity = scaled.width * 1f / size.width;
        if (opacity > 1) {
            opacity = (float) Math.pow(1f / opacity, opacityEmpiricalConstant);
        }
        float feasibility = want.height * 1f / scaled.height * (want.width * 1f / scaled.width);
        // Example: 1280x720 wanting 1920x1080 fits as 1920x1080, so feasibility is 1 and opacity
        // (1/1.5)^1.1, about 0.64, is the score.
        return 1f / feasibility / feasibility / feasibility * opacity;
    }

    @Override
    public Rect cropRect(Size size, Size want) {
        Size scaled = size.scaleFit(want);
        Log.i("j", "Preview: " + size + "; Scaled: " + scaled + "; Want: " + want);
        int dx = (scaled.width - want.width) / 2;
        int dy = (scaled.height - want.height) / 2;
        return new Rect(-dx, -dy, scaled.width - dx, scaled.height - dy);
    }
}
