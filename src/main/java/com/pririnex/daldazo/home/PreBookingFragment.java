/*
 * Shows the list of pre-bookings, reusing the DTO cached on CartManager2.instance when there is
 * one and fetching it from the preorder endpoint otherwise. The fetch callback stores the response
 * in that cache, sorts its list and hands it to the adapter. Later creations of this fragment's
 * view then show the cached list without a new request.
 */
package com.pririnex.daldazo.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.AppUtils;
import app.callbacks2.CallbackDispatcher;
import app.cart.CartManager2;
import app.databinding.RefreshListBinding;
import app.discount.JsonMapper;
import app.libraries.ApiResponse;
import app.menu2.PreBookingAdapter;
import app.menu2.PreBookingDisabledComparator;
import app.network.ApiRequest;
import app.network.RequestCallback;
import app.network.RequestManager;
import app.network.ResponseCallback;
import app.AppSession;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.BaseRequest;
import com.pririnex.daldazo.models.prebooking.PreBooking;
import com.pririnex.daldazo.models.prebooking.PreBookingDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PreBookingFragment extends Fragment {
    public static final int STATE = 0;
    public RefreshListBinding binding;
    public PreBookingAdapter adapter;
    public Map<Integer, View> views = new LinkedHashMap<>();

    /** The binding under the name the swipe-refresh handler reads (callbacks2.CallbackDispatcher). */
    public final RefreshListBinding getMBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_pre_booking, container, false);
        this.binding = (RefreshListBinding) viewDataBinding;
        // With a cached DTO its list is used directly and no request is sent; without one, the
        // adapter starts empty and the fetch fills it.
        PreBookingDTO preBookingDTO = CartManager2.instance.preBookingDto;
        ArrayList<PreBooking> arrayList = new ArrayList<>();
        if (preBookingDTO == null) {
            loadPreBookings();
        } else {
            arrayList = (ArrayList<PreBooking>) preBookingDTO.getResult();
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        FragmentActivity requireActivity = requireActivity();
        adapter = new PreBookingAdapter(requireActivity, arrayList);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 9));
        return binding.getRoot();
    }

    public final void loadPreBookings() {
        binding.progressBar.setVisibility(View.VISIBLE);
        AppSession.getSession();
        RequestManager authManager = AppSession.sharedInstance.authManager;
        // The request is made only when the session has a manager.
        if (authManager != null) {
            RequestCallback callback = new RequestCallback() {
                @Override
                public void deliver(String str, int i, String str2, ApiResponse output) {
                    binding.progressBar.setVisibility(View.GONE);
                    // Any non-zero type shows the message and keeps the adapter's current list.
                    if (i != 0) {
                        AppUtils.showAlert(getActivity(), "", str2);
                        return;
                    }
                    PreBookingDTO preBookingDto = (PreBookingDTO) (output != null ? output.data : null);
                    // The response DTO replaces the cache even when it is null, so the next
                    // onCreateView fetches again.
                    CartManager2.instance.preBookingDto = preBookingDto;
                    PreBookingAdapter preBookingAdapter = adapter;
                    ArrayList<PreBooking> result = (ArrayList<PreBooking>) (preBookingDto != null ? preBookingDto.getResult() : null);
                    // Lists of zero or one item are already in order, so only longer ones are
                    // sorted.
                    if (result != null && result.size() > 1) {
                        Collections.sort(result, new PreBookingDisabledComparator<PreBooking>());
                    }
                    // The adapter's list is replaced outright rather than refilled, and it is null
                    // when the response held no DTO.
                    preBookingAdapter.preBookings = result;
                    preBookingAdapter.notifyDataSetChanged();
                }
            };
            authManager.trackRequest(callback);
            BaseRequest baseRequest = new BaseRequest();
            // The action is sent both in the JSON body and, in lower case, in the query string.
            baseRequest.setAction("GET");
            StringBuilder sb = new StringBuilder();
            // The query is built by plain concatenation, giving
            // v2/app/order/preorder?foodcourt=<foodcourt>&location=<location>&action=get with the
            // values unencoded.
            sb.append("v2/app/order/preorder?foodcourt=");
            sb.append(baseRequest.getFoodcourt());
            sb.append("&location=");
            sb.append(baseRequest.getLocation());
            sb.append("&action=get");
            final String urlString = sb.toString();
            final String jsonData = new JsonMapper().toJson(baseRequest);
            // The same callback goes to the response wrapper and to the request itself, and
            // "PREORDER" tags the request.
            final ApiRequest apiRequest = new ApiRequest(new ResponseCallback(authManager, callback, 2), callback, "PREORDER");
            apiRequest.sendJson(0, urlString, jsonData);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view map along with the fragment's view.
        views.clear();
    }
}
