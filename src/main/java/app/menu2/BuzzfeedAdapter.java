/*
 * Shows a list of Buzzfeed items in a RecyclerView, inflating each row through ViewBindingUtil and
 * filling it through its data binding. Each holder gets an ActionClickListener in mode 0, which
 * reads this adapter's items, context and analytics at click time to log the tap and open the
 * item's link. The constructor keeps the caller's list by reference and does not copy it, so a
 * caller that changes the list must notify the adapter.
 */
package app.menu2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.buzzfeed.Buzzfeed;

import java.util.ArrayList;

import app.databinding.BuzzfeedItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BuzzfeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    public final FirebaseAnalytics analytics;

    public final ArrayList<Buzzfeed> items;


    /**
     * An inner class so the click listener can reach the outer adapter; the listener is attached
     * once per holder, not on each bind.
     */
    public final class BuzzfeedViewHolder extends RecyclerView.ViewHolder {

        public BuzzfeedItemBinding binding;

        public BuzzfeedViewHolder(BuzzfeedItemBinding buzzfeedItemBinding) {
            super(buzzfeedItemBinding.mRoot);
            this.binding = buzzfeedItemBinding;
            this.itemView.setOnClickListener(new ActionClickListener(BuzzfeedAdapter.this, this, 0));
        }
    }

    public BuzzfeedAdapter(Context context, ArrayList<Buzzfeed> arrayList) {
        this.context = context;
        this.items = arrayList;
        // The analytics instance is fetched once here and reused for every click.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
        this.analytics = instance;
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new BuzzfeedViewHolder((BuzzfeedItemBinding) ViewBindingUtil.inflate(this.context, R.layout.list_buzzfeed_item,
                parent, false, "inflate(LayoutInflater.f\u2026feed_item, parent, false)"));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Any other holder type is left unbound.
        if (holder instanceof BuzzfeedViewHolder) {
            // A failure while binding one item is printed and swallowed, and the row keeps
            // whatever it showed before.
            try {
                ((BuzzfeedViewHolder) holder).binding.bind(this.items.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
