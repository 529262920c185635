package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.util.ViewUtils;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.menu.Allergen;

/**
 * Allergen row binding. executeBindings() writes the allergen's name and image URL to its two views.
 */
public class AllergenBinding extends AllergenItemBinding  {

    /**
     * Bit 0x1 means the allergen changed (set in setAllergen). Bit 0x2 means a full rebind (set
     * in invalidateAll()). The mask 0x3 tests either one.
     */
    public long dirtyFlags;
    public AllergenBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, unlike the other bindings here. All three slots are views tagged
        // null below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private AllergenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (ImageView) bindings[1],
            (TextView) bindings[2],
            (ConstraintLayout) bindings[0]);

        // invalidateAll() below replaces this with 0x2.
        dirtyFlags = -1L;
        imageView.setTag(null);
        titleView.setTag(null);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setAllergen call made while the
        // views are being written then sets its bit again and is not lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.String javaLangStringAllergenTitle = null;
        com.pririnex.daldazo.models.menu.Allergen allergen = this.allergen;
        java.lang.String javaLangStringAllergenImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0L) {



                // With a null allergen, both strings stay null and null is passed to both the
                // image loader and the text adapter.
                if (allergen != null) {
                    // read allergen.name
                    javaLangStringAllergenTitle = allergen.getName();
                    // read allergen.imageurl
                    javaLangStringAllergenImageUrl = allergen.getImageurl();
                }
        }
        // This uses the same mask as the read above, so the views are written only in a pass that
        // read fresh values.
        if ((dirtyFlags & 0x3L) != 0L) {
            ViewUtils.loadDefaultImage(this.imageView, javaLangStringAllergenImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, javaLangStringAllergenTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. 0x2 alone still passes
            // the 0x3 mask in executeBindings().
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        return false;
    }

    @Override
    public void setAllergen(Allergen allergen) {
        this.allergen = allergen;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

}
