/*
 * Feeds a RecyclerView with either booking slots or flow cards, chosen by the viewType given to
 * the constructor: mode 1 shows slots, mode 5 shows horizontal flow cards and any other value
 * shows vertical flow cards. onCreateViewHolder picks the holder and layout from that mode, and
 * for slots also from the selected foodcourt's restaurant-wise flag in the shared AppSession.
 * onBindViewHolder fills whichever holder type it receives, and getItemCount counts the list that
 * matches the mode. Each holder sets a click listener on its whole row in its constructor, passing
 * the adapter and itself.
 */
package app.foodcourt.listeners;

import android.view.View;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.AppSession;
import app.customize.ClickDispatcher;
import app.customize.ClickHandler;
import app.databinding.CardItemBinding;
import app.databinding.CardItemBinding2;
import app.databinding.SlotCardBinding;
import app.databinding.SlotItemBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import app.menu2.ActionClickListener;
import app.menu2.MultiClickListener;
import app.menu2.ViewBindingUtil;
import app.util.ViewUtils;

import com.bumptech.glide.Glide;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.dynamiclanding.Flow;
import com.pririnex.daldazo.models.foodcourt.FoodcourtExtras;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;
import com.pririnex.daldazo.models.foodcourt.Slot;

import db.BookingCallback;

import java.util.List;

