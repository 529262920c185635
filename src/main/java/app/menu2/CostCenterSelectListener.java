/*
 * Links a payment options auto-suggest row to the cart. The listener holds the row's holder, the
 * cost center list and the adapter. It writes the match into the shared CartManager2 instance and
 * then redraws the adapter.
 */
package app.menu2;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppUtils;
import app.cart.CartManager2;

import com.pririnex.daldazo.models.CostCenterInfo;

import java.util.ArrayList;
import java.util.Objects;

/**
 * On a suggestion pick, hides the keyboard and stores the code of the cost center whose name
 * equals the input text as the cart's payment method.
 */
public final class CostCenterSelectListener
    implements android.widget.AdapterView.OnItemClickListener
{

    public CostCenterSelectListener(PaymentOptionsAdapter.AutoSuggestViewHolder autosuggestviewholder, ArrayList arraylist, PaymentOptionsAdapter paymentoptionsadapter)
    {
        holder = autosuggestviewholder;
        paymentModes = arraylist;
        adapter = paymentoptionsadapter;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        PaymentOptionsAdapter.AutoSuggestViewHolder autosuggestviewholder = holder;
        Iterable paymentModeList = paymentModes;
        RecyclerView.Adapter recyclerAdapter = adapter;
        Context context = autosuggestviewholder.binding.mRoot.getContext();
        AppUtils.hideKeyboard(context, autosuggestviewholder.binding.autoCompleteText);
        // The raw list is read as CostCenterInfo, so an element of any other type throws
        // ClassCastException here.
        for (CostCenterInfo info : (Iterable<CostCenterInfo>) paymentModeList)
        {
            String name = info.component1();
            String code = info.component2();
            // Matching uses the text in the field, not the clicked position i. The loop does not
            // stop at a match, so with duplicate names the last one's code wins. With no match,
            // paymentMethod keeps its earlier value.
            if (Objects.equals(autosuggestviewholder.binding.autoCompleteText.getText().toString(), name))
            {
                CartManager2.instance.paymentMethod = code;
            }
        }
        // Runs whether or not a match was found.
        recyclerAdapter.notifyDataSetChanged();
    }

    public final PaymentOptionsAdapter.AutoSuggestViewHolder holder;
    public final ArrayList paymentModes;
    public final PaymentOptionsAdapter adapter;
}
