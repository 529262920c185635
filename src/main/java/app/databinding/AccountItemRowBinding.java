/*
 * Binds one account row to an AccountItem. setItem stores the item and sets bit 0x1, invalidateAll
 * sets bit 0x2, and both request a rebind. The later executeBindings pass copies and clears the
 * flags, then writes the item's icon drawable and title into the icon and title views. mDirtyFlags
 * is shared by these methods, so every read or write of it is done while holding the object's
 * lock.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.dynamiclanding.AccountItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AccountItemRowBinding  extends AbstractAccountItemBinding {

    public long mDirtyFlags;
    public AccountItemRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a three-slot array: slot 0 is the container, slot 1 the icon and
        // slot 2 the title, as the casts below expect.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private AccountItemRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with 0x2 and schedules the first bind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccountItem item = mItem;
        java.lang.String itemTitle = null;
        Drawable itemIconDrawable = null;

        // Mask 0x3 covers both bits, so both a full invalidate (0x2) and a new item (0x1) lead
        // here. With a null item, both values stay null and the icon and title are set to null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.iconDrawable
                    itemIconDrawable = item.getIconDrawable();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.icon.setImageDrawable(itemIconDrawable);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }
    @Override
    public void setItem(AccountItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told the property changed before the rebind is queued.
        notifyPropertyChanged(2);
        requestRebind();
    }
}
