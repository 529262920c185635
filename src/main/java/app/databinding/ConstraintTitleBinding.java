/*
 * Abstract data-binding base for a title row laid out in a ConstraintLayout. It keeps the root,
 * the title text and a detail text as public fields, which subclasses and callers read after the
 * view is inflated.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.theme.CustomTextView;

public abstract class ConstraintTitleBinding extends ViewDataBinding {

    public final AppCompatTextView detailView;
    public final ConstraintLayout rootLayout;
    public final CustomTextView titleView;

    public ConstraintTitleBinding(final Object o, final View view, final int n, final ConstraintLayout rootLayout, final CustomTextView titleView, final AppCompatTextView detailView) {
        super(o, view, n);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.detailView = detailView;
    }
}
