/*
 * A click listener on the menu screen whose branch is picked by the constructor int. A value of 0
 * opens the options popup on the food-court button with code 0. A value of 1 logs the click and
 * opens the popup on the category filter button with code 4. Any other value requests allergen
 * information: it fills a GenericAppControllerDTO from the shared cart, shows the progress bar and
 * posts the DTO through the session's RequestManager, with an AllergensInfoListener bound to the
 * fragment.
 */
package app.menu;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.pririnex.daldazo.home.menu.MenuFragment;
import com.pririnex.daldazo.models.account.GenericAppControllerDTO;
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;
import com.pririnex.daldazo.theme.CustomButton;

import app.AppSession;
import app.cart.CartManager2;
import app.databinding.MenuFragmentBinding;
import app.network.RequestManager;

import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements android.view.View.OnClickListener {
    /**
     * Branch selector fixed at construction, with cases 0, 1 and a default for every other value.
     */
    public final int NO_FLAGS;
    public final MenuFragment fragment;

    @Override
    public final void onClick(View it) {
        switch (NO_FLAGS) {
            case 0:
                MenuFragment courtFragment = this.fragment;
                Intrinsics.checkNotNullParameter(courtFragment, "this$0");
                MenuFragmentBinding courtBinding = courtFragment.mBinding;
                if (courtBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                TextView chooseFoodCourtButton = courtBinding.chooseFoodCourtButton;
                Intrinsics.checkNotNullExpressionValue(chooseFoodCourtButton, "mBinding.chooseFoodCourtButton");
                courtFragment.showOptionsPopup(chooseFoodCourtButton, 0);
                break;
            case 1:
                MenuFragment filterFragment = this.fragment;
                Intrinsics.checkNotNullParameter(filterFragment, "this$0");
                Log.d("CUSTOM", "clicked");
                MenuFragmentBinding filterBinding = filterFragment.mBinding;
                if (filterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                CustomButton filterButton = filterBinding.menuCategoryFilterButton;
                Intrinsics.checkNotNullExpressionValue(filterButton, "mBinding.menuCategoryFilterButton");
                filterFragment.showOptionsPopup(filterButton, 4);
                break;
            default:
                MenuFragment menuFragment = this.fragment;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                GenericAppControllerDTO genericAppController = new GenericAppControllerDTO();
                CartManager2.CartHolder holder = CartManager2.companion;
                CartManager2 cart = CartManager2.instance;
                // The cart's deliveryNote is sent as the selected date, and the action string
                // selects the allergen page request.
                genericAppController.setSelected_date(cart.deliveryNote);
                genericAppController.setAction("allergenspage");
                Restaurant restaurant = cart.restaurant;
                // A cart with no restaurant sends a null restaurant id rather than skipping the
                // request.
                genericAppController.setRestauarantid(restaurant != null ? restaurant.getUniqid() : null);
                MenuFragmentBinding binding = menuFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The progress bar is made visible before the null check below, so it is shown
                // even when no request is sent.
                binding.progressBar.setVisibility(View.VISIBLE);
                AppSession.Companion sessionHolder = AppSession.Companion;
                sessionHolder.getSession();
                AppSession session = AppSession.sharedInstance;
                RequestManager authManager = session.authManager;
                // When the session has no authManager, nothing is posted and no listener is
                // created.
                if (authManager != null) {
                    authManager.postGenericAppController(new AllergensInfoListener(menuFragment), genericAppController);
                }
        }
    }

    public MenuClickListener(MenuFragment fragment, int i) {
        this.NO_FLAGS = i;
        this.fragment = fragment;
    }
}
