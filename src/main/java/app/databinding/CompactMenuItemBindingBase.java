/*
 * Declares the common shape of compact menu item bindings. The constructor receives the row's
 * views in a fixed positional order and stores them in public final fields, and a subclass
 * supplies the item through the abstract setCompactMenuItem into the nullable mCompactMenuItem.
 * The view fields never change after construction, so callers can hold them for the binding's
 * life. Two fields share views or come from differently named parameters: ratingLayout is the same
 * LinearLayout as actionLayout, and ratingProgress is the view passed as mapsActivityProgressBar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CompactMenuItemBindingBase extends ViewDataBinding {

    // views
    public final com.pririnex.daldazo.theme.CustomTextView nameTextView;

    /**
     * Null until an item is set; because it is not final, it is the one field that can change
     * after construction.
     */
    @Nullable
    public com.pririnex.daldazo.models.scanandgo.CompactMenuItem mCompactMenuItem;
    @NonNull
    public final com.pririnex.daldazo.theme.CustomTextView priceTextView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText quantityEditText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;
    @NonNull
    public final android.widget.TextView descriptionTextView;
    @NonNull
    public final android.widget.TextView subtitleTextView;
    @NonNull
    public final android.widget.TextView statusTextView;
    @NonNull
    public final android.widget.TextView timeTextView;
    @NonNull
    public final android.widget.TextView dateTextView;
    /**
     * Distinct from ratingProgress: this field takes the progressBar argument, and ratingProgress
     * takes the mapsActivityProgressBar one.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.pririnex.daldazo.theme.CustomTextView footerTextView;
    @NonNull
    public final android.widget.TextView badgeTextView;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final com.pririnex.daldazo.theme.CustomTextView labelTextView;
    @NonNull
    public final android.widget.ImageView leftImageView;
    @NonNull
    public final android.widget.ImageView rightImageView;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.view.View separatorView;
    // The rating row and its progress under the names the rating click reads.
    public final android.widget.ProgressBar ratingProgress;
    /**
     * Points at the same LinearLayout as actionLayout, so visibility or child changes made through
     * either name affect one view.
     */
    public final android.widget.LinearLayout ratingLayout;

    /**
     * Arguments are positional, and many share a type, so two views passed in swapped order still
     * compile and run but put the wrong view in a field.
     */
    public CompactMenuItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.pririnex.daldazo.theme.CustomTextView priceTextView
        , com.pririnex.daldazo.theme.CustomTextView nameTextView
        , android.widget.LinearLayout headerLayout
        , android.widget.TextView dateLabelTextView
        , androidx.constraintlayout.widget.Barrier dividerBarrier
        , android.widget.TextView badgeLabelTextView
        , android.widget.LinearLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatEditText quantityEditText
        , androidx.appcompat.widget.AppCompatImageView iconImageView
        , androidx.constraintlayout.widget.ConstraintLayout detailsLayout
        , android.widget.TextView statusTextView
        , android.widget.TextView timeTextView
        , android.widget.ImageView arrowImageView
        , android.widget.LinearLayout footerLayout
        , android.widget.TextView captionTextView
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , androidx.constraintlayout.widget.Barrier addressGroupBarrier
        , android.widget.TextView addressTypeTextView
        , android.widget.TextView orShippedToTextView
        , android.widget.TextView dateTextView
        , android.widget.TextView descriptionTextView
        , android.widget.TextView subtitleTextView
        , android.widget.ProgressBar progressBar
        , android.widget.ProgressBar mapsActivityProgressBar
        , com.pririnex.daldazo.theme.CustomTextView footerTextView
        , android.widget.TextView badgeTextView
        , android.widget.LinearLayout actionLayout
        , com.pririnex.daldazo.theme.CustomTextView labelTextView
        , android.widget.ImageView leftImageView
        , android.widget.ImageView rightImageView
        , android.view.View dividerView
        , android.view.View separatorView
        , android.view.View separatorView2
        , android.widget.ImageView iconImageView2
        ) {
        // localFieldCount is passed through unchanged to size the base class's observed-field
        // slots.
        super(bindingComponent, root, localFieldCount);
        // Each field is a blank final, so this constructor is its only assignment, and leaving one
        // unassigned would not compile.
        this.priceTextView = priceTextView;
        this.nameTextView = nameTextView;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.quantityEditText = quantityEditText;
        this.iconImageView = iconImageView;
        this.detailsLayout = detailsLayout;
        this.descriptionTextView = descriptionTextView;
        this.subtitleTextView = subtitleTextView;
        this.statusTextView = statusTextView;
        this.timeTextView = timeTextView;
        this.dateTextView = dateTextView;
        this.progressBar = progressBar;
        this.footerTextView = footerTextView;
        this.badgeTextView = badgeTextView;
        this.actionLayout = actionLayout;
        this.labelTextView = labelTextView;
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
        this.dividerView = dividerView;
        this.separatorView = separatorView;
        // The progress bar stored here is the mapsActivityProgressBar argument, a separate view
        // from the one in progressBar.
        this.ratingProgress = mapsActivityProgressBar;
        this.ratingLayout = actionLayout;
    }
    /**
     * Abstract so that each layout's binding decides how the item reaches its views; the parameter
     * may be null.
     */
    public abstract void setCompactMenuItem(@Nullable com.pririnex.daldazo.models.scanandgo.CompactMenuItem CompactMenuItem);
}
