/*
 * Exposes the four views of a card row as final fields set once in the constructor. Field names
 * differ from the layout ids: cardImage holds the cardImageView, titleText the titleTextView, and
 * so on.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final AppCompatImageView checkImage;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are taken in field order; the concrete binding must pass them in that order.
   */
  public CardItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cardImage, AppCompatImageView checkImage, TextView subTitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.checkImage = checkImage;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }
}
