/*
 * Observes two values for the checkout success screen, with the index choosing which. Index 0
 * receives the allergen list and shows it in a two-column grid, and any other index writes the
 * value as countdown text.
 */
package app.checkout.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity;

import app.menu2.AllergenAdapter;

import java.util.ArrayList;

public final class CheckOutSuccessOrdersObserver implements Observer {
    // Selects which observed value this instance handles
    public final int index;
    public final CheckOutSuccessActivity activity;

    public CheckOutSuccessOrdersObserver(CheckOutSuccessActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (index) {
            case 0:
                {
                    ArrayList list = (ArrayList) obj;
                    // A new adapter and grid layout manager are set on every change. Unlike the
                    // credit and payment lists, a null or empty list is handed to the adapter
                    // instead of hiding the view.
                    AllergenAdapter adapter = new AllergenAdapter(activity, list);
                    activity.mBinding.allergenRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                    activity.mBinding.allergenRecyclerView.setAdapter(adapter);
                    return;
                }
            default:
                activity.mBinding.countdownTextView.setText((String) obj);
                return;
        }
    }
}
