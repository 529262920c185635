/*
 * Lists the user's stored orders with active ones ahead of finished ones, and asks the server for
 * fresh statuses. loadOrders reads the order store, filters and sorts the entries and hands the
 * result to the adapter. refreshOrders wraps it and switches between the list and the empty view;
 * it runs at creation and on each broadcast handled by statusReceiver. fetchOrderStatus sends up
 * to six order ids, and onActionResult stops the refresh indicator when a reply arrives.
 */
package com.pririnex.daldazo.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririnex.compass.R;

import runnables.ShowMessageRunnable;

import adapters.OrderStatusAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import network.ResponseInfo;

import callbacks.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.databinding.ActivityOrderStatusBinding;

import s0.f_2;

import utils.AppServices;

import refresh.SwipeRefreshListener;

public class OrderStatusActivity extends BaseAppActivity implements ApiCallback {

    /**
     * Rebuilt from scratch by every loadOrders call and given to the adapter as its list.
     */
    public JSONArray orders;
    public SimpleDateFormat dateFormat;
    public OrderStatusAdapter adapter;
    public ActivityOrderStatusBinding binding;
    /**
     * Final, and appended to by fetchOrderStatus; it holds the ids sent in the status request.
     */
    public final JSONArray pendingOrderIds = new JSONArray();

    public BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshOrders();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = f_2.e(this, R.layout.activity_order_status);
        setupToolbar();

        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // orders is still null here; the adapter gets its real list when refreshOrders runs below.
        // dateFormat and adapter must be set before that call, because loadOrders parses with the
        // first and writes into the second.
        adapter = new OrderStatusAdapter(this, orders);
        binding.ordersList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        binding.ordersList.setAdapter(adapter);
        refreshOrders();
        // The status request is sent only when at least one order survived the filtering.
        if (orders.length() != 0) {
            fetchOrderStatus();
        }
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));
    }


    @Override
    public void onActionResult(String action, int statusCode, String response, ResponseInfo info) {
        // Status 0 posts the response text through ShowMessageRunnable and then, like 1 and 2,
        // stops the swipe indicator. Any other code leaves the indicator as it is.
        switch (statusCode) {
            case 0:
                new Handler().post(new ShowMessageRunnable(OrderStatusActivity.this, response));
                // falls through to stop the refresh indicator
            case 1:
            case 2:
                binding.swipeRefresh.setRefreshing(false);
                break;
        }
    }


    public final void fetchOrderStatus() {
        try {

            for (int i = 0; i < orders.length(); i++) {
                // The loop stops after index 5, so at most the first six listed orders are sent;
                // with ten orders, indices 0 to 5 go out.
                if (i > 5) {
                    break;
                }
                JSONObject orderObj = orders.getJSONObject(i);
                pendingOrderIds.put(orderObj.getString("orderid"));
            }

            AppServices.ensureInstance();
            AppServices.instance.api.fetchOrderStatuses(this, pendingOrderIds);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void loadOrders() {
        // A JSONException on any stored order abandons the whole pass. orders then stays empty, so
        // refreshOrders shows the empty view, while the adapter keeps its previous list.
        orders = new JSONArray();
        ArrayList<JSONObject> ordersList = new ArrayList<>();
        ArrayList<JSONObject> finishedOrders = new ArrayList<>();
        try {
            AppServices.ensureInstance();
            JSONArray orderStatuses = AppServices.instance.orderStore.getOrders();
            for (int i = 0; i < orderStatuses.length(); i++) {
                JSONObject obj = orderStatuses.getJSONObject(i);
                String orderStatus = obj.getString("orderstatus");
                String orderTimeStamp = obj.getString("timestamp");
                String orderType = obj.getJSONObject("orderdetails").getString("ordertype");

                boolean displayPreOrder = false;
                try {
                    Date orderDate = dateFormat.parse(orderTimeStamp);
                    Date currentDate = new Date();
                    Date oneMinuteLater = new Date(orderDate.getTime() + (60 * 1000));

                    // A "paid" order whose timestamp is more than one minute old is treated as
                    // "pushed", and the stored JSONObject itself is changed too.
                    if (currentDate.after(oneMinuteLater) && orderStatus.equals("paid")) {
                        orderStatus = "pushed";
                        obj.put("orderstatus", "pushed");
                    }

                    // Orders that are not preorders always pass this test. A preorder passes only
                    // if its "scheduledslot" falls on today and the current time is at most 15
                    // minutes before the slot. For a 12:30 slot, 12:10 gives -20 and 15-20 is
                    // below 0, so it is hidden; 12:20 gives -10 and 5, so it is shown.
                    if (orderType.equals("preorder")) {
                        if (obj.getJSONObject("orderdetails").has("scheduledslot")) {
                            String scheduledSlot = obj.getJSONObject("orderdetails").getString("scheduledslot");
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                            Date date = sdf.parse(scheduledSlot);
                            if (DateUtils.isToday(date.getTime())) {
                                String[] scheduledTime = scheduledSlot.split(" ");
                                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                                Date scheduledDate = format.parse(scheduledTime[1]);
                                Date now = format.parse(format.format(new Date()));
                                long difference = now.getTime() - scheduledDate.getTime();
                                long differenceMinutes = difference / 1000 / 60;
                                if ((15 + differenceMinutes) >= 0) {
                                    displayPreOrder = true;
                                }
                            }
                        }
                    } else {
                        displayPreOrder = true;
                    }
                } catch (ParseException e) {
                    // An unparsable timestamp or slot leaves displayPreOrder false, so that order
                    // is hidden.
                    e.printStackTrace();
                }


                if (displayPreOrder) {
                    // "paid", "pushed" and "ready" count as active, and "served" and "failed" as
                    // finished; any other status is left out.
                    if (orderStatus.equals("paid") || orderStatus.equals("pushed") || orderStatus.equals("ready")) {
                        ordersList.add(obj);
                    } else if (orderStatus.equals("served") || orderStatus.equals("failed")) {
                        finishedOrders.add(obj);
                    }
                }
            }

            // Finished orders go after active ones, and each group keeps the store's order.
            ordersList.addAll(finishedOrders);

            for (JSONObject pObj : ordersList) {
                orders.put(pObj);
            }

            JSONArray adapterOrders = orders == null ? new JSONArray() : orders;
            adapter.orders = new JSONArray();
            adapter.orders = adapterOrders;
            adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void refreshOrders() {
        try {
            loadOrders();

            if (adapter != null) {
                // An empty result hides the swipe layout, and with it the list, and shows the
                // empty view.
                if (orders.length() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.swipeRefresh.setVisibility(View.GONE);
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.swipeRefresh.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            c1.a_2.a(this).d(statusReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            c1.a_2.a(this).b(statusReceiver, new IntentFilter("orderStatusUpdate"));
            // receive status callbacks
            AppServices.ensureInstance();
            AppServices.instance.statusListener = this;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop receiving status callbacks
        AppServices.ensureInstance();
        AppServices.instance.statusListener = null;
    }
}
