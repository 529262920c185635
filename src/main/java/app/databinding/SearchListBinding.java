/*
 * Holds the views of a searchable list screen that can be refreshed: header and subtitle, search
 * card and search view, the list, the empty state and a count text. Code that drives these views
 * uses them directly. There are no variables or bind logic. A subclass finds the views and passes
 * them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

abstract public class SearchListBinding extends ViewDataBinding {
    public final TextView headerText;
    public final TextView subtitleText;
    public final ConstraintLayout contentLayout;
    public final TextView emptyText;
    public final TextView countText;
    public final CardView searchCard;
    public final SearchView searchView;
    public final RecyclerView itemList;
    public final ConstraintLayout emptyLayout;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * The divider and back icon are accepted here but dropped. Every other argument is stored one
     * to one in the field of the same name, so a reordering of the arguments has to keep each type
     * and name paired.
     */
    public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
         , View divider
         , TextView headerText
         , TextView subtitleText
         , ImageView backIcon
         , ConstraintLayout contentLayout
         , TextView emptyText
         , TextView countText
         , CardView searchCard
         , SearchView searchView
         , RecyclerView itemList
         , ConstraintLayout emptyLayout
         , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.countText = countText;
        this.searchCard = searchCard;
        this.searchView = searchView;
        this.itemList = itemList;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
    }
}
