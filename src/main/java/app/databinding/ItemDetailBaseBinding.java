/*
 * Holds typed references to the views of a large detail screen, filled once by the constructor
 * from views a subclass resolves. The first block of fields stores constructor arguments one to
 * one. The second block stores many of the same objects again under other names, so two or three
 * fields can refer to one widget, and text, listeners or visibility set through any of those names
 * affect that single view. Some arguments are reachable only through an alias, such as
 * footerTextView as subtitleTextView and footerTitleTextView as totalFeeTextView. No data is bound
 * in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

public abstract class ItemDetailBaseBinding extends ViewDataBinding {


    public final CustomButton primaryButton;
    public final CustomTextView headerTextView;
    public final CustomTextView subHeaderTextView;
    /**
     * Also exposed as errorMessageText, so an error message and a price written through the two
     * names land in the same TextView.
     */
    public final TextView priceTextView;
    public final TextView oldPriceTextView;
    public final TextView descriptionTextView;
    public final CustomButton secondaryButton;
    public final TextView infoTextView;
    public final LinearLayout infoLayout;
    /**
     * Also exposed as actionCard, just as infoLayout below is also actionLayout.
     */
    public final CardView infoCardView;
    public final TextView summaryTextView;
    public final CustomTextView summaryTitleTextView;
    public final CardView detailsCardView;
    /**
     * Three names reach this one list: detailsRecyclerView, itemRecyclerView and itemsRecycler. An
     * adapter set through any of them replaces the adapter seen through the others.
     */
    public final RecyclerView detailsRecyclerView;
    /**
     * Shared with detailText and quantityTextView, so text set under any of the three names shows
     * in this one view.
     */
    public final TextView detailsTextView;
    public final TextView detailsSubtitleTextView;
    /**
     * Also exposed as contentLayout. Hiding or resizing it under either name changes the same
     * layout.
     */
    public final ConstraintLayout bottom;
    public final MaterialTextView bottomTitleTextView;
    public final LinearLayout amountLayout;
    public final AppCompatTextView amountLabelTextView;
    public final TextView amountTextView;
    public final AppCompatTextView extraValueTextView;
    public final LinearLayout totalLayout;
    /**
     * Also exposed as offerTextView, while totalTextView is also dismissButton and
     * totalValueTextView is also badgeTextView.
     */
    public final TextView totalLabelTextView;
    public final TextView totalTextView;
    public final AppCompatTextView totalValueTextView;
    /**
     * This card is aliased as badgeCard. The field noteCard refers to optionsCardView instead, so
     * the two similar names point at different cards.
     */
    public final CardView noteCardView;
    public final TextView noteTitleTextView;
    public final TextView noteHintTextView;
    public final AppCompatEditText noteEditText;
    public final ConstraintLayout optionsLayout;
    public final CardView optionsCardView;
    public final RecyclerView optionsRecyclerView;
    public final MaterialTextView listTitleTextView;
    public final TextView listTextView;
    public final LinearLayout listItemsLayout;
    public final LinearLayout statusContainerLayout;
    public final ImageView statusImageView;
    public final AppCompatTextView footerValueTextView;
    public final ConstraintLayout footerContainerLayout;
    public final RecyclerView footerRecyclerView;
    public final CustomTextView footerActionTextView;
    // The same views under the names CartSummaryActivity and its observers read.
    public final CardView badgeCard;
    /**
     * The same object as noteHintTextView.
     */
    public final TextView infoSecondTextView;
    public final CustomTextView sideButtonText;
    public final CustomTextView allergenTextView;
    public final CardView actionCard;
    public final CardView noteCard;
    public final CardView summaryCard;
    public final LinearLayout extrasLayout;
    public final TextView offerTextView;
    public final CustomTextView footerView;
    public final RecyclerView noteRecyclerView;
    public final RecyclerView itemRecyclerView;
    public final ConstraintLayout noteLayout;
    public final LinearLayout actionLayout;
    public final TextView dismissButton;
    public final LinearLayout deliveryFeeLayout;
    public final AppCompatTextView deliveryFeeTextView;
    public final LinearLayout subscriptionLayout;
    public final AppCompatTextView badgeTextView;
    public final AppCompatTextView sideTextView;
    public final MaterialTextView detailTextView;
    public final AppCompatTextView extraTextView;
    public final TextView subtitleTextView;
    /**
     * This is the only field holding footerTitleTextView, which has no field under its own name.
     * Likewise, subtitleTextView is the only one holding footerTextView.
     */
    public final MaterialTextView totalFeeTextView;
    public final TextView errorMessageText;
    public final TextView noteText;
    public final RecyclerView itemsRecycler;
    public final TextView detailText;
    public final ConstraintLayout upsellingContainer;
    public final RecyclerView upsellingRecycler;
    // The delivery address block and its text under the names CartSummaryActivity.bindAddress reads.
    public final ConstraintLayout contentLayout;
    public final TextView quantityTextView;


    /**
     * Argument order must match the subclass call exactly. Many neighbouring parameters share a
     * type, so a swap compiles and puts a view under the wrong field and every alias of that
     * field.
     */
    public ItemDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomButton primaryButton
        , CustomTextView headerTextView
        , CustomTextView subHeaderTextView
        , CardView priceCardView
        , TextView priceTextView
        , TextView oldPriceTextView
        , TextView descriptionTextView
        , CustomButton secondaryButton
        , TextView infoTextView
        , LinearLayout infoLayout
        , CardView infoCardView
        , TextView summaryTextView
        , CustomTextView summaryTitleTextView
        , CardView summaryCardView
        , CardView detailsCardView
        , TextView detailsTitleTextView
        , RecyclerView detailsRecyclerView
        , TextView detailsTextView
        , TextView detailsSubtitleTextView
        , ConstraintLayout bottom
        , MaterialTextView bottomTitleTextView
        , AppCompatTextView bottomSubtitleTextView
        , LinearLayout amountLayout
        , AppCompatTextView amountLabelTextView
        , TextView amountTextView
        , TextView extraLabelTextView
        , TextView extraTextView
        , TextView extraHintTextView
        , AppCompatTextView extraValueTextView
        , Group extraGroup
        , View dividerView
        , LinearLayout totalLayout
        , TextView totalLabelTextView
        , TextView totalTextView
        , AppCompatTextView totalValueTextView
        , CardView noteCardView
        , TextView noteTitleTextView
        , TextView noteHintTextView
        , TextView noteCountTextView
        , AppCompatEditText noteEditText
        , TextView optionsLabelTextView
        , ConstraintLayout optionsLayout
        , MaterialTextView optionsTitleTextView
        , CardView optionsCardView
        , RecyclerView optionsRecyclerView
        , MaterialTextView listTitleTextView
        , TextView listTextView
        , LinearLayout listLayout
        , LinearLayout listItemsLayout
        , LinearLayout statusLayout
        , LinearLayout statusContainerLayout
        , TextView statusLabelTextView
        , TextView statusTextView
        , ImageView statusImageView
        , Group statusGroup
        , Group footerGroup
        , MaterialTextView footerTitleTextView
        , TextView footerTextView
        , ConstraintLayout footerLayout
        , View footerDividerView
        , AppCompatTextView footerValueTextView
        , ConstraintLayout footerContainerLayout
        , RecyclerView footerRecyclerView
        , CustomTextView footerActionTextView
        , TextView footerNoteTextView
        ) {
        // The local field count sizes the base class's table of observed fields. Views are stored
        // only after the base constructor returns.
        super( _bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.headerTextView = headerTextView;
        this.subHeaderTextView = subHeaderTextView;
        this.priceTextView = priceTextView;
        this.oldPriceTextView = oldPriceTextView;
        this.descriptionTextView = descriptionTextView;
        this.secondaryButton = secondaryButton;
        this.infoTextView = infoTextView;
        this.infoLayout = infoLayout;
        this.infoCardView = infoCardView;
        this.summaryTextView = summaryTextView;
        this.summaryTitleTextView = summaryTitleTextView;
        this.detailsCardView = detailsCardView;
        this.detailsRecyclerView = detailsRecyclerView;
        this.detailsTextView = detailsTextView;
        this.detailsSubtitleTextView = detailsSubtitleTextView;
        this.bottom = bottom;
        this.bottomTitleTextView = bottomTitleTextView;
        this.amountLayout = amountLayout;
        this.amountLabelTextView = amountLabelTextView;
        this.amountTextView = amountTextView;
        this.extraValueTextView = extraValueTextView;
        this.totalLayout = totalLayout;
        this.totalLabelTextView = totalLabelTextView;
        this.totalTextView = totalTextView;
        this.totalValueTextView = totalValueTextView;
        this.noteCardView = noteCardView;
        this.noteTitleTextView = noteTitleTextView;
        this.noteHintTextView = noteHintTextView;
        this.noteEditText = noteEditText;
        this.optionsLayout = optionsLayout;
        this.optionsCardView = optionsCardView;
        this.optionsRecyclerView = optionsRecyclerView;
        this.listTitleTextView = listTitleTextView;
        this.listTextView = listTextView;
        this.listItemsLayout = listItemsLayout;
        this.statusContainerLayout = statusContainerLayout;
        this.statusImageView = statusImageView;
        this.footerValueTextView = footerValueTextView;
        this.footerContainerLayout = footerContainerLayout;
        this.footerRecyclerView = footerRecyclerView;
        this.footerActionTextView = footerActionTextView;
        // From here, each line gives an argument that is already stored a second name. No new view
        // is created, so both fields hold the same object.
        this.badgeCard = noteCardView;
        this.infoSecondTextView = noteHintTextView;
        this.sideButtonText = footerActionTextView;
        this.allergenTextView = headerTextView;
        this.actionCard = infoCardView;
        // noteCard takes optionsCardView, not noteCardView. Code that wants the note card by name
        // has to use noteCardView or badgeCard.
        this.noteCard = optionsCardView;
        this.summaryCard = detailsCardView;
        this.extrasLayout = totalLayout;
        this.offerTextView = totalLabelTextView;
        this.footerView = summaryTitleTextView;
        this.noteRecyclerView = optionsRecyclerView;
        this.itemRecyclerView = detailsRecyclerView;
        this.noteLayout = optionsLayout;
        this.actionLayout = infoLayout;
        // totalTextView doubles as dismissButton, so a click listener set on dismissButton is set
        // on the total text view.
        this.dismissButton = totalTextView;
        this.deliveryFeeLayout = amountLayout;
        // The label view, not amountTextView, becomes deliveryFeeTextView. Text written there
        // replaces the label.
        this.deliveryFeeTextView = amountLabelTextView;
        this.subscriptionLayout = listItemsLayout;
        this.badgeTextView = totalValueTextView;
        this.sideTextView = footerValueTextView;
        this.detailTextView = bottomTitleTextView;
        // Reads extraValueTextView, not the constructor's own extraTextView argument. The field
        // therefore holds an AppCompatTextView and ignores that same-named TextView parameter.
        this.extraTextView = extraValueTextView;
        this.subtitleTextView = footerTextView;
        this.totalFeeTextView = footerTitleTextView;
        this.errorMessageText = priceTextView;
        this.noteText = summaryTextView;
        // The second alias of detailsRecyclerView after itemRecyclerView, giving that list three
        // field names.
        this.itemsRecycler = detailsRecyclerView;
        this.detailText = detailsTextView;
        this.upsellingContainer = footerContainerLayout;
        this.upsellingRecycler = footerRecyclerView;
        this.contentLayout = bottom;
        // detailsTextView now has three names: detailsTextView, detailText and quantityTextView.
        this.quantityTextView = detailsTextView;
    }

}
