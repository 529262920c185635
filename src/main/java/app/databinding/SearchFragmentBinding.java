/*
 * Abstract base that holds the view references of the search screen. Subclasses locate the views
 * and pass them to this constructor, which keeps them in public final fields. Besides the text,
 * icon, search, list and content views, it holds the bottom cart child binding, so callers can
 * reach that included layout through bottomCart.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchFragmentBinding extends ViewDataBinding {

    /**
     * This is the child binding of the included bottom cart layout, not a View.
     */
    @NonNull
    public final CartSummaryBindingBase bottomCart;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Parameters arrive in a fixed order that subclasses must match, and the local field count
     * passes straight to ViewDataBinding.
     */
    public SearchFragmentBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull TextView headerText, @NonNull CartSummaryBindingBase bottomCart,
            @NonNull TextView subtitleView, @NonNull TextView messageView, @NonNull View noResultIcon,
            @NonNull LinearLayout noResultLayout, @NonNull SearchView searchView,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView countView,
            @NonNull RecyclerView recyclerView, @NonNull CardView roundedMaterialCardView,
            @NonNull ImageView iconView, @NonNull TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Every field is final, so each assignment here is the only one it gets.
        this.headerText = headerText;
        this.bottomCart = bottomCart;
        this.subtitleView = subtitleView;
        this.messageView = messageView;
        this.searchView = searchView;
        this.contentLayout = contentLayout;
        this.countView = countView;
        this.recyclerView = recyclerView;
        this.iconView = iconView;
        this.footerText = footerText;
    }
}
