/*
 * Keeps the offers screen's data across configuration changes: the offers and rewards lists for
 * both tabs, visibleItems for the list the selected tab shows, a loading flag that starts false,
 * and the fetched available discounts.
 */
package app.offers;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pririnex.daldazo.models.AvailableDiscounts;

import java.util.ArrayList;

public final class OffersViewModel extends AndroidViewModel {
    public ArrayList<Object> offers = new ArrayList<>();
    public ArrayList<Object> rewards = new ArrayList<>();
    public final MutableLiveData<ArrayList<Object>> visibleItems = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public final MutableLiveData<AvailableDiscounts> availableDiscounts = new MutableLiveData<>();

    public OffersViewModel(Application mApplication) {
        super(mApplication);
    }
}
