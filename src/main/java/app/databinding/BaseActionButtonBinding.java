/*
 * Holds the one AppCompatButton of an action button layout and passes the root and the
 * observable-field count on to ViewDataBinding; a subclass supplies the button.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActionButtonBinding extends ViewDataBinding {

	public final AppCompatButton actionButton;

    public BaseActionButtonBinding(Object bindingComponent, View root,
					int localFieldCount, AppCompatButton actionButton) {
		super(bindingComponent, root, localFieldCount);
		this.actionButton = actionButton;
	}

}
