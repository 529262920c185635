/*
 * Keeps the star rating in a shared AtomicReference as the user moves the rating bar, never
 * storing less than one star.
 */
package app.menu2;

import android.widget.RatingBar;

import java.util.concurrent.atomic.AtomicReference;

import app.databinding.ReviewRatingBinding;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final ReviewRatingBinding binding;
    public final AtomicReference star;

    public RatingChangeListener(ReviewRatingBinding reviewRatingBinding, AtomicReference atomicReference) {
        this.binding = reviewRatingBinding;
        this.star = atomicReference;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ReviewRatingBinding holder = this.binding;
        AtomicReference star = this.star;
        // The bar is pushed back to one star when set lower; star receives one star as well.
        if (rating < 1.0f) {
            holder.ratingBar.setRating(1.0f);
            rating = 1.0f;
        }
        // Stored boxed as a Float, which RatingConfirmListener reads back as a Number; for example
        // 0.5 is stored as 1.0 and 3.5 as 3.5.
        star.set(Float.valueOf(rating));
    }
}
