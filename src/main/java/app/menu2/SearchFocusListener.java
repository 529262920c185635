package app.menu2;

import android.view.View;

/**
 * Only gaining focus acts: it passes the view model and a new DelayedDropDownCoroutine for this
 * holder to c2.w.D.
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
        // Losing focus does nothing.
        if(flag)
            c2.w.D(paymentoptionsadapter.paymentViewModel, null, 0, new DelayedDropDownCoroutine(autosuggestviewholder, null), 3, null);
    }

    public final PaymentOptionsAdapter owner;
    public final PaymentOptionsAdapter.AutoSuggestViewHolder viewHolder;
}
