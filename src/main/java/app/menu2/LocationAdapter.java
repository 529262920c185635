/*
 * Shows a list of locations in a RecyclerView. setLocationItem replaces the adapter's own list
 * contents and redraws every row. onBindViewHolder then binds each LocationDTO into its row
 * layout. Each holder attaches a ClickDispatcher to its row once, when it is created, rather than
 * on every bind.
 */
package app.menu2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.customize.ClickDispatcher;
import app.databinding.LocationItemBinding;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.location.LocationDTO;

import java.util.ArrayList;
import java.util.List;

public final class LocationAdapter extends RecyclerView.Adapter {
    public final Context context;

    public final List<LocationDTO> locations;

    @Override
    public int getItemCount() {
        return this.locations.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationAdapter.LocationViewHolder((LocationItemBinding) ViewBindingUtil.inflate(this.context, R.layout.list_location_view, parent, false,
                "inflate(\n               \u2026rent, false\n            )"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LocationAdapter.LocationViewHolder holder = (LocationAdapter.LocationViewHolder) viewHolder;
        try {
            LocationDTO location = this.locations.get(position);
            holder.binding.setLocation(location);
            // 8 is View.GONE and 0 is View.VISIBLE. The divider is hidden only under the last row:
            // with 3 items, only position 2 loses it.
            holder.binding.locationDividerView.setVisibility(position == this.getItemCount() - 1 ? 8 : 0);
            boolean descriptionEmpty = location.getDescription().length() == 0;
            // The name text view is hidden when the description, not the name, is empty. A null
            // description throws here, and the exception is printed.
            holder.binding.locationNameTextView.setVisibility(descriptionEmpty ? 8 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public LocationAdapter(Context context) {
        super();
        this.context = context;
        // The adapter owns this list and only its contents change, so getItemCount never sees
        // null.
        this.locations = new ArrayList<>();
    }

    /** Shows these locations (the chooser's filtered list); the search text is not used for display. */
    public void setLocationItem(List<LocationDTO> items, String query) {
        // Clearing first means a null argument empties the list instead of leaving it unchanged.
        this.locations.clear();
        if (items != null) {
            this.locations.addAll(items);
        }
        notifyDataSetChanged();
    }

    public final class LocationViewHolder extends RecyclerView.ViewHolder {

        public LocationItemBinding binding;

        public LocationViewHolder(LocationItemBinding binding) {

            super(binding.rootView);

            this.binding = binding;
            this.itemView.setOnClickListener(new ClickDispatcher(LocationAdapter.this, this, 3));
        }
    }
}
