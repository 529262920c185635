/*
 * Binds a card layout: it maps 24 slots, passes 23 of them to the parent binding, and clears the
 * tag on the card root at slot 0 before registering itself on the root. No binding expressions are
 * evaluated, so the flags only record that a pass is pending: invalidateAll sets them and requests
 * a rebind, executeBindings zeroes them, and hasPendingBindings reports whether they are nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class SubscriptionBinding2 extends OrderDetailsBinding4 {

    /**
     * Maps the 23 view ids to slots 1 to 23 in declaration order; slot 0 is the card root.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Every bit is set until the constructor's invalidateAll() call replaces it with 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.logoSubscriptionIV, 1);
        viewsWithIds.put(R.id.subscribeHeaderTV, 2);
        viewsWithIds.put(R.id.subscribeSubHeaderTV, 3);
        viewsWithIds.put(R.id.dottedView1, 4);
        viewsWithIds.put(R.id.numMealsWeekTV, 5);
        viewsWithIds.put(R.id.numMealsRV, 6);
        viewsWithIds.put(R.id.subPeriodTV, 7);
        viewsWithIds.put(R.id.numWeeks, 8);
        viewsWithIds.put(R.id.dottedView2, 9);
        viewsWithIds.put(R.id.subscriptionPrice, 10);
        viewsWithIds.put(R.id.perMealPrice, 11);
        viewsWithIds.put(R.id.totalPerMealPrice, 12);
        viewsWithIds.put(R.id.deliveryFeeLayout, 13);
        viewsWithIds.put(R.id.deliveryFeeHeader, 14);
        viewsWithIds.put(R.id.deliveryFeeTextView, 15);
        viewsWithIds.put(R.id.subscriptionDiscount, 16);
        viewsWithIds.put(R.id.discountPrice, 17);
        viewsWithIds.put(R.id.offersTextView, 18);
        viewsWithIds.put(R.id.offerCode, 19);
        viewsWithIds.put(R.id.divider, 20);
        viewsWithIds.put(R.id.totalFeeTV, 21);
        viewsWithIds.put(R.id.totalFee, 22);
        viewsWithIds.put(R.id.placeSubscribeOrder, 23);
    }

    public SubscriptionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A slot count of 24 covers the root plus the 23 ids; no included layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewsWithIds));
    }

    private SubscriptionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Arguments follow the parent
        // constructor's order; for example, slot 14 comes first and slot 12 last.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (com.google.android.material.chip.Chip) bindings[19]
                , (com.pririnex.daldazo.theme.CustomTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (com.pririnex.daldazo.theme.CustomButton) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Stores this binding under the dataBinding id on the root, so the view can be mapped back
        // to it.
        root.setTag(R.id.dataBinding, this);
        // Leaves the flags nonzero, so hasPendingBindings() reports pending work until executeBindings() runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Zeroes every bit at once; no view work follows.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the initial -1 and the value 2 report pending
            // work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them, so earlier bits are discarded; 2 is
            // nonzero, which is all hasPendingBindings checks.
            dirtyFlags = 2;
        }
        // Schedules executeBindings to run later instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change asks for a rebind.
        return false;
    }

}
