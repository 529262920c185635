package com.pririnex.daldazo.home.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.ordersandslots.OrderHistoryRequest;

import app.callbacks.LocationObserver;
import app.callbacks2.CallbackDispatcher;
import app.databinding.ViewPagerBinding;

import orderhistory.FilterTabListener;
import orderhistory.OrderHistoryFragment;
import orderhistory.OrderHistoryViewModel;

/**
 * The home "orders" destination: two OrderHistoryFragment pages, slot passes (type_of_history 0)
 * and food orders (type_of_history 1), sharing the activity-scoped OrderHistoryViewModel. The tab
 * listener shows the date filter button on the food orders tab.
 */
public class OrderAndSlotHistoryFragment extends Fragment {

    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_TAB = 1;

    public ViewPagerBinding binding;
    public ViewPagerBinding mBinding;
    public OrderHistoryViewModel viewModel;
    public boolean disableBookmarking;
    /**
     * True when the filter button belongs to this fragment rather than to the hosting activity: as
     * the home's orders destination, its layout holds the button.
     */
    public boolean source = true;
    /** Keeps the selected tab when a new history reply arrives. */
    public boolean keepSelectedTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_and_slot_history_fragment, container, false);
        mBinding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(OrderHistoryViewModel.class);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                OrderHistoryFragment page = new OrderHistoryFragment();
                Bundle args = new Bundle();
                args.putInt("type_of_history", position);
                page.setArguments(args);
                return page;
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) ->
                tab.setText(position == 0 ? R.string.title_slots : R.string.title_orders)).attach();
        binding.tabLayout.addOnTabSelectedListener(new FilterTabListener(this));

        viewModel.loading.observe(getViewLifecycleOwner(), new LocationObserver(this, 16));
        viewModel.emptyState.observe(getViewLifecycleOwner(), new app.daldazo.callbacks.CallbackDispatcher(this, 14));
        viewModel.ordersResult.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 11));
        loadHistory();
    }

    /** Asks for the whole history (no date filter); both pages show the reply. */
    public final void loadHistory() {
        OrderHistoryRequest request = new OrderHistoryRequest();
        request.setStartDate("");
        request.setEndDate("");
        viewModel.fetchOrderHistory(request);
    }
}
