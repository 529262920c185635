package app.menu2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun showDropDownAfterDelay(holder: PaymentOptionsAdapter.AutoSuggestionPaymentOptionViewHolder) {
    // Waits 200 ms before opening the suggestion list.
    delay(200)

    // show dropdown on Main
    withContext(Dispatchers.Main) {
        holder.binding.autoCompleteTextView.showDropDown()
    }
}
