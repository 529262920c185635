/*
 * Keeps references to the views of one screen layout, passed in by a subclass constructor, and
 * exposes several of them a second time under other field names. The alias fields point at the
 * very same view objects as the primary fields. A change made through either name, such as setting
 * text or visibility, is therefore seen through the other. Only iconButton is found on its own, by
 * a lookup under the root view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFoodMenuBinding extends ViewDataBinding {

	public final androidx.recyclerview.widget.RecyclerView itemRecyclerView;
	public final android.view.View separatorView;
	public final com.pririnex.daldazo.theme.CustomButton orderButton;
	public final android.widget.AutoCompleteTextView searchTextView;
	public final com.pririnex.daldazo.views.CustomProgressLayout progressLayout;
	public final android.widget.TextView titleTextView;
	public final android.widget.LinearLayout contentLayout;
	public final com.pririnex.daldazo.theme.CustomTextView headerTextView;
	public final androidx.cardview.widget.CardView cardView;
	public final android.widget.TextView subtitleTextView;
	public final androidx.recyclerview.widget.RecyclerView orderRecyclerView;
	public final com.pririnex.daldazo.theme.CustomTextView summaryTextView;
	public final androidx.core.widget.NestedScrollView scrollView;
	public final android.widget.AutoCompleteTextView dateInput;
	public final android.widget.AutoCompleteTextView timeInput;
	public final  androidx.appcompat.widget.AppCompatImageView iconImageView;
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	public final android.widget.TextView emptyTextView;
	public final com.pririnex.daldazo.theme.CustomButton footerButton;
	// The same views under the names ProfileActivity and ProfileClickHandler read.
	public final android.view.View allergensView;
	public final androidx.recyclerview.widget.RecyclerView fieldsRecyclerView;
	public final androidx.appcompat.widget.AppCompatImageView iconButton;
	public final android.widget.AutoCompleteTextView oldPasswordEditText;
	public final android.widget.AutoCompleteTextView passwordEditText;
	public final com.pririnex.daldazo.theme.CustomTextView optionButton;
	public final com.pririnex.daldazo.theme.CustomButton profileActionButton;
	public final androidx.appcompat.widget.AppCompatImageView profileImageView;
	public final android.widget.TextView profileInitialsTextView;
	public final com.pririnex.daldazo.theme.CustomTextView profileTextButton;
	public final android.widget.TextView switchView;

    /**
     * Each alias is copied from an argument rather than looked up, so a null argument leaves both
     * the primary field and its alias null.
     */
    public BaseFoodMenuBinding(Object bindingComponent, View root,
					int localFieldCount, androidx.recyclerview.widget.RecyclerView itemRecyclerView, android.view.View separatorView, com.pririnex.daldazo.theme.CustomButton orderButton, android.widget.AutoCompleteTextView searchTextView, com.pririnex.daldazo.views.CustomProgressLayout progressLayout, android.widget.TextView titleTextView, android.widget.LinearLayout contentLayout, com.pririnex.daldazo.theme.CustomTextView headerTextView, androidx.cardview.widget.CardView cardView, android.widget.TextView subtitleTextView, android.widget.TextView priceTextView, androidx.recyclerview.widget.RecyclerView orderRecyclerView, com.pririnex.daldazo.theme.CustomTextView summaryTextView, androidx.core.widget.NestedScrollView scrollView, android.widget.AutoCompleteTextView dateInput, android.widget.AutoCompleteTextView timeInput, androidx.appcompat.widget.AppCompatImageView iconImageView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView emptyTextView, com.pririnex.daldazo.theme.CustomButton footerButton, android.widget.TextView totalTextView) {
		super(bindingComponent, root, localFieldCount);
		this.itemRecyclerView = itemRecyclerView;
		this.separatorView = separatorView;
		this.orderButton = orderButton;
		this.searchTextView = searchTextView;
		this.progressLayout = progressLayout;
		this.titleTextView = titleTextView;
		this.contentLayout = contentLayout;
		this.headerTextView = headerTextView;
		this.cardView = cardView;
		this.subtitleTextView = subtitleTextView;
		this.orderRecyclerView = orderRecyclerView;
		this.summaryTextView = summaryTextView;
		this.scrollView = scrollView;
		this.dateInput = dateInput;
		this.timeInput = timeInput;
		this.iconImageView = iconImageView;
		this.rootLayout = rootLayout;
		this.emptyTextView = emptyTextView;
		this.footerButton = footerButton;
		// From here on the aliases share identity with their primary fields; for example,
		// profileActionButton and orderButton are one CustomButton object.
		this.allergensView = separatorView;
		this.fieldsRecyclerView = orderRecyclerView;
		// findViewById searches the root's subtree and returns null when no view has the
		// editInfoImageView id. Unlike the fields copied from arguments, iconButton therefore
		// depends on the inflated layout containing that id.
		this.iconButton = root.findViewById(com.pririnex.compass.R.id.editInfoImageView);
		// The two password fields reuse the date and time inputs, so text typed into them is also
		// what dateInput and timeInput return.
		this.oldPasswordEditText = dateInput;
		this.passwordEditText = timeInput;
		this.optionButton = headerTextView;
		this.profileActionButton = orderButton;
		this.profileImageView = iconImageView;
		// profileInitialsTextView is the emptyTextView view, so initials set here replace whatever
		// empty-state text that view showed.
		this.profileInitialsTextView = emptyTextView;
		this.profileTextButton = summaryTextView;
		this.switchView = titleTextView;
	}

}
