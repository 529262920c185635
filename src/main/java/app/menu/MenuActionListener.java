/*
 * A click listener on the menu screen whose branch is picked by the constructor int. A value of 0
 * opens the options popup on the food-item button with code 3. Any other value tries to open the
 * cart summary. When the shared session reports a pending order, checkout is allowed only if the
 * quantities across all weeks of all cart items reach meals per week times number of weeks. Those
 * two numbers come from the shared cart's subscription option and default to 1. Otherwise a
 * message asks for more meal kits.
 */
package app.menu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.home.menu.MenuFragment;
import com.pririnex.daldazo.models.order.CartOrderItem;
import com.pririnex.daldazo.models.order.WeekCartItem;
import com.pririnex.daldazo.models.subscription.SubscriptionOption;

import app.AppSession;
import app.AppUtils;
import app.cart.CartManager2;
import app.databinding.MenuFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashMap;

public final class MenuActionListener implements android.view.View.OnClickListener {
    /**
     * Branch selector, set once in the constructor: 0 means the food-item popup, and every other
     * value means checkout.
     */
    public final int NO_FLAGS;
    public final MenuFragment fragment;

    @Override
    public final void onClick(View it) {
        switch (NO_FLAGS) {
            case 0:
                MenuFragment itemFragment = this.fragment;
                Intrinsics.checkNotNullParameter(itemFragment, "this$0");
                MenuFragmentBinding itemBinding = itemFragment.mBinding;
                if (itemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                TextView foodItemButton = itemBinding.foodItemButton;
                Intrinsics.checkNotNullExpressionValue(foodItemButton, "mBinding.foodItemButton");
                itemFragment.showOptionsPopup(foodItemButton, 3);
                break;
            default:
                MenuFragment menuFragment = this.fragment;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                AppSession.Companion sessionHolder = AppSession.Companion;
                // The return value of getSession is ignored; the session is read from
                // sharedInstance on the next line.
                sessionHolder.getSession();
                AppSession session = AppSession.sharedInstance;
                boolean pendingOrder = session.hasPendingOrder();
                boolean canCheckout;
                // Without a pending order, checkout is always allowed and the cart is not counted.
                if (pendingOrder) {
                    // The cart must hold the selected number of meal kits for every selected week
                    CartManager2.CartHolder cartHolder = CartManager2.companion;
                    CartManager2 cart = CartManager2.instance;
                    SubscriptionOption option = cart.subscriptionOption;
                    int mealsPerWeek;
                    if (option != null) {
                        Integer selectedMealsPerWeek = option.getSelectedMealsPerWeek();
                        if (selectedMealsPerWeek != null) {
                            // A missing option or a null value gives 1, so an unset subscription
                            // requires at least one kit.
                            mealsPerWeek = selectedMealsPerWeek;
                        } else {
                            mealsPerWeek = 1;
                        }
                    } else {
                        mealsPerWeek = 1;
                    }

                    option = cart.subscriptionOption;
                    int weekCount;
                    if (option != null) {
                        Integer selectedWeek = option.getSelectedWeek();
                        if (selectedWeek != null) {
                            weekCount = selectedWeek;
                        } else {
                            weekCount = 1;
                        }
                    } else {
                        weekCount = 1;
                    }

                    // Example: 3 meals per week for 2 weeks gives requiredCount 6. With no
                    // subscription option it is 1×1=1.
                    int requiredCount = mealsPerWeek * weekCount;
                    int totalCartItemCount = 0;

                    for (CartOrderItem cartOrderItem : cart.getCartItemList()) {
                        HashMap<String, WeekCartItem> weeks = cartOrderItem.getWeeks();
                        // A cart item whose weeks map is null makes checkNotNull throw here, so
                        // every cart item must carry a weeks map.
                        Collection<WeekCartItem> weekItems = weeks != null ? weeks.values() : null;
                        Intrinsics.checkNotNull(weekItems);

                        for (WeekCartItem cartItem : weekItems) {
                            totalCartItemCount += cartItem.getQuantity();
                        }
                    }

                    // Example: week quantities 2, 2 and 1 sum to 5, which is below 6, so checkout
                    // is refused and the message branch runs.
                    canCheckout = totalCartItemCount >= requiredCount;
                } else {
                    canCheckout = true;
                }

                if (canCheckout) {
                    Intent intent = new Intent(menuFragment.getActivity(), CartSummaryActivity.class);
                    // The is_reorder flag is copied from the host activity's intent into the
                    // fragment's dataLoaded field and forwarded unchanged to the summary screen.
                    menuFragment.dataLoaded = menuFragment.requireActivity().getIntent().getBooleanExtra("is_reorder", false);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("is_reorder", menuFragment.dataLoaded);
                    // The result comes back to this fragment with request code 1000.
                    menuFragment.startActivityForResult(intent, 1000);
                } else {
                    Context context = menuFragment.requireContext();
                    StringBuilder builder = new StringBuilder().append("Please select ");
                    CartManager2.CartHolder messageHolder = CartManager2.companion;
                    SubscriptionOption selectedOption = CartManager2.instance.subscriptionOption;
                    // The message names only meals per week, not the total. For example, it reads
                    // "Please select 3 Meal Kit(s) for each of the week(s)". It falls back to 1 in
                    // the same way as the check above.
                    int mealCount = 1;
                    if (selectedOption != null) {
                        Integer selectedMealsPerWeek = selectedOption.getSelectedMealsPerWeek();
                        if (selectedMealsPerWeek != null) {
                            mealCount = selectedMealsPerWeek;
                        }
                    }
                    AppUtils.showMessage(context, "", builder.append(mealCount).append(" Meal Kit(s) for each of the week(s)").toString());
                }
        }
    }

    public MenuActionListener(MenuFragment fragment, int i) {
        this.NO_FLAGS = i;
        this.fragment = fragment;
    }
}
