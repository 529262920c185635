package app.menu2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.RecyclerView;

import app.OptionSelectionCallback;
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

/**
 * Shared click listener: actionType decides how owner, host and payload are cast, so every
 * constructor call must pass the types its case expects.
 */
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
        Address address = null;
        switch (actionType)
        {
            // Type 0: owner is a saved-card holder, host its adapter, payload the card. Shows a
            // remove-card confirmation.
            case 0:
            {
                PaymentOptionsAdapter2.SavedCardViewHolder holder = (PaymentOptionsAdapter2.SavedCardViewHolder) owner;
                PaymentOptionsAdapter2 paymentoptionsadapter2 = (PaymentOptionsAdapter2) host;
                Savedcard savedcard = (Savedcard) payload;
                Context context = holder.binding.d.getContext();
                ContextThemeWrapper wrapper = new ContextThemeWrapper(context,
                        androidx.appcompat.app.a_2.d(context, R.style.AlertDialogTheme));
                AlertController.b_2 params = new AlertController.b_2(wrapper);
                params.d = "Remove card?";
                String cancelText = holder.binding.d.getContext().getString(R.string.cancel);
                // Cancel uses the shared close listener. OK passes the adapter and card to a
                // PaymentDialogClickListener in mode 0.
                DialogCloseListener closeListener = DialogCloseListener.GROUP_DEFAULT;
                params.i = cancelText;
                params.j = closeListener;
                String okText = holder.binding.d.getResources().getString(R.string.ok);
                PaymentDialogClickListener okListener = new PaymentDialogClickListener(paymentoptionsadapter2, savedcard, 0);
                params.g = okText;
                params.h = okListener;
                androidx.appcompat.app.a_2 dialog = new androidx.appcompat.app.a_2(wrapper, R.style.AlertDialogTheme);
                // The collected params must be applied to the dialog before any of the settings
                // below and before show.
                params.a(dialog.p);
                dialog.setCancelable(params.k);
                // Touching outside cancels the dialog only when it is cancelable.
                if (params.k)
                    dialog.setCanceledOnTouchOutside(true);
                // Cancel and dismiss listeners are cleared, so only the button handlers react.
                dialog.setOnCancelListener(null);
                dialog.setOnDismissListener(null);
                DialogInterface.OnKeyListener keyListener = params.l;
                if (keyListener != null)
                    dialog.setOnKeyListener(keyListener);
                dialog.show();
                return;
            }
            // Type 1: owner is the address adapter, host the row holder. Reports the address at
            // the row's position as selected.
            case 1:
            {
                AddressListAdapter addresslistadapter = (AddressListAdapter) owner;
                RecyclerView.ViewHolder addressviewholder = (AddressListAdapter.AddressViewHolder) host;
                try
                {
                    AddressSelectionListener listener = addresslistadapter.listener;
                    if (listener != null)
                    {
                        // This can be -1 (NO_POSITION) while the row is being removed; get(-1)
                        // then throws and is swallowed below.
                        int adapterPosition = addressviewholder.getAdapterPosition();
                        ArrayList<Address> addresses = addresslistadapter.addresses;
                        if (addresses != null)
                            address = addresses.get(addressviewholder.getAdapterPosition());
                        // If the list is null, address stays null, so this throws and the listener
                        // is not called.
                        Objects.requireNonNull(address);
                        listener.onAddressSelected(adapterPosition, address);
                    }
                }
                catch (Exception exception)
                {
                    // Every failure, including the bad-index and null cases, ends silently without
                    // notifying the listener.
                    exception.getMessage();
                }
                return;
            }
            // Any other type: owner is the form builder, host the option, payload its binding.
            // Nothing happens without a listener.
            default:
            {
                OptionsFormBuilder builder = (OptionsFormBuilder) owner;
                OptionsItem optionsItem = (OptionsItem) host;
                OptionItemBinding binding = (OptionItemBinding) payload;
                OptionsFormBuilder.Listener listener = builder.listener;
                if (listener != null)
                    listener.onOptionClicked(optionsItem, new OptionSelectionCallback(optionsItem, binding));
                return;
            }
        }
    }

    public final int actionType;
    public final Object host;
    public final Object owner;
    public final Object payload;
}
