/*
 * Callback type that PriceAdapter keeps as its listener, taking a chosen PriceModel.
 */
package app.menu2;

import com.pririnex.daldazo.models.account.PriceModel;

public interface PriceSelectionListener {
    void onPriceSelected(PriceModel selectedPrice);
}
