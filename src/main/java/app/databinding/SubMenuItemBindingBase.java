/*
 * Declares the views of a sub-menu option row as final fields for the subclass and callers. The
 * constructor assigns each view once. It stores the option image twice, so subMenuItemImage and
 * subMenuItemImageView are the same instance.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.theme.CustomTextView;

public abstract class SubMenuItemBindingBase extends ViewDataBinding {
  @NonNull
  public final CustomTextView addText;

  /**
   * A Group shows or hides its referenced views together, so setting its visibility changes the
   * quantity display as one unit.
   */
  @NonNull
  public final Group displayQuantityGroup;

  @NonNull
  public final TextView displayQuantityText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RadioButton optionRadioButton;

  @NonNull
  public final CustomTextView removeText;

  @NonNull
  public final CustomTextView quantityText;

  @NonNull
  public final ImageView subMenuItemImage;
  // The option image under the name FoodCustomizationV2Activity reads.
  public final ImageView subMenuItemImageView;

  /**
   * Parameters are positional and several share a type. addText, removeText and quantityText are
   * all CustomTextView, so a call in the wrong order still compiles and binds the wrong views.
   */
  public SubMenuItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView addText, LinearLayout changeQuantityView, Group displayQuantityGroup,
      TextView displayQuantityText, ConstraintLayout rootLayout, RadioButton optionRadioButton,
      CustomTextView removeText, CustomTextView quantityText, ImageView subMenuItemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addText = addText;
    this.displayQuantityGroup = displayQuantityGroup;
    this.displayQuantityText = displayQuantityText;
    this.rootLayout = rootLayout;
    this.optionRadioButton = optionRadioButton;
    this.removeText = removeText;
    this.quantityText = quantityText;
    this.subMenuItemImage = subMenuItemImage;
    this.subMenuItemImageView = subMenuItemImage;
  }
}
