package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the allergens backdrop: a close button, the subtitle listing the selected allergens and
 * the allergen list.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {

    public final ImageView closeButton;
    public final TextView subtitleTextView;
    public final RecyclerView allergenList;

    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
         , ImageView closeButton
         , TextView subtitleTextView
         , RecyclerView allergenList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.subtitleTextView = subtitleTextView;
        this.allergenList = allergenList;
    }
}
