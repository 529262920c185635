/*
 * Rates a preview size against a wanted size and gives its crop rectangle.
 */
package camera.sizing;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

public abstract class SizeScorer {
    public abstract float score(Size size, Size want);

    public abstract Rect cropRect(Size size, Size want);
}
