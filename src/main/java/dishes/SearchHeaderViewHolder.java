package dishes;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseLabelValueBinding;

/** Header row of the global search results: title (category) and subtitle (restaurant). */
public final class SearchHeaderViewHolder extends RecyclerView.ViewHolder {
    public final BaseLabelValueBinding binding;

    public SearchHeaderViewHolder(BaseLabelValueBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
