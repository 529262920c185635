/*
 * Drives a menu RecyclerView. The constructor stores the full item list and calls
 * refreshVisibleItems, which filters it by CartManager's food-type filter and moves available
 * items with images ahead of the rest, recording how many came first. That count splits positions
 * into two view types. onBindViewHolder fills each row from its item, the cart quantities in
 * CartManager, and flags in CartManager and CartManager2. QuantityEditorActionListener and
 * DescriptionTrimListener keep a reference to this adapter and a holder, and call back into
 * onBindViewHolder and buildReadMoreText.
 */
package app.menu2;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.AppSession;
import app.AppUtils;
import app.cart.CartManager;
import app.cart.CartManager2;
import app.clicks.SwitchClickListener;
import app.clicks.ViewClickDispatcher;
import app.customize.ClickDispatcher;
import app.databinding.FoodItemBaseBinding;
import app.util.ViewUtils;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.ExtrasDTO;
import com.pririnex.daldazo.models.MenuItemDTO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;

public class MenuItemAdapter extends RecyclerView.Adapter {
    /**
     * Number of leading entries in visibleItems that passed the availability check; positions
     * below it get view type 1.
     */
    public int availableCount;
    public final db.MenuItemListener callback;
    public final Context context;
    public ArrayList<MenuItemDTO> menuItems = new ArrayList<>();
    /**
     * The filtered, reordered list that positions index into. refreshVisibleItems always ends by
     * assigning a fresh list here, so menuItems itself is never reordered.
     */
    public ArrayList<MenuItemDTO> visibleItems = new ArrayList<>();
    /**
     * When true, rows show their section name and never an image, and the row height is left as it
     * is.
     */
    public final boolean sectionMode;

