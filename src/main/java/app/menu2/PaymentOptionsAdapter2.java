/*
 * RecyclerView adapter that lays out one group of payment options, where the PaymentOption subtype
 * held in paymentOptions decides both the row count and the single view type every row gets.
 * onCreateViewHolder maps that type to a holder for saved cards, UPI apps or other options, and
 * onBindViewHolder fills it from the matching list. Each row is marked selected when its id equals
 * CartManager2.instance.paymentMethod, shared state this adapter only reads. Row clicks go to
 * handlers that receive this adapter and the row's item, and isSelectable switches saved-card rows
 * between a selection radio and a delete icon.
 */
package app.menu2;

import android.view.View;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.payment.Attributes;
import com.pririnex.daldazo.models.payment.OtherPaymentOption;
import com.pririnex.daldazo.models.payment.Savedcard;
import com.pririnex.daldazo.models.payment.UPIPaymentOption;

import app.cart.CartManager2;
import app.cart2.PaymentSelectionListener;
import app.customize.ClickDispatcher;
import app.customize.ClickHandler;
import app.databinding.CardItemBindingBase;
import app.databinding.IconItemBinding;
import app.databinding.ImageCardBaseBinding;
import format.PriceFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentOptionsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * PaymentDialogClickListener kind 0, which receives this adapter as its target, notifies this
     * listener with the chosen Savedcard.
     */
    public final PaymentSelectionListener cardActionListener;
    /**
     * Read only while binding saved-card rows. False shows the radio state and makes the whole row
     * clickable; true shows a delete icon that alone takes clicks. A change shows only on rows
     * bound afterwards.
     */
    public boolean isSelectable;
    /**
     * Fixed at construction; every count, view type and bind step branches on its subtype.
     */
    public final PaymentOptionsAdapter.PaymentOption paymentOptions;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        PaymentOptionsAdapter.PaymentOption option2 = this.paymentOptions;
        if (option2 instanceof PaymentOptionsAdapter.PaymentOption.SavedCardsOption) {
            return ((PaymentOptionsAdapter.PaymentOption.SavedCardsOption) option2).savedCards.size();
        }
        if (option2 instanceof PaymentOptionsAdapter.PaymentOption.OtherOptions) {
            return ((PaymentOptionsAdapter.PaymentOption.OtherOptions) option2).otherPaymentOptions.size();
        }
        if (option2 instanceof PaymentOptionsAdapter.PaymentOption.UpiOptions) {
            return ((PaymentOptionsAdapter.PaymentOption.UpiOptions) option2).upiPayments.size();
        }
        // A header is a single row. Null or any other subtype gives an empty list, since
        // instanceof is false for null.
        return option2 instanceof PaymentOptionsAdapter.PaymentOption.HeaderOption ? 1 : 0;
    }

    /**
     * Holder for the list_payment_summary_view layout, created for other options, for headers and
     * for any unmatched type.
     */
    public final class OtherPaymentViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final IconItemBinding binding;

        public OtherPaymentViewHolder(IconItemBinding iconItemBinding) {
            super(iconItemBinding.getRoot());
            this.binding = iconItemBinding;
        }
    }

    public PaymentOptionsAdapter2(PaymentOptionsAdapter.PaymentOption paymentOption2, PaymentSelectionListener paymentSelectionListener, boolean z) {
        Intrinsics.checkNotNullParameter(paymentSelectionListener, "onCardActionListener");
        this.paymentOptions = paymentOption2;
        this.cardActionListener = paymentSelectionListener;
        this.isSelectable = z;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        // The type depends only on the option group, not on the position, so all rows of this
        // adapter share one type.
        PaymentOptionsAdapter.PaymentOption option2 = this.paymentOptions;
        if (option2 instanceof PaymentOptionsAdapter.PaymentOption.SavedCardsOption) {
            return 0;
        }
        if (option2 instanceof PaymentOptionsAdapter.PaymentOption.OtherOptions) {
            return 1;
        }
        if (option2 instanceof PaymentOptionsAdapter.PaymentOption.UpiOptions) {
            return 2;
        }
        // 100 only comes up when paymentOptions matches none of the four subtypes, the same case
        // in which getItemCount reports no rows.
        return option2 instanceof PaymentOptionsAdapter.PaymentOption.HeaderOption ? 3 : 100;
    }

    public final class SavedCardViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final CardItemBindingBase binding;

        public SavedCardViewHolder(CardItemBindingBase cardItemBindingBase) {
            super(cardItemBindingBase.getRoot());
            this.binding = cardItemBindingBase;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 0 uses the saved-card layout and type 2 the UPI layout. Types 1, 3 and anything
        // else fall to the summary layout, so header rows also get an OtherPaymentViewHolder.
        if (i == 0) {
            CardItemBindingBase cardItemBindingBase = (CardItemBindingBase) ViewBindingUtil.inflateBinding(viewGroup, R.layout.list_saved_payment, viewGroup, false, "inflate(\n               …lse\n                    )");
            return new SavedCardViewHolder(cardItemBindingBase);
        } else if (i == 2) {
            ImageCardBaseBinding imageCardBaseBinding = (ImageCardBaseBinding) ViewBindingUtil.inflateBinding(viewGroup, R.layout.list_upi_payment_option, viewGroup, false, "inflate(\n               …lse\n                    )");
            return new UpiPaymentViewHolder(imageCardBaseBinding);
        } else {
            IconItemBinding iconItemBinding = (IconItemBinding) ViewBindingUtil.inflateBinding(viewGroup, R.layout.list_payment_summary_view, viewGroup, false, "inflate(\n               …lse\n                    )");
            return new OtherPaymentViewHolder(iconItemBinding);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String str;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        String str2 = "";
        // The holder class stands for the view type, which came from the same paymentOptions
        // subtype, so each branch casts paymentOptions to the subtype whose list it reads.
        if (viewHolder instanceof SavedCardViewHolder) {
            Savedcard savedcard = ((PaymentOptionsAdapter.PaymentOption.SavedCardsOption) this.paymentOptions).savedCards.get(i);
            Intrinsics.checkNotNullExpressionValue(savedcard, "(paymentOptions as Payme…ons).savedCards[position]");
            Savedcard savedcard2 = savedcard;
            CardItemBindingBase cardItemBindingBase = ((SavedCardViewHolder) viewHolder).binding;
            Resources resources = cardItemBindingBase.getRoot().getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "mBinding.root.resources");
            // The title shows only the last four digits behind a fixed mask, for example **** ****
            // **** 4821.
            cardItemBindingBase.titleText.setText("**** **** **** " + savedcard2.getLast4digits());
            StringBuilder sb = new StringBuilder();
            // The spoken description starts with the localised card-ending phrase followed by a
            // space.
            sb.append(resources.getString(R.string.desc_card_ending_with) + ' ');
            String last4digits = savedcard2.getLast4digits();
            Intrinsics.checkNotNullParameter(last4digits, "<this>");
            // Separate the digits with non-breaking spaces so screen readers read them one by one.
            StringBuilder sb2 = new StringBuilder();
            char[] charArray = last4digits.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
            int length = last4digits.length();
            int i2 = 0;
            // Each character is followed by char 160, including the last one: 4821 yields 4, NBSP,
            // 8, NBSP, 2, NBSP, 1, NBSP, eight characters in all.
            while (i2 < length) {
                char c = charArray[i2];
                i2++;
                sb2.append(c);
                sb2.append((char) 160);
            }
            String spannableStringBuilder = sb2.toString();
            Intrinsics.checkNotNullExpressionValue(spannableStringBuilder, "builder.toString()");
            String sb3 = sb.append(spannableStringBuilder).toString();
            cardItemBindingBase.titleText.setContentDescription(sb3);
            // The expiry date is substituted into the expring_card_number format string.
            cardItemBindingBase.subTitleText.setText(cardItemBindingBase.getRoot().getContext().getString(R.string.expring_card_number, savedcard2.getExpirydate()));
            if (!this.isSelectable) {
                // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip the radio
                // image and hear the selected state through the title's description instead.
                cardItemBindingBase.checkImage.setImportantForAccessibility(2);
                CartManager2.Companion companion = CartManager2.Companion;
                // A card is selected when the cart's shared paymentMethod equals its id; areEqual
                // also tolerates a null on either side.
                if (Intrinsics.areEqual(CartManager2.instance.paymentMethod, savedcard2.getId())) {
                    cardItemBindingBase.checkImage.setImageResource(R.drawable.radio_button_active);
                    // The state phrase is appended to sb3 directly, with no separator in between.
                    cardItemBindingBase.titleText.setContentDescription(sb3 + ((Object) resources.getString(R.string.desc_is_selected)));
                } else {
                    cardItemBindingBase.checkImage.setImageResource(R.drawable.radio_button_inactive);
                    cardItemBindingBase.titleText.setContentDescription(sb3 + ((Object) resources.getString(R.string.desc_is_not_selected)));
                }
                // Holders are recycled, so the listener set by the other branch is cleared here;
                // otherwise a row bound earlier in delete mode would keep its delete click.
                cardItemBindingBase.checkImage.setOnClickListener(null);
                // ClickDispatcher kind 5 gets this adapter and the card.
                cardItemBindingBase.getRoot().setOnClickListener(new ClickDispatcher(this, savedcard2, 5));
            } else {
                // This mirrors the step above: the row click from an earlier non-selectable bind
                // is cleared. Value 1 (IMPORTANT_FOR_ACCESSIBILITY_YES) lets screen readers reach
                // the delete icon.
                cardItemBindingBase.getRoot().setOnClickListener(null);
                cardItemBindingBase.checkImage.setImportantForAccessibility(1);
                cardItemBindingBase.checkImage.setImageResource(R.drawable.ic_delete_grey);
                // ActionItemClickListener kind 0 gets the holder, this adapter and the card.
                cardItemBindingBase.checkImage.setOnClickListener(new ActionItemClickListener((SavedCardViewHolder) viewHolder, this, savedcard2, 0));
            }
            // The match is exact and case-sensitive, so a null type or a value such as Visa falls
            // through to the generic creditcard image.
            String cardtype = savedcard2.getCardtype();
            if (Intrinsics.areEqual(cardtype, "visa")) {
                cardItemBindingBase.cardImage.setImageResource(R.drawable.visa);
            } else if (Intrinsics.areEqual(cardtype, "mastercard")) {
                cardItemBindingBase.cardImage.setImageResource(R.drawable.mastercard);
            } else {
                cardItemBindingBase.cardImage.setImageResource(R.drawable.creditcard);
            }
        } else if (viewHolder instanceof UpiPaymentViewHolder) {
            UPIPaymentOption uPIPaymentOption = ((PaymentOptionsAdapter.PaymentOption.UpiOptions) this.paymentOptions).upiPayments.get(i);
            Intrinsics.checkNotNullExpressionValue(uPIPaymentOption, "(paymentOptions as Payme…ns).upiPayments[position]");
            UPIPaymentOption uPIPaymentOption2 = uPIPaymentOption;
            ImageCardBaseBinding imageCardBaseBinding = ((UpiPaymentViewHolder) viewHolder).binding;
            // ClickDispatcher kind 6 handles UPI row clicks with this adapter and the option.
            imageCardBaseBinding.getRoot().setOnClickListener(new ClickDispatcher(this, uPIPaymentOption2, 6));
            // Glide shows the creditcard drawable while the UPI app's image URL loads.
            Glide.with(imageCardBaseBinding.rightImageView.getContext()).load(uPIPaymentOption2.getImgUrl()).placeholder(R.drawable.creditcard).into(imageCardBaseBinding.rightImageView);
            imageCardBaseBinding.titleTextView.setText(uPIPaymentOption2.getUpiPaymentName());
            CartManager2.Companion companion2 = CartManager2.Companion;
            // UPI rows are matched on their UPI id rather than a payment id. Both branches set the
            // check image and the background, so a recycled row does not keep another row's
            // highlight.
            if (Intrinsics.areEqual(CartManager2.instance.paymentMethod, uPIPaymentOption2.getUpiId())) {
                imageCardBaseBinding.leftImageView.setVisibility(View.VISIBLE);
                imageCardBaseBinding.containerLayout.setBackground(ResourcesCompat.getDrawable(imageCardBaseBinding.getRoot().getResources(), R.drawable.upi_selected, null));
            } else {
                imageCardBaseBinding.leftImageView.setVisibility(View.GONE);
                imageCardBaseBinding.containerLayout.setBackground(null);
            }
        } else if (viewHolder instanceof OtherPaymentViewHolder && this.paymentOptions instanceof PaymentOptionsAdapter.PaymentOption.OtherOptions) {
            OtherPaymentOption otherPaymentOption = ((PaymentOptionsAdapter.PaymentOption.OtherOptions) this.paymentOptions).otherPaymentOptions.get(i);
            Intrinsics.checkNotNullExpressionValue(otherPaymentOption, "(paymentOptions as Payme…rPaymentOptions[position]");
            OtherPaymentOption otherPaymentOption2 = otherPaymentOption;
            OtherPaymentViewHolder otherPaymentViewHolder = (OtherPaymentViewHolder) viewHolder;
            Resources resources2 = otherPaymentViewHolder.binding.getRoot().getResources();
            String paymentId = otherPaymentOption2.getPaymentId();
            Attributes paymentAttributes = otherPaymentOption2.getPaymentAttributes();
            // A missing attributes object leaves the name null, which ends in an empty label
            // below.
            if (paymentAttributes == null) {
                str = null;
            } else {
                str = paymentAttributes.getName();
            }
            // Two exact English names map to localised strings. Any other non-null name goes
            // through PriceFormatter.getDisplayName, and null leaves str2 at its empty default.
            if (Intrinsics.areEqual(str, "Pay at the Till")) {
                otherPaymentViewHolder.binding.labelText.setText(resources2.getString(R.string.pay_at_the_till));
            } else if (Intrinsics.areEqual(str, "Credit/Debit Card")) {
                otherPaymentViewHolder.binding.labelText.setText(resources2.getString(R.string.credit_debit_card));
            } else {
                TextView textView = otherPaymentViewHolder.binding.labelText;
                if (str != null) {
                    Context context = otherPaymentViewHolder.binding.labelText.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "mBinding.titleTextView.context");
                    str2 = PriceFormatter.getDisplayName(str, context);
                }
                textView.setText(str2);
            }
            otherPaymentViewHolder.binding.leftIcon.setImageResource(R.drawable.creditcard);
            CartManager2.Companion companion3 = CartManager2.Companion;
            if (Intrinsics.areEqual(CartManager2.instance.paymentMethod, paymentId)) {
                otherPaymentViewHolder.binding.rightIcon.setImageResource(R.drawable.radio_button_active);
                TextView textView2 = otherPaymentViewHolder.binding.labelText;
                // The description is built from the label text just set, so it matches whichever
                // branch above chose that text, with the state phrase appended without a space.
                textView2.setContentDescription(String.valueOf(otherPaymentViewHolder.binding.labelText.getText()) + resources2.getString(R.string.desc_is_selected));
            } else {
                otherPaymentViewHolder.binding.rightIcon.setImageResource(R.drawable.radio_button_inactive);
                TextView textView3 = otherPaymentViewHolder.binding.labelText;
                textView3.setContentDescription(String.valueOf(otherPaymentViewHolder.binding.labelText.getText()) + resources2.getString(R.string.desc_is_not_selected));
            }
            // ClickHandler kind 3 gets this adapter and the option for row clicks.
            otherPaymentViewHolder.binding.getRoot().setOnClickListener(new ClickHandler(this, otherPaymentOption2, 3));
        }
    }

    /**
     * Holder for the list_upi_payment_option layout, created only for view type 2.
     */
    public final class UpiPaymentViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ImageCardBaseBinding binding;

        public UpiPaymentViewHolder(ImageCardBaseBinding imageCardBaseBinding) {
            super(imageCardBaseBinding.getRoot());
            this.binding = imageCardBaseBinding;
        }
    }
}
