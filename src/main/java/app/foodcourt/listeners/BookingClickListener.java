package app.foodcourt.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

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
import app.databinding.FragmentHomeBinding;
import app.menu2.DialogChoiceListener;
import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.ApiResponseHandler;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Mode 0 sends a dynamic slot booking, mode 1 opens the date or slot chooser, and any other mode
 * opens the location or food-court picker.
 */
public final class BookingClickListener implements View.OnClickListener {
    public final int mode;
    public final FoodCourtFragment fragment;

    public BookingClickListener(FoodCourtFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        String noExtras = null;
        boolean enabled = false;
        switch (mode) {
            case 0:
                {
                    FoodCourtFragment fragment = this.fragment;
                    int defaultPosition = FoodCourtFragment.DEFAULT_POSITION;
                    Intrinsics.e(fragment, "this$0");
                    FoodCourtViewModel viewModel = fragment.getViewModel();
                    // The Dismiss event is sent before the request is built. When authManager is
                    // null, nothing further happens.
                    viewModel.viewState.k(FoodCourtEvent.Dismiss.INSTANCE);
                    AppSession.Companion.getInstance();
                    ApiClient apiClient = AppSession.sharedInstance.authManager;
                    if (apiClient != null) {
                        BookingResultHandler bookingResultHandler = new BookingResultHandler(viewModel);
                        BaseRequest request = new BaseRequest();
                        // The handler is registered with the client and is also given to the
                        // request as its listener.
                        apiClient.trackRequest(bookingResultHandler);
                        // A new BaseRequest is serialized and sent to v2/app/slots/book/dynamic
                        // under the tag USER_VERIFY. BookingResultHandler, which holds the view
                        // model, receives the outcome.
                        new ApiRequest(new ApiResponseHandler(apiClient, bookingResultHandler, 8), bookingResultHandler, "USER_VERIFY")
                                .sendJson(1, "v2/app/slots/book/dynamic", new j8.i_2().g(request));
                    }
                    return;
                }
            case 1:
                {
                    FoodCourtFragment fragment2 = this.fragment;
                    int defaultPosition = FoodCourtFragment.DEFAULT_POSITION;
                    Intrinsics.e(fragment2, "this$0");
                    AppSession.Companion sessionCompanion = AppSession.Companion;
                    sessionCompanion.getInstance();
                    AppSession appSession = AppSession.sharedInstance;
                    // Pre-order sessions go through date selection; all other sessions get the
                    // slot popup.
                    if (appSession.isPreorder()) {
                        // Any exception on the pre-order path is swallowed, so a failure leaves
                        // the screen unchanged.
                        try {
                            sessionCompanion.getInstance();
                            Flow flow = appSession.flow;
                            FrontendExtras frontendExtras;
                            boolean redirectToMenu;
                            if (flow != null && (frontendExtras = flow.getFrontendExtras()) != null) {
                                redirectToMenu = Intrinsics.a(frontendExtras.getShouldRedirectToMenu(), Boolean.TRUE);
                            } else {
                                redirectToMenu = false;
                            }
                            // When the flow's frontend extras set shouldRedirectToMenu to TRUE,
                            // the click does nothing. A null value counts as false.
                            if (!redirectToMenu) {
                                int count;
                                if (fragment2.getViewModel().availableSlotCount.d() != null) {
                                    Object value = fragment2.getViewModel().availableSlotCount.d();
                                    Intrinsics.c(value);
                                    count = ((Number) value).intValue();
                                } else {
                                    count = 0;
                                }
                                // A count of 0 or less prefills the pre-order date before the date
                                // list is shown. A positive count asks to clear the cart first.
                                if (count <= 0) {
                                    fragment2.prefillPreOrderDate();
                                    fragment2.showPreOrderDates();
                                } else {
                                    Context requireContext = fragment2.requireContext();
                                    ContextThemeWrapper contextThemeWrapper;
                                    // The dialog uses AlertDialogTheme. Cancel is handled by
                                    // DialogChoiceListener.FOOD_COURT and clear by
                                    // CartDialogClickListener in mode 2.
                                    AlertController.b_2 params = new AlertController.b_2(contextThemeWrapper = new ContextThemeWrapper(requireContext,
                                            androidx.appcompat.app.a_2.d(requireContext, R.style.AlertDialogTheme)));
                                    params.f = fragment2.getString(R.string.clear_all_the_items_in_your_cart);
                                    String cancelText = fragment2.getString(R.string.cancel);
                                    DialogChoiceListener cancelListener = DialogChoiceListener.FOOD_COURT;
                                    params.i = cancelText;
                                    params.j = cancelListener;
                                    String clearText = fragment2.getString(R.string.clear_cart);
                                    CartDialogClickListener clearListener = new CartDialogClickListener(fragment2, 2);
                                    params.g = clearText;
                                    params.h = clearListener;
                                    androidx.appcompat.app.a_2 dialog = new androidx.appcompat.app.a_2(contextThemeWrapper,
                                            R.style.AlertDialogTheme);
                                    params.a(dialog.p);
                                    dialog.setCancelable(params.k);
                                    if (params.k) {
                                        dialog.setCanceledOnTouchOutside(true);
                                    }
                                    dialog.setOnCancelListener(null);
                                    dialog.setOnDismissListener(null);
                                    DialogInterface.OnKeyListener keyListener = params.l;
                                    if (keyListener != null) {
                                        dialog.setOnKeyListener(keyListener);
                                    }
                                    // This runs after the cancelable setup, so a touch outside
                                    // never dismisses the dialog.
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                }
                            }
                        } catch (Exception ignored) {}
                    } else {
                        sessionCompanion.getInstance();
                        Foodcourts selectedFoodcourt = appSession.getSelectedFoodcourt();
                        if (selectedFoodcourt != null) {
                            FoodcourtExtras extras = selectedFoodcourt.getExtras();
                            if (extras != null && extras.getRestaurant_wise_slots()) {
                                enabled = true;
                            }
                        }
                        TextView textView;
                        int filterType;
                        // Restaurant-wise slots use filter type 7 unless showAllRestaurants is
                        // set; every other case uses type 1. Both anchor the popup to
                        // chooseDateButton.
                        if (enabled && !fragment2.getViewModel().showAllRestaurants) {
                            FragmentHomeBinding fragmentHomeBinding = fragment2.binding;
                            if (fragmentHomeBinding == null) {
                                Intrinsics.j("mBinding");
                                throw null;
                            }
                            textView = fragmentHomeBinding.chooseDateButton;
                            Intrinsics.d(textView, "mBinding.chooseDateButton");
                            filterType = 7;
                        } else {
                            FragmentHomeBinding fragmentHomeBinding2 = fragment2.binding;
                            if (fragmentHomeBinding2 == null) {
                                Intrinsics.j("mBinding");
                                throw null;
                            }
                            textView = fragmentHomeBinding2.chooseDateButton;
                            Intrinsics.d(textView, "mBinding.chooseDateButton");
                            filterType = 1;
                        }
                        fragment2.showSlotPopup(textView, filterType);
                    }
                    return;
                }
            default:
                {
                    FoodCourtFragment fragment3 = this.fragment;
                    int defaultPosition = FoodCourtFragment.DEFAULT_POSITION;
                    Intrinsics.e(fragment3, "this$0");
                    Integer currentState = fragment3.getViewModel().flowState.d();
                    // In flow state 2 the click is ignored.
                    if (currentState == null || currentState.intValue() != 2) {
                        AppSession.Companion.getInstance();
                        Flow flow2 = AppSession.sharedInstance.flow;
                        try {
                            // A missing flow, missing extras or absent key keeps enabled false,
                            // which leads to the food-court picker.
                            enabled = new JSONObject(flow2 != null ? flow2.getExtras() : noExtras).getBoolean("get_nearby");
                        } catch (Exception ignored) {}
                        Intent intent;
                        int requestCode;
                        if (enabled) {
                            intent = new Intent(fragment3.requireActivity(), SelectLocationActivity.class);
                            // Each picker uses its own request code, so the fragment can tell the
                            // results apart.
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
