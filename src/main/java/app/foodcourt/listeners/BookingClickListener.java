/*
 * Handles clicks on the booking views of a food court screen, with one class serving three actions
 * chosen by the mode given at construction. Mode 0 dismisses the view state and sends a booking
 * request through the session's request manager. Mode 1 either offers pre-order dates, asks the
 * user to clear the cart or opens a slot popup. Any other mode opens a location or food court
 * picker for a result. Each branch reads shared state from the AppSession singleton and the
 * fragment's view model, and mode 1 and the default branch need the fragment's binding and context
 * to be available.
 */
package app.foodcourt.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.google.gson.Gson;

import com.pririnex.compass.R;
import com.pririnex.daldazo.address_management.views.SelectLocationActivity;
import com.pririnex.daldazo.home.ChooseFoodCourtActivity;
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;
import com.pririnex.daldazo.models.BaseRequest;
import com.pririnex.daldazo.models.dynamiclanding.Flow;
import com.pririnex.daldazo.models.dynamiclanding.FrontendExtras;
import com.pririnex.daldazo.models.foodcourt.FoodcourtExtras;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;

import app.AppSession;
import app.cart2.CartDialogClickListener;
import app.databinding.MainFragmentBinding;
import app.menu2.DialogChoiceListener;
import app.network.RequestManager;
import app.network.ApiRequest;
import app.network.ApiResponseHandler;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * One instance is made per view and action; its mode stays fixed for its whole life, so the same
 * class can be attached to several buttons of one fragment.
 */