public final class SlotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be non-null, which the constructor checks; read for item counts only in mode 1.
     */
    public List<Slot> slots;

    /**
     * Not null-checked, so it must be non-null whenever viewType isn't 1, because getItemCount
     * reads its size.
     */
    public List<Flow> flows;

    public final BookingCallback listener;

    /**
     * Mutable, but holders already created keep the layout they were built with.
     */
    public int viewType;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (this.viewType == 1) {
            AppSession.Companion.getSession();
            Foodcourts foodcourt = AppSession.sharedInstance.getSelectedFoodcourt();
            FoodcourtExtras extras;
            // Restaurant-wise slots need a selected foodcourt, non-null extras and the flag true;
            // any null falls back to the plain slot layout. The flag is read only when a holder is
            // created, so holders made before a foodcourt change keep their old layout.
            boolean restaurantWiseSlots = foodcourt != null && (extras = foodcourt.getExtras()) != null && extras.getRestaurant_wise_slots();
            return restaurantWiseSlots
                    ? (RecyclerView.ViewHolder)(new app.foodcourt.listeners.SlotAdapter.GsSlotViewHolder((SlotCardBinding) ViewBindingUtil.inflateBinding(parent, R.layout.list_gs_slot_item, parent, false,
                    "inflate(LayoutInflater.f\u2026slot_item, parent, false)"))):
                    (RecyclerView.ViewHolder)(new app.foodcourt.listeners.SlotAdapter.SlotViewHolder((SlotItemBaseBinding)ViewBindingUtil.inflateBinding(parent, R.layout.list_slot_booking_item, parent, false,
                    "inflate(LayoutInflater.f\u2026king_item, parent, false)")));
        } else {
            return this.viewType == 5 ? (RecyclerView.ViewHolder)(new app.foodcourt.listeners.SlotAdapter.HorizontalFlowViewHolder((CardItemBinding)ViewBindingUtil.inflateBinding(parent, R.layout.list_hflow_item, parent, false,
                    "inflate(LayoutInflater.f\u2026flow_item, parent, false)"))) : (RecyclerView.ViewHolder)(new app.foodcourt.listeners.SlotAdapter.FlowViewHolder((CardItemBinding2)ViewBindingUtil.inflateBinding(parent, R.layout.list_vflow_item, parent, false,
                    "inflate(LayoutInflater.f\u2026flow_item, parent, false)")));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof SlotViewHolder) {
            // bindSlot receives the slot before the code below sets labels, colours and visibility
            // by booking state.
            Slot slot = this.slots.get(position);
            ((SlotViewHolder)holder).slotBinding.bindSlot(slot);
            final Context context = holder.itemView.getContext();
            ((SlotViewHolder)holder).slotBinding.progressBar.setProgress(0);
            String buttonText;
            // Booked slots hide the availability meter and show a green status with an action
            // label; unbooked slots show the meter instead.
            if (slot.getUser_booked()) {
                boolean ordering = false;
                AppSession.Companion.getSession();
                AppSession session = AppSession.sharedInstance;
                Foodcourts foodcourt = session.getSelectedFoodcourt();
                if (foodcourt != null) {
                    FoodcourtExtras extras = foodcourt.getExtras();
                    if (extras != null && extras.getOrdering()) {
                        ordering = true;
                    }
                }
                // With ordering enabled a cafe-pass session shows "view pass" and any other shows
                // "order food now"; with ordering off, or no foodcourt or extras, the label is
                // "view pass".
                if (ordering) {
                    AppSession.Companion.getSession();
                    if (session.isCafePass()) {
                        buttonText = context.getString(R.string.button_view_pass);
                    } else {
                        buttonText = context.getString(R.string.order_food_now);
                    }
                } else {
                    buttonText = context.getString(R.string.button_view_pass);
                }
                ((SlotViewHolder) holder).slotBinding.selectedTileTextView.setText(buttonText);
                ((SlotViewHolder)holder).slotBinding.progressBar.setVisibility(View.GONE);
                ((SlotViewHolder)holder).slotBinding.statusCardView.setVisibility(View.GONE);
                ((SlotViewHolder)holder).slotBinding.passProgressTextView.setText(context.getString(R.string.message_slot_booked));
                ((SlotViewHolder)holder).slotBinding.slotStatusView.setBackgroundColor(context.getResources().getColor(R.color.status_green));
                ((SlotViewHolder)holder).slotBinding.passProgressTextView.setTextColor(context.getResources().getColor(R.color.app_white));
                ((SlotViewHolder)holder).slotBinding.selectedTileTextView.setTextColor(context.getResources().getColor(R.color.app_white));
                ((SlotViewHolder)holder).slotBinding.selectedTileTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_arrow_fill_light_forward), null);
            } else {
                ((SlotViewHolder)holder).slotBinding.selectedTileTextView.setText(context.getString(R.string.select));
                ((SlotViewHolder)holder).slotBinding.progressBar.setVisibility(View.VISIBLE);
                ((SlotViewHolder)holder).slotBinding.statusCardView.setVisibility(View.VISIBLE);
                ((SlotViewHolder)holder).slotBinding.slotStatusView.setBackgroundColor(context.getResources().getColor(R.color.app_address_overlay));
                ((SlotViewHolder)holder).slotBinding.passProgressTextView.setTextColor(context.getResources().getColor(R.color.textPrimaryColor));
                ((SlotViewHolder)holder).slotBinding.selectedTileTextView.setTextColor(context.getResources().getColor(R.color.textPrimaryColor));
                ((SlotViewHolder)holder).slotBinding.selectedTileTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_arrow_fill_dark_forward), null);
                // Percentage of seats still free
                double slotProgress = 100.0;
                // Free share in percent is 100 minus booked over max_seats times 100. Example: 30
                // booked of 50 gives 100 - 60 = 40, which falls in the orange band; with nothing
                // booked the division is skipped and the value stays 100.
                double booked = slot.getBooked();
                double maxSeats = slot.getMax_seats();
                // Skipping the division when nothing is booked also avoids 0/0 when max_seats is
                // 0; with bookings but max_seats 0, double division gives infinity, the value
                // becomes negative infinity and the red branch is taken.
                if (booked != 0.0) {
                    slotProgress = 100 - booked / maxSeats * 100;
                }

                int color;
                // Bands: at or below 0 is full (red), above 0 and below 60 is filling fast
                // (orange), 60 and up is available (green). An overbooked slot, such as 55 of 50,
                // gives -10 and also counts as full.
                if (slotProgress <= 0.0) {
                    ((SlotViewHolder)holder).slotBinding.statusCardView.setCardBackgroundColor(context.getResources().getColor(R.color.app_red));
                    ((SlotViewHolder)holder).slotBinding.passProgressTextView.setText(context.getString(R.string.message_slots_not_available));
                    color = R.color.app_red;
                    // Before API 21 ProgressBar has no progress tint, so the colour goes on as a
                    // multiply filter on the indeterminate drawable instead.
                    if (Build.VERSION.SDK_INT < 21) {
                        ((SlotViewHolder)holder).slotBinding.progressBar.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(color), PorterDuff.Mode.MULTIPLY);
                    } else {
                        ((SlotViewHolder)holder).slotBinding.progressBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(color)));
                    }
                } else if (slotProgress > 0.0 && slotProgress < 60.0) {
                    ((SlotViewHolder)holder).slotBinding.statusCardView.setCardBackgroundColor(context.getResources().getColor(R.color.status_orange));
                    ((SlotViewHolder)holder).slotBinding.passProgressTextView.setText(context.getString(R.string.message_slot_fast_filling));
                    color = R.color.status_orange;
                    if (Build.VERSION.SDK_INT < 21) {
                        ((SlotViewHolder)holder).slotBinding.progressBar.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(color), PorterDuff.Mode.MULTIPLY);
                    } else {
                        ((SlotViewHolder)holder).slotBinding.progressBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(color)));
                    }
                } else if (slotProgress >= 60.0) {
                    ((SlotViewHolder)holder).slotBinding.statusCardView.setCardBackgroundColor(context.getResources().getColor(R.color.status_green));
                    ((SlotViewHolder)holder).slotBinding.passProgressTextView.setText(context.getString(R.string.message_slot_availabe));
                    color = R.color.status_green;
                    if (Build.VERSION.SDK_INT < 21) {
                        ((SlotViewHolder)holder).slotBinding.progressBar.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(color), PorterDuff.Mode.MULTIPLY);
                    } else {
                        ((SlotViewHolder)holder).slotBinding.progressBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(color)));
                    }
                }

                ((SlotViewHolder)holder).slotBinding.progressBar.setProgress((int) slotProgress);
            }
        } else if (holder instanceof FlowViewHolder) {
            // Positions index flows directly; the same list feeds both the vertical and horizontal
            // flow holders.
            Flow flow = this.flows.get(position);
            String imageUrl = flow.getImageurl();
            boolean noImage = false;
            // A null or empty URL hides the icon; the other branch sets it visible again because a
            // recycled row may have been hidden earlier.
            if (imageUrl == null || imageUrl.length() == 0) {
                noImage = true;
            }

            if (noImage) {
                ((FlowViewHolder)holder).flowBinding.iconImageView.setVisibility(View.GONE);
            } else {
                ((FlowViewHolder)holder).flowBinding.iconImageView.setVisibility(View.VISIBLE);
                Glide.with(((FlowViewHolder)holder).flowBinding.mRoot).load(flow.getImageurl()).into(((FlowViewHolder)holder).flowBinding.iconImageView);
            }

            ((FlowViewHolder)holder).flowBinding.subtitleTextView.setText(flow.getDescription());
            ((FlowViewHolder)holder).flowBinding.actionTextView.setText(flow.getTitle());
            // The pending-approval count appears in the title view only when present and positive;
            // null or 0 hides it.
            Integer pendingApproval = flow.getPendingApproval();
            if (pendingApproval != null && pendingApproval > 0) {
                ((FlowViewHolder)holder).flowBinding.titleTextView.setVisibility(View.VISIBLE);
                ((FlowViewHolder)holder).flowBinding.titleTextView.setText(flow.getPendingApproval().toString());
            } else {
                ((FlowViewHolder)holder).flowBinding.titleTextView.setVisibility(View.GONE);
            }
        } else if (holder instanceof HorizontalFlowViewHolder) {
            // Horizontal cards show only the image and the title, with no description or count.
            AppCompatImageView iconImage = ((HorizontalFlowViewHolder)holder).horizontalFlowBinding.iconImage;
            Intrinsics.checkNotNullExpressionValue(iconImage, "holder.mBinding.vImage");
            ViewUtils.loadImageWithPlaceholder(iconImage, this.flows.get(position).getImageurl(), 0);
            TextView labelText = ((HorizontalFlowViewHolder)holder).horizontalFlowBinding.labelText;
            labelText.setText(this.flows.get(position).getTitle());
        } else if (holder instanceof GsSlotViewHolder) {
            // The restaurant-wise layout gets the whole slot through its binding; no availability
            // meter is computed for it here.
            Slot gsSlot = this.slots.get(position);
            ((GsSlotViewHolder)holder).gsSlotBinding.setSlot(gsSlot);
        }

    }

    @Override
    public int getItemCount() {
        // Counts slots in mode 1 and flows otherwise, matching the holder choice in
        // onCreateViewHolder.
        return this.viewType == 1 ? this.slots.size() : this.flows.size();
    }

    public SlotAdapter(final List<Slot> slots, List<Flow> flows, final BookingCallback listener, int viewType) {
        super();
        // Only slots is checked, so it is required even in flow modes.
        Intrinsics.checkNotNullParameter(slots, "mSlots");

        this.slots = slots;
        this.flows = flows;
        this.listener = listener;
        this.viewType = viewType;
    }

    /**
     * Vertical flow row; declared as an inner class so its listener can receive the enclosing
     * adapter.
     */
    public final class FlowViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_TYPE;

        public CardItemBinding2 flowBinding;

        static {
            DEFAULT_TYPE = 0;
        }

        public FlowViewHolder(final CardItemBinding2 binding) {
            super(binding.mRoot);

            this.flowBinding = binding;
            // Set once per holder rather than on each bind, so one listener serves every item this
            // recycled row later shows.
            this.itemView.setOnClickListener(new ClickDispatcher(SlotAdapter.this, this, 12));
        }
    }

    /**
     * Horizontal flow card, created only in mode 5.
     */
    public final class HorizontalFlowViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_TYPE;

        public CardItemBinding horizontalFlowBinding;

        static {
            DEFAULT_TYPE = 0;
        }

        public HorizontalFlowViewHolder(final CardItemBinding binding) {
            super(binding.mRoot);
            this.horizontalFlowBinding = binding;
            this.itemView.setOnClickListener(new MultiClickListener(SlotAdapter.this, this, 6));
        }
    }

    /**
     * Restaurant-wise slot row, created only in mode 1 when the selected foodcourt enables that
     * flag.
     */
    public final class GsSlotViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_TYPE;

        public SlotCardBinding gsSlotBinding;

        static {
            DEFAULT_TYPE = 0;
        }

        public GsSlotViewHolder(final SlotCardBinding binding) {
            super(binding.mRoot);
            this.gsSlotBinding = binding;

            this.itemView.setOnClickListener(new ActionClickListener(SlotAdapter.this, GsSlotViewHolder.this,9));
        }
    }

    /**
     * Standard slot row carrying the availability meter.
     */
    public final class SlotViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_TYPE;

        public SlotItemBaseBinding slotBinding;

        static {
            DEFAULT_TYPE = 0;
        }

        @Override
        public String toString() {
            return super.toString() + " '";
        }

        public SlotViewHolder(final SlotItemBaseBinding slotBinding) {
            super(slotBinding.mRoot);

            this.slotBinding = slotBinding;
            this.itemView.setOnClickListener(new ClickHandler(SlotAdapter.this, SlotViewHolder.this, 7));
        }
    }
}
