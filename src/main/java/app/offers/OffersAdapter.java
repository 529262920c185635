/*
 * Binds a mixed list of offers and rewards to rows of one layout, choosing per row the icon,
 * button text, status tag and click handling. Offer rows get a filled Apply button and a
 * placeholder icon; reward rows show their burn points and an Add or Claim button. For items that
 * are also Discounts, availability plus the cart's coupon code and applied sales-credit codes
 * decide between an applied or claimed tag, the action button, or a not-applicable tag. Clicks are
 * handed to helper listener classes together with this adapter and the item; the adapter also
 * holds the OfferActionListener they may call.
 */
package app.offers;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.AppliedDiscount;
import com.pririnex.daldazo.models.SalesCreditsData;
import com.pririnex.daldazo.models.offer.Discount;
import com.pririnex.daldazo.models.offer.Offer;
import com.pririnex.daldazo.models.offer.Reward;

import app.cart.CartManager2;
import app.customize.ClickDispatcher;
import app.customize.ClickHandler;
import app.databinding.ActionButtonBinding2;
import app.menu2.MultiClickListener;
import app.menu2.ViewBindingUtil;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class OffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as given; entries may be Offer or Reward objects, and other types get only their
     * Discount part bound.
     */
    public ArrayList<Object> items;
    /**
     * For available discounts not yet applied, true selects the claim layout (offer button hidden,
     * an added reward shows "added") and false always shows the button.
     */
    public final boolean showClaimActions;
    public final OfferActionListener listener;

    public interface OfferActionListener {
        void onOfferClick(Offer offer);
        void onRewardClick(Reward reward);
        /** The name ClickDispatcher's reward row calls it by. */
        default void onRewardSelected(Reward reward) { onRewardClick(reward); }
    }


    public static final class OfferViewHolder extends RecyclerView.ViewHolder {
        public final ActionButtonBinding2 binding;

        public OfferViewHolder(ActionButtonBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public OffersAdapter(ArrayList<Object> discountList, boolean showClaimActions, OfferActionListener listener) {
        items = discountList;
        this.showClaimActions = showClaimActions;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same discount row layout.
        ActionButtonBinding2 binding = (ActionButtonBinding2) ViewBindingUtil.inflateBinding(parent, R.layout.list_offers_discount_view, parent, false, "inflate(LayoutInflater.f\u2026ount_view, parent, false)");
        return new OfferViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // Every row is an OfferViewHolder, since onCreateViewHolder makes nothing else.
        OfferViewHolder holder = (OfferViewHolder) holder1;
        try {
            final Object discountItem = items.get(position);

            final ActionButtonBinding2 holderBinding = holder.binding;

            // Stays "" for items that are neither Offer nor Reward; it is compared later with the
            // cart's coupon and credit codes.
            String promocode = "";
            // Offer rows hide the points button and start with the Apply button; later branches
            // may hide it again.
            if (discountItem instanceof Offer) {
                holderBinding.button2.setVisibility(View.GONE);
                promocode = ((Offer) discountItem).getPromoCode();
                AppCompatImageView appCompatImageView = holderBinding.icon;
                ViewUtils.loadImageWithOptions(appCompatImageView, ((Offer) discountItem).getImageurl(), R.drawable.offer_placeholder, false);
                holderBinding.button.setText(holderBinding.getRoot().getContext().getString(R.string.button_apply));
                holderBinding.button.applyTheme();
                holderBinding.button.setOnClickListener(new ClickHandler(this, discountItem, 9));
            }

            // Rewards already added read Claim with the filled theme; the rest read Add with the
            // outline theme.
            if (discountItem instanceof Reward) {
                holderBinding.button.setOnClickListener(new ClickDispatcher(this, discountItem, 14));
                AppCompatImageView appCompatImageView2 = holderBinding.icon;
                ViewUtils.loadImageWithOptions(appCompatImageView2, ((Reward) discountItem).getImageurl(), R.drawable.ic_star, false);
                promocode = ((Reward) discountItem).getCode();
                holderBinding.button2.setText(((Reward) discountItem).getBurnPoints() + " pts");
                holderBinding.button2.setVisibility(View.VISIBLE);
                if (Boolean.TRUE.equals(((Reward) discountItem).getRewardAdded())) {
                    holderBinding.button.setText(holderBinding.getRoot().getContext().getString(R.string.claim));
                    holderBinding.button.applyTheme();
                } else {
                    holderBinding.button.setText(holderBinding.getRoot().getContext().getString(R.string.add_small_case));
                    holderBinding.button.applyOutlineTheme();
                }
            }

            // Only items that are also Discounts get title, tag and button visibility set; any
            // exception while binding is swallowed by the outer catch.
            if (discountItem instanceof Discount) {
                holderBinding.titleText.setText(((Discount) discountItem).getTitle());
                holderBinding.priceText.setText(((Discount) discountItem).getDescription());
                String titleText = ((Discount) discountItem).getDescription();

                // A null or empty description hides the second text line.
                if ((titleText == null || titleText.length() == 0)) {
                    holderBinding.priceText.setVisibility(View.GONE);
                } else {
                    holderBinding.priceText.setVisibility(View.VISIBLE);
                }

                holderBinding.zoneTxt.setOnClickListener(new MultiClickListener(discountItem, holderBinding, 9));
                // A null availability counts as unavailable and falls through to the
                // not-applicable tag.
                if (Boolean.TRUE.equals(((Discount) discountItem).isAvailable())) {
                    CartManager2.CartHolder companion = CartManager2.companion;
                    AppliedDiscount appliedDiscount = CartManager2.instance.appliedDiscount;


                    // codes of the applied sales credits that are not blank
                    ArrayList couponCodes = null;
                    // Credits come from the cart's applied discount; with no applied discount or
                    // no credits list, couponCodes stays null.
                    List<SalesCreditsData> creditsData = appliedDiscount != null ? appliedDiscount.getCreditsData() : null;
                    if (creditsData != null){
                        ArrayList arrayList2 = new ArrayList();

                        for (Object element2 : creditsData) {
                            String it = ((SalesCreditsData) element2).getCode();
                            if ((it == null || StringsKt.isBlank(it)) ? false : true) {
                                arrayList2.add(element2);
                            }
                        }


                        ArrayList arrayList3 = new ArrayList(arrayList2.size());

                        for (Object item2 : arrayList2) {

                            String code = ((SalesCreditsData) item2).getCode();

                            arrayList3.add(code);
                        }
                        couponCodes = arrayList3;
                    }
                    // A match with the cart's coupon code or any credit code tags Offer rows as
                    // applied and other rows as claimed, hides the button and ends the binding.
                    if (Objects.equals(promocode, CartManager2.instance.couponCode) || (couponCodes != null && couponCodes.contains(promocode))) {
                        holderBinding.newtag.setVisibility(View.VISIBLE);
                        holderBinding.button.setVisibility(View.GONE);
                        if (discountItem instanceof Offer) {
                            holderBinding.newtag.setText(holderBinding.getRoot().getContext().getString(R.string.applied));
                        } else {
                            holderBinding.newtag.setText(holderBinding.getRoot().getContext().getString(R.string.claimed));
                        }
                        return;
                    }
                    // Offer rows lose their button here, while rewards show either the added tag
                    // or the button depending on getRewardAdded.
                    if (showClaimActions) {
                        if (discountItem instanceof Offer) {
                            holderBinding.button.setVisibility(View.GONE);
                            holderBinding.newtag.setText("");
                        }
                        if (discountItem instanceof Reward && Boolean.TRUE.equals(((Reward) discountItem).getRewardAdded())) {
                            holderBinding.button.setVisibility(View.GONE);
                            holderBinding.newtag.setText(holderBinding.getRoot().getContext().getString(R.string.added));
                            holderBinding.newtag.setVisibility(View.VISIBLE);
                        } else if (discountItem instanceof Reward) {
                            holderBinding.button.setVisibility(View.VISIBLE);
                            holderBinding.newtag.setVisibility(View.GONE);
                        }
                    } else {
                        holderBinding.newtag.setVisibility(View.GONE);
                        holderBinding.button.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // Unavailable discounts show a not-applicable tag with no button; for rewards the
                // tag is hidden too, leaving neither.
                holderBinding.newtag.setText(holderBinding.getRoot().getContext().getString(R.string.not_applicable));
                holderBinding.newtag.setVisibility(View.VISIBLE);
                holderBinding.button.setVisibility(View.GONE);
                if (discountItem instanceof Reward) {
                    holderBinding.newtag.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
