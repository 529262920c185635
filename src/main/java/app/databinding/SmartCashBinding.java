/*
 * Binds a screen held in a SwipeRefreshLayout, with text views, buttons, a recharge edit field,
 * two lists of prices and offers, a payment radio group and a progress layout. The public
 * constructor maps twenty-six ids to slots with mapBindings. The private constructor casts each
 * slot, hands all twenty-seven views to SwipeRefreshBinding, clears the tag on the superclass's
 * swipeRefreshLayout and registers on the root. It binds no variables, so a rebind only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;
import com.pririnex.daldazo.views.CustomProgressLayout;

public class SmartCashBinding extends SwipeRefreshBinding {

  /**
   * Built once for all instances. Slots 1 to 26 each get one id, and slot 0 is the
   * SwipeRefreshLayout that the private constructor reads.
   */
  public static final SparseIntArray viewIdToIndex;
  /**
   * Starts at -1, with every bit set, so hasPendingBindings() reports pending changes until executeBindings() clears it.
   */
  public long dirtyFlags = -1;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.addFundsToEWalletTextView, 1);
    viewIdToIndex.put(R.id.smartCashUI, 2);
    viewIdToIndex.put(R.id.smartCashLinearLayout, 3);
    viewIdToIndex.put(R.id.smartcashTitleTextView, 4);
    viewIdToIndex.put(R.id.smartCashTextView, 5);
    viewIdToIndex.put(R.id.creditsInfoTextView, 6);
    viewIdToIndex.put(R.id.spentAmountThisMonth, 7);
    viewIdToIndex.put(R.id.spentAmountTextView, 8);
    viewIdToIndex.put(R.id.viewProdelfiTransactionsTextView, 9);
    viewIdToIndex.put(R.id.viewTransactionsTextView, 10);
    viewIdToIndex.put(R.id.topUpWalletBtn, 11);
    viewIdToIndex.put(R.id.sharePaymentLinkBtn, 12);
    viewIdToIndex.put(R.id.viewTnC2, 13);
    viewIdToIndex.put(R.id.rechargeCardView, 14);
    viewIdToIndex.put(R.id.rechargeEditText, 15);
    viewIdToIndex.put(R.id.pricesRecyclerView, 16);
    viewIdToIndex.put(R.id.rechargeOffersLayout, 17);
    viewIdToIndex.put(R.id.rechargeOffers, 18);
    viewIdToIndex.put(R.id.offersRv, 19);
    viewIdToIndex.put(R.id.showMoreOffers, 20);
    viewIdToIndex.put(R.id.paymentMethodCardView, 21);
    viewIdToIndex.put(R.id.paymentOptionsRadioGroup, 22);
    viewIdToIndex.put(R.id.radioButton, 23);
    viewIdToIndex.put(R.id.viewTnC, 24);
    viewIdToIndex.put(R.id.proceedPayment, 25);
    viewIdToIndex.put(R.id.customProgressLayout, 26);
  }

  public SmartCashBinding(DataBindingComponent bindingComponent, View root) {
    // 27 slots: the 26 mapped ids plus slot 0. A new mapped view needs a new index and a larger
    // count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, viewIdToIndex));
  }

  private SmartCashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the superclass's parameters, not the slot numbers: slot 1 goes first, slot
    // 6 second, and the root refresh layout from slot 0 is the fourteenth argument. Several
    // CardView, TextView and CustomTextView slots sit next to each other, so a swap compiles but
    // misplaces views.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[6],
        (CustomProgressLayout) bindings[26], (RecyclerView) bindings[19], (CardView) bindings[21],
        (RadioGroup) bindings[22], (RecyclerView) bindings[16], (CustomButton) bindings[25],
        (RadioButton) bindings[23], (CardView) bindings[14], (AppCompatEditText) bindings[15],
        (TextView) bindings[18], (LinearLayout) bindings[17], (SwipeRefreshLayout) bindings[0],
        (CustomButton) bindings[12], (AppCompatTextView) bindings[20], (LinearLayout) bindings[3],
        (TextView) bindings[5], (CardView) bindings[2], (TextView) bindings[4], (TextView) bindings[8],
        (CardView) bindings[7], (CustomButton) bindings[11], (CustomTextView) bindings[9],
        (CustomTextView) bindings[24], (CustomTextView) bindings[13], (CustomTextView) bindings[10]);
    this.swipeRefreshLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    // Always false, so no field change leads to a rebind.
    return false;
  }
}
