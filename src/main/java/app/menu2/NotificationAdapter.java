/*
 * Shows notifications held in a JSONArray, one row per element. Each bind copies the element's
 * title and subtitle strings into the row. It then sets an AdClickListener holding this adapter
 * and the position, which reads the same element again when the row is tapped. The adapter reads
 * the array directly, so count and binding reflect its contents at the time RecyclerView asks.
 */
package app.menu2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PushDescriptionBase;

import com.pririnex.compass.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    public final JSONArray notifications;

    @Override
    public int getItemCount() {
        return this.notifications.length();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationAdapter.NotificationViewHolder((PushDescriptionBase) ViewBindingUtil.inflate(context, R.layout.notification_list_view, parent, false,
                "inflate(LayoutInflater.f\u2026list_view, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NotificationAdapter.NotificationViewHolder) {
            try {
                // org.json getters throw for a missing index or key. The catch then leaves the row
                // with the text and listener it had from an earlier bind.
                JSONObject notification = this.notifications.getJSONObject(position);
                ((NotificationAdapter.NotificationViewHolder) holder).binding.titleTextView.setText(notification.getString("pushtitlemsg"));
                ((NotificationAdapter.NotificationViewHolder) holder).binding.subtitleTextView.setText(notification.getString("pushsubtitlemsg"));
                // A new listener on each bind keeps the stored position matching the row when a
                // holder is reused.
                holder.itemView.setOnClickListener(new AdClickListener(this, position));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

        }
    }

    public NotificationAdapter(Context context, JSONArray notifications) {
        super();
        this.context = context;
        this.notifications = notifications;
    }

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {

        public PushDescriptionBase binding;

        public NotificationViewHolder(PushDescriptionBase binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
