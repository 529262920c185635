/*
 * Binding for one option row that shows an OptionsItem's label. setOptionsItem stores the item and
 * marks it dirty. executeBindings later writes the label text and hides the label when it is empty
 * or when the item's extras ask for that. The remaining views are only mapped and passed to
 * OptionItemBinding. Bit 0x1 marks a new item and bit 0x2 a full rebind; bits 0x4 to 0x20 are set
 * only inside executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.menu.OptionExtras;
import com.pririnex.daldazo.models.menu.OptionsItem;
import com.pririnex.daldazo.theme.CustomTextView;

public class OptionItemBinding2 extends OptionItemBinding {

    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        // No id here maps to slot 1, which holds labelTextView; mapBindings fills that slot from
        // the view's binding tag.
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (sViewIds = sparseIntArray).put(R.id.webpageButton, 2);
        OptionItemBinding2.sViewIds.put(R.id.cardView6, 3);
        OptionItemBinding2.sViewIds.put(R.id.choice, 4);
        OptionItemBinding2.sViewIds.put(R.id.radio, 5);
        OptionItemBinding2.sViewIds.put(R.id.primaryConnected, 6);
        OptionItemBinding2.sViewIds.put(R.id.secondaryConnected, 7);
        OptionItemBinding2.sViewIds.put(R.id.countryCodeView, 8);
        OptionItemBinding2.sViewIds.put(R.id.flagTextView, 9);
        OptionItemBinding2.sViewIds.put(R.id.countryCodeTextView, 10);
        OptionItemBinding2.sViewIds.put(R.id.freeText, 11);
        OptionItemBinding2.sViewIds.put(R.id.autoText, 12);
        OptionItemBinding2.sViewIds.put(R.id.saveMobileNoCheckBox, 13);
    }

    public OptionItemBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, OptionItemBinding2.sViewIds));
    }

    private OptionItemBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatAutoCompleteTextView) bindings[12], (CardView) bindings[3], (TextView) bindings[4], (AppCompatTextView) bindings[10], (ConstraintLayout) bindings[8], (TextView) bindings[9], (EditText) bindings[11], (TextView) bindings[1], (TextView) bindings[6], (LinearLayout) bindings[5], (CheckBox) bindings[13], (TextView) bindings[7], (CustomTextView) bindings[2]);
        this.labelTextView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        boolean f;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a setter that runs meanwhile sets bits
            // for the next pass instead of losing them.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final OptionsItem mOptionsItem = this.optionsItem;
        final long n = mDirtyFlags & 0x3L;
        String label = null;
        boolean b2 = false;
        if (n != 0L) {
            if (mOptionsItem != null) {
                label = mOptionsItem.getLabel();
            }
            if (label != null) {
                // A null label leaves b2 false, so it is treated like a non-empty label and the
                // extras are still consulted.
                b2 = label.isEmpty();
            }
            if (n != 0L) {
                long n3;
                if (b2) {
                    n3 = (mDirtyFlags | 0x20L);
                } else {
                    n3 = (mDirtyFlags | 0x10L);
                }
                mDirtyFlags = n3;
            }
        }
        // The extras are only read when the label is not empty.
        if ((mDirtyFlags & 0x10L) != 0L) {
            OptionExtras extras;
            if (mOptionsItem != null) {
                extras = mOptionsItem.getExtras();
            } else {
                extras = null;
            }
            Boolean hide_label;
            if (extras != null) {
                hide_label = extras.getHide_label();
            } else {
                hide_label = null;
            }
            // safeUnbox turns a missing extras object or a null hide_label into false.
            f = ViewDataBinding.safeUnbox(hide_label);
        } else {
            f = false;
        }
        final long n5 = mDirtyFlags & 0x3L;
        int n6 = 0;
        if (n5 != 0L) {
            // An empty label always hides the view. For label "" the 0x10 branch was skipped, so f
            // started false and is forced true here.
            if (b2) {
                f = true;
            }
            if (n5 != 0L) {
                long n7;
                if (f) {
                    n7 = (mDirtyFlags | 0x8L);
                } else {
                    n7 = (mDirtyFlags | 0x4L);
                }
                mDirtyFlags = n7;
            }
            // 8 and 0 are View.GONE and View.VISIBLE. For label "Size" with hide_label true, the
            // text is still set but the view is gone.
            n6 = (f ? 8 : 0);
        }
        if ((mDirtyFlags & 0x3L) != 0L) {
            // Text and visibility are written together only when bit 0x1 or 0x2 was set, so a pass
            // with no new item leaves the view as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTextView, label);
            this.labelTextView.setVisibility(n6);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit, which passes every 0x3 check in executeBindings even when
            // no item has been set.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void setOptionsItem(final OptionsItem item) {
        this.optionsItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Listeners observing property id 15 are told of the change before the rebind is
        // scheduled.
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }
}
