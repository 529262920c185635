package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TitleBinding2 extends ViewDataBinding {
    /**
     * Written by TitleBindingImpl.setTitle and read in its executeBindings(). Assign it through setTitle so the
     * change gets a dirty bit.
     */
    public String title;
    public final MaterialTextView titleTextView;
    public final ConstraintLayout rootLayout;

    public TitleBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout,
                            MaterialTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
    }

    public abstract void setTitle(String title);
}
