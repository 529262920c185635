/*
 * Shows allergen entries, each a pair of a display string and an Allergen, in one of two row
 * styles chosen by the layout id passed in. getItemViewType maps that layout id to a view type.
 * onCreateViewHolder inflates the same layout and casts its binding to the class that type
 * expects, and onBindViewHolder pushes the pair's two values into that binding. Only the checkbox
 * style tints its box from the current session location's theme and wires a click listener holding
 * the entry and this adapter.
 */
package app.menu2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.AppSession;
import app.databinding.AllergenBinding3;
import app.databinding.AllergenCheckItemBinding;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.models.menu.Allergen;

import java.util.List;

import kotlin.Pair;

public final class AllergenSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int layoutId;
    public AllergenSelectionListener listener;
    public final int selectedViewType = 1;

    public final int defaultViewType = 2;
    public List<Pair<String, Allergen>> items;

    /**
     * Example: defaults 6 sets both bits, so the adapter starts with no items and no listener,
     * while defaults 0 keeps both arguments.
     */
    public AllergenSelectionAdapter(int layoutId, List list, AllergenSelectionListener allergenSelectionListener, int defaults) {

        // Bits 2 and 4 of the mask leave the list and the listener null
        this.layoutId = layoutId;
        this.items = ((defaults & 2) != 0) ? null : list;
        this.listener = ((defaults & 4) != 0) ? null : allergenSelectionListener;
    }

    public final class ListItemViewHolder extends RecyclerView.ViewHolder {
        public final AllergenBinding3 binding2;

        public ListItemViewHolder(AllergenBinding3 binding) {
            super(binding.mRoot);
            this.binding2 = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder kind, not the position, decides which binding is filled. A null list or a
        // null pair leaves the row with whatever a previous bind put there.
        boolean isSelectedHolder = holder instanceof SelectedViewHolder;
        Allergen allergen = null;
        if (isSelectedHolder) {
            List<Pair<String, Allergen>> list = this.items;
            if (list != null) {
                Pair<String, Allergen> allergenEntry = list.get(position);
                if (allergenEntry != null) {
                    SelectedViewHolder selectedViewHolder = (SelectedViewHolder) holder;
                    AllergenCheckItemBinding binding = selectedViewHolder.binding;
                    String left = allergenEntry.getFirst();
                    binding.setVariable(4, left);

                    AllergenCheckItemBinding binding2 = selectedViewHolder.binding;
                    allergen = allergenEntry.getSecond();
                    binding2.setVariable(3, allergen);

                    CheckBox checkBox = selectedViewHolder.binding.checkBox;
                    // The returned instance is discarded and the session is read through
                    // sharedInstance on the next line. Its location and that location's theme must
                    // be non-null, or the bind throws.
                    AppSession.Companion.getInstance();
                    LocationDTO locationDTO = AppSession.sharedInstance.location;

                    // Color.parseColor throws IllegalArgumentException for a color string it can't
                    // parse, and nothing in this method catches it.
                    checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(locationDTO.getTheme().getButtonbackground())));

                    selectedViewHolder.binding.checkBox.setOnClickListener(new MultiClickListener(allergenEntry,  this, 0));
                    // executePendingBindings applies the variables now rather than on the next
                    // frame, so a recycled row doesn't briefly show the previous entry.
                    selectedViewHolder.binding.executePendingBindings();
                }
            }
        } else if (holder instanceof ListItemViewHolder) {
            List<Pair<String, Allergen>> list2 = this.items;
            if (list2 != null) {
                Pair<String, Allergen> allergenEntry2 = list2.get(position);
                if (allergenEntry2 != null) {
                    ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
                    AllergenBinding3 listItemBinding = listItemViewHolder.binding2;
                    String str = allergenEntry2.getFirst();
                    listItemBinding.setVariable(4, str);

                    AllergenBinding3 binding3 = listItemViewHolder.binding2;
                    Allergen allergen2 = allergenEntry2.getSecond();
                    binding3.setVariable(3, allergen2);

                    listItemViewHolder.binding2.executePendingBindings();
                }
            }
        }
    }

    public final class SelectedViewHolder extends RecyclerView.ViewHolder {
        public final AllergenCheckItemBinding binding;

        public SelectedViewHolder(AllergenCheckItemBinding allergenCheckItemBinding) {
            super(allergenCheckItemBinding.mRoot);
            this.binding = allergenCheckItemBinding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        if (viewType == this.selectedViewType) {
            // Both view types inflate the same layoutId. The cast below throws ClassCastException
            // unless that layout's generated binding is AllergenCheckItemBinding.
            ViewDataBinding inflated = DataBindingUtil.inflate(from, this.layoutId, viewGroup, false);

            AllergenCheckItemBinding allergenCheckItemBinding = (AllergenCheckItemBinding) inflated;

            return new SelectedViewHolder(allergenCheckItemBinding);
        }
        if (viewType == this.defaultViewType) {
            ViewDataBinding inflated = DataBindingUtil.inflate(from, this.layoutId, viewGroup, false);
            AllergenBinding3 listBinding = (AllergenBinding3) inflated;
            return new ListItemViewHolder(listBinding);
        }
        // Any other view type falls back to the plain list holder. getItemViewType only returns 1
        // or 2, so this path is reached only when another caller passes a different type.
        ViewDataBinding inflated = DataBindingUtil.inflate(from, this.layoutId, viewGroup, false);
        AllergenBinding3 fallbackBinding = (AllergenBinding3) inflated;
        return new ListItemViewHolder(fallbackBinding);
    }

    @Override
    public int getItemCount() {
        List<Pair<String, Allergen>> list = this.items;
        if (list == null) return 0;
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Worked cases: item_user_selected_allergenc gives 2 (plain rows),
        // list_item_allergen_selection_view gives 1 (checkbox rows), and any other layout gives 2.
        // The result depends only on layoutId, so every row in one adapter has the same type.
        if (this.layoutId != R.layout.item_user_selected_allergenc) {
            return this.layoutId == R.layout.list_item_allergen_selection_view ? this.selectedViewType : this.defaultViewType;
        }
        return this.defaultViewType;
    }
}
