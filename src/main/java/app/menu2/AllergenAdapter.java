/*
 * Lists allergens in a RecyclerView. Each row is inflated from list_allergen_dialog_view and
 * handed one Allergen through its binding. The list passed to the constructor is kept as it is and
 * read on every count and bind.
 */
package app.menu2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AllergenItemBinding;


import com.pririnex.compass.R;
import com.pririnex.daldazo.models.menu.Allergen;

import java.util.ArrayList;

public final class AllergenAdapter extends RecyclerView.Adapter
{
    public final class AllergenViewHolder extends RecyclerView.ViewHolder
    {

        public AllergenItemBinding binding;

        public AllergenViewHolder(AllergenItemBinding allergenitembinding)
        {
            super(allergenitembinding.mRoot);
            binding = allergenitembinding;
        }
    }


    public AllergenAdapter(Context context, ArrayList<Allergen> cartOrderItems)
    {
        this.context = context;
        allergens = cartOrderItems;
    }

    public int getItemCount()
    {
        // allergens must be non-null here. The field is not final, so assigning a new list changes
        // later counts.
        return allergens.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        AllergenViewHolder holder = (AllergenViewHolder) viewHolder;
        try
        {
            holder.binding.setAllergen(allergens.get(i));
        }
        catch(Exception exception)
        {
            // A bind failure, such as a stale index, is printed rather than crashing the list.
            exception.printStackTrace();
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        return new AllergenViewHolder((AllergenItemBinding) ViewBindingUtil.inflate(context,
                R.layout.list_allergen_dialog_view, viewgroup, false,
                "inflate(LayoutInflater.f\u2026alog_view, parent, false)"));
    }

    public ArrayList<Allergen> allergens;
    public final Context context;
}
