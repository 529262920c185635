/*
 * Starts the auto-suggest drop-down of one payment options row when its field gains focus, using
 * the adapter's view model.
 */
package app.menu2;

import android.view.View;

/**
 * Only gaining focus acts: it launches the delayed drop-down (DelayedDropDownCoroutine.kt) for this
 * holder in the view model's coroutine scope.
 */
public final class SearchFocusListener
    implements android.view.View.OnFocusChangeListener
{

    public SearchFocusListener(PaymentOptionsAdapter paymentoptionsadapter, PaymentOptionsAdapter.AutoSuggestViewHolder autosuggestviewholder)
    {
        owner = paymentoptionsadapter;
        viewHolder = autosuggestviewholder;
    }

    public final void onFocusChange(View view, boolean flag)
    {
        PaymentOptionsAdapter paymentoptionsadapter = owner;
        PaymentOptionsAdapter.AutoSuggestViewHolder autosuggestviewholder = viewHolder;
        // Losing focus does nothing and cancels nothing. Each gain of focus launches a new
        // coroutine, and viewModelScope cancels these when the view model is cleared.
        if(flag)
            DelayedDropDownCoroutineKt.launchDropDownAfterDelay(androidx.lifecycle.ViewModelKt.getViewModelScope(paymentoptionsadapter.paymentViewModel), autosuggestviewholder);
    }

    public final PaymentOptionsAdapter owner;
    public final PaymentOptionsAdapter.AutoSuggestViewHolder viewHolder;
}
