/*
 * Copies every text change of a kitchen note field into CartHolder's kitchenNotes map, under the
 * restaurant id of the item it was built for.
 */
package app.menu2;

import android.text.Editable;
import android.text.TextWatcher;

import com.pririnex.daldazo.models.order.CartOrderItem;

import java.util.Map;

import app.cart.CartHolder;
import kotlin.jvm.internal.Intrinsics;

public final class NoteTextWatcher implements TextWatcher {
    public final CartOrderItem item;

    public NoteTextWatcher(CartOrderItem cartOrderItem) {
        this.item = cartOrderItem;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    // Stores the typed note for the item's restaurant.
    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Map map = CartHolder.instance.kitchenNotes;
        String restaurantid = this.item.getRestaurantid();
        // A null restaurant id throws here on each text change.
        Intrinsics.checkNotNull(restaurantid);
        // The whole current text replaces the entry, so clearing the field stores an empty string.
        map.put(restaurantid, s.toString());
    }
}
