/*
 * Shows pre-bookings as cards in a RecyclerView. onBindViewHolder binds the PreBooking and styles
 * the card by its disabled flag. Disabled entries get a grey background and half opacity on the
 * icon, count and date. Other entries get a white background and full opacity. Each holder
 * attaches a ClickHandler to its row once, when it is created.
 */
package app.menu2;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.customize.ClickHandler;
import app.databinding.PreBookingItemBinding;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.prebooking.PreBooking;

import java.util.ArrayList;
import java.util.List;

public final class PreBookingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public ArrayList<PreBooking> preBookings;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is requested.
        return preBookings == null ? 0 : this.preBookings.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PreBookingAdapter.PreBookingViewHolder((PreBookingItemBinding) ViewBindingUtil.inflate(context, R.layout.list_prebooking_item, parent, false,
                "inflate(LayoutInflater.f\u2026king_item, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PreBookingAdapter.PreBookingViewHolder) {
            try {
                ArrayList<PreBooking> bookings = this.preBookings;
                PreBooking prebooking = bookings.get(position);
                ((PreBookingAdapter.PreBookingViewHolder) holder).binding.setPreBooking(prebooking);
                float alpha;
                Resources resources;
                ImageView iconImageView;
                TextView dateTextView;
                // Both branches set the background and every alpha, which recycled holders need so
                // a disabled look does not carry over. The date view's alpha is applied once,
                // after the branch.
                if (prebooking.getDisabled()) {
                    ((PreBookingAdapter.PreBookingViewHolder) holder).binding.preBookingCard.setCardBackgroundColor(context.getResources().getColor(R.color.disabled_grey));
                    iconImageView = ((PreBookingAdapter.PreBookingViewHolder) holder).binding.iconImageView;
                    // 0.5 halves the opacity of disabled rows, and the other branch's 1.0 restores
                    // it fully.
                    alpha = 0.5F;
                    iconImageView.setAlpha(alpha);
                    ((PreBookingAdapter.PreBookingViewHolder) holder).binding.countTextView.setAlpha(alpha);
                    dateTextView = ((PreBookingAdapter.PreBookingViewHolder) holder).binding.dateTextView;
                } else {
                    resources = context.getResources();
                    ((PreBookingAdapter.PreBookingViewHolder) holder).binding.preBookingCard.setCardBackgroundColor(resources.getColor(R.color.app_white));
                    alpha = 1.0F;
                    ((PreBookingAdapter.PreBookingViewHolder) holder).binding.countTextView.setAlpha(alpha);
                    iconImageView = ((PreBookingAdapter.PreBookingViewHolder) holder).binding.iconImageView;
                    iconImageView.setAlpha(alpha);
                    dateTextView = ((PreBookingAdapter.PreBookingViewHolder) holder).binding.dateTextView;
                }

                dateTextView.setAlpha(alpha);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public PreBookingAdapter(final Context context, final List<PreBooking> preBookings) {
        super();
        this.context = context;
        // The cast requires an ArrayList; any other List type throws ClassCastException here. The
        // given list is kept, not copied.
        this.preBookings = (ArrayList<PreBooking>) preBookings;
    }

    public final class PreBookingViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public PreBookingItemBinding binding;

        public PreBookingViewHolder(final PreBookingItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            this.itemView.setOnClickListener(new ClickHandler(PreBookingAdapter.this, this, 4));
        }
    }
}
