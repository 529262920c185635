/*
 * Holds the views of the menu screen: an app bar with a nested toolbar binding, a search view, two
 * recycler views, a refresh layout, a progress bar, and several texts and buttons. The constructor
 * stores most of the views it is handed once in final fields. It then publishes seven of them
 * again under the names the screen's listeners read, and each alias is the very same object as its
 * source field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pririnex.daldazo.theme.CustomButton;

public abstract class MenuFragmentBinding extends ViewDataBinding {

  public final TextView titleText;

  public final CartSummaryBindingBase toolbarContent;

  public final TextView subtitleText;

  public final TextView countText;

  public final ConstraintLayout contentLayout;

  public final TextView headerText;

  public final TextView footerText;

  /**
   * This is the platform android.widget.SearchView, so its query listeners use that class's nested
   * listener types.
   */
  public final SearchView searchView;

  public final TextView resultCountText;

  public final RecyclerView resultsList;

  public final CustomButton actionButton;

  public final View divider;

  public final ProgressBar progressBar;

  public final TextView emptyText;

  public final RecyclerView itemsList;

  public final SwipeRefreshLayout refreshLayout;

  public final Group group;

  public final ImageView iconImage;

  public final TextView badgeText;

  /**
   * The same views under the names the menu screen's listeners use: the food item, food court and
   * date buttons, the session label, the food list, the category filter button and the loader.
   */
  public final TextView foodItemButton;

  public final TextView chooseFoodCourtButton;

  public final TextView chooseDateButton;

  public final TextView sessionTextView;

  public final RecyclerView foodListRecyclerView;

  public final CustomButton menuCategoryFilterButton;

  public final ProgressBar loadingProgressBar;

  /**
   * Arguments are positional, and many share the TextView or RecyclerView type, so passing them
   * out of order compiles but binds the wrong view.
   */
  public MenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppBarLayout appBarLayout, TextView titleText, CartSummaryBindingBase toolbarContent,
                             TextView subtitleText, TextView countText, ConstraintLayout contentLayout,
                             TextView headerText, CardView cardView, TextView footerText,
                             SearchView searchView, TextView resultCountText, RecyclerView resultsList,
                             CustomButton actionButton, View divider, ProgressBar progressBar, TextView emptyText,
                             RecyclerView itemsList, SwipeRefreshLayout refreshLayout, Group group,
                             CollapsingToolbarLayout collapsingToolbarLayout, ImageView iconImage,
                             TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.toolbarContent = toolbarContent;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.footerText = footerText;
    this.searchView = searchView;
    this.resultCountText = resultCountText;
    this.resultsList = resultsList;
    this.actionButton = actionButton;
    this.divider = divider;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
    this.itemsList = itemsList;
    this.refreshLayout = refreshLayout;
    this.group = group;
    this.iconImage = iconImage;
    this.badgeText = badgeText;
    // Aliases map as follows: foodItemButton is resultCountText, chooseFoodCourtButton is
    // countText, chooseDateButton is subtitleText and sessionTextView is emptyText. So, for
    // example, setting text on sessionTextView replaces what emptyText shows.
    this.foodItemButton = resultCountText;
    this.chooseFoodCourtButton = countText;
    this.chooseDateButton = subtitleText;
    this.sessionTextView = emptyText;
    // foodListRecyclerView is resultsList, not itemsList, so an adapter set through it fills
    // resultsList. menuCategoryFilterButton is actionButton, and loadingProgressBar is
    // progressBar.
    this.foodListRecyclerView = resultsList;
    this.menuCategoryFilterButton = actionButton;
    this.loadingProgressBar = progressBar;
  }
}
