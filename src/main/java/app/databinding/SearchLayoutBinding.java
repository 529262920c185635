/*
 * Abstract data-binding base for a search screen holding a banner logo, category and location
 * RecyclerViews, a SearchView, a powered-by image, a progress bar, a container and a title. Three
 * of these are stored a second time under other names that point at the same views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchLayoutBinding extends ViewDataBinding {
  public final AppCompatImageView bannerImageLogo;

  public final RecyclerView filterCategoryRecyclerView;

  public final SearchView filterSearchView;

  /**
   * Filled from the locationRecylerView id in SearchScreenBinding.
   */
  public final RecyclerView locationRecyclerView;

  public final ImageView poweredByImageView;

  public final ProgressBar progressBar;

  public final LinearLayout searchContainer;

  public final TextView titleTextView;
  // The same views under the names LocationObserver reads.
  public final LinearLayout contentLayout;
  public final TextView headerText;
  public final AppCompatImageView logoView;

  /**
   * cardView is accepted but not stored; SearchScreenBinding passes it anyway.
   */
  public SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bannerImageLogo, CardView cardView, RecyclerView filterCategoryRecyclerView,
      SearchView filterSearchView, RecyclerView locationRecyclerView, ImageView poweredByImageView,
      ProgressBar progressBar, LinearLayout searchContainer, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImageLogo = bannerImageLogo;
    this.filterCategoryRecyclerView = filterCategoryRecyclerView;
    this.filterSearchView = filterSearchView;
    this.locationRecyclerView = locationRecyclerView;
    this.poweredByImageView = poweredByImageView;
    this.progressBar = progressBar;
    this.searchContainer = searchContainer;
    this.titleTextView = titleTextView;
    // contentLayout is searchContainer, headerText is titleTextView and logoView is
    // bannerImageLogo, so changes through either name reach one view.
    this.contentLayout = searchContainer;
    this.headerText = titleTextView;
    this.logoView = bannerImageLogo;
  }
}
