/*
 * Holds a pair of TextViews, one for a label and one for its value, passed in by a subclass after
 * it maps the layout; this class binds nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLabelValueBinding extends ViewDataBinding {

	public final android.widget.TextView labelTextView;
	public final android.widget.TextView valueTextView;

    public BaseLabelValueBinding(Object bindingComponent, View root,
					int localFieldCount, android.widget.TextView labelTextView, android.widget.TextView valueTextView) {
		super(bindingComponent, root, localFieldCount);
		this.labelTextView = labelTextView;
		this.valueTextView = valueTextView;
	}

}
