/*
 * Serves an in-memory list of category headers and food items to the Paging library. The key is a
 * start index into that list. Each load copies up to loadSize elements from that index and returns
 * the index just past them as the next key, or null once the list is exhausted. The title lists
 * built during a load are discarded.
 */
package app.menu;

import com.pririnex.daldazo.models.CategoryHeader;
import com.pririnex.daldazo.models.menu.FoodItem;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FoodPagingSource extends PagingSource<Integer, Object> {
    /**
     * The list passed to the constructor, cast rather than copied, so later changes made through
     * the caller's reference show up in future loads.
     */
    public final List<Object> items;

    @Override
    public Integer getRefreshKey(PagingState<Integer, Object> state) {
        // With no refresh key, a refresh loads again from index 0.
        return null;
    }

    @Override
    public Object load(PagingSource.LoadParams<Integer> params, Continuation<? super PagingSource.LoadResult<Integer, Object>> continuation) {
        Objects.toString(params.getKey());

        try {
            Integer initialKey = params.getKey();
            // The first load has a null key, so it starts at index 0.
            int startFrom = initialKey != null ? initialKey.intValue() : 0;

            ArrayList foodItemList = new ArrayList();
            int count = 0;

            // Example: with 25 items, key 20 and loadSize 10, indexes 20 to 24 are copied, then
            // index 25 breaks the loop with count 5.
            while (count >= 0 && count < params.getLoadSize()) {
                int key = startFrom + count;
                if (key > this.items.size() - 1) {
                    break;
                }

                foodItemList.add(this.items.get(key));
                ++count;
            }

            // Continuing the example, 20+5=25 is not below 25, so nextKey is null and paging
            // stops. With 40 items, nextKey would be 25.
            Integer nextKey = (startFrom + count) < this.items.size() ? Integer.valueOf(startFrom + count) : null;
            // Titles of the loaded items and of the whole list; the results are not used
            ArrayList pageTitles = new ArrayList(CollectionsKt.collectionSizeOrDefault(foodItemList, 10));
            for (Object item : foodItemList) {
                // Anything that is not a CategoryHeader is cast to FoodItem. Any other type throws
                // ClassCastException, which the catch turns into an Error result.
                pageTitles.add(item instanceof CategoryHeader ? ((CategoryHeader) item).getTitle() : ((FoodItem) item).getFoodname());
            }
            pageTitles.toString();
            this.items.size();
            ArrayList allTitles = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.items, 10));
            for (Object item : this.items) {
                allTitles.add(item instanceof CategoryHeader ? ((CategoryHeader) item).getTitle() : ((FoodItem) item).getFoodname());
            }
            allTitles.toString();
            // A null prevKey means no paging backwards. Integer.MIN_VALUE is the Paging library's
            // value for undefined item counts before and after the page.
            return (new PagingSource.LoadResult.Page<Integer, Object>(foodItemList, null, nextKey, Integer.MIN_VALUE, Integer.MIN_VALUE));
        } catch (Exception e) {
            // Any exception during the load is returned as an error result instead of propagating
            // to the pager.
            return (new PagingSource.LoadResult.Error<Integer, Object>(e));
        }
    }

    public FoodPagingSource(List<? extends Object> _list) {
        super();
        this.items = (List<Object>) _list;
    }
}
