/*
 * Holds the state an address screen shares with its request callbacks: the current location, the
 * chosen place, the saving flag, the success flag and the error text.
 */
package app.mivifen;

import android.app.Application;
import android.location.Location;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.libraries.places.api.model.Place;

public final class AddressViewModel extends AndroidViewModel {
  public final MutableLiveData<Location> location = new MutableLiveData<>();
  public final MutableLiveData<Boolean> savingState = new MutableLiveData<>();
  /** The same LiveData as savingState, under the name the save click uses. */
  public final MutableLiveData<Boolean> isLoading = savingState;
  /**
   * Starts at FALSE, so observers see "not saved" before any reply; the other LiveData fields
   * start with no value.
   */
  public final MutableLiveData<Boolean> saveSucceeded = new MutableLiveData<>(Boolean.FALSE);
  public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
  public final MutableLiveData<Place> selectedPlace = new MutableLiveData<>();
  /**
   * Plain flag kept across configuration changes along with the view model; it starts false.
   */
  public boolean locationRequested;

  public AddressViewModel(Application myApplication) {
    super(myApplication);
  }
}
