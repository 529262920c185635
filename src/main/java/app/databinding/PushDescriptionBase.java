/*
 * Stores the four views of a notification card after handing the root and local field count to
 * ViewDataBinding; a subclass finds the views in the inflated layout and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of one notification card: the push title and its description.
 */
public abstract class PushDescriptionBase extends ViewDataBinding {

    public final CardView rootCard;
    public final TextView subtitleTextView;
    public final TextView titleTextView;
    public final LinearLayout tableView;

    /**
     * Each view is matched to its field only by parameter position, and none is checked for null
     * here.
     */
    public PushDescriptionBase(Object _bindingComponent, View _root, int _localFieldCount
         , CardView rootCard
         , TextView subtitleTextView
         , TextView titleTextView
         , LinearLayout tableView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rootCard;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.tableView = tableView;
    }
}
