/*
 * Shows a row of week numbers in one of two styles, chosen by the constructor's viewType. A value
 * of 2 gives week labels coloured from the session location's theme; any other value gives submit
 * buttons. selectedWeek starts at -1 and is set on bind from defaultWeek, and the row whose number
 * equals it is drawn filled while the others are outlined. Clicks go to ClickHandler or
 * ClickDispatcher along with this adapter and the holder.
 */
package app.menu2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.location.LocationDTO;

import app.customize.ClickDispatcher;
import app.customize.ClickHandler;
import db.SubscriptionChangeListener;
import kotlin.jvm.internal.Intrinsics;
import app.cart.CartManager2;
import app.databinding.SubmitButtonBindingBase;
import app.databinding.WeekLabelBinding;
import app.AppSession;
import app.AppUtils;

import java.util.ArrayList;

public final class WeekNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Refers to the same list object as numWeeks and drives the item count and the bound text.
     */
    public final ArrayList<Integer> numbers;
    /** The week numbers under the name ClickDispatcher reads. */
    public final ArrayList<Integer> numWeeks;
    public final Integer defaultWeek;
    /**
     * Every row uses the holder type this value picks, whatever viewType RecyclerView passes to
     * onCreateViewHolder.
     */
    public final int viewType;
    public final SubscriptionChangeListener listener;
    public final int weekCount;
    /**
     * -1 means no week is chosen yet. onBindViewHolder sets it, then compares each row's number
     * against it.
     */
    public int selectedWeek;

    public final class NumWeekViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 0;
        public final SubmitButtonBindingBase binding;

        public NumWeekViewHolder(SubmitButtonBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Passes this adapter, the holder and code 2 to ClickHandler for each button click.
            binding.submitButton.setOnClickListener(new ClickHandler(WeekNumberAdapter.this, this, 2));
        }
    }

    public final class MenuWeekViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 0;
        public WeekLabelBinding binding;

        public MenuWeekViewHolder(WeekLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Passes this adapter, the holder and code 4 to ClickDispatcher for each label click.
            binding.getRoot().setOnClickListener(new ClickDispatcher(WeekNumberAdapter.this, this, 4));
        }
    }

    public WeekNumberAdapter(ArrayList<Integer> numWeeks, Integer defaultWeek, int viewType, SubscriptionChangeListener listener, int weekCount) {
        Intrinsics.checkNotNullParameter(numWeeks, "numWeeks");
        this.numbers = numWeeks;
        this.numWeeks = numWeeks;
        this.defaultWeek = defaultWeek;
        this.viewType = viewType;
        this.listener = listener;
        this.weekCount = weekCount;
        this.selectedWeek = -1;
    }

    @Override
    public int getItemCount() {
        return this.numbers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int i = this.viewType;
        // Both 1 and any value other than 2 give the button holder; only 2 gives a label.
        return i != 1
                ? i != 2
                ? new NumWeekViewHolder((SubmitButtonBindingBase) ViewBindingUtil.inflateBinding(parent, R.layout.item_num_week, parent, false, "inflate(LayoutInflater.f…_num_week, parent, false)"))
                : new MenuWeekViewHolder((WeekLabelBinding) ViewBindingUtil.inflateBinding(parent, R.layout.item_menu_week, parent, false, "inflate(LayoutInflater.f…menu_week, parent, false)"))
                : new NumWeekViewHolder((SubmitButtonBindingBase) ViewBindingUtil.inflateBinding(parent, R.layout.item_num_week, parent, false, "inflate(LayoutInflater.f…_num_week, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof NumWeekViewHolder) {
            // Without a defaultWeek, selectedWeek stays -1 and this check runs again on every
            // bind.
            if (this.selectedWeek < 0) {
                Integer defaultWeek = this.defaultWeek;
                this.selectedWeek = defaultWeek != null ? defaultWeek.intValue() : -1;
            }
            NumWeekViewHolder numWeekViewHolder = (NumWeekViewHolder) holder;
            numWeekViewHolder.binding.submitButton.setText(String.valueOf(this.numbers.get(position).intValue()));
            int selectedWeek = this.selectedWeek;
            Integer number = this.numbers.get(position);
            // Only the row equal to selectedWeek gets the filled theme; for example, selectedWeek
            // 3 fills the button showing 3.
            if (number == null || selectedWeek != number.intValue()) {
                numWeekViewHolder.binding.submitButton.applyOutlineTheme();
            } else {
                numWeekViewHolder.binding.submitButton.applyTheme();
            }
        } else if (holder instanceof MenuWeekViewHolder) {
            if (this.selectedWeek < 0) {
                Integer defaultWeek = this.defaultWeek;
                int week;
                if (defaultWeek != null) {
                    week = defaultWeek;
                } else {
                    // Labels fall back to week 1, while buttons fall back to -1.
                    week = 1;
                }
                this.selectedWeek = week;
                CartManager2.Companion cartCompanion = CartManager2.Companion;
                CartManager2 cartManager = CartManager2.instance;
                // The cart's week is set only while it is still null, so an existing cart value is
                // kept even if it differs from the label highlighted here.
                if (cartManager.selectedWeek == null) {
                    cartManager.selectedWeek = String.valueOf(week);
                }
            }
            MenuWeekViewHolder menuWeekViewHolder = (MenuWeekViewHolder) holder;
            menuWeekViewHolder.binding.weekTextView.setText(new StringBuilder("Week ").append(this.numbers.get(position).intValue()).toString());
            AppSession.Companion sessionCompanion = AppSession.Companion;
            sessionCompanion.getSession();
            AppSession session = AppSession.sharedInstance;
            LocationDTO location = session.location;
            // The session must have a location, or checkNotNull throws. Color.parseColor also
            // throws IllegalArgumentException on a colour string it cannot parse.
            Intrinsics.checkNotNull(location);
            int backgroundColor = Color.parseColor(location.getTheme().getButtonbackground());
            sessionCompanion.getSession();
            LocationDTO location1 = session.location;
            Intrinsics.checkNotNull(location1);
            int foregroundColor = Color.parseColor(location1.getTheme().getButtonforeground());
            // A new drawable is made on each bind, so labels never share one background object.
            GradientDrawable drawable = new GradientDrawable();
            // Shape 0 is GradientDrawable.RECTANGLE, which the 18dp corner radius below rounds.
            drawable.setShape(0);
            Context context = menuWeekViewHolder.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "holder.mBinding.root.context");
            drawable.setCornerRadius(AppUtils.dpToPx(context, 18.0F));
            int selectedWeek = this.selectedWeek;
            Integer number = this.numbers.get(position);
            // Unselected labels swap the colours: the foreground colour fills them, the text and a
            // 1dp border use the background colour. The selected label uses the button colours
            // directly.
            if (number == null || selectedWeek != number.intValue()) {
                drawable.setColor(foregroundColor);
                menuWeekViewHolder.binding.weekTextView.setTextColor(backgroundColor);
                Context context1 = menuWeekViewHolder.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context1, "holder.mBinding.root.context");
                drawable.setStroke((int) AppUtils.dpToPx(context1, 1.0F), backgroundColor);
            } else {
                drawable.setColor(backgroundColor);
                menuWeekViewHolder.binding.weekTextView.setTextColor(foregroundColor);
            }
            menuWeekViewHolder.binding.weekTextView.setBackground(drawable);
        }
    }
}
