/*
 * Holds the views of a scrolling layout (lists with page indicators, cards, a sort spinner, a
 * refresh layout and a switch) and a FoodCourtViewModel reference, extending FragmentHomeBinding,
 * which receives textView, spinner and cardView4. The constructor stores the views under generic
 * names, then assigns screen-level names that point at the same objects. Code written against
 * either set of names therefore reaches one view tree, and several names share a single view.
 * setViewModel is left to the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomSwitch;

import app.foodcourt.listeners.FoodCourtViewModel;

import me.relex.circleindicator.CircleIndicator2;

public abstract class MainFragmentBinding extends FragmentHomeBinding {
  /**
   * Not final and not set in this constructor, so it is null after construction.
   */
  public FoodCourtViewModel mViewModel;

  public final AppCompatImageView imageView;

  public final AppCompatImageButton imageButton;

  public final CardView cardView;

  public final CustomButton actionButton;

  public final CardView cardView2;

  public final TextView textView;

  public final TextView textView2;

  public final CardView cardView3;

  public final TextView textView3;

  public final ConstraintLayout constraintLayout;

  public final TextView textView5;

  public final AppCompatTextView textView6;

  public final ImageView imageView4;

  public final TextView textView7;

  public final TextView textView8;

  public final CardView cardView4;

  public final TextView textView9;

  public final RecyclerView recyclerView;

  public final CircleIndicator2 indicator;

  public final RecyclerView recyclerView2;

  public final TextView textView10;

  public final ConstraintLayout constraintLayout2;

  public final RecyclerView recyclerView3;

  public final CircleIndicator2 indicator2;

  public final NestedScrollView scrollView;

  public final RelativeLayout relativeLayout2;

  public final View view;

  public final TextView textView11;

  public final ConstraintLayout constraintLayout3;

  public final RecyclerView recyclerView4;

  public final TextView textView13;

  public final RecyclerView recyclerView5;

  public final Spinner spinner;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView textView18;

  public final CustomSwitch notifySwitch;

  public final CardView cardView5;

  public final TextView textView19;

  /*
   * Names the home fragment and its listeners use for the views above: the same view objects,
   * set in the constructor.
   */
  public final TextView dishesTitleText;

  public final CardView promoCard;

  public final AppCompatImageView logoImage;

  public final ConstraintLayout restaurantLayout;

  public final ConstraintLayout contentLayout;

  public final RecyclerView bannerList;

  public final RecyclerView categoriesList;

  public final CircleIndicator2 categoriesIndicator;

  public final RecyclerView dishesList;

  public final AppCompatTextView footerText;

  public final LinearLayout headerLayout;

  public final TextView statusText;

  public final CardView statusCard;

  public final TextView menuButton;

  public final ConstraintLayout titleText;

  public final TextView emptyStateText;

  public final TextView emptyText;

  public final TextView chooseDateButton;

  public final TextView addressText;

  public final TextView priceText;

  public final Spinner sortSpinner;

  public final CardView searchCard;

  public final CardView filterCard;

  public final RecyclerView historyList;

  public final RecyclerView slotRecyclerView;

  public final RecyclerView restaurantsList;

  public final CircleIndicator2 restaurantsIndicator;

  public final View divider;

  public final TextView sectionText;

  public final TextView promoText;

  public final TextView cartBadge;

  public final ConstraintLayout progressCircular;

  public final CardView infoCard;
  /** FoodCourtObserver's name for the text of infoCard. */
  public final TextView ratingText;

  /**
   * The tagged image and date text under the names the concrete binding writes.
   */
  public final AppCompatImageView headerImageView;

  /**
   * Same TextView as textView2 and sectionText.
   */
  public final TextView selectedDateTextView;

  /**
   * Every final field must be assigned exactly once in this constructor or the class fails to
   * compile, so a new alias needs its own assignment below.
   */
  public MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatImageButton imageButton, RelativeLayout relativeLayout,
      CardView cardView, CustomButton actionButton, CardView cardView2, ImageView imageView2,
      TextView textView, TextView textView2, CardView cardView3, TextView textView3,
      ConstraintLayout constraintLayout, AppCompatImageView imageView3, TextView textView4,
      TextView textView5, AppCompatTextView textView6, ImageView imageView4, TextView textView7,
      TextView textView8, CardView cardView4, TextView textView9, RecyclerView recyclerView,
      CircleIndicator2 indicator, RecyclerView recyclerView2, LinearLayout linearLayout,
      Barrier barrier, ImageView imageView5, TextView textView10,
      ConstraintLayout constraintLayout2, RecyclerView recyclerView3, CircleIndicator2 indicator2,
      NestedScrollView scrollView, RelativeLayout relativeLayout2, AppCompatImageView imageView6,
      View view, TextView textView11, ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout4, RecyclerView recyclerView4, TextView textView12,
      TextView textView13, RecyclerView recyclerView5, Spinner spinner, TextView textView14,
      SwipeRefreshLayout refreshLayout, TextView textView15, TextView textView16,
      TextView textView17, Barrier barrier2, TextView textView18, CustomSwitch notifySwitch,
      CardView cardView5, TextView textView19) {
    // super must come first. FragmentHomeBinding gets textView, spinner and cardView4, which are
    // also stored here: cardView4 again as infoCard and spinner again as sortSpinner.
    super(_bindingComponent, _root, _localFieldCount, textView, spinner, cardView4);
    // headerImageView, imageView and logoImage all hold the same AppCompatImageView.
    this.headerImageView = imageView;
    this.selectedDateTextView = textView2;
    this.imageView = imageView;
    this.imageButton = imageButton;
    this.cardView = cardView;
    this.actionButton = actionButton;
    this.cardView2 = cardView2;
    this.textView = textView;
    this.textView2 = textView2;
    this.cardView3 = cardView3;
    this.textView3 = textView3;
    this.constraintLayout = constraintLayout;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.imageView4 = imageView4;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.cardView4 = cardView4;
    this.textView9 = textView9;
    // recyclerView through recyclerView5 each get a screen-level name below, and recyclerView5
    // gets two.
    this.recyclerView = recyclerView;
    this.indicator = indicator;
    this.recyclerView2 = recyclerView2;
    this.textView10 = textView10;
    this.constraintLayout2 = constraintLayout2;
    this.recyclerView3 = recyclerView3;
    this.indicator2 = indicator2;
    this.scrollView = scrollView;
    this.relativeLayout2 = relativeLayout2;
    this.view = view;
    this.textView11 = textView11;
    this.constraintLayout3 = constraintLayout3;
    this.recyclerView4 = recyclerView4;
    this.textView13 = textView13;
    this.recyclerView5 = recyclerView5;
    this.spinner = spinner;
    this.refreshLayout = refreshLayout;
    this.textView18 = textView18;
    this.notifySwitch = notifySwitch;
    this.cardView5 = cardView5;
    this.textView19 = textView19;
    // From here the screen-level names are set. dishesTitleText is textView10, promoCard is
    // cardView3 and contentLayout is constraintLayout, while categoriesList and
    // categoriesIndicator are recyclerView and indicator, and restaurantsList and
    // restaurantsIndicator are recyclerView3 and indicator2.
    this.dishesTitleText = textView10;
    this.promoCard = cardView3;
    this.logoImage = imageView;
    // restaurantLayout is the only field holding constraintLayout4.
    this.restaurantLayout = constraintLayout4;
    this.contentLayout = constraintLayout;
    // bannerList is recyclerView4 and dishesList is recyclerView2, so setting an adapter through
    // one name replaces it for the other.
    this.bannerList = recyclerView4;
    this.categoriesList = recyclerView;
    this.categoriesIndicator = indicator;
    this.dishesList = recyclerView2;
    this.footerText = textView6;
    // headerLayout is the only field holding the LinearLayout parameter.
    this.headerLayout = linearLayout;
    this.statusText = textView19;
    this.statusCard = cardView5;
    // menuButton is textView13, a TextView rather than a button type.
    this.menuButton = textView13;
    // titleText is typed ConstraintLayout and holds constraintLayout2, the same object as the
    // constraintLayout2 field.
    this.titleText = constraintLayout2;
    this.emptyStateText = textView9;
    // emptyText and chooseDateButton are both textView5, so a click listener or text set through
    // one replaces the other's.
    this.emptyText = textView5;
    this.chooseDateButton = textView5;
    // addressText is textView11 and priceText is textView7.
    this.addressText = textView11;
    this.priceText = textView7;
    this.sortSpinner = spinner;
    // searchCard and filterCard are cardView and cardView2, emptyStateText is textView9, and
    // footerText is the AppCompatTextView textView6.
    this.searchCard = cardView;
    this.filterCard = cardView2;
    // historyList and slotRecyclerView are both recyclerView5; a RecyclerView has one adapter, so
    // the last setAdapter through either name wins.
    this.historyList = recyclerView5;
    this.slotRecyclerView = recyclerView5;
    this.restaurantsList = recyclerView3;
    this.restaurantsIndicator = indicator2;
    this.divider = view;
    this.sectionText = textView2;
    this.promoText = textView3;
    // cartBadge is textView18, and progressCircular is constraintLayout3, typed ConstraintLayout.
    this.cartBadge = textView18;
    this.progressCircular = constraintLayout3;
    // infoCard is cardView4, the same object FragmentHomeBinding received; ratingText is
    // textView8.
    this.infoCard = cardView4;
    this.ratingText = textView8;
  }

  /**
   * Implemented by the concrete binding; nothing in this class reads mViewModel.
   */
  public abstract void setViewModel(FoodCourtViewModel viewModel);
}
