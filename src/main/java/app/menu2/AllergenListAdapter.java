/*
 * Feeds a RecyclerView from a list of image URL strings. Each row inflates the allergen list
 * layout into an ImageItemBinding, and Glide loads the URL at that position into the row's image
 * view. The row root also gets a ClickDispatcher built from this adapter with code 2. A null list
 * simply shows no rows.
 */
package app.menu2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.accesscode.ClickDispatcher;
import app.databinding.ImageItemBinding;

import com.bumptech.glide.Glide;
import com.pririnex.compass.R;

import java.util.List;

/**
 * Shows allergen images loaded from their URLs; every item is clickable.
 */
public final class AllergenListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onItemClick;
    public final List<String> items;

    public AllergenListAdapter(Context context, List<String> items, kotlin.jvm.functions.Function0<kotlin.Unit> onItemClick) {
        this.context = context;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        List<String> list = items;
        // A null list counts as empty, so the RecyclerView asks for no rows and onBindViewHolder
        // never indexes into it.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so all rows share one recycling pool and one
        // holder kind.
        return 1234;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageItemBinding binding = (ImageItemBinding) ViewBindingUtil.inflate(
                context,
                R.layout.allergen_list_view,
                parent,
                false,
                "inflate(\n               \u2026rent, false\n            )"
        );

        return new AllergenViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AllergenViewHolder
        // instances.
        AllergenViewHolder vh = (AllergenViewHolder) holder;

        Glide.with(context)
                .load(items == null ? null : items.get(position))
                .into(vh.binding.imageView);

        // The listener is set again on every bind, so each recycled row root always carries one.
        vh.binding.mRoot.setOnClickListener(new ClickDispatcher(AllergenListAdapter.this, 2));
    }

    public final class AllergenViewHolder extends RecyclerView.ViewHolder {
        public ImageItemBinding binding;

        public AllergenViewHolder(ImageItemBinding binding) {
            super(binding.mRoot);
            this.binding = binding;
        }
    }
}
