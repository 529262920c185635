package dishes;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomTextView;

import app.databinding.CompactMenuItemBindingBase;
import db.CartListener2;

/**
 * Row of a dish in the global search results (global_search_item). Clicks go to the listener with
 * the row's dish.
 */
public final class DishAdapter extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 1;
    public static final int defaultPosition = 0;
    public final CompactMenuItemBindingBase binding;
    public final CartListener2 listener;
    public final Context context;

    public DishAdapter(CompactMenuItemBindingBase binding, CartListener2 listener, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        this.context = context;
    }

    /**
     * The add button reads "Remove" while the dish is the single item a single-item flow allows
     * (DishClickListener then removes it), and "Add to cart" otherwise.
     */
    public void setAddButtonState(boolean inCart, CustomTextView button) {
        button.setText(context.getString(inCart ? R.string.remove : R.string.add_to_cart));
    }
}
