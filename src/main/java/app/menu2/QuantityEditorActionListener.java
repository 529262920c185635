/*
 * Handles the editor action of a menu row's quantity field. On Done, it reads the typed number and
 * writes it into CartManager under the food id stored in the field's tag. It then notifies the
 * adapter's callback and rebinds the row through MenuItemAdapter.onBindViewHolder, and finally
 * hides the keyboard and clears focus.
 */
package app.menu2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppUtils;
import app.cart.CartManager;

import com.pririnex.daldazo.models.order.CartOrderItem;

import java.util.Map;

import org.json.JSONObject;

/**
 * Applies the quantity typed into a menu item's quantity field when the Done action is pressed.
 */
public final class QuantityEditorActionListener implements TextView.OnEditorActionListener {

    public final MenuItemAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public QuantityEditorActionListener(MenuItemAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            EditText editText = (EditText) textView;
            try {
                CartManager cartManager = CartManager.instance;
                Map<String, Integer> quantities = cartManager.quantities;
                if (editText.getText().toString().isEmpty()) {
                    // An empty field is treated as 1 and written back, so the parse below always
                    // has a number.
                    editText.setText("1");
                }
                int newQuantity = Integer.parseInt(editText.getText().toString());
                String tag = (String) editText.getTag();
                if (quantities.containsKey(tag)) {
                    int currentQuantity = quantities.get(tag).intValue();
                    // Only items already in the cart change, and only to a positive, different
                    // value. With 2 stored, typing 5 updates the cart to 5. Typing 0 or 2 changes
                    // nothing and skips the rebind, so the field keeps what was typed.
                    if (newQuantity > 0 && newQuantity != currentQuantity) {
                        // keys containing "~" are updated together with their stored sub-items
                        if (tag.contains("~")) {
                            try {
                                if (cartManager.items.containsKey(tag)) {
                                    CartOrderItem item = cartManager.items.get(tag);
                                    // The stored price and sub-items are passed back as they are,
                                    // so only the quantity differs.
                                    cartManager.updateItem(tag, item.getPrice(), new JSONObject(item.getSubitems()), newQuantity);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            cartManager.setQuantity(tag, newQuantity);
                        }
                        adapter.callback.onItemUpdated(tag);
                        adapter.onBindViewHolder(holder, holder.getAdapterPosition());
                    }
                }
            } catch (Exception e) {
                // A non-numeric entry throws NumberFormatException during parsing, and the cart
                // stays as it was; the keyboard is still hidden below.
                e.printStackTrace();
            }
            AppUtils.hideKeyboard(adapter.context, textView);
            textView.clearFocus();
        }
        // Returning true for every action consumes it, so the editor does no default handling of
        // its own.
        return true;
    }
}
