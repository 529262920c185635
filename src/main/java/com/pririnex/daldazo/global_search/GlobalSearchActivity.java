/*
 * Runs a global search screen that lets the user search dishes, categories and restaurants, add or
 * remove dishes, and open a restaurant's menu or a dish's submenu. Cart state lives in the
 * CartManager2 singleton, and session settings live in AppSession.sharedInstance; this activity
 * reads both and writes to both. Two view models, created lazily, supply the menu data, barcode
 * scan results and search results through LiveData observers registered in onCreate. Each cart
 * change is followed by adapter.notifyDataSetChanged and updateCartSummary, which redraws the
 * bottom cart bar and asks the search view model to refresh its results.
 */
package com.pririnex.daldazo.global_search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.AppSession;
import app.AppUtils;

import app.cart3.CartViewModel;

import app.callbacks2.SwitchCallback;

import app.cart.CartManager2;

import app.clicks.SwitchClickListener;
import app.clicks.ViewClickDispatcher;

import com.pririnex.daldazo.home.menu.MenuActivity;
import com.pririnex.daldazo.models.dynamiclanding.Flow;
import com.pririnex.daldazo.models.dynamiclanding.FrontendExtras;
import com.pririnex.daldazo.models.dynamiclanding.GeneralSettings;
import com.pririnex.daldazo.models.foodcourt.FoodcourtExtras;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;
import com.pririnex.daldazo.models.foodcourt.Slot;
import com.pririnex.daldazo.models.foodcourt.SlotOption;
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;
import com.pririnex.daldazo.models.global_search.Dish;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.models.location.Theme;
import com.pririnex.daldazo.models.menu.FoodItem;
import com.pririnex.daldazo.models.menu.Labels;
import com.pririnex.daldazo.models.scanandgo.CompactMenuItem;
import com.pririnex.daldazo.submenu.SubMenuActivity;

import app.databinding.SearchFragmentBinding;

import db.BookingCallback;
import db.CartListener2;

import decor.DividerItemDecoration;

import search.SearchTab;

import format.PriceFormatter;

import app.customize.ViewClickHandler;

import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;

import org.json.JSONObject;