    // ------------------------------------------------------------------------
    // Refresh helpers (filter & availability ordering)
    public void refreshVisibleItems() {
        CartManager cartManager = CartManager.instance;
        // A String switch throws NullPointerException if vegFilter is null, and each item's veg
        // flag must be non-null for equals to be called on it.
        switch (cartManager.vegFilter) {
            case "veg":
                visibleItems = new ArrayList<>();
                int i = 0;
                for (MenuItemDTO menuItem : menuItems) {
                    if (menuItem.getVegflag().equals("V")) {
                        // Inserting at the running count is the same as appending, so filtered
                        // items keep their menu order.
                        visibleItems.add(i, menuItem);
                        i++;
                    }
                }
                break;

            case "nonveg":
                visibleItems = new ArrayList<>();
                int j = 0;
                for (MenuItemDTO menuItem : menuItems) {
                    if (menuItem.getVegflag().equals("N")) {
                        visibleItems.add(j, menuItem);
                        j++;
                    }
                }
                break;

            case "vegnonveg":
                // All items are kept; the alias doesn't matter because the reordering below builds
                // fresh lists.
                visibleItems = menuItems;
                break;

            // Any filter value other than the three above keeps items flagged E or V.
            default:
                visibleItems = new ArrayList<>();
                int k = 0;
                for (MenuItemDTO menuItem : menuItems) {
                    String vegflag = menuItem.getVegflag();
                    if (vegflag.equals("E") || vegflag.equals("V")) {
                        visibleItems.add(k, menuItem);
                        k++;
                    }
                }
                break;
        }

        ArrayList available = new ArrayList();
        ArrayList unavailable = new ArrayList();
        for (int idx = 0; idx < visibleItems.size(); idx++) {
            // An item whose check throws, for example one with a null image URL, is logged and
            // falls into neither list, so it drops out of the menu.
            try {
                MenuItemDTO menuItem2 = visibleItems.get(idx);

                // An item counts as available only when it is flagged available and has a
                // non-empty image URL; anything else sorts to the end.
                boolean isAvailable = menuItem2.isAvailable() && !menuItem2.getImageURl().isEmpty();
                if (isAvailable) {
                    available.add(menuItem2);
                } else {
                    unavailable.add(menuItem2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        availableCount = available.size();
        // Example: filtered [A available with image, B unavailable, C available without image]
        // becomes [A, B, C] with availableCount 1. Relative order inside each group is kept.
        available.addAll(unavailable);
        visibleItems = new ArrayList<>();
        visibleItems.addAll(available);
    }

    /** The food-type filter re-applied (the name the food type selector's click reads). */
    public void updateItems() {
        // Only the lists are rebuilt; nothing here notifies the RecyclerView, so rows on screen
        // change only once a notify call runs.
        refreshVisibleItems();
    }

    // ------------------------------------------------------------------------
    // RecyclerView overrides
    @Override
    public int getItemCount() {
        return visibleItems == null ? 0 : visibleItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because both types inflate food_list_item. The type only keeps
        // available and unavailable rows in separate recycling pools.
        return new MenuItemViewHolder((FoodItemBaseBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.food_list_item,
                parent,
                false));
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int pos) {
        // Example with availableCount 3: positions 0 to 2 give 1, and position 3 onward gives 2.
        // With availableCount 0, every position gives 2.
        return pos > availableCount - 1 ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof MenuItemViewHolder)) return;
        try {
            final MenuItemViewHolder mHolder = (MenuItemViewHolder) holder;

            CartManager cartManager = CartManager.instance;
            // Cart quantities are keyed by food id; a present key switches the row from the Add
            // button to the quantity stepper.
            Map quantityMap = cartManager.quantities;

            final MenuItemDTO item = visibleItems.get(position);
            final String foodName = item.getFoodname();

            mHolder.binding.foodName.setText(foodName);
            DecimalFormat df = new DecimalFormat();
            df.setDecimalSeparatorAlwaysShown(false);
            // Prices show at most two fraction digits and no trailing separator: 12.0 shows as 12,
            // 12.5 as 12.5, and 3.456 as 3.46.
            df.setMaximumFractionDigits(2);
            TextView textView = mHolder.binding.price;
            AppSession.getInstance();
            textView.setText(AppSession.sharedInstance.getCurrencySymbol() + " " + df.format(item.getPrice()));

            final String foodDescription = item.getFooddescription();
            // The literal nothing, after trimming, marks an item with no description. A null
            // description throws, and the outer catch stops the bind here.
            if (!foodDescription.trim().equals("nothing")) {
                mHolder.binding.foodSummary.setText(foodDescription);
                // The listener cuts the text once it is laid out over more than two lines, using
                // buildReadMoreText.
                mHolder.binding.foodSummary.getViewTreeObserver().addOnPreDrawListener(new DescriptionTrimListener(this, mHolder, foodDescription));
            } else {
                mHolder.binding.foodSummary.setText("");
                // Clearing the listener stops a recycled row from keeping the read-more click of a
                // previous item.
                mHolder.binding.foodSummary.setOnClickListener(null);
            }

            final String foodID = item.getFoodid();
            String offerText = item.getOffertext();

            // A submenu string that isn't a JSON array throws JSONException, which the outer catch
            // logs, leaving the rest of the row unbound.
            boolean hasSubmenu = new JSONArray(item.getSubmenu()).length() > 0;

            // non-short-circuit: the serving-time check always runs
            boolean isAvailable = (item.isAvailable() || cartManager.allowUnavailable) & AppUtils.isInServingTime(item.getServingtime(), cartManager.allowUnavailable);

            // Both stepper icons are made visible first, so a row recycled from a preorder bind,
            // which hides them, shows them again.
            mHolder.binding.addImage.setVisibility(View.VISIBLE);
            mHolder.binding.removeImage.setVisibility(View.VISIBLE);
            // E and any unlisted flag, including N, show the nonveg icon; only P and V get their
            // own icons.
            switch (item.getVegflag()) {
                case "E":
                    mHolder.binding.vegNonVegView.setImageResource(R.drawable.nonveg);
                    break;
                default:
                    mHolder.binding.vegNonVegView.setImageResource(R.drawable.nonveg);
                    break;
                case "P":
                    mHolder.binding.vegNonVegView.setImageResource(R.drawable.vegan);
                    break;
                case "V":
                    mHolder.binding.vegNonVegView.setImageResource(R.drawable.veg);
                    break;
            }

            if (quantityMap.containsKey(foodID)) {
                mHolder.binding.quantity.setVisibility(View.VISIBLE);
                mHolder.binding.quantity.setText(String.valueOf(quantityMap.get(foodID)));
                mHolder.binding.changeQuantityLayout.setVisibility(View.VISIBLE);
                mHolder.binding.addButton.setVisibility(View.GONE);
            } else {
                mHolder.binding.quantity.setVisibility(View.INVISIBLE);
                mHolder.binding.changeQuantityLayout.setVisibility(View.GONE);
                mHolder.binding.addButton.setVisibility(View.VISIBLE);
            }

            // Preorder mode forces the row to look available but hides every quantity control and
            // the Add button, overriding the visibility set above.
            if (cartManager.isPreorder) {
                isAvailable = true;
                mHolder.binding.addImage.setVisibility(View.GONE);
                mHolder.binding.removeImage.setVisibility(View.GONE);
                mHolder.binding.addButton.setVisibility(View.GONE);
                mHolder.binding.quantity.setVisibility(View.GONE);
            }
            // The quantity field starts non-editable on every bind. Only an available item without
            // a submenu turns editing back on below.
            mHolder.binding.quantity.setFocusable(false);
            mHolder.binding.quantity.setFocusableInTouchMode(false);
            if (isAvailable == true) {
                mHolder.binding.foodItemLayout.setAlpha(1);
                mHolder.binding.foodImage.setAlpha(1f);
                mHolder.binding.imageLayout.setAlpha(1f);
                mHolder.binding.addImage.setEnabled(true);
                mHolder.binding.addButton.setEnabled(true);
                // Food-id tags tie these views to the cart entry. QuantityEditorActionListener
                // reads the quantity field's tag as its String key.
                mHolder.binding.addImage.setTag(foodID);
                mHolder.binding.removeImage.setEnabled(true);
                mHolder.binding.removeImage.setTag(foodID);
                mHolder.binding.quantity.setTag(foodID);
                // Items with a submenu go through SwitchClickListener for adding, while direct
                // removal and typed quantities are switched off.
                if (hasSubmenu) {
                    mHolder.binding.addImage.setOnClickListener(new SwitchClickListener(this, 6));
                    mHolder.binding.removeImage.setOnClickListener(null);
                    mHolder.binding.removeImage.setClickable(false);
                    mHolder.binding.quantity.setOnEditorActionListener(null);
                    mHolder.binding.quantity.setOnFocusChangeListener(null);
                    mHolder.binding.quantity.setOnKeyListener(null);
                } else {
                    mHolder.binding.addImage.setOnClickListener(new ClickDispatcher(this, mHolder, 2));
                    mHolder.binding.removeImage.setOnClickListener(new MultiClickListener(this, mHolder, 2));
                    mHolder.binding.removeImage.setClickable(true);
                    mHolder.binding.quantity.setFocusable(true);
                    mHolder.binding.quantity.setFocusableInTouchMode(true);
                    mHolder.binding.quantity.setOnEditorActionListener(new QuantityEditorActionListener(this, mHolder));
                }
                // The Add button's tag is the holder rather than a food id, and one shared
                // ExpandTagClickListener instance serves every row.
                mHolder.binding.addButton.setTag(mHolder);
                mHolder.binding.addButton.setOnClickListener(ExpandTagClickListener.INSTANCE);
            } else {
                // Unavailable rows are dimmed and show the not-available text in place of the
                // description. They drop every listener, so a recycled row can't act on an earlier
                // item. The stepper icons are tagged with the Integer position, not the food id.
                mHolder.binding.addButton.setTag(null);
                mHolder.binding.foodSummary.setText(context.getResources().getString(R.string.item_not_available));
                mHolder.binding.foodItemLayout.setAlpha(0.25f);
                mHolder.binding.addImage.setTag(position);
                mHolder.binding.addImage.setEnabled(false);
                mHolder.binding.addButton.setEnabled(false);
                mHolder.binding.removeImage.setTag(position);
                mHolder.binding.removeImage.setEnabled(false);
                mHolder.binding.quantity.setTag(foodID);
                mHolder.binding.foodImage.setAlpha(.3f);
                mHolder.binding.imageLayout.setAlpha(.3f);
                mHolder.binding.addImage.setOnClickListener(null);
                mHolder.binding.removeImage.setOnClickListener(null);
                mHolder.binding.addButton.setOnClickListener(null);
                mHolder.binding.quantity.setOnEditorActionListener(null);
                mHolder.binding.quantity.setOnFocusChangeListener(null);
            }
            // Both info icons are hidden first and shown again below only when the item has a
            // non-empty info link.
            mHolder.binding.infoImage.setVisibility(View.INVISIBLE);
            mHolder.binding.infoWithImage.setVisibility(View.GONE);

            String link = "";
            ExtrasDTO extras = item.getExtras();
            if (extras != null) {
                // link stays empty without extras; a null link from extras makes the isEmpty
                // checks below throw.
                link = extras.getFood_info_link();
            }
            mHolder.binding.foodSummary.setVisibility(View.VISIBLE);


            if (!sectionMode) {
                mHolder.binding.categoryName.setVisibility(View.GONE);
                // The cast expects RecyclerView layout params, and the edited params are written
                // back to the root at the end of this branch.
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) mHolder.itemView.getLayoutParams();
                if (item.getImageURl().isEmpty() || !isAvailable) {
                    if (mHolder.binding.foodSummary.getText().toString().equals("")) {
                        mHolder.binding.foodSummary.setVisibility(View.GONE);
                    }
                    mHolder.binding.foodImage.setVisibility(View.GONE);
                    mHolder.binding.imageLayout.setVisibility(View.GONE);
                    if (!link.isEmpty()) {
                        mHolder.binding.infoImage.setVisibility(View.VISIBLE);
                    }
                    // -2 is WRAP_CONTENT, so image-less or unavailable rows shrink to fit their
                    // text, and the name may wrap to three lines.
                    layoutParams.height = -2;
                    mHolder.binding.foodName.setMaxLines(3);
                } else {
                    mHolder.binding.infoImage.setVisibility(View.GONE);
                    mHolder.binding.foodImage.setVisibility(View.VISIBLE);
                    mHolder.binding.imageLayout.setVisibility(View.VISIBLE);

                    if (!link.isEmpty()) {
                        mHolder.binding.infoWithImage.setVisibility(View.VISIBLE);
                    }

                    ViewUtils.loadImageWithPlaceholder(mHolder.binding.foodImage, item.getImageURl(), 0);
                    if (offerText.length() > 1) {
                        // Fixed heights are in dp scaled by screen density, 16 dp taller when an
                        // offer line shows. At density 2.0 that is 600 px with an offer and 568 px
                        // without.
                        layoutParams.height = (int) ((context.getResources().getDisplayMetrics().density * 300.0f));
                    } else {
                        layoutParams.height = (int) ((context.getResources().getDisplayMetrics().density * 284.0f));
                    }
                }
                mHolder.binding.mRoot.setLayoutParams(layoutParams);
            } else {
                // Section rows never load an image and keep their current height, showing the
                // item's category list after a Section prefix.
                mHolder.binding.categoryName.setVisibility(View.VISIBLE);
                if (mHolder.binding.foodSummary.getText().toString().equals("")) {
                    mHolder.binding.foodSummary.setVisibility(View.GONE);
                }
                mHolder.binding.foodImage.setVisibility(View.GONE);
                mHolder.binding.imageLayout.setVisibility(View.GONE);
                if (!link.isEmpty()) {
                    mHolder.binding.infoImage.setVisibility(View.VISIBLE);
                }
                String listofCategory = item.getListofcategories();
                mHolder.binding.categoryName.setText("Section - " + listofCategory);
            }

            // Offer text longer than one character is rendered as HTML under a divider; the same
            // test chose the taller row height above.
            if (offerText.length() > 1) {
                mHolder.binding.offerDivider.setVisibility(View.VISIBLE);
                mHolder.binding.offerText.setVisibility(View.VISIBLE);
                mHolder.binding.offerText.setText(Html.fromHtml(offerText));
            } else {
                mHolder.binding.offerDivider.setVisibility(View.GONE);
                mHolder.binding.offerText.setVisibility(View.GONE);
            }
            if (CartManager2.instance.hidePrice) {
                // INVISIBLE keeps the price's space in the layout, so the row doesn't shift when
                // prices are hidden.
                mHolder.binding.price.setVisibility(View.INVISIBLE);
            }
            mHolder.binding.infoImage.setOnClickListener(new FoodcourtClickListener(this, link, foodName, 0));
            mHolder.binding.infoWithImage.setOnClickListener(new ViewClickDispatcher(mHolder, 5));

            // The food image becomes clickable only when an info icon is visible, which requires a
            // non-empty link.
            if (mHolder.binding.infoImage.getVisibility() == View.VISIBLE || mHolder.binding.infoWithImage.getVisibility() == View.VISIBLE) {
                mHolder.binding.foodImage.setOnClickListener(new app.accesscode.ClickDispatcher(mHolder, 3));
            } else {
                mHolder.binding.foodImage.setOnClickListener(null);
            }
        } catch (Exception e) {
            // Any exception logs its stack trace and leaves the row bound only up to the failing
            // step.
            e.printStackTrace();
        }
    }

    // ------------------------------------------------------------------------
    // Constructor
    public MenuItemAdapter(Context context, ArrayList<MenuItemDTO> menuItems, boolean sectionMode, db.MenuItemListener callback) {
        this.context = context;
        this.callback = callback;
        // A null list keeps the empty default, so the filter and getItemCount work on an empty
        // menu.
        if (menuItems != null) {
            this.menuItems = menuItems;
        }
        this.sectionMode = sectionMode;
        // Filtering runs here so visibleItems and availableCount are ready when the RecyclerView
        // first asks for counts and types.
        refreshVisibleItems();
    }

    /**
     * Drops the last 7 characters of text and appends the 7-character ...more. Its last 4
     * characters, more, are made bold (style 1) and red with exclusive-exclusive span flags (33).
     * Example: abcdefghij becomes abc...more. Text shorter than 7 characters makes substring
     * throw, and the full description comes back unstyled.
     */
    public final SpannableStringBuilder buildReadMoreText(String description, String text) {
        try {
            String descriptionText = text.substring(0, text.length() - 7) + "...more";
            SpannableStringBuilder str = new SpannableStringBuilder((CharSequence) descriptionText);
            StyleSpan bss = new StyleSpan(1);
            str.setSpan(bss, descriptionText.length() - 4, descriptionText.length(), 33);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
            str.setSpan(foregroundColorSpan, descriptionText.length() - 4, descriptionText.length(), 33);
            return str;
        } catch (Exception e) {
            return new SpannableStringBuilder(description);
        }
    }

    // ------------------------------------------------------------------------
    // ViewHolder
    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public FoodItemBaseBinding binding;

        public MenuItemViewHolder(FoodItemBaseBinding vb) {
            super(vb.mRoot);
            this.binding = vb;
        }

    }
}
