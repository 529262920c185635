/*
 * Abstract data-binding base for a rating view that stores an image, container, title, editable
 * rating bar, comment, date and read-only rating bar. Six of those views are stored a second time
 * under other names. Both names refer to one view, so code using either set acts on the same
 * widgets.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ReviewRatingBinding extends ViewDataBinding {
  public final ImageView ratingImageView;

  public final ConstraintLayout ratingContainer;

  public final TextView ratingTitleTextView;

  public final AppCompatRatingBar ratingBar;

  public final TextView commentTextView;

  public final TextView dateTextView;

  public final RatingBar readOnlyRatingBar;
  // The same views under the names DishClickListener and RatingDialogClickListener read.
  public final ImageView foodImageView;
  public final TextView foodNameText;
  public final TextView ratingCountText;
  public final RatingBar averageRatingBar;
  public final TextView averageRatingText;
  public final AppCompatRatingBar userRatingBar;

  /**
   * subtitleTextView is accepted but not stored.
   */
  public ReviewRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ratingImageView, ConstraintLayout ratingContainer, TextView ratingTitleTextView,
      AppCompatRatingBar ratingBar, TextView commentTextView, TextView subtitleTextView,
      TextView dateTextView, RatingBar readOnlyRatingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingImageView = ratingImageView;
    this.ratingContainer = ratingContainer;
    this.ratingTitleTextView = ratingTitleTextView;
    this.ratingBar = ratingBar;
    this.commentTextView = commentTextView;
    this.dateTextView = dateTextView;
    this.readOnlyRatingBar = readOnlyRatingBar;
    this.foodImageView = ratingImageView;
    this.foodNameText = ratingTitleTextView;
    // ratingCountText is the date view and averageRatingText is the comment view, so counts and
    // averages written through these names appear in those views.
    this.ratingCountText = dateTextView;
    this.averageRatingBar = readOnlyRatingBar;
    this.averageRatingText = commentTextView;
    // userRatingBar is the editable AppCompatRatingBar and averageRatingBar is the read-only
    // RatingBar.
    this.userRatingBar = ratingBar;
  }
}
