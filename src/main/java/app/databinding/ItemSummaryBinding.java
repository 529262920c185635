/*
 * Holds the title, subtitle and value texts and the container of a summary row for callers. The
 * close icon is passed to the constructor but not kept, so it can only be reached through the view
 * tree.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class ItemSummaryBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final ConstraintLayout container;
    public ItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
         , TextView titleText
         , AppCompatImageView closeIcon
         , TextView subtitleText
         , TextView valueText
         , ConstraintLayout container
    ) {
        // No variables are declared here, so the local field count comes unchanged from the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.container = container;
    }
}
