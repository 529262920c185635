/*
 * Sorts Size objects by how the given scorer rates each one against a fixed target; compare swaps
 * the arguments to Float.compare so the highest score comes first.
 */
package camera.sizing;

import java.util.Comparator;

import com.journeyapps.barcodescanner.Size;

public class ScoreComparator implements Comparator {
    public final SizeScorer scorer;
    public final Size target;

    public ScoreComparator(SizeScorer scorer, Size target) {
        this.scorer = scorer;
        this.target = target;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        Size left = (Size) lhs;
        Size right = (Size) rhs;
        float leftScore = scorer.score(left, target);
        float rightScore = scorer.score(right, target);
        return Float.compare(rightScore, leftScore);
    }
}
