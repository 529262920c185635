/*
 * Submits a star rating when the rating dialog's button is pressed, reading the value that
 * RatingChangeListener left in the shared AtomicReference. A value of at least one star switches
 * the row to its rated view and sends a star RatingRequest for the food item through the session's
 * request manager. RatingUpdateListener, built with the item, holder, adapter and position,
 * receives the reply.
 */
package app.menu2;

import android.view.View;
import android.content.DialogInterface;

import com.pririnex.daldazo.models.menu.FoodItem;
import com.pririnex.daldazo.models.menu.RatingRequest;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.AppSession;
import app.network.RequestManager;

public final class RatingConfirmListener implements DialogInterface.OnClickListener {
    public final AtomicReference star;
    public final FoodMenuAdapter.FoodViewHolder viewHolder;
    public final FoodItem foodItem;
    public final FoodMenuAdapter adapter;
    public final int position;

    public RatingConfirmListener(AtomicReference atomicReference, FoodMenuAdapter.FoodViewHolder foodViewHolder, FoodItem foodItem, FoodMenuAdapter foodMenuAdapter, int position) {
        this.star = atomicReference;
        this.viewHolder = foodViewHolder;
        this.foodItem = foodItem;
        this.adapter = foodMenuAdapter;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        AtomicReference star = this.star;
        FoodMenuAdapter.FoodViewHolder viewHolder = this.viewHolder;
        FoodItem foodItem = this.foodItem;
        FoodMenuAdapter adapter = this.adapter;
        int position = this.position;
        try {
            // The reference must already hold a Number; if it is still null, unboxing throws, the
            // catch below only prints it, and nothing is sent.
            float floatValue = ((Number) star.get()).floatValue();
            if (floatValue >= 1.0f) {
                // The row switches to rated before the request goes out, and stays switched even
                // when no request manager exists.
                viewHolder.binding.ratedView.setVisibility(View.VISIBLE);
                viewHolder.binding.rateView.setVisibility(View.GONE);
                AppSession.Companion.getInstance();
                RequestManager requestManager = AppSession.sharedInstance.authManager;
                if (requestManager != null) {
                    RatingUpdateListener ratingUpdateListener = new RatingUpdateListener(foodItem, viewHolder, adapter, position);
                    String foodid = foodItem.getFoodid();
                    // A null food id stops the submission here, and the exception lands in the
                    // catch below.
                    Objects.requireNonNull(foodid);
                    // Arguments in order: the type "star", an empty string, the food id, false,
                    // and the star value read from the reference again.
                    requestManager.submitRating(ratingUpdateListener, new RatingRequest("star", "", foodid, false, ((Number) star.get()).floatValue()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
