/*
 * Binds an Allergen item to a row with a check box, an icon and a name text. The constructor picks
 * four views out of the layout (slot 0 root, 1 name, 2 icon, 3 check box), attaches itself to the
 * root view and schedules a first pass. setVariable stores a new allergen, marks dirty bit 2 and
 * requests a rebind. invalidateAll sets bit 4. executeBindings takes and clears the bits under the
 * lock, and when either bit is set it writes the checked state, the image URL and the name into
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.menu.Allergen;

import app.util.ViewUtils;

public class AllergenBinding2 extends AllergenCheckItemBinding {
    /**
     * Bit 2 means the allergen changed and bit 4 means a full rebind was requested;
     * executeBindings ORs bit 8 or 16 into its local copy only.
     */
    public long dirtyFlags;

    public AllergenBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private AllergenBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (CheckBox)views[3], (ImageView)views[2], (TextView)views[1]);
        // -1 sets every bit until invalidateAll, two lines down, replaces it with 4.
        this.dirtyFlags = -1;
        this.checkBox.setTag(null);
        this.iconImageView.setTag(null);
        ((ConstraintLayout)views[0]).setTag(null);
        this.nameTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean selected;
        String imageurl;
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing inside the lock means a change that arrives during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Allergen item = this.allergen;
        String allergenName = null;
        // 6 is 2 or 4, so either setVariable or invalidateAll leads to a rebind.
        long allergenFlags = (dirtyFlags & 6);
        if(allergenFlags != 0) {
            Boolean allergensSelected = (item != null ? item.isAllergensSelected() : null);
            allergenName = (item != null ? item.getName() : null);
            imageurl = (item != null ? item.getImageurl() : null);
            // safeUnbox turns a null flag, or a missing item, into false, so the box ends up
            // unchecked.
            selected = safeUnbox(allergensSelected);
            if(allergenFlags != 0) {
                dirtyFlags |= (selected ? 16L : 8L);
            }
        } else {
            selected = false;
            imageurl = null;
        }

        if((dirtyFlags & 6) != 0) {
            CompoundButton checkBox = this.checkBox;
            // setChecked is skipped when the box already shows the wanted state.
            if(checkBox.isChecked() != selected) {
                checkBox.setChecked(selected);
            }

            // With no allergen both the URL and the name are null, so the name text is cleared.
            ViewUtils.loadImage(this.iconImageView, imageurl);
            TextViewBindingAdapter.setText(this.nameTextView, allergenName);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction (bit 4) until the first executeBindings clears the
            // flags.
            return (dirtyFlags == 0 ? false : true);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4;
        }

        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The result tells the caller whether this binding knows the variable id: ids 3 and 4 give
        // true, every other id gives false.
        boolean isFoodcalories = true;
        // Id 4 is accepted and its value is cast to String, but no field or view is updated from
        // it.
        if(4 == variableId) {
            String value = (String)variable;
        }
        else if(3 == variableId) {
            // A value that is not an Allergen fails here with ClassCastException.
            Allergen allergen = (Allergen)variable;
            this.allergen = allergen;
            synchronized(this) {
                this.dirtyFlags |= 2;
            }

            this.notifyPropertyChanged(3);
            // The views are not touched here; requestRebind schedules executeBindings.
            this.requestRebind();
        }
        else {
            isFoodcalories = false;
        }

        return isFoodcalories;
    }
}
