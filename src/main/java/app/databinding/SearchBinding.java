/*
 * Holds the views of a search layout: an included ConfirmDialogBinding, a SearchView, a
 * RecyclerView, a clear image, two text views and a container. Each is stored under its layout
 * name and again under the names other screens read. A LocationHeader object groups the container
 * and the back button so callers can read them as binding.locationHeader. All names are final
 * copies of the constructor's arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding extends ViewDataBinding {
  @NonNull
  public final ConfirmDialogBinding alertMessageTextView;

  @NonNull
  public final TextView titleAlertTextView;

  @NonNull
  public final TextView view2;

  @NonNull
  public final SearchView view3;

  @NonNull
  public final RecyclerView viewSearch;

  @NonNull
  public final ImageView viewSearchClose;

  @NonNull
  public final RelativeLayout viewSearchContainer;

  /**
   * The included cart summary under the name the concrete binding reads.
   */
  public final ConfirmDialogBinding searchHeader;
  // The same views under the names ChooseLocationFragment, MainDashboard and ViewClickDispatcher read.
  public final ImageView clearImageView;
  public final TextView emptyTextView;
  public final RecyclerView resultsRecyclerView;
  public final RelativeLayout searchContainer;
  public final SearchView searchView;
  public final TextView titleTextView;
  public final SearchView searchEditText;
  public final ConfirmDialogBinding cartBarBinding;
  // The chosen food court row and its back button, read as binding.locationHeader; the included
  // cart bar, read as binding.headerLayout.
  public final LocationHeader locationHeader;
  public final ConfirmDialogBinding headerLayout;
  public final ImageView backButton;

  /** The views of the chosen food court row. */
  public static final class LocationHeader {
    /**
     * headerLayout here is the search container RelativeLayout, while SearchBinding.headerLayout
     * is the included binding, so the two same-named fields refer to different objects.
     */
    public final RelativeLayout headerLayout;
    public final ImageView backButton;

    /**
     * This constructor is package-private, so only code in app.databinding can build one; in this
     * class one is made in the SearchBinding constructor.
     */
    LocationHeader(RelativeLayout headerLayout, ImageView backButton) {
      this.headerLayout = headerLayout;
      this.backButton = backButton;
    }
  }

  /**
   * The viewSearchDropShadow argument is kept in no field; backButton is stored both directly and
   * inside locationHeader.
   */
  public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConfirmDialogBinding alertMessageTextView, TextView titleAlertTextView, TextView view2,
      SearchView view3, RecyclerView viewSearch, ImageView viewSearchClose,
      RelativeLayout viewSearchContainer, View viewSearchDropShadow, ImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchHeader = alertMessageTextView;
    this.alertMessageTextView = alertMessageTextView;
    this.titleAlertTextView = titleAlertTextView;
    this.view2 = view2;
    this.view3 = view3;
    this.viewSearch = viewSearch;
    this.viewSearchClose = viewSearchClose;
    this.viewSearchContainer = viewSearchContainer;
    this.clearImageView = viewSearchClose;
    this.emptyTextView = view2;
    this.resultsRecyclerView = viewSearch;
    this.searchContainer = viewSearchContainer;
    this.searchView = view3;
    this.titleTextView = titleAlertTextView;
    // searchView and searchEditText hold the same SearchView.
    this.searchEditText = view3;
    this.cartBarBinding = alertMessageTextView;
    this.locationHeader = new LocationHeader(viewSearchContainer, backButton);
    this.headerLayout = alertMessageTextView;
    this.backButton = backButton;
  }

}
