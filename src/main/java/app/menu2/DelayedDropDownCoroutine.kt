package app.menu2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun showDropDownAfterDelay(holder: PaymentOptionsAdapter.AutoSuggestViewHolder) {
    // Waits 200 ms before opening the suggestion list.
    delay(200)

    // show dropdown on Main
    withContext(Dispatchers.Main) {
        holder.binding.autoCompleteText.showDropDown()
    }
}

/** Starts showDropDownAfterDelay in the given scope (SearchFocusListener, from Java). */
fun launchDropDownAfterDelay(scope: CoroutineScope, holder: PaymentOptionsAdapter.AutoSuggestViewHolder): Job =
    scope.launch { showDropDownAfterDelay(holder) }
