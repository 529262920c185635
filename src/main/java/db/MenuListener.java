package db;

import com.pririnex.daldazo.models.menu.RatingRequest;

/** Host of the scan-and-go menu. */
public interface MenuListener {
    void updateCartView();

    void onMenuAction();

    void rateItem(RatingRequest ratingRequest);
}
