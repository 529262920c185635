/*
 * Holds two image views and their ConstraintLayout container. The constructor stores each view it
 * is handed once in a final field, so these references never change.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding extends ViewDataBinding {

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final ConstraintLayout container;

  public ImagePairBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ImageView leftImage, ImageView rightImage, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.container = container;
  }
}
