package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Two constructors serve two different toolbar layouts.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  // holds an ImageView or a ConstraintLayout, depending on the constructor used
  public final Object orderstatustag;

  /**
   * The root view: the layout passed to the second constructor, else the bound root.
   */
  public final View rootLayout;

  /**
   * Callers must cast orderstatustag to the type matching the constructor used. A wrong cast fails
   * at runtime with ClassCastException.
   */
  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView orderstatustag, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = _root;
    this.orderstatustag = orderstatustag;
  }

  /**
   * Here the ConstraintLayout is stored, so orderstatustag is not an ImageView.
   */
  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, CardView cardView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = layout;
    this.orderstatustag = layout;
  }
}
