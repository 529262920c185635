/*
 * Shows selectable prices as buttons in a RecyclerView. The constructor builds three rounded
 * backgrounds from the current session location's theme: a filled one for the selected price, an
 * outline for unselected prices when a location exists, and a white one when none does.
 * onBindViewHolder picks the background and text colour from the item's selected flag and the
 * session location. It writes the currency symbol and price, and sets a ClickDispatcher carrying
 * the adapter and the item.
 */
package app.menu2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.AppSession;
import app.AppUtils;
import app.databinding.BaseActionButtonBinding;
import app.customize.ClickDispatcher;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.account.PriceModel;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.models.location.Theme;

import java.util.ArrayList;

public final class PriceAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final PriceSelectionListener listener;
    public GradientDrawable selectedBackground;
    public GradientDrawable outlineBackground;
    public GradientDrawable defaultBackground;

    /**
     * Starts empty and is read directly by getItemCount and onBindViewHolder, so it must stay
     * non-null.
     */
    public ArrayList<PriceModel> prices;

    @Override
    public int getItemCount() {
        return this.prices.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PriceViewHolder((BaseActionButtonBinding) ViewBindingUtil.inflateBinding(parent, R.layout.list_prices, parent, false,
                "inflate(LayoutInflater.f\u2026st_prices, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PriceViewHolder holder = (PriceViewHolder) viewHolder;
        PriceModel itemsData = this.prices.get(position);
        boolean selected = itemsData.isSelected();
        Button priceButton = holder.binding.actionButton;
        String foreground = null;
        GradientDrawable background;
        // An unselected row uses the theme's button background colour for its text with the
        // outline drawable. With no location, it uses the black text colour and the white
        // drawable.
        if (!selected) {
            AppSession.Companion companion = AppSession.Companion;
            companion.getSession();
            AppSession session = AppSession.sharedInstance;
            if (session.location != null) {
                companion.getSession();
                LocationDTO location = session.location;
                priceButton.setTextColor(Color.parseColor(location.getTheme().getButtonbackground()));
                background = this.outlineBackground;
            } else {
                priceButton.setTextColor(ResourcesCompat.getColor(this.context.getResources(), R.color.black_text_color, null));
                background = this.defaultBackground;
            }
        } else {
            AppSession.Companion.getSession();
            LocationDTO location = AppSession.sharedInstance.location;
            if (location != null) {
                Theme theme = location.getTheme();
                if (theme != null) {
                    foreground = theme.getButtonforeground();
                }
            }
            // Falls back to the black text colour when there is no location, no theme or no
            // foreground colour.
            priceButton.setTextColor(foreground != null ? Color.parseColor(foreground)
                    : ResourcesCompat.getColor(this.context.getResources(), R.color.black_text_color, null));
            background = this.selectedBackground;
        }
        // Every row shares these three GradientDrawable instances, so changing one of them changes
        // all rows that use it.
        priceButton.setBackground(background);

        Button button = holder.binding.actionButton;
        AppSession.Companion.getSession();
        // The text is the currency symbol, one space, then the price exactly as getPrice returns
        // it, with no formatting.
        button.setText(AppSession.sharedInstance.getCurrencySymbol() + " " + itemsData.getPrice());
        holder.binding.actionButton.setOnClickListener(new ClickDispatcher(this, itemsData, 7));
    }

    public PriceAdapter(Context context, PriceSelectionListener callback) {
        super();
        this.context = context;
        this.listener = callback;
        this.selectedBackground = new GradientDrawable();
        this.outlineBackground = new GradientDrawable();
        this.defaultBackground = new GradientDrawable();
        this.prices = new ArrayList<>();
        // setCornerRadius takes pixels, so 16 is used as raw pixels, not converted from dp like
        // the stroke below.
        this.selectedBackground.setCornerRadius(16.0F);
        AppSession.Companion companion = AppSession.Companion;
        companion.getSession();
        AppSession session = AppSession.sharedInstance;
        LocationDTO location = session.location;
        Theme theme;
        String buttonBackground;
        if (location != null && (theme = location.getTheme()) != null) {
            buttonBackground = theme.getButtonbackground();
        } else {
            // Fallback colour string for when there is no location or theme. The outline uses the
            // same literal as its fallback below.
            buttonBackground = "#fffebf34";
        }
        this.selectedBackground.setColor(Color.parseColor(buttonBackground));
        this.defaultBackground.setCornerRadius(16.0F);
        this.defaultBackground.setColor(ResourcesCompat.getColor(context.getResources(), R.color.app_white, null));
        this.outlineBackground.setCornerRadius(16.0F);

        // Reading or parsing the theme colour can throw. The catch then sets the 1 dp
        // fallback-coloured stroke, so the outline still gets a border.
        try {
            companion.getSession();
            int strokeWidth;
            int strokeColor;
            if (session.location != null) {
                // Both branches use a 1 dp stroke; only the colour depends on whether a location
                // is set.
                strokeWidth = (int) AppUtils.dpToPx(context, 1.0F);
                companion.getSession();
                LocationDTO currentLocation = session.location;
                strokeColor = Color.parseColor(currentLocation.getTheme().getButtonbackground());
            } else {
                strokeWidth = (int) AppUtils.dpToPx(context, 1.0F);
                strokeColor = Color.parseColor("#fffebf34");
            }
            this.outlineBackground.setStroke(strokeWidth, strokeColor);
        } catch (Exception e) {
            this.outlineBackground.setStroke((int) AppUtils.dpToPx(this.context, 1.0F), Color.parseColor("#fffebf34"));
        }

    }

    public final class PriceViewHolder extends RecyclerView.ViewHolder {

        public BaseActionButtonBinding binding;

        public PriceViewHolder(BaseActionButtonBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
