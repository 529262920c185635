/*
 * Tells the search list's DiffUtil when two rows are the same entry and when that entry's shown
 * data has changed. Rows match by runtime class plus equals. Contents are then compared per type:
 * dishes by food id and quantity, and headers by title and subtitle.
 */
package app.globalsearch;

import androidx.recyclerview.widget.DiffUtil;

import com.pririnex.daldazo.models.global_search.Dish;
import com.pririnex.daldazo.models.scanandgo.CompactMenuItem;

import kotlin.jvm.internal.Intrinsics;

import search.SearchHeader;

public final class SearchItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Two dishes count as unchanged when their food ids (null when the menu item is missing)
        // are equal and their quantities match; for example, the same id going from quantity 1 to
        // 2 reports a change, so the row rebinds.
        if (oldItem instanceof Dish && newItem instanceof Dish) {
            Dish oldDish = (Dish) oldItem;
            CompactMenuItem oldMenuItem = oldDish.getCompactMenuItem();
            String oldFoodId = oldMenuItem != null ? oldMenuItem.getFoodid() : null;
            Dish newDish = (Dish) newItem;
            CompactMenuItem newMenuItem = newDish.getCompactMenuItem();
            return Intrinsics.areEqual(oldFoodId, newMenuItem != null ? newMenuItem.getFoodid() : null)
                    && oldDish.getQuantity() == newDish.getQuantity();
        }
        if (oldItem instanceof SearchHeader && newItem instanceof SearchHeader) {
            SearchHeader oldHeader = (SearchHeader) oldItem;
            SearchHeader newHeader = (SearchHeader) newItem;
            return Intrinsics.areEqual(oldHeader.title, newHeader.title) && Intrinsics.areEqual(oldHeader.subtitle, newHeader.subtitle);
        }
        // Any other pair, such as two restaurants, reports unchanged contents, so once matched
        // such a row is not rebound by the diff.
        return true;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Different classes never match, so a dish is never diffed against a header or restaurant,
        // whatever equals would say.
        if (!Intrinsics.areEqual(oldItem.getClass(), newItem.getClass())) {
            return false;
        }
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
