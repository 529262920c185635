/*
 * One observer class serves two LiveData streams, chosen by an observerType that is fixed at
 * construction. Type 0 takes an OrdersDTO and uses its show flags to decide whether the fragment
 * lists slot passes (historyType 0) or food orders (historyType 1). It then sets the header,
 * empty-message and filter views and installs a new OrderSlotAdapter on itemList. Any other type
 * takes an OrderHistoryEvent and turns reloads and cancellation requests into fragment calls. Both
 * paths use the fragment's shared historyType, so the latest result decides how later cancel
 * events are handled.
 */
package orderhistory;

import android.view.View;
import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.menu2.OrderSlotAdapter;
import app.AppSession;
import app.AppUtils;
import app.databinding.SearchListBinding;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.dynamiclanding.FrontendExtras;
import com.pririnex.daldazo.models.dynamiclanding.GeneralSettings;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.models.ordersandslots.Order;
import com.pririnex.daldazo.models.ordersandslots.Orders;
import com.pririnex.daldazo.models.ordersandslots.OrdersDTO;
import com.pririnex.daldazo.models.ordersandslots.SlotsItem;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class OrderHistoryObserver implements Observer {
    /**
     * 0 selects the OrdersDTO handler, and every other value, not just 1, selects the event
     * handler.
     */
    public final int observerType;
    public final OrderHistoryFragment fragment;

    public OrderHistoryObserver(OrderHistoryFragment orderHistoryFragment, int i) {
        this.observerType = i;
        this.fragment = orderHistoryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FrontendExtras frontendExtras2;
        GeneralSettings generalSettings2;
        GeneralSettings generalSettings3;
        FrontendExtras frontendExtras3;
        boolean multiDatePreorder;
        // Each read of mBinding is checked separately, and an unset binding ends in an
        // UninitializedPropertyAccessException naming mBinding.
        switch (this.observerType) {
            case 0:
                OrderHistoryFragment orderHistoryFragment = this.fragment;
                OrdersDTO ordersDTO = (OrdersDTO) obj;
                int i = OrderHistoryFragment.NONE;
                Intrinsics.checkNotNullParameter(orderHistoryFragment, "this$0");
                SearchListBinding searchListBinding = orderHistoryFragment.mBinding;
                if (searchListBinding != null) {
                    // The header starts hidden on each delivery and is shown again only by the
                    // no-slots or no-orders cases below.
                    searchListBinding.headerText.setVisibility(View.GONE);
                    // These three checks run in order, and a null flag leaves historyType as it
                    // was. Slot passes FALSE with food null gives 1. Food FALSE with slot passes
                    // null gives 0. Both FALSE passes through 1 and 0 and ends at 1. Both TRUE or
                    // both null keep the earlier value.
                    if (Intrinsics.areEqual(ordersDTO.getShowslotpasses(), Boolean.FALSE)) {
                        orderHistoryFragment.historyType = 1;
                    }
                    if (Intrinsics.areEqual(ordersDTO.getShowfoodorders(), Boolean.FALSE)) {
                        orderHistoryFragment.historyType = 0;
                    }
                    if (Intrinsics.areEqual(ordersDTO.getShowfoodorders(), Boolean.FALSE) && Intrinsics.areEqual(ordersDTO.getShowslotpasses(), Boolean.FALSE)) {
                        orderHistoryFragment.historyType = 1;
                    }
                    // showFoodOrders is reset on each delivery and is true only when both flags
                    // are explicitly TRUE.
                    orderHistoryFragment.showFoodOrders = false;
                    if (Intrinsics.areEqual(ordersDTO.getShowfoodorders(), Boolean.TRUE) && Intrinsics.areEqual(ordersDTO.getShowslotpasses(), Boolean.TRUE)) {
                        orderHistoryFragment.showFoodOrders = true;
                    }
                    if (orderHistoryFragment.historyType == 0) {
                        // A null showslotpasses still shows the no_slots header, since only an
                        // explicit FALSE suppresses it.
                        if (ordersDTO.getSlots().isEmpty() && !Intrinsics.areEqual(ordersDTO.getShowslotpasses(), Boolean.FALSE)) {
                            SearchListBinding searchListBinding3 = orderHistoryFragment.mBinding;
                            if (searchListBinding3 != null) {
                                searchListBinding3.headerText.setVisibility(View.VISIBLE);
                                searchListBinding3.headerText.setText(orderHistoryFragment.requireActivity().getResources().getString(R.string.no_slots));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        }
                        SearchListBinding searchListBinding4 = orderHistoryFragment.mBinding;
                        if (searchListBinding4 != null) {
                            // The slot page hides the search card and content area, and its
                            // adapter gets the slot list with an empty order list.
                            searchListBinding4.searchCard.setVisibility(View.GONE);
                            searchListBinding4.contentLayout.setVisibility(View.GONE);
                            Context context = orderHistoryFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            ArrayList<SlotsItem> slots = ordersDTO.getSlots();
                            ArrayList<Order> arrayList = new ArrayList<>();
                            orderHistoryFragment.orderAdapter = new OrderSlotAdapter(context, slots, arrayList, orderHistoryFragment.historyType, orderHistoryFragment);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        // The filter button is set up here only when filtering is enabled, food
                        // orders are explicitly TRUE and the range is positive. Otherwise the
                        // count text is hidden as well. contentLayout is hidden in both cases and
                        // may be reopened by the empty-list check below.
                        if (!Intrinsics.areEqual(AppUtils.isOrderHistoryFilterEnabled(), Boolean.TRUE) || !Intrinsics.areEqual(ordersDTO.getShowfoodorders(), Boolean.TRUE) || AppUtils.getOrderHistoryFilterRange() <= 0) {
                            SearchListBinding searchListBinding5 = orderHistoryFragment.mBinding;
                            if (searchListBinding5 != null) {
                                searchListBinding5.contentLayout.setVisibility(View.GONE);
                                searchListBinding5.countText.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            SearchListBinding searchListBinding6 = orderHistoryFragment.mBinding;
                            if (searchListBinding6 != null) {
                                searchListBinding6.contentLayout.setVisibility(View.GONE);
                                orderHistoryFragment.setupFilterButton();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        }
                        // This check ignores showfoodorders. For example, with filtering enabled,
                        // a range of 7, showfoodorders null and no orders, the block above hides
                        // contentLayout and countText. This branch then sets up the filter button
                        // and shows contentLayout with a filter error message.
                        if (ordersDTO.getOrders().getOrders().isEmpty() && Intrinsics.areEqual(AppUtils.isOrderHistoryFilterEnabled(), Boolean.TRUE) && AppUtils.getOrderHistoryFilterRange() > 0) {
                            orderHistoryFragment.setupFilterButton();
                            AppSession.Companion.getSession();
                            LocationDTO locationDTO = AppSession.sharedInstance.location;
                            // A missing location, general settings or frontend extras counts as
                            // multi-date preorder being off.
                            if (locationDTO == null || (generalSettings3 = locationDTO.getGeneralsettings()) == null || (frontendExtras3 = generalSettings3.getFrontendExtras()) == null) {
                                multiDatePreorder = false;
                            } else {
                                multiDatePreorder = Intrinsics.areEqual(frontendExtras3.getEnableMultiDatePreorder(), Boolean.TRUE);
                            }
                            // The filter error text depends only on this setting:
                            // range_order_history_filter_error when it is on,
                            // order_history_filter_error when it is off.
                            if (multiDatePreorder) {
                                SearchListBinding searchListBinding8 = orderHistoryFragment.mBinding;
                                if (searchListBinding8 != null) {
                                    searchListBinding8.emptyText.setText(orderHistoryFragment.requireActivity().getResources().getString(R.string.range_order_history_filter_error));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                SearchListBinding searchListBinding9 = orderHistoryFragment.mBinding;
                                if (searchListBinding9 != null) {
                                    searchListBinding9.emptyText.setText(orderHistoryFragment.requireActivity().getResources().getString(R.string.order_history_filter_error));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            }
                            SearchListBinding searchListBinding10 = orderHistoryFragment.mBinding;
                            if (searchListBinding10 != null) {
                                searchListBinding10.contentLayout.setVisibility(View.VISIBLE);
                                searchListBinding10.headerText.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else if (ordersDTO.getOrders().getOrders().isEmpty()) {
                            SearchListBinding searchListBinding7 = orderHistoryFragment.mBinding;
                            if (searchListBinding7 != null) {
                                searchListBinding7.headerText.setText(orderHistoryFragment.requireActivity().getResources().getString(R.string.no_orders));
                                searchListBinding7.headerText.setVisibility(View.VISIBLE);
                                searchListBinding7.contentLayout.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        }
                        Context context2 = orderHistoryFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                        ArrayList<SlotsItem> arrayList2 = new ArrayList<>();
                        Orders orders = ordersDTO.getOrders();
                        // The orders page needs getOrders() and its inner list to be non-null; the
                        // emptiness checks above already dereference both.
                        Intrinsics.checkNotNull(orders == null ? null : orders.getOrders());
                        // The adapter gets its own copy of the order list along with an empty slot
                        // list.
                        ArrayList<Order> arrayList3 = new ArrayList<>(orders.getOrders());
                        orderHistoryFragment.orderAdapter = new OrderSlotAdapter(context2, arrayList2, arrayList3, orderHistoryFragment.historyType, orderHistoryFragment);
                    }
                    SearchListBinding searchListBinding11 = orderHistoryFragment.mBinding;
                    if (searchListBinding11 != null) {
                        // A new layout manager and adapter replace the previous ones on each
                        // delivery, so orderAdapter now refers to the adapter built from this
                        // result.
                        searchListBinding11.itemList.setLayoutManager(new LinearLayoutManager(orderHistoryFragment.requireContext()));
                        SearchListBinding searchListBinding12 = orderHistoryFragment.mBinding;
                        if (searchListBinding12 != null) {
                            searchListBinding12.itemList.setAdapter(orderHistoryFragment.orderAdapter);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            default:
                OrderHistoryFragment orderHistoryFragment2 = this.fragment;
                OrderHistoryEvent orderHistoryEvent = (OrderHistoryEvent) obj;
                int i2 = OrderHistoryFragment.NONE;
                Intrinsics.checkNotNullParameter(orderHistoryFragment2, "this$0");
                // Reload is handled for either page type, before historyType is looked at.
                if (orderHistoryEvent instanceof OrderHistoryEvent.Reload) {
                    orderHistoryFragment2.requestOrderHistory();
                } else if (orderHistoryFragment2.historyType != 1) {
                    // Both pages observe the one orderState: only the orders page sends a cancel.
                } else if (orderHistoryEvent instanceof OrderHistoryEvent.CancelOrder) {
                    // If location, general settings or frontend extras are missing, cancel reasons
                    // count as off and the order is cancelled at once with a null reason.
                    AppSession.Companion.getSession();
                    LocationDTO locationDTO2 = AppSession.sharedInstance.location;
                    boolean cancelReasonEnabled = false;
                    if (!(locationDTO2 == null || (generalSettings2 = locationDTO2.getGeneralsettings()) == null || (frontendExtras2 = generalSettings2.getFrontendExtras()) == null)) {
                        cancelReasonEnabled = Intrinsics.areEqual(frontendExtras2.getEnableOrderCancelReason(), Boolean.TRUE);
                    }
                    if (!cancelReasonEnabled) {
                        // Loading is raised before the API call, while the reason-dialog path
                        // leaves loading untouched.
                        orderHistoryFragment2.setLoading(true);
                        orderHistoryFragment2.callCancelOrderApi(((OrderHistoryEvent.CancelOrder) orderHistoryEvent).orderId, null);
                    } else {
                        orderHistoryFragment2.showCancelReasonDialog(((OrderHistoryEvent.CancelOrder) orderHistoryEvent).orderId);
                    }
                } else if (orderHistoryEvent instanceof OrderHistoryEvent.ShowError) {
                    orderHistoryFragment2.setLoading(true);
                    // ShowError reuses the cancel call, with title as the first argument and
                    // message as the second; either may be null.
                    orderHistoryFragment2.callCancelOrderApi(((OrderHistoryEvent.ShowError) orderHistoryEvent).title, ((OrderHistoryEvent.ShowError) orderHistoryEvent).message);
                }
                // Events of other kinds end here with no effect, as does every non-Reload event
                // while historyType is not 1.
                return;
        }
    }
}
