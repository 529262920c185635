/*
 * Pages through the QR codes kept on the shared cart, creating one PaymentSuccessFragment per
 * code. getItemCount reads the current qrCodes list on every call, and each fragment receives only
 * its page index, under the key "position".
 */
package app.menu2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pririnex.daldazo.models.ordersandslots.QRCode;

import java.util.ArrayList;

import app.cart.CartManager2;
import app.dinein.PaymentSuccessFragment;

public final class QrPagerAdapter extends FragmentStateAdapter {
    public QrPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        Fragment fragment = new PaymentSuccessFragment();
        Bundle bundle = new Bundle();
        // The index is the page number from zero, so the third page gets position 2.
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // A null list, or any exception while reading it, counts as zero pages, so the pager shows
        // nothing instead of failing.
        try {
            ArrayList<QRCode> arrayList = CartManager2.instance.qrCodes;
            if (arrayList != null) {
                return arrayList.size();
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
