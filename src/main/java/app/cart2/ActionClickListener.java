/*
 * Dialog button handler whose behaviour is chosen by an int code given at construction. Code 0
 * confirms placing the cart's orders, and every other code submits a star rating for a dish. The
 * three Object slots carry the arguments for the chosen code and are cast in onClick, so callers
 * must pass them in the order and types that branch expects. Both branches get the RequestManager
 * from the shared AppSession instance and pass results to the supplied callback objects.
 */
package app.cart2;

import android.view.View;
import android.content.DialogInterface;

import com.pririnex.compass.R;
import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.models.global_search.Dish;
import com.pririnex.daldazo.models.menu.RatingRequest;
import com.pririnex.daldazo.models.scanandgo.CompactMenuItem;

import java.util.concurrent.atomic.AtomicReference;

import app.AppSession;
import app.network.RequestCallback;
import app.network.RequestManager;
import dishes.DishAdapter;
import dishes.RatingCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements DialogInterface.OnClickListener {

    /**
     * Branch selector read by onClick: 0 takes the order-placing path, and any other value takes
     * the rating path.
     */
    public final int type;

    /**
     * Arguments for the chosen code, cast in onClick. For code 0 they are the
     * CartSummaryViewModel, CartSummaryActivity and RequestCallback. For other codes they are an
     * AtomicReference holding the star value, the DishAdapter and the Dish. A wrong type fails
     * with ClassCastException at click time, not at construction.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public ActionClickListener(Object firstArg, Object secondArg, Object thirdArg, int i) {
        this.type = i;
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int listenerType = this.type;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (listenerType) {
            case 0:
                CartSummaryViewModel cartSummaryViewModel = (CartSummaryViewModel) firstValue;
                CartSummaryActivity cartSummaryActivity = (CartSummaryActivity) secondValue;
                RequestCallback requestCallback = (RequestCallback) thirdValue;
                // Each check throws NullPointerException naming the slot if that argument is null,
                // before any UI or network work starts.
                Intrinsics.checkNotNullParameter(cartSummaryViewModel, "this$0");
                Intrinsics.checkNotNullParameter(cartSummaryActivity, "$activity");
                Intrinsics.checkNotNullParameter(requestCallback, "this$1");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // The progress message is shown before the request starts, so it is already
                // visible while placeMultipleOrders runs; the outcome is reported through
                // requestCallback.
                cartSummaryViewModel.showMessageDialog(cartSummaryActivity.getString(R.string.messgae_placing_order), cartSummaryActivity);
                AppSession.Companion.getSession();
                RequestManager requestManager = AppSession.sharedInstance.authManager;
                // If the session has no RequestManager this throws: no order is placed, the
                // message dialog stays up and this dialog is not cancelled.
                Intrinsics.checkNotNull(requestManager);
                requestManager.placeMultipleOrders(requestCallback, null, true, false);
                // The confirm dialog is closed only after the order request has been issued.
                dialogInterface.cancel();
                return;
            default:
                // These casts sit outside the try, so a wrong argument type propagates out of
                // onClick instead of being caught below.
                AtomicReference atomicReference = (AtomicReference) firstValue;
                DishAdapter dishAdapter = (DishAdapter) secondValue;
                Dish dish = (Dish) thirdValue;
                int viewType = DishAdapter.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(atomicReference, "$star");
                Intrinsics.checkNotNullParameter(dishAdapter, "this$0");
                Intrinsics.checkNotNullParameter(dish, "$dish");
                // Failures inside the try, such as a missing food id, land in the catch, which
                // puts the rating controls back instead of leaving the progress indicator showing.
                try {
                    Object currentStar = atomicReference.get();
                    Intrinsics.checkNotNullExpressionValue(currentStar, "star.get()");
                    // Only ratings of at least one star are sent. A value of 0.5 returns here with
                    // nothing changed, while 3.0 goes on to submit 3.0.
                    if (((Number) currentStar).floatValue() >= 1.0f) {
                        // The rating controls are swapped for a progress indicator before the
                        // request is made.
                        dishAdapter.binding.ratingProgress.setVisibility(View.VISIBLE);
                        dishAdapter.binding.ratingLayout.setVisibility(View.GONE);
                        AppSession.Companion sessionCompanion = AppSession.Companion;
                        sessionCompanion.getSession();
                        RequestManager ratingRequestManager = AppSession.sharedInstance.authManager;
                        if (ratingRequestManager != null) {
                            RatingCallback ratingCallback = new RatingCallback(dish, dishAdapter);
                            CompactMenuItem compactMenuItem = dish.getCompactMenuItem();
                            String str = null;
                            if (compactMenuItem != null) {
                                str = compactMenuItem.getFoodid();
                            }
                            // A dish with no CompactMenuItem, or one with no food id, leaves str
                            // null; this check then throws, and the catch restores the rating
                            // controls.
                            Intrinsics.checkNotNull(str);
                            // The star value is read again from the shared reference when the
                            // request is built.
                            Object selectedStar = atomicReference.get();
                            Intrinsics.checkNotNullExpressionValue(selectedStar, "star.get()");
                            ratingRequestManager.submitRating(ratingCallback, new RatingRequest("star", "", str, false, ((Number) selectedStar).floatValue()));
                            return;
                        }
                        // With no RequestManager in the session nothing is sent, so the progress
                        // indicator is hidden and the rating layout shown again.
                        dishAdapter.binding.ratingProgress.setVisibility(View.GONE);
                        dishAdapter.binding.ratingLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    dishAdapter.binding.ratingProgress.setVisibility(View.GONE);
                    dishAdapter.binding.ratingLayout.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
