/*
 * Handles four cart summary clicks chosen by type: 0 requests allergen information from the
 * server, 1 asks before clearing the cart, 2 opens the add-address map, and any other value
 * applies the code typed into the note field as a promo code. Each branch reads the owning
 * activity's view model, bindings or shared cart state at click time.
 */
package app.cart2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;

import app.AppSession;
import app.AppUtils;
import app.address.DialogClickHandler;
import app.cart.CartManager2;
import app.customize.DismissClickListener;
import app.network.RequestManager;

import com.pririnex.compass.R;
import com.pririnex.daldazo.address_management.views.AddAddressMapsActivity;
import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.models.account.GenericAppControllerDTO;

import kotlin.text.StringsKt;

public final class PromoClickListener implements View.OnClickListener {
    public final int type;
    public final CartSummaryActivity activity;

    public PromoClickListener(CartSummaryActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                CartSummaryActivity activity = this.activity;
                CartSummaryViewModel viewModel = activity.viewModel;
                GenericAppControllerDTO dto = new GenericAppControllerDTO();
                // The selected date is the pre-order date's id, or null when no pre-order date is
                // set, and the action string picks the allergens page request.
                dto.setSelected_date(CartManager2.instance.preOrderDate == null ? null : CartManager2.instance.preOrderDate.getId());
                dto.setAction("allergenspage");
                viewModel.getLoading().setValue(Boolean.TRUE);
                AppSession.Companion.getInstance();
                RequestManager requestManager = AppSession.sharedInstance.authManager;
                // Loading is switched on before the request; if no request manager exists it is
                // switched straight back off so the indicator is not left showing, otherwise
                // AllergensInfoCallback receives the view model and activity.
                if (requestManager != null) {
                    requestManager.genericAppController(new AllergensInfoCallback(viewModel, activity), dto);
                } else {
                    viewModel.getLoading().setValue(Boolean.FALSE);
                }
                break;
            }
            case 1: {
                Activity activity = this.activity;
                AlertDialog dialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                        .setMessage(activity.getString(R.string.clear_all_the_items_in_your_cart))
                        .setNegativeButton(activity.getString(R.string.cancel), DismissClickListener.cartSummaryCancelAction)
                        .setPositiveButton(activity.getString(R.string.clear_cart),
                                new DialogClickHandler(activity, activity, 1))
                        .create();
                // Touches outside the dialog don't close it, leaving the buttons to decide, the
                // positive one being a DialogClickHandler of type 1.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            }
            case 2: {
                ComponentActivity activity = this.activity;
                Intent intent = new Intent(activity, AddAddressMapsActivity.class);
                intent.putExtra("ADDRESS_DEFAULT_ENABLED", false);
                activity.startActivityForResult(intent, 1645);
                break;
            }
            default: {
                CartSummaryActivity activity = this.activity;
                // Any earlier error on the field is cleared and the keyboard hidden before the
                // text is checked.
                activity.paymentSummaryBinding.noteEditText.setError(null);
                Context context = view.getContext();
                AppUtils.hideKeyboard(context, view);
                Editable text = activity.paymentSummaryBinding.noteEditText.getText();
                String s;
                String promoCode;
                // A null Editable gives a null code; otherwise surrounding whitespace is trimmed,
                // so "  SAVE10 " is sent as "SAVE10" and a field of only spaces counts as empty.
                if (text != null && (s = text.toString()) != null) {
                    // Passed through StringsKt.trim before the empty check.
                    promoCode = StringsKt.trim((CharSequence) s).toString();
                } else {
                    promoCode = null;
                }
                // An empty code shows an alert and never reaches calculateDiscount.
                if (promoCode == null || promoCode.length() == 0) {
                    AppUtils.showAlert(activity, "", activity.getString(R.string.error_empty_promo_code));
                } else {
                    activity.viewModel.calculateDiscount(promoCode);
                }
            }
        }
    }
}
