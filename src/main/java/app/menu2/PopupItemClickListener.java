/*
 * Handles a choice in a subscription popup list, where menuType tells which popup it came from.
 * For the single-week popup, the clicked index picks a week for the option at position and clears
 * its discounts. For the multi-week popup, index 0 asks the adapter's listener to modify the
 * subscribed plan and index 1 opens a confirmation before cancelling it. The popup is closed first
 * in every case.
 */
package app.menu2;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.subscription.SubscribedOption;

import app.customize.DismissClickListener;
import db.SubscriptionListener;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final ListPopupWindow popupWindow;
    public final int menuType;
    public final SubscriptionAdapter adapter;
    public final int position;
    public final Context context;

    public PopupItemClickListener(ListPopupWindow popupWindow, int menuType, SubscriptionAdapter subscriptionAdapter, int position, Context context) {
        this.popupWindow = popupWindow;
        this.menuType = menuType;
        this.adapter = subscriptionAdapter;
        this.position = position;
        this.context = context;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        ListPopupWindow popupWindow = this.popupWindow;
        int menuType = this.menuType;
        SubscriptionAdapter adapter = this.adapter;
        int position = this.position;
        Context context = this.context;
        popupWindow.dismiss();
        // Compared with the adapter's own type values, so a menuType matching neither does nothing
        // beyond closing the popup.
        if (menuType == adapter.singleWeekType) {
            adapter.subscriptionOptions.get(position).setOfferDiscount(null);
            adapter.subscriptionOptions.get(position).setSelectedDiscount(null);
            // Both discounts are cleared along with the week change; i indexes the option's weeks,
            // so i = 2 selects the third week.
            adapter.subscriptionOptions.get(position).setSelectedWeek(adapter.subscriptionOptions.get(position).getWeeks().get(i));
            adapter.notifyDataSetChanged();
            return;
        }
        if (menuType == adapter.multiWeekType) {
            if (i == 0) {
                SubscriptionListener subscriptionListener = adapter.listener;
                // With no listener set, the modify choice does nothing.
                if (subscriptionListener != null) {
                    // Reads subscribedPlans, not subscriptionOptions, at the same position.
                    SubscribedOption subscribedOption = adapter.subscribedPlans.get(position);
                    subscriptionListener.modifySubscription(subscribedOption);
                    return;
                }
                return;
            }
            // Only indexes 0 and 1 have an action; any other index does nothing.
            if (i != 1) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
            builder.setMessage("Are you sure you want to cancel subscription?");
            // Back-press cancel and outside touches are both turned off, so the user must choose
            // OK, which runs UnitDialogClickListener, or Cancel.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok, new UnitDialogClickListener(adapter, position));
            builder.setNegativeButton(R.string.cancel, DismissClickListener.dismissAction);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }
}
