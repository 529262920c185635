/*
 * Exposes the search field and title of a search card layout. The card itself is taken by the
 * constructor but not stored, so callers can reach only the edit text and the title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

abstract public class SearchCardBinding extends ViewDataBinding {

    public final AppCompatEditText searchEdit;
    public final TextView titleText;
    public SearchCardBinding(Object _bindingComponent, View _root, int _localFieldCount
         , CardView searchCard
         , AppCompatEditText searchEdit
         , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.titleText = titleText;
    }
}
