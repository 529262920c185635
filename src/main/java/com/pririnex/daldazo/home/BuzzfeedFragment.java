/*
 * Shows a swipe-refreshable list of buzzfeed items fetched from the "v2/app/buzzfeed" endpoint.
 * onCreateView inflates the layout and starts loadBuzzfeed, then attaches an empty adapter. The
 * request callback later fills that adapter, hides the progress bar and shows or hides the
 * empty-state view. The binding and adapter fields are the state shared between the view setup and
 * that callback.
 */
package com.pririnex.daldazo.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.AppSession;
import app.AppUtils;
import app.callbacks2.SwitchCallback;
import app.databinding.SwipeListBinding;
import app.discount.JsonMapper;
import app.libraries.ApiResponse;
import app.menu2.BuzzfeedAdapter;
import app.network.ApiRequest;
import app.network.ApiResponseHandler2;
import app.network.RequestCallback;
import app.network.RequestManager;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.BaseRequest;
import com.pririnex.daldazo.models.buzzfeed.Buzzfeed;
import com.pririnex.daldazo.models.buzzfeed.BuzzfeedDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BuzzfeedFragment extends Fragment {
    public static final int NONE = 0;
    public SwipeListBinding binding;
    public BuzzfeedAdapter adapter;
    public BuzzfeedDTO dto;
    public Map<Integer, View> views = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_buzzfeed, container, false);
        this.binding = (SwipeListBinding) viewDataBinding;
        // The load starts before the adapter exists, which is why the callback checks adapter for
        // null before filling it; the empty-state check after that block runs either way.
        loadBuzzfeed();
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter = new BuzzfeedAdapter(requireActivity(), new ArrayList<Buzzfeed>());
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.swipeRefresh.setOnRefreshListener(new SwitchCallback(this, 9));
        return this.binding.getRoot();
    }

    public final void loadBuzzfeed() {
        binding.progressBar.setVisibility(View.VISIBLE);
        AppSession.getSession();
        RequestManager authManager = AppSession.sharedInstance.authManager;
        RequestCallback callback = new RequestCallback() {
            @Override
            public void deliver(String tag, int type, String data, ApiResponse response) {
                BuzzfeedFragment.this.binding.progressBar.setVisibility(View.GONE);

                // Type 0 is the success path; types 1 and 2 show data as an alert message, and any
                // other non-zero type only hides the progress bar.
                if (type != 0) {
                    if (type == 1 || type == 2) {
                        AppUtils.showAlert(BuzzfeedFragment.this.getActivity(), "", data);
                    }
                } else {
                    try {
                        // A null response gives a null result, so getResult throws. The catch
                        // then shows the empty state, after dto has already been set to null.
                        BuzzfeedDTO result = (BuzzfeedDTO) (response != null ? response.data : null);
                        BuzzfeedFragment.this.dto = result;
                        BuzzfeedAdapter buzzfeedAdapter = BuzzfeedFragment.this.adapter;
                        if (buzzfeedAdapter != null) {
                            List<Buzzfeed> items = result.getResult();
                            // The adapter's own list is cleared and refilled rather than replaced,
                            // so the adapter keeps the same list instance.
                            buzzfeedAdapter.items.clear();
                            buzzfeedAdapter.items.addAll(items);
                            buzzfeedAdapter.notifyDataSetChanged();
                        }
                        // The empty-state view is hidden first and shown again only when the
                        // result list is empty; for example, a response with zero items ends with
                        // an empty list and the view visible.
                        BuzzfeedFragment.this.binding.titleView.setVisibility(View.GONE);
                        if (BuzzfeedFragment.this.dto.getResult().isEmpty()) {
                            BuzzfeedFragment.this.binding.titleView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                        // Any failure while reading the result, including the null cases noted
                        // above, leaves the list as it was and shows the empty-state view.
                        BuzzfeedFragment.this.binding.titleView.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // The callback is registered with the manager before the request is built and sent.
        authManager.trackRequest(callback);
        BaseRequest request = new BaseRequest();
        // The body is the JSON form of a default BaseRequest, and the response is routed through a
        // handler built from the same manager and callback.
        new ApiRequest(new ApiResponseHandler2(authManager, callback, 7), callback, "BUZZFEED")
                .sendJson(0, "v2/app/buzzfeed", new JsonMapper().toJson(request));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view map along with the fragment's view.
        views.clear();
    }
}
