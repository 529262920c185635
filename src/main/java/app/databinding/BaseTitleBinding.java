/*
 * Holds a title TextView, a CustomTextView for a message and a RecyclerView for items, all passed
 * in by a subclass constructor. It keeps only these view references and leaves any binding work to
 * its subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTitleBinding extends ViewDataBinding {

	public final android.widget.TextView titleTextView;
	public final com.pririnex.daldazo.theme.CustomTextView messageTextView;
	public final androidx.recyclerview.widget.RecyclerView itemRecyclerView;

    public BaseTitleBinding(Object bindingComponent, View root,
					int localFieldCount, android.widget.TextView titleTextView, com.pririnex.daldazo.theme.CustomTextView messageTextView, androidx.recyclerview.widget.RecyclerView itemRecyclerView) {
		super(bindingComponent, root, localFieldCount);
		this.titleTextView = titleTextView;
		this.messageTextView = messageTextView;
		this.itemRecyclerView = itemRecyclerView;
	}

}
