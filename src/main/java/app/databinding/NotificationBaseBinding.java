/*
 * Holds the error text and the notification recycler view for a notification list layout, and
 * passes the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NotificationBaseBinding extends ViewDataBinding {
  public final TextView errorMessage;

  public final RecyclerView notificationRecyclerView;

  public NotificationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMessage, RecyclerView notificationRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessage = errorMessage;
    this.notificationRecyclerView = notificationRecyclerView;
  }
}