public final class BookingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 books, 1 handles the date button, and any other value opens
     * a picker.
     */
    public final int mode;
    /**
     * Supplies the view model, binding and navigation for every branch; a null value makes onClick
     * throw at the not-null check before anything else runs.
     */
    public final FoodCourtFragment fragment;

    public BookingClickListener(FoodCourtFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        // Stays null, so with no flow the JSONObject below is built from a null string; the
        // exception this raises is caught, and enabled stays false.
        String noExtras = null;
        // Shared flag: mode 1 sets it when the selected food court has restaurant-wise slots, and
        // the default branch sets it from the flow's get_nearby extra.
        boolean enabled = false;
        switch (mode) {
            case 0:
                {
                    FoodCourtFragment fragment = this.fragment;
                    int defaultPosition = FoodCourtFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FoodCourtViewModel viewModel = fragment.getViewModel();
                    // Dismiss is posted before the request is sent, so the dismissal does not wait
                    // for the booking result.
                    viewModel.viewState.setValue(FoodCourtEvent.Dismiss.INSTANCE);
                    AppSession.Companion.getInstance();
                    RequestManager apiClient = AppSession.sharedInstance.authManager;
                    // If the session has no request manager, nothing is sent and the click only
                    // dismisses.
                    if (apiClient != null) {
                        // The one handler instance is tracked by the manager, wrapped in the
                        // response handler and passed to the request, so all three refer to the
                        // same object that holds the view model.
                        BookingResultHandler bookingResultHandler = new BookingResultHandler(viewModel);
                        // An empty base request is serialized by Gson into the JSON body sent to
                        // the dynamic booking endpoint under the USER_VERIFY tag.
                        BaseRequest request = new BaseRequest();
                        apiClient.trackRequest(bookingResultHandler);
                        new ApiRequest(new ApiResponseHandler(apiClient, bookingResultHandler, 8), bookingResultHandler, "USER_VERIFY")
                                .sendJson(1, "v2/app/slots/book/dynamic", new Gson().toJson(request));
                    }
                    return;
                }
            case 1:
                {
                    FoodCourtFragment fragment2 = this.fragment;
                    int defaultPosition = FoodCourtFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment2, "this$0");
                    AppSession.Companion sessionCompanion = AppSession.Companion;
                    sessionCompanion.getInstance();
                    AppSession appSession = AppSession.sharedInstance;
                    // Pre-order sessions go through dates or the clear-cart prompt; other sessions
                    // open the slot popup anchored on the date button.
                    if (appSession.isPreorder()) {
                        // Any exception in the pre-order path is caught and ignored, so a failure
                        // leaves the screen unchanged and shows no message.
                        try {
                            sessionCompanion.getInstance();
                            Flow flow = appSession.flow;
                            FrontendExtras frontendExtras;
                            boolean redirectToMenu;
                            // A missing flow, missing front-end extras or any value other than
                            // Boolean.TRUE all count as no redirect; only TRUE makes this click do
                            // nothing.
                            if (flow != null && (frontendExtras = flow.getFrontendExtras()) != null) {
                                redirectToMenu = Intrinsics.areEqual(frontendExtras.getShouldRedirectToMenu(), Boolean.TRUE);
                            } else {
                                redirectToMenu = false;
                            }
                            if (!redirectToMenu) {
                                int count;
                                // A null slot count is read as 0. With a count of 3 the user is
                                // asked to clear the cart first; with null or 0 a pre-order date
                                // is prefilled and the date list is shown.
                                if (fragment2.getViewModel().availableSlotCount.getValue() != null) {
                                    Object value = fragment2.getViewModel().availableSlotCount.getValue();
                                    Intrinsics.checkNotNull(value);
                                    count = ((Number) value).intValue();
                                } else {
                                    count = 0;
                                }
                                if (count <= 0) {
                                    // The date is prefilled before the list is shown.
                                    fragment2.prefillPreOrderDate();
                                    fragment2.showPreOrderDates();
                                } else {
                                    Context requireContext = fragment2.requireContext();
                                    // The dialog uses AlertDialogTheme. Cancel is handled by
                                    // DialogChoiceListener.FOOD_COURT and clear by
                                    // CartDialogClickListener in mode 2. A touch outside never
                                    // dismisses it.
                                    AlertDialog dialog = new AlertDialog.Builder(requireContext, R.style.AlertDialogTheme)
                                            .setMessage(fragment2.getString(R.string.clear_all_the_items_in_your_cart))
                                            .setNegativeButton(fragment2.getString(R.string.cancel), DialogChoiceListener.FOOD_COURT)
                                            .setPositiveButton(fragment2.getString(R.string.clear_cart),
                                                    new CartDialogClickListener(fragment2, 2))
                                            .create();
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                }
                            }
                        } catch (Exception ignored) {}
                    } else {
                        sessionCompanion.getInstance();
                        // Restaurant-wise slots switch the popup to filter type 7, unless the view
                        // model is showing all restaurants; every other case uses filter type 1.
                        Foodcourts selectedFoodcourt = appSession.getSelectedFoodcourt();
                        if (selectedFoodcourt != null) {
                            FoodcourtExtras extras = selectedFoodcourt.getExtras();
                            if (extras != null && extras.getRestaurant_wise_slots()) {
                                enabled = true;
                            }
                        }
                        TextView textView;
                        int filterType;
                        if (enabled && !fragment2.getViewModel().showAllRestaurants) {
                            MainFragmentBinding fragmentHomeBinding = fragment2.binding;
                            // The binding is null outside the view's lifetime; the Kotlin helper
                            // then throws an uninitialized-property exception naming mBinding, and
                            // the throw null after it is never reached.
                            if (fragmentHomeBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            textView = fragmentHomeBinding.chooseDateButton;
                            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.chooseDateButton");
                            filterType = 7;
                        } else {
                            MainFragmentBinding fragmentHomeBinding2 = fragment2.binding;
                            if (fragmentHomeBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            textView = fragmentHomeBinding2.chooseDateButton;
                            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.chooseDateButton");
                            filterType = 1;
                        }
                        // Both paths pass the same date button as the popup anchor; only the
                        // filter type differs.
                        fragment2.showSlotPopup(textView, filterType);
                    }
                    return;
                }
            default:
                {
                    FoodCourtFragment fragment3 = this.fragment;
                    int defaultPosition = FoodCourtFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment3, "this$0");
                    Integer currentState = fragment3.getViewModel().flowState.getValue();
                    // The picker opens only when the flow state is not 2, and a null state also
                    // opens it; with state 2 the click is ignored.
                    if (currentState == null || currentState.intValue() != 2) {
                        AppSession.Companion.getInstance();
                        Flow flow2 = AppSession.sharedInstance.flow;
                        try {
                            // A missing flow, invalid JSON or a missing get_nearby key throws
                            // inside the try, and enabled stays false.
                            enabled = new JSONObject(flow2 != null ? flow2.getExtras() : noExtras).getBoolean("get_nearby");
                        } catch (Exception ignored) {}
                        Intent intent;
                        int requestCode;
                        // Nearby flows start the location selector with request code 1650 and all
                        // others start the food court chooser with 1007, so the result comes back
                        // with the code of whichever screen was opened.
                        if (enabled) {
                            intent = new Intent(fragment3.requireActivity(), SelectLocationActivity.class);
                            requestCode = 1650;
                        } else {
                            intent = new Intent(fragment3.requireContext(), ChooseFoodCourtActivity.class);
                            // clear top and single top
                            intent.setFlags(603979776);
                            requestCode = 1007;
                        }
                        fragment3.startActivityForResult(intent, requestCode);
                    }
                    return;
                }
        }
    }
}
