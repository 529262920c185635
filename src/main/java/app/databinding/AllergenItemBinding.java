/*
 * Abstract data-binding base for one allergen row. It holds the allergen on display and the row's
 * image, title and root views. A generated subclass receives these views in its constructor and
 * fills them when setAllergen is called.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.menu.Allergen;

public abstract class AllergenItemBinding extends ViewDataBinding {

    public Allergen allergen;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;

    public AllergenItemBinding(final Object o, final View view, final int n, final ImageView imageView, final TextView titleView, final ConstraintLayout rootLayout) {
        super(o, view, n);
        this.imageView = imageView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }

    public abstract void setAllergen(final Allergen allergen);
}
