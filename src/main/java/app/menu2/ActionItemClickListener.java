/*
 * Serves three unrelated click sites with one listener class and picks the behaviour from the
 * actionType given at construction. The three Object fields hold different types for each action
 * and are cast in onClick. A caller must pass the types its action expects, or the click throws
 * ClassCastException. Action 0 asks the user to confirm removing a saved card. Action 1 reports a
 * tapped address to the address list's listener. Every other value forwards an options row to the
 * form builder's callback.
 */
package app.menu2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.CountrySelectionListener;
import app.OptionsFormBuilder;
import app.address.AddressListAdapter;
import app.databinding.OptionItemBinding;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.Address;
import com.pririnex.daldazo.models.menu.OptionsItem;
import com.pririnex.daldazo.models.payment.Savedcard;

import db.AddressSelectionListener;

import java.util.ArrayList;
import java.util.Objects;

public final class ActionItemClickListener
    implements android.view.View.OnClickListener
{

    public ActionItemClickListener(Object obj, Object obj1, Object obj2, int i)
    {
        actionType = i;
        owner = obj;
        host = obj1;
        payload = obj2;
    }

    public final void onClick(View view)
    {
        // Starts as null so that, when the address list is missing, requireNonNull below throws
        // and the catch ends the click without calling the listener.
        Address address = null;
        switch (actionType)
        {
            case 0:
            {
                PaymentOptionsAdapter2.SavedCardViewHolder holder = (PaymentOptionsAdapter2.SavedCardViewHolder) owner;
                PaymentOptionsAdapter2 paymentoptionsadapter2 = (PaymentOptionsAdapter2) host;
                Savedcard savedcard = (Savedcard) payload;
                Context context = holder.binding.mRoot.getContext();
                String cancelText = holder.binding.mRoot.getContext().getString(R.string.cancel);
                // Cancel uses the shared SAVED_CARD listener. Only OK gets a listener that carries
                // this adapter and the card, built with action 0.
                DialogCloseListener closeListener = DialogCloseListener.SAVED_CARD;
                String okText = holder.binding.mRoot.getResources().getString(R.string.ok);
                PaymentDialogClickListener okListener = new PaymentDialogClickListener(paymentoptionsadapter2, savedcard, 0);
                AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                        .setTitle("Remove card?")
                        .setNegativeButton(cancelText, closeListener)
                        .setPositiveButton(okText, okListener)
                        .create();
                dialog.show();
                return;
            }
            case 1:
            {
                AddressListAdapter addresslistadapter = (AddressListAdapter) owner;
                RecyclerView.ViewHolder addressviewholder = (AddressListAdapter.AddressViewHolder) host;
                try
                {
                    AddressSelectionListener listener = addresslistadapter.listener;
                    if (listener != null)
                    {
                        // The position is read at click time, not at bind time. An out-of-range
                        // value such as RecyclerView.NO_POSITION (-1) makes get throw, and the
                        // catch absorbs that.
                        int adapterPosition = addressviewholder.getAdapterPosition();
                        ArrayList<Address> addresses = addresslistadapter.addresses;
                        if (addresses != null)
                            address = addresses.get(addressviewholder.getAdapterPosition());
                        Objects.requireNonNull(address);
                        listener.onAddressSelected(adapterPosition, address);
                    }
                }
                catch (Exception exception)
                {
                    exception.getMessage();
                }
                return;
            }
            // Any actionType other than 0 or 1, for example 2, lands here.
            default:
            {
                OptionsFormBuilder builder = (OptionsFormBuilder) owner;
                OptionsItem optionsItem = (OptionsItem) host;
                OptionItemBinding binding = (OptionItemBinding) payload;
                OptionsFormBuilder.OptionSelectionCallback listener = builder.callback;
                // Nothing happens when the builder has no callback. Otherwise the callback
                // receives the item and a CountrySelectionListener tied to this row's binding.
                if (listener != null)
                    listener.onOptionRequested(optionsItem, new CountrySelectionListener(optionsItem, binding));
                return;
            }
        }
    }

    public final int actionType;
    public final Object host;
    public final Object owner;
    public final Object payload;
}
