/*
 * Holds the title, subtitle and icon views of a two-line row, each also stored under a second
 * name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
  public final TextView tvSubtitle;

  public final TextView tvTitle;

  public final ImageView walletTypeIconIv;
  // The same views under the names SalesCreditsAdapter reads.
  public final TextView headerTextView;
  public final TextView valueTextView;
  public final ImageView removeImageView;

  public TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubtitle, TextView tvTitle, ImageView walletTypeIconIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.walletTypeIconIv = walletTypeIconIv;
    // headerTextView is tvTitle, valueTextView is tvSubtitle and removeImageView is
    // walletTypeIconIv; each pair is one view.
    this.headerTextView = tvTitle;
    this.valueTextView = tvSubtitle;
    this.removeImageView = walletTypeIconIv;
  }
}
