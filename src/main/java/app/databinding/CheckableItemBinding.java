/*
 * Holds the views of a checkable option row so code can fill its texts and react to its check box
 * without looking views up by id. The constructor copies the views it is handed into final fields
 * once, so they stay fixed for the binding's life. It also exposes the arrow image under a second
 * name.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.theme.CustomTextView;

public abstract class CheckableItemBinding extends ViewDataBinding {

  public final CustomTextView titleText;

  public final Group contentGroup;

  public final TextView descriptionText;

  public final ConstraintLayout container;

  public final CheckBox selectCheckBox;

  public final CustomTextView priceText;

  public final CustomTextView subtitleText;

  public final ImageView arrowImage;
  // The option image under the name FoodCustomizationV2Activity reads.
  public final ImageView subMenuItemImageView;

  /**
   * Arguments are positional, and several share a type, so a subclass that passes them out of
   * order still compiles but wires the wrong views. arrowImage fills both arrowImage and
   * subMenuItemImageView, so a change made through either name shows on the same view.
   */
  public CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CustomTextView titleText, LinearLayout checkedContent,
                              Group contentGroup, TextView descriptionText,
                              ConstraintLayout container, CheckBox selectCheckBox,
                              CustomTextView priceText, CustomTextView subtitleText,
                              ImageView arrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentGroup = contentGroup;
    this.descriptionText = descriptionText;
    this.container = container;
    this.selectCheckBox = selectCheckBox;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.arrowImage = arrowImage;
    this.subMenuItemImageView = arrowImage;
  }
}
