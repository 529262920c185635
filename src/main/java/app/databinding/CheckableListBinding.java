package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a card with a checkbox and a list; the list and the checkbox are kept as fields.
 */
public abstract class CheckableListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final CheckBox checkbox;

    public CheckableListBinding(final Object o, final View view, final int n, final CardView checkboxView, final RecyclerView recyclerView, final CheckBox checkbox) {
        super(o, view, n);
        this.recyclerView = recyclerView;
        this.checkbox = checkbox;
    }
}
