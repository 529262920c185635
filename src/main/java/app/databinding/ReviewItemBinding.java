/*
 * Abstract data-binding base for a review row. It stores the avatar, name, icon, rating text,
 * review text, rating bar, container and date views as public final fields once a subclass has
 * located them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReviewItemBinding extends ViewDataBinding {
  public final ImageView avatarImageView;

  public final TextView nameTextView;

  public final ImageView iconImageView;

  public final TextView ratingTextView;

  public final TextView reviewTextView;

  public final RatingBar ratingBar;

  public final RelativeLayout containerLayout;

  public final TextView dateTextView;

  /**
   * headerLayout and footerLayout are accepted but not stored, so no field refers to them.
   */
  public ReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImageView, RelativeLayout headerLayout, TextView nameTextView, ImageView iconImageView,
      TextView ratingTextView, TextView reviewTextView, RatingBar ratingBar, LinearLayout footerLayout,
      RelativeLayout containerLayout, TextView dateTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.nameTextView = nameTextView;
    this.iconImageView = iconImageView;
    this.ratingTextView = ratingTextView;
    this.reviewTextView = reviewTextView;
    this.ratingBar = ratingBar;
    // containerLayout is the second RelativeLayout argument, distinct from headerLayout, which is
    // not kept.
    this.containerLayout = containerLayout;
    this.dateTextView = dateTextView;
  }
}
