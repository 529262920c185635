/*
 * Binds the cart screen layout: one pass over the view tree finds the root and 65 child views,
 * hands them to the ItemDetailBaseBinding constructor, and drives a single visibility binding.
 * viewIds maps each resource id to its slot in the bindings array, and the private constructor
 * casts each slot to its widget type. invalidateAll, hasPendingBindings and executeBindings share
 * the dirtyFlags word under the object lock. The constructor ends with invalidateAll, so the first
 * executeBindings after inflation shows or hides descriptionTextView by the app flavor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.AppUtils;

import com.google.android.material.textview.MaterialTextView;
import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

public class CartBinding2 extends ItemDetailBaseBinding {

    /**
     * Maps each resource id to its slot in the bindings array for every view found by id. Slots 0
     * and 1 are absent because the root and the description view are found through their binding
     * tags.
     */
    @NonNull
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.addMoreItem, 2);
        viewIds.put(R.id.viewAllergensInfoButton, 3);
        viewIds.put(R.id.upSellingContainer, 4);
        viewIds.put(R.id.youMightTryHeader, 5);
        viewIds.put(R.id.upSellingRecyclerView, 6);
        viewIds.put(R.id.preOrderCard, 7);
        viewIds.put(R.id.preOrderDateLabel, 8);
        viewIds.put(R.id.preOrderDate, 9);
        viewIds.put(R.id.preOrderDateDaysCountLabel, 10);
        viewIds.put(R.id.cartOptionsContainer, 11);
        viewIds.put(R.id.addDeliveryAddress, 12);
        viewIds.put(R.id.deliveryAddressLayout, 13);
        viewIds.put(R.id.addressHeader, 14);
        viewIds.put(R.id.addressCardView, 15);
        viewIds.put(R.id.defaultTypeTextView, 16);
        viewIds.put(R.id.defaultAddressTextView, 17);
        viewIds.put(R.id.changeAddressTextView, 18);
        viewIds.put(R.id.addressErrorMessage, 19);
        viewIds.put(R.id.addNewAddress, 20);
        viewIds.put(R.id.offerBannerLayout, 21);
        viewIds.put(R.id.offerBannerTextView, 22);
        viewIds.put(R.id.promoCodeLayout, 23);
        viewIds.put(R.id.offerDisclaimer, 24);
        viewIds.put(R.id.promoCodeHeader, 25);
        viewIds.put(R.id.container, 26);
        viewIds.put(R.id.promoCodeEditText, 27);
        viewIds.put(R.id.applyCodeButton, 28);
        viewIds.put(R.id.cartPaymenView, 29);
        viewIds.put(R.id.totalAmountView, 30);
        viewIds.put(R.id.subscriptionLayout, 31);
        viewIds.put(R.id.subscriptionPrice, 32);
        viewIds.put(R.id.perMealPrice, 33);
        viewIds.put(R.id.totalPerMealPrice, 34);
        viewIds.put(R.id.deliveryFeeLayout, 35);
        viewIds.put(R.id.deliveryFeeHeader, 36);
        viewIds.put(R.id.deliveryFeeTextView, 37);
        viewIds.put(R.id.subscriptionDiscount, 38);
        viewIds.put(R.id.discountPrice, 39);
        viewIds.put(R.id.divider, 40);
        viewIds.put(R.id.deliveryTextViewHeader, 41);
        viewIds.put(R.id.deliveryAmountTextView, 42);
        viewIds.put(R.id.discountAppliedTextView, 43);
        viewIds.put(R.id.discountAmountTextView, 44);
        viewIds.put(R.id.discountDescriptionTextView, 45);
        viewIds.put(R.id.taxBreakContainer, 46);
        viewIds.put(R.id.taxChargesTV, 47);
        viewIds.put(R.id.taxInfo, 48);
        viewIds.put(R.id.taxCharges, 49);
        viewIds.put(R.id.taxViewGroup, 50);
        viewIds.put(R.id.totalDivider, 51);
        viewIds.put(R.id.totalAmountTitleTextView, 52);
        viewIds.put(R.id.totalAmountTextView, 53);
        viewIds.put(R.id.totalAmountTextGroup, 54);
        viewIds.put(R.id.discountTextViewGroup, 55);
        viewIds.put(R.id.subTotalAmountTitleTextView, 56);
        viewIds.put(R.id.subTotalAmountTextView, 57);
        viewIds.put(R.id.salesCardView, 58);
        viewIds.put(R.id.salesRecyclerView, 59);
        viewIds.put(R.id.cashBackTextView, 60);
        viewIds.put(R.id.creditsAppliedCardView, 61);
        viewIds.put(R.id.creditsHeader, 62);
        viewIds.put(R.id.creditsRecyclerView, 63);
        viewIds.put(R.id.removeDiscountTextView, 64);
        viewIds.put(R.id.cancelDisclaimer, 65);
    }

    /**
     * Holds the pending-work bits. The -1 starting value is replaced by 0x1 when the constructor
     * calls invalidateAll, and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    public CartBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 66 slots: 0 for the root, 1 for the description view and 2 through 65
        // from viewIds, so cancelDisclaimer at 65 is the last. Raising a slot number in viewIds
        // above 65 needs this count raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 66, null, viewIds));
    }

    private CartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must follow the parameter order of the superclass constructor, not the slot
        // order. For example, slot 12, addDeliveryAddress, comes first as a CustomButton, and a
        // wrong cast fails with ClassCastException at inflation. The 0 is the local field count,
        // because this layout observes no objects.
        super(bindingComponent, root, 0, (CustomButton) bindings[12], (CustomTextView) bindings[2],
                (CustomTextView) bindings[20], (CardView) bindings[15], (TextView) bindings[19],
                (TextView) bindings[14], (TextView) bindings[1], (CustomButton) bindings[28],
                (TextView) bindings[65], (LinearLayout) bindings[11], (CardView) bindings[29],
                (TextView) bindings[60], (CustomTextView) bindings[18], (CardView) bindings[26],
                (CardView) bindings[61], (TextView) bindings[62], (RecyclerView) bindings[63],
                (TextView) bindings[17], (TextView) bindings[16], (ConstraintLayout) bindings[13],
                (MaterialTextView) bindings[42], (AppCompatTextView) bindings[36], (LinearLayout) bindings[35],
                (AppCompatTextView) bindings[37], (TextView) bindings[41], (TextView) bindings[44],
                (TextView) bindings[43], (TextView) bindings[45], (AppCompatTextView) bindings[39],
                (Group) bindings[55], (View) bindings[40], (LinearLayout) bindings[21], (TextView) bindings[22],
                (TextView) bindings[24], (AppCompatTextView) bindings[33], (CardView) bindings[7],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[8],
                (AppCompatEditText) bindings[27], (TextView) bindings[25], (ConstraintLayout) bindings[23],
                (MaterialTextView) bindings[64], (CardView) bindings[58], (RecyclerView) bindings[59],
                (MaterialTextView) bindings[57], (TextView) bindings[56], (LinearLayout) bindings[38],
                (LinearLayout) bindings[31], (LinearLayout) bindings[32], (LinearLayout) bindings[46],
                (TextView) bindings[49], (TextView) bindings[47], (ImageView) bindings[48], (Group) bindings[50],
                (Group) bindings[54], (MaterialTextView) bindings[53], (TextView) bindings[52],
                (ConstraintLayout) bindings[30], (View) bindings[51], (AppCompatTextView) bindings[34],
                (ConstraintLayout) bindings[4], (RecyclerView) bindings[6], (CustomTextView) bindings[3],
                (TextView) bindings[5]);
        // Clearing the binding tags on the description view and the root frees their tags for
        // other uses. setRootTag then stores this binding on the root so it can be looked up from
        // the view.
        this.descriptionTextView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so descriptionTextView
        // gets its visibility without any caller binding a value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit executeBindings tests, so it stands for a full refresh.
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction or invalidateAll until executeBindings has cleared the
        // flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so no field change ever makes this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. An invalidateAll that arrives while views
        // are being updated then sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            if(AppUtils.getFlavor() == "bonappetit") {
                    dirtyFlags |= 0x4L;
            }
            else {
                    dirtyFlags |= 0x2L;
            }

            // The description shows only when the flavor check against "bonappetit" succeeds. For
            // any other flavor it is GONE and takes no layout space.
            int descriptionTextViewVisibility = AppUtils.getFlavor() == "bonappetit" ? android.view.View.VISIBLE : android.view.View.GONE;

            this.descriptionTextView.setVisibility(descriptionTextViewVisibility);
        }
    }
}