import app.globalsearch.EmptyClickListener;
import app.globalsearch.GlobalSearchViewModel;
import app.globalsearch.SearchBindingObserver;
import app.globalsearch.SearchQueryListener;
import app.globalsearch.SearchRefreshObserver;
import app.globalsearch.SearchResultCallback;
import app.globalsearch.SearchResultsAdapter;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class GlobalSearchActivity extends AppCompatActivity implements View.OnClickListener, BookingCallback, CartListener2 {
   public static final int DEFAULT_INDEX = 0;
   public SearchFragmentBinding binding;
   public SearchResultsAdapter adapter;
   public DividerItemDecoration itemDecoration;
   public ActivityResultLauncher<Intent> subMenuActivityLauncher;
   public ActivityResultLauncher<Intent> menuActivityLauncher;
   /**
    * Holds views found by id so that findCachedView searches the hierarchy once per id; insertion
    * order is kept but nothing here depends on it.
    */
   public Map<Integer, View> viewCache = new LinkedHashMap<>();
   /**
    * Each view model is built on first getValue, through a ViewModelProvider bound to this
    * activity, so it is shared for the activity's lifetime; the first access must happen after the
    * activity is attached, as it is in onCreate.
    */
   public final Lazy barcodeViewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(this).get(CartViewModel.class));
   public final Lazy searchViewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(this).get(GlobalSearchViewModel.class));

   @Override
   public void onDishRemove(Dish dish) {
      // The dish is matched to a cart entry by the food id of its compact item; a dish whose food
      // id is not in foodItemsById changes nothing.
      CartManager2 cartManager = CartManager2.instance;
      CompactMenuItem compactMenuItem = dish.getCompactMenuItem();
      FoodItem item = cartManager.foodItemsById.get(compactMenuItem != null ? compactMenuItem.getFoodid() : null);
      if (item != null) {
         Collection submenu = item.getSubmenu();
         // only plain items are removed here; items with a submenu are handled elsewhere
         if (submenu == null || submenu.isEmpty()) {
            String foodid = item.getFoodid();
            cartManager.decrementItem(foodid);
            // After decrementItem the remaining count decides whether the item stays in
            // foodItemsById: a quantity of 1 drops to 0, so the entry is removed; a missing count
            // is treated as 0 and also removes it.
            Integer quantity = cartManager.quantities.get(item.getFoodid());
            if ((quantity != null ? quantity : 0) <= 0) {
               cartManager.foodItemsById.remove(item.getFoodid());
            }

            // The adapter is fully rebound because the removed dish's quantity is read from the
            // cart when its row is drawn again.
            adapter.notifyDataSetChanged();
            this.updateCartSummary();
         }
      }
   }

   /**
    * Expects a FoodItem and casts without a check, so any other object throws ClassCastException.
    * Items without submenu entries are incremented in place; others open SubMenuActivity.
    */
   public final void addItemToCart(Object itemObject) {
      FoodItem item = (FoodItem) itemObject;
      Collection submenu = item.getSubmenu();
      if (submenu == null || submenu.isEmpty()) {
         CartManager2 cartManager = CartManager2.instance;
         String foodid = item.getFoodid();
         // 0 means the item was added, otherwise the limit that stopped it is returned
         int maxLimit = cartManager.incrementItem(foodid);
         if (maxLimit == 0) {
            adapter.notifyDataSetChanged();
            this.updateCartSummary();
         } else {
            // The toast shows the limit number returned by incrementItem, for example a return of
            // 5 shows the label followed by " 5".
            Toast.makeText(this, this.getString(com.pririnex.compass.R.string.max_limit_for_this_item_is) + " " + maxLimit, Toast.LENGTH_LONG).show();
         }
      } else {
         Intent intent = new Intent(this, SubMenuActivity.class);
         intent.putExtra("foodid", item.getFoodid());
         // Passes the current cart entry for this food id so the submenu screen can start from
         // what is already chosen; the result comes back through SearchResultCallback registered
         // in onCreate.
         intent.putExtra("cartorderitem", CartManager2.instance.getCartItem(String.valueOf(item.getFoodid())));
         subMenuActivityLauncher.launch(intent);
      }
   }

   /**
    * Redraws the bottom cart bar from CartManager2: total price rounded then formatted, item
    * count, optional checkout label and visibility. The search results are refreshed at the end.
    */
   public final void updateCartSummary() {
      TextView totalPrice = binding.bottomCart.cartTotalBillTextView;
      CartManager2 cartManager = CartManager2.instance;
      totalPrice.setText(PriceFormatter.format(AppUtils.roundPrice(cartManager.getTotalPrice())));
      int quantity = cartManager.getTotalQuantity();
      Labels labels = cartManager.labels;
      String menuCheckOutLabel;
      if (labels != null) {
         menuCheckOutLabel = labels.getMenuCheckOutLabel();
      } else {
         menuCheckOutLabel = null;
      }

      // A label that is null or only whitespace hides the description line instead of showing an
      // empty one.
      if (menuCheckOutLabel != null && !StringsKt.isBlank(menuCheckOutLabel)) {
         binding.bottomCart.descriptionTextView.setVisibility(View.VISIBLE);
         TextView checkoutLabel = binding.bottomCart.descriptionTextView;
         Labels labels1 = cartManager.labels;
         checkoutLabel.setText(labels1 != null ? labels1.getMenuCheckOutLabel() : null);
      } else {
         binding.bottomCart.descriptionTextView.setVisibility(View.GONE);
      }

      // Singular only for exactly one: 1 gives "1 Item", while 0 and 3 give "0 Items" and "3
      // Items".
      binding.bottomCart.cartItemsTextView.setText(quantity + (quantity == 1 ? " Item" : " Items"));
      boolean showCheckout = true;
      boolean hideCart;
      // With items in the cart the bar and its cart group are both visible. With an empty cart the
      // cart group is hidden, and the whole bar is hidden only when the location explicitly sets
      // showallergenspage to FALSE; a null location or a null flag keeps the bar shown.
      if (quantity > 0) {
         hideCart = false;
      } else {
         AppSession.getSession();
         LocationDTO location = AppSession.sharedInstance.location;
         hideCart = true;
         // an empty cart still shows the button unless the allergens page is switched off
         if (location != null && Boolean.FALSE.equals(location.getShowallergenspage())) {
            showCheckout = false;
         }
      }

      if (showCheckout) {
         binding.bottomCart.rootLayout.setVisibility(View.VISIBLE);
         binding.bottomCart.rootLayout.setVisibility(View.VISIBLE);
      } else {
         binding.bottomCart.rootLayout.setVisibility(View.GONE);
         binding.bottomCart.rootLayout.setVisibility(View.GONE);
      }

      binding.bottomCart.cartGroup.setVisibility(hideCart ? View.GONE : View.VISIBLE);
      // Every summary update also runs the search again on the default dispatcher, so the dish rows
      // show the new cart quantities.
      this.getSearchViewModel().refreshResults();
   }

   /**
    * Prepares CartManager2 for the chosen restaurant, then opens MenuActivity for ordering; the
    * result returns through SearchResultCallback.
    */
   @Override
   public void onRestaurantSelected(Restaurant restaurant) {
      CartManager2 cartManager = CartManager2.instance;
      // The cached menu response is cleared when the restaurant is switched.
      cartManager.menuResponse = null;
      cartManager.restaurant = restaurant;
      AppSession.getSession();
      AppSession session = AppSession.sharedInstance;
      Foodcourts foodcourts = session.getSelectedFoodcourt();
      FoodcourtExtras extras;
      Boolean enableMultiRestOrders;
      boolean multiRestaurantOrders;
      // Multi-restaurant ordering defaults to true when there is no selected food court, no extras
      // or no flag; only an explicit value from the food court is copied.
      if (foodcourts != null && (extras = foodcourts.getExtras()) != null
              && (enableMultiRestOrders = extras.getEnable_multi_rest_orders()) != null) {
         multiRestaurantOrders = enableMultiRestOrders;
      } else {
         multiRestaurantOrders = true;
      }

      cartManager.multiRestaurantOrders = multiRestaurantOrders;
      AppSession.getSession();
      Flow flow = session.flow;
      boolean nearby = false;
      try {
         // A null flow passes null to the JSONObject constructor, which throws; that case, an
         // unparsable string and a missing "get_nearby" key all fall through with nearby left
         // false.
         nearby = new JSONObject(flow != null ? flow.getExtras() : null).getBoolean("get_nearby");
      } catch (Exception e) {
         // missing or malformed extras mean the flow is not a nearby one
      }

      // A nearby flow overrides the food court setting and turns multi-restaurant ordering off.
      if (nearby) {
         cartManager.multiRestaurantOrders = false;
      }

      // Assumes the restaurant's extras are non-null. A kitchen note slot with an empty string is
      // created only when hidenotetokitchen is explicitly FALSE and the restaurant has no note
      // yet, so an existing note is never overwritten.
      if (Boolean.FALSE.equals(restaurant.getExtras().getHidenotetokitchen()) && !cartManager.kitchenNotes.containsKey(restaurant.getUniqid())) {
         cartManager.kitchenNotes.put(restaurant.getUniqid(), "");
      }

      if (Boolean.TRUE.equals(restaurant.getExtras().getIsbuffet())) {
         cartManager.buffetRestaurantIds.add(restaurant.getUniqid());
      }

      Boolean hidePrice = restaurant.getExtras().getHidePrice();
      // A missing hidePrice flag means prices are shown.
      cartManager.hidePrice = hidePrice != null ? hidePrice : false;
      Intent intent = new Intent(this, MenuActivity.class);
      intent.putExtra("viewMenuOnly", false);
      menuActivityLauncher.launch(intent);
   }

   @Override
   public void onDishAdd(Dish dish) {
      ((CardView) this.findCachedView(com.pririnex.compass.R.id.searchView)).clearFocus();
      CartManager2 cartManager = CartManager2.instance;
      CompactMenuItem compactMenuItem = dish.getCompactMenuItem();
      FoodItem item = cartManager.foodItemsById.get(compactMenuItem != null ? compactMenuItem.getFoodid() : null);
      CompactMenuItem compactMenuItem1 = dish.getCompactMenuItem();
      Integer quantityValue = cartManager.quantities.get(compactMenuItem1 != null ? compactMenuItem1.getFoodid() : null);
      int quantity = quantityValue != null ? quantityValue : 0;
      // items already in the cart are incremented, others are looked up by barcode first
      if (item != null && quantity > 0) {
         this.addItemToCart(item);
      } else {
         CartViewModel viewModel = this.getCartViewModel();
         CompactMenuItem compactMenuItem2 = dish.getCompactMenuItem();
         String barcode = compactMenuItem2 != null ? compactMenuItem2.getBarcode() : null;
         CompactMenuItem compactMenuItem3 = dish.getCompactMenuItem();
         viewModel.callScanItemRequest(this, barcode, compactMenuItem3 != null ? compactMenuItem3.getFoodid() : null);
      }
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      AppSession.getSession();
      // Any pending search result stored in the session is discarded when the user leaves by back
      // navigation.
      AppSession.sharedInstance.pendingSearchResult = null;
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The layout is inflated through data binding and the result is cast to
      // SearchFragmentBinding, so the layout must produce that binding type.
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, com.pririnex.compass.R.layout.activity_global_search);
      this.binding = (SearchFragmentBinding) contentBinding;
      AppSession.getSession();
      AppSession session = AppSession.sharedInstance;
      LocationDTO location = session.location;
      GeneralSettings generalsettings;
      FrontendExtras frontendExtras;
      String globalSearchTitle;
      if (location != null && (generalsettings = location.getGeneralsettings()) != null
              && (frontendExtras = generalsettings.getFrontendExtras()) != null) {
         globalSearchTitle = frontendExtras.getGlobalSearchTitle();
      } else {
         globalSearchTitle = null;
      }

      // The query hint is replaced only when the location supplies a non-empty global search
      // title; otherwise the layout's own hint stays.
      if (globalSearchTitle != null && globalSearchTitle.length() != 0) {
         SearchView searchInput = binding.searchView;
         AppSession.getSession();
         LocationDTO location1 = session.location;
         GeneralSettings generalsettings1;
         FrontendExtras frontendExtras1;
         String globalSearchTitle1;
         if (location1 != null && (generalsettings1 = location1.getGeneralsettings()) != null
                 && (frontendExtras1 = generalsettings1.getFrontendExtras()) != null) {
            globalSearchTitle1 = frontendExtras1.getGlobalSearchTitle();
         } else {
            globalSearchTitle1 = null;
         }

         searchInput.setQueryHint(globalSearchTitle1);
      }

      // The adapter starts with an empty list and gets this activity for its callbacks; rows
      // arrive later through the results observer.
      this.adapter = new SearchResultsAdapter(this, new ArrayList<>(), this, this);

      try {
         AppSession.getSession();
         LocationDTO location2 = session.location;
         Theme theme;
         String buttonbackground;
         // Any missing link in location, theme or button background falls back to a fixed color
         // string, and Color.parseColor throws IllegalArgumentException for a string it cannot
         // parse.
         if (location2 == null || (theme = location2.getTheme()) == null
                 || (buttonbackground = theme.getButtonbackground()) == null) {
            buttonbackground = "#fffebf34";
         }

         int parseColor = Color.parseColor(buttonbackground);
         binding.bottomCart.rootLayout.setBackgroundColor(parseColor);
      } catch (Exception e) {
         // an invalid theme color keeps the layout's default background
      }

      this.itemDecoration = new DividerItemDecoration(ResourcesCompat.getDrawable(this.getResources(), com.pririnex.compass.R.drawable.paymentsdivider, null), 8.0F);
      // The cart bar is drawn once before any data loads, so it reflects the cart as it already
      // stands in CartManager2.
      this.updateCartSummary();
      // Activity result launchers must be registered before the activity reaches STARTED, which is
      // why both are created here in onCreate rather than on first use.
      this.subMenuActivityLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SearchResultCallback(this));
      this.menuActivityLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SearchResultCallback(this));
      RecyclerView view = binding.recyclerView;
      view.setAdapter(adapter);
      // A no-op click listener is set on the view with the searchView id.
      this.findCachedView(com.pririnex.compass.R.id.searchView).setOnClickListener(EmptyClickListener.INSTANCE);
      // The three tab views share onClick, which tells them apart by view id.
      binding.messageView.setOnClickListener(this);
      binding.subtitleView.setOnClickListener(this);
      binding.countView.setOnClickListener(this);
      ResourcesCompat.getDrawable(this.getResources(), com.pririnex.compass.R.drawable.global_search_category_selected, null);
      ResourcesCompat.getDrawable(this.getResources(), com.pririnex.compass.R.drawable.global_search_category_notselected, null);
      binding.searchView.setOnQueryTextListener(new SearchQueryListener(this));
      binding.bottomCart.proceedButton.setOnClickListener(new ViewClickHandler(this, 15));
      binding.bottomCart.getRoot().findViewById(com.pririnex.compass.R.id.cartInfoTextView).setOnClickListener(new SwitchClickListener(this, 18));
      binding.headerText.setOnClickListener(new ViewClickDispatcher(this, 17));
      this.getCartViewModel().isLoading.observe(this, new SearchBindingObserver(this, 0));
      this.getSearchViewModel().isLoading.observe(this, new SearchRefreshObserver(this, 0));
      // The loading flag is set to TRUE before the compact menu request, so the loading observer
      // registered just above sees the loading state before any response.
      this.getCartViewModel().isLoading.setValue(Boolean.TRUE);
      this.getCartViewModel().callCompactMenuRequest();
      // Observers are registered after the request starts; LiveData still delivers the latest
      // value to a new active observer, so a response that arrives first is not lost.
      this.getCartViewModel().filteredMenuItems.observe(this, new SearchResultCallback(this));
      this.getSearchViewModel().results.observe(this, new SwitchCallback(this, 8));
      this.getCartViewModel().scannedItems.observe(this, new SearchBindingObserver(this, 1));
      this.getCartViewModel().isCheckoutReady.observe(this, new SearchRefreshObserver(this, 1));
   }

   @Override
   public void onRestart() {
      super.onRestart();
      // The cart in CartManager2 may change while this activity is stopped, so rows and the cart
      // bar are redrawn when it comes back.
      adapter.notifyDataSetChanged();
      this.updateCartSummary();
   }

   /**
    * The slot callbacks of the listener interfaces are not used on this screen and do nothing.
    */
   @Override
   public void onSlotOptionSelected(Slot slot, SlotOption options) {
   }

   @Override
   public void onSlotSelected(Slot slot) {
   }

   /**
    * Returns the cached view for an id, or looks it up with findViewById and caches it; a null
    * result is not stored, so a later call searches again.
    */
   public View findCachedView(int id) {
      Map<Integer, View> cache = this.viewCache;
      View view = cache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            cache.put(id, view);
         } else {
            view = null;
         }
      }

      return view;
   }

   /**
    * Both getters force the lazy fields, so the first call creates the view model.
    */
   public final GlobalSearchViewModel getSearchViewModel() {
      return (GlobalSearchViewModel) searchViewModelLazy.getValue();
   }

   public final CartViewModel getCartViewModel() {
      return (CartViewModel) barcodeViewModelLazy.getValue();
   }

   @Override
   public void onClose() {
   }

   /**
    * Builds a share message holding the dish name and a food info link whose last path segment is
    * AppUtils.encode of the food id's UTF-8 bytes; the link passed to shareLink also carries the
    * device language, for example "?lang=en".
    */
   @Override
   public void onDishShare(Dish dish) {
      try {
         ((CardView) this.findCachedView(com.pririnex.compass.R.id.searchView)).clearFocus();
         StringBuilder builder = new StringBuilder().append("Hi, Please Find ");
         CompactMenuItem compactMenuItem = dish.getCompactMenuItem();
         byte[] foodIdBytes = null;
         StringBuilder linkBuilder = builder.append(compactMenuItem != null ? compactMenuItem.getFoodName() : null)
                 .append(" link \n").append("https://shop.example/").append("v2/app/foodinfo/");
         CompactMenuItem compactMenuItem1 = dish.getCompactMenuItem();
         if (compactMenuItem1 != null) {
            String foodid = compactMenuItem1.getFoodid();
            if (foodid != null) {
               foodIdBytes = foodid.getBytes(Charsets.UTF_8);
            }
         }

         String shareText = linkBuilder.append(AppUtils.encode(foodIdBytes)).toString();
         // This reads the compact item without a null check; any exception while building or
         // sharing is caught and only printed, so the share silently does nothing.
         byte[] bytes = dish.getCompactMenuItem().getFoodid().getBytes(Charsets.UTF_8);
         AppUtils.shareLink(this,
                 "https://shop.example/v2/app/foodinfo/" + AppUtils.encode(bytes) + "?lang="
                 + Locale.getDefault().getLanguage(), dish.getCompactMenuItem().getFoodName(), true, false, shareText);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onFlowSelected(Flow flow, String s) {
   }

   /**
    * Highlights the tapped tab with white text and the selected background, resets the other two,
    * then sets the matching filter on the search view model. Dishes maps to messageView,
    * categories to subtitleView and restaurants to countView.
    */
   @Override
   public void onClick(View view) {
      Integer viewId;
      if (view != null) {
         viewId = view.getId();
      } else {
         viewId = null;
      }

      GlobalSearchViewModel viewModel;
      SearchTab tab;
      if (viewId != null && viewId == com.pririnex.compass.R.id.dishes) {
         binding.messageView.setTextColor(ResourcesCompat.getColor(this.getResources(), com.pririnex.compass.R.color.app_white, null));
         binding.subtitleView.setTextColor(ResourcesCompat.getColor(this.getResources(), com.pririnex.compass.R.color.textSecondaryColor, null));
         binding.countView.setTextColor(ResourcesCompat.getColor(this.getResources(), com.pririnex.compass.R.color.textSecondaryColor, null));
         binding.messageView.setBackgroundResource(com.pririnex.compass.R.drawable.global_search_category_selected);
         binding.subtitleView.setBackgroundResource(com.pririnex.compass.R.drawable.global_search_category_notselected);
         binding.countView.setBackgroundResource(com.pririnex.compass.R.drawable.global_search_category_notselected);
         viewModel = this.getSearchViewModel();
         tab = SearchTab.Dishes.INSTANCE;
      } else if (viewId != null && viewId == com.pririnex.compass.R.id.categories) {
         binding.messageView.setTextColor(ResourcesCompat.getColor(this.getResources(), com.pririnex.compass.R.color.textSecondaryColor, null));
         binding.subtitleView.setTextColor(ResourcesCompat.getColor(this.getResources(), com.pririnex.compass.R.color.app_white, null));
         binding.countView.setTextColor(ResourcesCompat.getColor(this.getResources(), com.pririnex.compass.R.color.textSecondaryColor, null));
         binding.messageView.setBackgroundResource(com.pririnex.compass.R.drawable.global_search_category_notselected);
         binding.subtitleView.setBackgroundResource(com.pririnex.compass.R.drawable.global_search_category_selected);
         binding.countView.setBackgroundResource(com.pririnex.compass.R.drawable.global_search_category_notselected);
         viewModel = this.getSearchViewModel();
         tab = SearchTab.Categories.INSTANCE;
      } else {
         // A null view or any other id returns before styling, so the current filter and
         // highlighting are left unchanged.
         if (viewId == null || viewId != com.pririnex.compass.R.id.restaurants) {
            return;
         }

         binding.messageView.setTextColor(ResourcesCompat.getColor(this.getResources(), com.pririnex.compass.R.color.textSecondaryColor, null));
         binding.subtitleView.setTextColor(ResourcesCompat.getColor(this.getResources(), com.pririnex.compass.R.color.textSecondaryColor, null));
         binding.countView.setTextColor(ResourcesCompat.getColor(this.getResources(), com.pririnex.compass.R.color.app_white, null));
         binding.messageView.setBackgroundResource(com.pririnex.compass.R.drawable.global_search_category_notselected);
         binding.subtitleView.setBackgroundResource(com.pririnex.compass.R.drawable.global_search_category_notselected);
         binding.countView.setBackgroundResource(com.pririnex.compass.R.drawable.global_search_category_selected);
         viewModel = this.getSearchViewModel();
         tab = SearchTab.Restaurants.INSTANCE;
      }

      // Only this call changes what is searched; the colors above are just the tab highlight.
      viewModel.setFilter(tab);
   }

   @Override
   public void onSlotChecked(Slot slot, boolean checked) {
   }
}
