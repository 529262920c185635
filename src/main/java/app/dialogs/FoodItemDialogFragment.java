/*
 * Shows one menu item in a borderless dialog built from the arguments Bundle and lets the user
 * change how many are in the cart. The starting quantity comes from
 * CartManager.instance.quantities, and updateCartControls switches between the single add button
 * and the quantity row plus an extra add-to-cart button. The host context is captured in onAttach
 * or onCreateDialog and must be set before onCreateView, which uses it for colours and for
 * building the extra button. Taps go to listener objects that receive this fragment, the Bundle, a
 * numeric code or the info link.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import app.AppSession;
import app.AppUtils;
import app.cart.CartManager;
import app.cart.CartManager2;
import app.clicks.ViewClickDispatcher;
import app.customize.ClickDispatcher;
import app.customize.ViewClickHandler;
import app.databinding.FoodItemBaseBinding;
import app.menu2.ActionClickListener;
import app.menu2.PopupClickListener;
import app.util.ViewUtils;

import db.FoodItemCallback;

import com.pririnex.compass.R;

public class FoodItemDialogFragment extends DialogFragment {

    public static final int DEFAULT_VALUE;

    public FoodItemBaseBinding binding;

    /**
     * Taken from the host by casting in onAttach; if the host is not a FoodItemCallback the cast
     * fails, the exception is printed and this stays unset.
     */
    public FoodItemCallback callback;
    public Context context;
    public Button addToCartButton;
    public String foodId;

    /**
     * Current count as the user changes it; savedQuantity keeps the count found in the cart when
     * the view was built.
     */
    public int quantity = 0;
    public int savedQuantity = 0;
    public boolean selected = false;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Lets a touch outside the dialog cancel it; failures here are printed and inflation
            // still goes on.
            if (getDialog() != null) {
                getDialog().setCanceledOnTouchOutside(true);
                getDialog().show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.food_list_item, container, false);
        // The arguments must be set by whoever shows the dialog, since every key below is read
        // from them without a null check.
        Bundle bundle = getArguments();

        binding.addImage.setVisibility(View.VISIBLE);
        binding.removeImage.setVisibility(View.VISIBLE);
        binding.categoryName.setVisibility(View.GONE);
        // The quantity field is display only; the count changes through the add and remove images.
        binding.quantity.setEnabled(false);

        foodId = bundle.getString("foodid");
        final String price = bundle.getString("price");
        final CartManager cartManager = CartManager.instance;
        // An item already in the cart starts with its stored count and the quantity row; any other
        // item starts with the add button.
        if (cartManager.quantities.containsKey(foodId)) {
            quantity = cartManager.quantities.get(foodId);
            savedQuantity = cartManager.quantities.get(foodId);
            binding.addButton.setVisibility(View.GONE);
            binding.changeQuantityLayout.setVisibility(View.VISIBLE);
        } else {
            binding.addButton.setVisibility(View.VISIBLE);
            binding.changeQuantityLayout.setVisibility(View.GONE);
        }


        binding.card.setCardBackgroundColor(AppUtils.getColor(context, R.color.app_white));
        // The image height is 164 dp converted by density, e.g. 164 × 2.0 = 328 px. The quantity
        // row height is 200 dp converted the same way. The 120 height below is used as raw pixels.
        int dpHeight = 160 + 4 * 1;
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (dpHeight * getResources().getDisplayMetrics().density));
        int quantityDpHeight = 50 * 4;
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (quantityDpHeight * getResources().getDisplayMetrics().density));
        binding.foodImage.setLayoutParams(rl);
        final String imageUrl = bundle.getString("image_url");
        ViewUtils.loadImageWithPlaceholder(binding.foodImage, imageUrl, 0);
        binding.quantityUpdateLayout.setLayoutParams(ll);
        // Built in code, appended to foodItemLayout and hidden until updateCartControls finds a
        // quantity above zero.
        addToCartButton = new Button(context);
        addToCartButton.setBackgroundResource(R.color.app_green);
        addToCartButton.setTextColor(AppUtils.getColor(context, R.color.app_white));
        addToCartButton.setText(R.string.button_add_to_cart);
        LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                30 * 4);
        cp.setMargins((int) context.getResources().getDisplayMetrics().density, 8 * (int) context.getResources().getDisplayMetrics().density, (int) context.getResources().getDisplayMetrics().density, 16 * (int) context.getResources().getDisplayMetrics().density);
        addToCartButton.setLayoutParams(cp);
        addToCartButton.setOnClickListener(new ViewClickDispatcher(this, 13));
        addToCartButton.setVisibility(View.GONE);
        binding.foodItemLayout.addView(addToCartButton);

        binding.foodImage.setPadding(0, 0, 0, 0);
        binding.foodSummary.setMaxLines(10);
        binding.foodSummary.setText(bundle.getString("fooddescription"));
        final String foodName = bundle.getString("foodname");
        binding.foodName.setText(foodName);
        binding.price.setVisibility(View.VISIBLE);
        if (CartManager2.instance.hidePrice) {
            // INVISIBLE rather than GONE keeps the price's space in the layout when prices are
            // hidden.
            binding.price.setVisibility(View.INVISIBLE);
        }
        AppSession.getSession();
        // The Bundle's price string is shown as is after the session's currency symbol, with no
        // space: "S" and "120" give "S120".
        binding.price.setText(AppSession.sharedInstance.getCurrencySymbol() + price);

        // "P" shows the vegan icon, "V" the veg icon, anything else the non-veg icon
        String vegType = bundle.getString("vegflag", "");
        switch (vegType) {
            case "E":
                binding.vegNonVegView.setImageResource(R.drawable.nonveg);
                break;
            case "V":
                binding.vegNonVegView.setImageResource(R.drawable.veg);
                break;
            case "P":
                binding.vegNonVegView.setImageResource(R.drawable.vegan);
                break;
            default:
                binding.vegNonVegView.setImageResource(R.drawable.nonveg);
                break;
        }

        // Runs after addToCartButton exists, since it sets that button's visibility; with quantity
        // 2 it shows "2", the quantity row and the extra button.
        updateCartControls();

        binding.addButton.setOnClickListener(new ClickDispatcher(this, bundle, 8));
        binding.addImage.setOnClickListener(new ViewClickHandler(this, 11));
        binding.removeImage.setOnClickListener(new ActionClickListener(this, bundle, 6));
        // In preorder mode every quantity control is hidden, overriding what updateCartControls
        // just set.
        if (cartManager.isPreorder) {
            binding.addImage.setVisibility(View.GONE);
            binding.removeImage.setVisibility(View.GONE);
            binding.addButton.setVisibility(View.GONE);
            binding.changeQuantityLayout.setVisibility(View.GONE);
        }

        String deals = bundle.getString("offertext");
        // Offer text needs at least two characters to show and is rendered as HTML.
        if (deals != null && deals.length() > 1) {
            binding.offerText.setVisibility(View.VISIBLE);
            binding.offerText.setText(Html.fromHtml(deals));
        } else {
            binding.offerText.setVisibility(View.GONE);
        }

        String foodInfoLink = bundle.getString("foodInfoLink");
        binding.infoWithImage.setVisibility(View.GONE);
        binding.infoImage.setVisibility(View.GONE);
        // The info row shows only for a non-empty link, yet its listener is set either way; the
        // image gets a click listener only while the row is visible.
        if (foodInfoLink != null && !foodInfoLink.isEmpty()) binding.infoWithImage.setVisibility(View.VISIBLE);
        binding.infoWithImage.setOnClickListener(new InfoLinkClickListener(this, foodInfoLink, foodName));
        if (binding.infoWithImage.getVisibility() == View.VISIBLE) binding.foodImage.setOnClickListener(new PopupClickListener(
                this, foodInfoLink, foodName, 1));

        return binding.mRoot;
    }

    /**
     * Keeps the cart views in step with quantity; zero and negative counts both show the add
     * button and hide the quantity row and extra button.
     */
    public final void updateCartControls() {
        if (quantity > 0) {
            binding.quantity.setText(String.valueOf(quantity));
            binding.addButton.setVisibility(View.GONE);
            binding.changeQuantityLayout.setVisibility(View.VISIBLE);
            addToCartButton.setVisibility(View.VISIBLE);
        } else {
            binding.addButton.setVisibility(View.VISIBLE);
            binding.changeQuantityLayout.setVisibility(View.GONE);
            addToCartButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // This older callback fills context and callback only when both are still unset, so
            // values from onAttach(Context) are kept.
            if (callback == null && context == null) {
                context = getActivity();
                callback = (FoodItemCallback) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Context is stored before the cast, so a host that is not a FoodItemCallback still
            // leaves context set while callback stays unset.
            this.context = context;
            callback = (FoodItemCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Falls back to the activity when onAttach has not set a context; the dialog_no_border
        // style gives the frame.
        if (context == null) {
            context = getActivity();
        }
        return new Dialog(context, R.style.dialog_no_border);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
