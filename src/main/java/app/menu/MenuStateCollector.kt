/*
 * Pages the fragment view model's displayItems through a FoodPagingSource, 25 items per page with
 * placeholders, and passes each PagingData to a MenuStateEmitter.
 */
package app.menu

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.pririnex.daldazo.home.menu.MenuFragment
import kotlinx.coroutines.flow.cancellable

class MenuStateCollector(private val fragment: MenuFragment) {
    suspend fun collect() {
        val viewModel = fragment.viewModel
        Pager(PagingConfig(pageSize = 25, enablePlaceholders = true, initialLoadSize = 25)) {
            FoodPagingSource(viewModel.displayItems)
        }.flow.cancellable().collect(
            MenuStateEmitter(fragment = fragment))
    }
}
