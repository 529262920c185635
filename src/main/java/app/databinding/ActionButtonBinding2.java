/*
 * Holds typed references to the views of an action button layout, so callers read them as final
 * fields instead of looking views up. The constructor hands the component, root and observed-field
 * count to ViewDataBinding, then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

public abstract class ActionButtonBinding2 extends ViewDataBinding {
  public final CustomButton button;

  public final AppCompatTextView button2;

  public final AppCompatImageView icon;

  public final TextView newtag;

  public final AppCompatTextView priceText;

  public final AppCompatTextView titleText;

  public final CustomTextView zoneTxt;

  /**
   * The view arguments arrive already located by the subclass, and each stored one stays fixed for
   * the binding's lifetime because the fields are final.
   */
  public ActionButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton button, AppCompatTextView button2, Barrier buttonBarrier,
      AppCompatImageView icon, TextView newtag, AppCompatTextView priceText,
      AppCompatTextView titleText, CustomTextView zoneTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.button2 = button2;
    this.icon = icon;
    this.newtag = newtag;
    this.priceText = priceText;
    this.titleText = titleText;
    this.zoneTxt = zoneTxt;
  }
}
