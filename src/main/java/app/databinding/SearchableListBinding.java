/*
 * Forwards every constructor argument unchanged to MenuFragmentBinding and adds no state, so a
 * binding of this type can be used wherever the menu fragment's binding is expected. A concrete
 * subclass must still find the views in the inflated layout and implement the binding methods.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pririnex.daldazo.theme.CustomButton;

/**
 * Base of the menu fragment's binding under the name the menu fragment uses. The views are the
 * ones MenuFragmentBinding declares; this class adds nothing but the name.
 */
public abstract class SearchableListBinding extends MenuFragmentBinding {

  /**
   * The twenty-two arguments after the local field count are twenty-one views plus the included
   * toolbar binding, toolbarContent. A subclass has to supply them in exactly this order, because
   * each one is handed on by position.
   */
  public SearchableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppBarLayout appBarLayout, TextView titleText, CartSummaryBindingBase toolbarContent,
                               TextView subtitleText, TextView countText, ConstraintLayout contentLayout,
                               TextView headerText, CardView cardView, TextView footerText,
                               SearchView searchView, TextView resultCountText, RecyclerView resultsList,
                               CustomButton actionButton, View divider, ProgressBar progressBar, TextView emptyText,
                               RecyclerView itemsList, SwipeRefreshLayout refreshLayout, Group group,
                               CollapsingToolbarLayout collapsingToolbarLayout, ImageView iconImage,
                               TextView badgeText) {
    // Nothing else runs here, so any setup beyond this call belongs in MenuFragmentBinding or in
    // the subclass.
    super(_bindingComponent, _root, _localFieldCount, appBarLayout, titleText, toolbarContent,
        subtitleText, countText, contentLayout, headerText, cardView, footerText, searchView,
        resultCountText, resultsList, actionButton, divider, progressBar, emptyText, itemsList,
        refreshLayout, group, collapsingToolbarLayout, iconImage, badgeText);
  }
}
