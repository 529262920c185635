/*
 * Declares a list layout's views for subclasses and callers: the RecyclerView, a status text, a
 * progress bar and an empty-state text. The constructor also takes the layout's placeholder views
 * but exposes only these four as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView emptyText;

  /**
   * Arguments are positional, and statusText and emptyText are both TextView, so swapping them
   * would still compile.
   */
  public RecyclerListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout vgPlaceholder, TextView statusTheme,
      ImageView placeholderIcon, TextView statusText, ProgressBar progressBar, TextView emptyText,
      View placeholderView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
  }
}
