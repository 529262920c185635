/*
 * Concrete binding for a pass screen layout that shows one Slot: its date in titleTextView and its
 * entry time in seatsTextView. setSlot stores the slot, sets bit 1 and schedules a rebind;
 * executeBindings takes and clears dirtyFlags, then writes both texts whenever bit 1 or 2 is set.
 * The remaining mapped views are only handed to SlotDetailBaseBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.textview.MaterialTextView;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.foodcourt.Slot;
import com.pririnex.daldazo.theme.CustomButton;

public class PassBinding extends SlotDetailBaseBinding {
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 means the slot was replaced and bit 2 a full invalidation.
     */
    public long dirtyFlags;

    public PassBinding(DataBindingComponent dataBindingComponent, View view) {
        // 19 is the array size; viewIds covers slots 3 to 18, and slots 0 to 2 are reached through
        // their tags.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    // Views are mapped once and then handed to the base binding.
    private PassBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the card in slot 4 comes
        // first and the slot 1 text second.
        super(dataBindingComponent, view, 0, (CardView) bindings[4], (MaterialTextView) bindings[1], (ImageView) bindings[11], (CustomButton) bindings[17], (MaterialTextView) bindings[9], (AppCompatImageView) bindings[6], (MaterialTextView) bindings[8], (MaterialTextView) bindings[7], (MaterialTextView) bindings[14], (MaterialTextView) bindings[2], (ConstraintLayout) bindings[5], (MaterialTextView) bindings[13], (AppCompatImageView) bindings[15], (MaterialTextView) bindings[12], (NestedScrollView) bindings[3], (TextView) bindings[10], (TextView) bindings[16], (CustomButton) bindings[18]);
        this.dirtyFlags = -1;
        // Tags on the two expression-bound views are cleared once mapping has used them.
        this.titleTextView.setTag(null);
        this.seatsTextView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil hand back this binding for the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Slot slot = this.mSlot;
        String str2 = null;
        // 3 is bits 1 and 2: a new slot or a full invalidation.
        long j2 = j & 3;
        // With nothing dirty or a null slot both strings stay null, and a null slot still clears
        // both texts when bit 1 or 2 is set.
        if (j2 == 0 || slot == null) {
            str = null;
        } else {
            String entryTime = slot.getEntryTime();
            str2 = slot.getDate();
            str = entryTime;
        }
        if (j2 != 0) {
            // The date goes into titleTextView; TextViewBindingAdapter.setText skips the call when
            // the text is unchanged.
            TextViewBindingAdapter.setText(this.titleTextView, str2);
            TextViewBindingAdapter.setText(this.seatsTextView, str);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 alone is enough because the only mask used in executeBindings, 3, includes it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so this binding is only dirtied by setSlot or
        // invalidateAll.
        return false;
    }

    @Override
    public void setSlot(Slot slot) {
        this.mSlot = slot;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.scrollView, 3);
        sparseIntArray.put(R.id.cardView3, 4);
        sparseIntArray.put(R.id.passLayout, 5);
        sparseIntArray.put(R.id.hourGlassImageView, 6);
        sparseIntArray.put(R.id.materialTextView1, 7);
        sparseIntArray.put(R.id.materialTextView, 8);
        sparseIntArray.put(R.id.foodCourtNameTextView, 9);
        sparseIntArray.put(R.id.seatIDTextView, 10);
        sparseIntArray.put(R.id.divider, 11);
        sparseIntArray.put(R.id.remainingTextView, 12);
        sparseIntArray.put(R.id.passTimerTextView, 13);
        sparseIntArray.put(R.id.materialTextView8, 14);
        sparseIntArray.put(R.id.qrCodeImageView, 15);
        sparseIntArray.put(R.id.titleTextView, 16);
        sparseIntArray.put(R.id.doneButton, 17);
        sparseIntArray.put(R.id.viewOnlyMenuButton, 18);
    }
}
