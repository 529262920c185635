/*
 * Forwards each PagingData to the fragment's menuAdapter; while that adapter is null, the data is
 * dropped.
 */
package app.menu

import androidx.paging.PagingData
import com.pririnex.daldazo.home.menu.MenuFragment
import kotlinx.coroutines.flow.FlowCollector

class MenuStateEmitter(private val fragment: MenuFragment) : FlowCollector<PagingData<Any>> {
    override suspend fun emit(pagingData: PagingData<Any>) {
        fragment.menuAdapter?.submitData(pagingData)
    }
}
