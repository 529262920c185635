/*
 * Pairs a Size with a count taken from the constructor's transversal argument, scoring by default
 * with StretchScorer.
 */
package camera.sizing;

import com.journeyapps.barcodescanner.Size;

public class ScoredSizeHolder {
    public Size size;
    public int count;
    public SizeScorer scorer = new StretchScorer();

    public ScoredSizeHolder(int transversal, Size size) {
        this.count = transversal;
        this.size = size;
    }
}
