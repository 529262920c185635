/*
 * Gives a row layout a binding with one content view, which is a LinearLayout or a Button
 * depending on which constructor a subclass calls. Both constructors store that view in both
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonRowBinding extends ViewDataBinding {

  /**
   * Typed as Object, so readers must cast it. It always refers to the same view object as content.
   */
  public final Object CONTENT;

  /**
   * CONTENT as a View, for the subclasses that clear its tag.
   */
  public final View content;

  public ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          TextView titleText, LinearLayout content, TextView subtitleText,
                          TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.CONTENT = content;
  }

  public ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          TextView titleText, RecyclerView itemsList, Button content,
                          TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.CONTENT = content;
  }
}
