/*
 * Holds the order-history state for the screen. It sends the history request, publishes the
 * OrdersDTO result or the error text, and runs a case-insensitive search over the last result.
 * fetchOrderHistory and setOrdersResult use setValue, so they must run on the main thread.
 * filterOrders reads ordersResult, so a search finds orders only after a result has been
 * published.
 */
package orderhistory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.libraries.ApiResponse;
import app.AppSession;
import app.network.ApiRequest;
import app.network.RequestCallback;
import app.network.RequestManager;
import app.network.ResponseHandler;

import com.pririnex.daldazo.models.account.Foodorderlist;
import com.pririnex.daldazo.models.menu.LinkedSubItems;
import com.pririnex.daldazo.models.ordersandslots.Order;
import com.pririnex.daldazo.models.ordersandslots.OrderHistoryRequest;
import com.pririnex.daldazo.models.ordersandslots.Orders;
import com.pririnex.daldazo.models.ordersandslots.OrdersDTO;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OrderHistoryViewModel extends ViewModel {
    public MutableLiveData<Boolean> loading = new MutableLiveData();
    public MutableLiveData<String> errorMessage = new MutableLiveData();
    public final MutableLiveData<OrdersDTO> ordersResult = new MutableLiveData();
    public MutableLiveData<ArrayList<Order>> filteredOrders = new MutableLiveData();
    public MutableLiveData<Boolean> emptyState = new MutableLiveData();
    /**
     * Replaced by the order list of ordersResult on each non-blank search, and republished as it
     * is when the query turns blank.
     */
    public ArrayList<Order> allOrders = new ArrayList();
    /**
     * A single list is reused for all searches: it is cleared at the start of each one and is
     * itself the value published through filteredOrders.
     */
    public ArrayList<Order> searchResults = new ArrayList();
    public final MutableLiveData<String> searchQueryLive = new MutableLiveData();
    /**
     * Both aliases are the same object as searchQueryLive, so a value posted through one reaches
     * observers of all three.
     */
    public final LiveData<String> searchQuery = searchQueryLive;
    /** The name ViewClickDispatcher 12 sets the date-range text under. */
    public final MutableLiveData<String> searchQueryText = searchQueryLive;

    public final void fetchOrderHistory(OrderHistoryRequest orderHistoryRequest) {
        this.loading.setValue(Boolean.valueOf(true));

        AppSession.Companion.getSession();
        AppSession session = AppSession.sharedInstance;
        session.enabled = Boolean.FALSE;

        AppSession.Companion.getSession();
        RequestManager authManager = session.authManager;

        // With no authManager nothing is sent and loading is cleared at once.
        if (authManager != null) {
            RequestCallback callback = new RequestCallback() {

                @Override
                public void deliver(String accessLevel, int responseCode, String reason, ApiResponse response) {

                    OrderHistoryViewModel.this.loading.setValue(Boolean.valueOf(false));

                    switch (responseCode) {
                        case 0: {
                            try {

                                // A null response publishes null. Data that is not an OrdersDTO
                                // fails the cast, which is only printed, and ordersResult stays
                                // unchanged.
                                OrderHistoryViewModel.this.ordersResult.setValue((OrdersDTO) (response != null ? response.data : null));

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;
                        }
                        // Codes 1 and 2 publish reason as errorMessage; any other code only clears
                        // loading.
                        case 1:
                        case 2: {
                            OrderHistoryViewModel.this.errorMessage.setValue(reason);
                            break;
                        }

                    }

                }
            };
            authManager.trackRequest(callback);

            ApiRequest request = new ApiRequest(new ResponseHandler(authManager, callback, 1), callback, "ORDERHISTORY");

            // The request body is the Gson JSON of the given request.
            request.sendJson(0, "v2/app/unified/history", new Gson().toJson(orderHistoryRequest));

        } else {
            this.loading.setValue(Boolean.valueOf(false));
        }

    }

    public final void filterOrders(String query) {
        // isBlank treats empty and whitespace-only text alike. allOrders is filled only by a
        // non-blank search, so a blank query before the first search publishes an empty list.
        if (!StringsKt.isBlank(query)) {
            OrdersDTO ordersDTO = this.ordersResult.getValue();
            Orders orders;
            ArrayList<Order> orderList;
            if (ordersDTO != null && (orders = ordersDTO.getOrders()) != null) {
                orderList = orders.getOrders();
            } else {
                orderList = null;
            }
            // Without a result or an order list, the search stops and filteredOrders keeps its
            // previous value.
            if (orderList == null) {
                return;
            }
            Intrinsics.checkNotNull(orderList);
            this.allOrders = orderList;
            this.searchResults.clear();
            for (Order order : this.allOrders) {
                // An order matches when any of its items matches by name, order id, restaurant or linked sub item
                boolean orderMatches = false;
                // Items are still checked after a match. A check that throws is printed, and that
                // item counts as no match. For example, the query "piz" matches the food name
                // "Pizza" because case is ignored.
                for (Foodorderlist foodorderlist : order.getFoodorderlist()) {
                    try {
                        boolean foodnameMatches = StringsKt.contains(foodorderlist.getFoodname(), query, true)
                                || StringsKt.contains(order.getOrderid(), query, true)
                                || StringsKt.contains(foodorderlist.getRestaurantname(), query, true);

                        if (!foodnameMatches) {
                            HashMap<String, ArrayList<LinkedSubItems>> linkedsubitems = foodorderlist.getLinkedsubitems();
                            Collection<ArrayList<LinkedSubItems>> linkedItems;
                            if (linkedsubitems != null) {
                                linkedItems = linkedsubitems.values();
                            } else {
                                linkedItems = null;
                            }

                            boolean subValueItemMatches = false;
                            if (linkedItems != null) {
                                for (List<LinkedSubItems> linkedSubItems : linkedItems) {
                                    if (matchesLinkedItems(query, linkedSubItems)) {
                                        subValueItemMatches = true;
                                        break;
                                    }
                                }
                            }

                            if (!subValueItemMatches) {
                                continue;
                            }
                        }
                        orderMatches = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (orderMatches) {
                    this.searchResults.add(order);
                }
                // The list is published after each order, so active observers are called once per
                // order with the same growing list. With no orders, nothing is published.
                this.filteredOrders.setValue(this.searchResults);
            }
        }
        else
        {
            // Otherwise display all orders
            this.filteredOrders.setValue(this.allOrders);

        }
    }


    /**
     * Walks the list depth first and returns true at the first item whose name contains the query,
     * ignoring case. It descends into each non-empty child list. For example, "cheese" misses
     * "Extras" but matches its child "Extra Cheese". A null list gives false.
     */
    public final boolean matchesLinkedItems(String query, List<LinkedSubItems> items) {
        if (items != null) {
            for (LinkedSubItems item : items) {
                boolean nameMatches = StringsKt.contains(item.getName(), query, true);
                if (nameMatches) {
                    return true;
                }
                if (item.getItems() != null) {
                    if (!item.getItems().isEmpty()) {
                        if (matchesLinkedItems(query, item.getItems())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void setOrdersResult(OrdersDTO ordersResult) {
        this.ordersResult.setValue(ordersResult);
    }
}
