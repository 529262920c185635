/*
 * Turns a list of food courts into flat RecyclerView rows grouped by category. buildItems sorts
 * the given food courts by category name. For each category not yet seen, it collects every food
 * court with that name from the session's food court list and sorts the group by name. categoryMap
 * keeps each group under its category name, and onBindViewHolder uses it to decide which row shows
 * the category header. Rows are bound from displayedFoodcourts. Row clicks go to ClickDispatcher
 * together with this adapter and the holder.
 */
package app.menu2;

import android.view.View;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.foodcourt.FoodCourtList;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;

import kotlin.comparisons.ComparisonsKt;
import app.customize.ClickDispatcher;
import db.CategorySelectListener;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.BaseFoodcourtBinding;
import app.AppSession;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class FoodCourtAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<Foodcourts> foodcourts;
    public final CategorySelectListener listener;
    /**
     * Holds the flattened rows in display order. It is cleared and refilled by buildItems.
     */
    public ArrayList<Foodcourts> displayedFoodcourts;
    /**
     * Maps a category name to its rows, in the same order as displayedFoodcourts. The first
     * element of each list is the row that shows the header.
     */
    public HashMap<String, List<Foodcourts>> categoryMap;

    public final class FoodCourtViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 0;
        public BaseFoodcourtBinding binding;

        public FoodCourtViewHolder(BaseFoodcourtBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Passes this adapter, the holder and code 1 to ClickDispatcher for every row click.
            itemView.setOnClickListener(new ClickDispatcher(FoodCourtAdapter.this, this, 1));
        }
    }

    public FoodCourtAdapter(Context context, ArrayList<Foodcourts> foodCourts, CategorySelectListener listener) {
        this.context = context;
        this.foodcourts = foodCourts;
        this.listener = listener;
        this.displayedFoodcourts = new ArrayList<>();
        this.categoryMap = new HashMap<>();
        // Builds in the constructor, so getItemCount is correct before the first bind.
        buildItems();
    }

    // Categorized food courts come first, grouped per category; those without a category are collected under the empty key.
    public final void buildItems() {
        // Clearing both structures first lets buildItems run again without duplicating rows.
        this.displayedFoodcourts.clear();
        this.categoryMap.clear();
        // compareValues orders null before any non-null name, so food courts with no category sort
        // first.
        Comparator<Foodcourts> byCategory = (first, second) -> ComparisonsKt.compareValues(
                first.getExtras().getCategoryName(), second.getExtras().getCategoryName());
        Iterator iterator = CollectionsKt.sortedWith(this.foodcourts, byCategory).iterator();
        while (iterator.hasNext()) {
            Foodcourts foodcourt = (Foodcourts) iterator.next();
            // Skips a food court whose category already has a group, so each category is collected
            // once. An empty map has no keys to check.
            if (this.categoryMap.size() != 0) {
                Set<String> keys = this.categoryMap.keySet();
                Intrinsics.checkNotNullExpressionValue(keys, "filterFoodCourtsMap.keys");
                if (CollectionsKt.contains(keys, foodcourt.getExtras().getCategoryName())) {
                    continue;
                }
            }
            AppSession.Companion.getSession();
            // Groups are drawn from the session's full food court list, not from this.foodcourts,
            // so a group can include food courts that were not passed in. If the session list is
            // null, no categorised rows appear.
            FoodCourtList foodCourtList = AppSession.sharedInstance.foodCourtList;
            if (foodCourtList != null) {
                Iterable foodcourtsList = foodCourtList.getFoodcourts_list();
                if (foodcourtsList != null) {
                    ArrayList<Foodcourts> sameCategory = new ArrayList<>();
                    for (Object item : foodcourtsList) {
                        // areEqual is null-safe, so two null category names count as equal.
                        if (Intrinsics.areEqual(((Foodcourts) item).getExtras().getCategoryName(),
                                foodcourt.getExtras().getCategoryName())) {
                            sameCategory.add((Foodcourts) item);
                        }
                    }
                    Collections.sort(sameCategory, (first, second) -> ComparisonsKt.compareValues(first.getName(), second.getName()));
                    CharSequence categoryName = foodcourt.getExtras().getCategoryName();
                    // A null or empty category name builds no group here; those food courts are
                    // handled after the loop.
                    if (categoryName != null && categoryName.length() > 0) {
                        this.displayedFoodcourts.addAll(sameCategory);
                        this.categoryMap.put(foodcourt.getExtras().getCategoryName(), sameCategory);
                    }
                }
            }
        }
        // Uncategorised rows come only from the given list, not from the session list.
        ArrayList<Foodcourts> uncategorized = new ArrayList<>();
        for (Foodcourts item : this.foodcourts) {
            CharSequence categoryName = item.getExtras().getCategoryName();
            if (categoryName == null || categoryName.length() == 0) {
                uncategorized.add(item);
            }
        }
        Collections.sort(uncategorized, (first, second) -> ComparisonsKt.compareValues(first.getName(), second.getName()));
        this.displayedFoodcourts.addAll(uncategorized);
        // The empty key is always present after a build, even with no uncategorised rows. A food
        // court whose category name is null looks up the null key instead, finds nothing and gets
        // no header.
        this.categoryMap.put("", uncategorized);
    }

    @Override
    public int getItemCount() {
        return this.displayedFoodcourts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FoodCourtViewHolder viewHolder = (FoodCourtViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        try {
            viewHolder.binding.setFoodcourt(this.displayedFoodcourts.get(position));
            if (this.categoryMap.size() > 0) {
                // Looks up the row's group by its category name. For example, with group [A, B],
                // row A shows the header and row B does not.
                List<Foodcourts> list = this.categoryMap.get(this.displayedFoodcourts.get(position).getExtras().getCategoryName());
                // The category header is shown only on the first food court of its category
                if (Intrinsics.areEqual(list != null ? list.get(0) : null, this.displayedFoodcourts.get(position))) {
                    viewHolder.binding.categoryTextView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            // Hiding the header explicitly matters because a recycled holder may still show it
            // from an earlier row.
            viewHolder.binding.categoryTextView.setVisibility(View.GONE);
        } catch (Exception e) {
            // Any binding exception is printed and swallowed, and the header visibility is left as
            // it was.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the adapter's own context rather than the parent's.
        return new FoodCourtViewHolder((BaseFoodcourtBinding) ViewBindingUtil.inflate(this.context, R.layout.list_choose_food_court_view, parent, false, "inflate(LayoutInflater.f…ourt_view, parent, false)"));
    }
}
