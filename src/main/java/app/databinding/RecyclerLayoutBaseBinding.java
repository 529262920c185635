/*
 * Abstract base that holds a recycler view, a text view and a ConstraintLayout for a list layout.
 * It stores the ConstraintLayout argument in both constraintLayout and rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView textView;

  public final ConstraintLayout constraintLayout;

  /**
   * The root layout under the name the concrete binding reads.
   */
  public final ConstraintLayout rootLayout;

  public RecyclerLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView textView, ConstraintLayout constraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // rootLayout and constraintLayout are the same object, so a change made through either name
    // affects the one view.
    this.rootLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.constraintLayout = constraintLayout;
  }
}
