/*
 * Holds typed references to the views of a screen built from a list, an action button, a progress
 * bar and an included summary bar. A subclass resolves the views and passes them in, and the
 * constructor stores each one in a final field that never changes afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonListBaseBinding extends ViewDataBinding {


    public final com.google.android.material.button.MaterialButton actionButton;
    /**
     * This is a binding object of its own for the included bar, so that bar's views are reached
     * through it rather than directly from this class.
     */
    public final CartSummaryBindingBase buttonBarBinding;
    public final ProgressBar progressBar;
    public final RecyclerView itemRecyclerView;


    public ButtonListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , CartSummaryBindingBase buttonBarBinding
        , ProgressBar progressBar
        , RecyclerView itemRecyclerView
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.buttonBarBinding = buttonBarBinding;
        this.progressBar = progressBar;
        this.itemRecyclerView = itemRecyclerView;
    }

}
