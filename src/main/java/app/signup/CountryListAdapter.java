/*
 * Backs a RecyclerView that mixes category header rows and country rows in one list of Objects.
 * getItemViewType gives type 0 to a CategoryHeader and 1 to anything else, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. The image is shown only on the
 * country whose code and mobile code both match selectedCountry. setCountries swaps the backing
 * list for search results without notifying, so the caller must trigger the refresh.
 */
package app.signup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.CategoryHeader;
import com.pririnex.daldazo.models.location.Country;

import app.AppUtils;
import app.databinding.ContainerTextBinding;
import app.databinding.CountrySelectBinding;
import app.menu2.ActionClickListener;

import app.menu2.ViewBindingUtil;

import db.CategorySelectListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class CountryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Every count, type and bind call reads this current reference, so replacing it through
     * setCountries without a notify leaves the RecyclerView out of step with the data.
     */
    public ArrayList<Object> items;
    public final boolean showHeaders;
    public final CategorySelectListener categoryListener;
    public final Country selectedCountry;

    public CountryListAdapter(Context context, ArrayList<Object> countryArrayList, boolean showHeaders, CategorySelectListener categoryListener, Country selectedCountry) {
        Intrinsics.checkNotNullParameter(countryArrayList, "countryArrayList");
        this.context = context;
        this.items = countryArrayList;
        this.showHeaders = showHeaders;
        this.categoryListener = categoryListener;
        this.selectedCountry = selectedCountry;
    }

    /** Shows another list (the search results); the caller notifies the change. */
    public void setCountries(ArrayList<Object> countries) {
        this.items = countries;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        Object item = items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "countryArrayList[position]");
        // Anything that is not a CategoryHeader, a Country included, yields type 1, which becomes
        // a country row.
        return item instanceof CategoryHeader ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 gets the header layout; every other type falls through to the country layout.
        if (viewType == 0) {
            ContainerTextBinding binding = (ContainerTextBinding) ViewBindingUtil.inflateBinding(
                    parent,
                    R.layout.list_category_item,
                    parent,
                    false,
                    "inflate(LayoutInflater.f\u2026gory_item, parent, false)"
            );
            return new CategoryViewHolder(binding);
        } else {
            CountrySelectBinding binding = (CountrySelectBinding) ViewBindingUtil.inflateBinding(
                    parent,
                    R.layout.list_countries,
                    parent,
                    false,
                    "inflate(LayoutInflater.f\u2026countries, parent, false)"
            );
            return new CountryViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Items that are neither a header nor a Country get a country holder, and the cast below
        // then fails into the catch, so the row is left unbound.
        if (holder instanceof CountryViewHolder) {
            try {
                Object element = items.get(position);
                Country country = (Country) element;
                ((CountryViewHolder) holder).binding.setCountry(country);

                // Codes compare ignoring case, so code "us" matches a selected "US". The mobile
                // code must then match too before the image is shown.
                boolean sameCode = StringsKt.equals(country.getCode(), selectedCountry != null ? selectedCountry.getCode() : null, true);
                if (sameCode) {
                    boolean sameMobileCode = StringsKt.equals(country.getMobileCode(), selectedCountry != null ? selectedCountry.getMobileCode() : null, true);
                    if (sameMobileCode) {
                        ((CountryViewHolder) holder).binding.countryFlagImageView.setVisibility(View.VISIBLE);
                    } else {
                        ((CountryViewHolder) holder).binding.countryFlagImageView.setVisibility(View.GONE);
                    }
                } else {
                    ((CountryViewHolder) holder).binding.countryFlagImageView.setVisibility(View.GONE);
                }

                ((CountryViewHolder) holder).binding.countryNameTextView.setText(AppUtils.getCountryName(country.getCode()));
            } catch (Exception ex) {
                // Binding errors are printed and swallowed, so a failing row may stay partly bound
                // or keep content from the item the recycled holder showed before.
                ex.printStackTrace();
            }
        } else if (holder instanceof CategoryViewHolder) {
            try {
                Object element = items.get(position);
                CategoryHeader header = (CategoryHeader) element;
                CharSequence title = header.getTitle();

                // An empty or null title hides the text view instead of showing a blank line.
                if (title == null || title.length() == 0) {
                    ((CategoryViewHolder) holder).binding.messageTextView.setVisibility(View.GONE);
                } else {
                    ((CategoryViewHolder) holder).binding.messageTextView.setVisibility(View.VISIBLE);
                }

                ((CategoryViewHolder) holder).binding.messageTextView.setText(header.getTitle());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Holds the inflated header binding so onBindViewHolder can reach its message text view.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ContainerTextBinding binding;

        public CategoryViewHolder(ContainerTextBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public final class CountryViewHolder extends RecyclerView.ViewHolder {
        public CountrySelectBinding binding;

        public static final int VIEW_TYPE_COUNTRY = 0;

        public CountryViewHolder(CountrySelectBinding binding) {
            super(binding.root);
            this.binding = binding;

            // The whole row is clickable, and the handler receives both this adapter and this
            // holder.
            itemView.setOnClickListener(new ActionClickListener(CountryListAdapter.this, this, 11));
        }
    }
}
