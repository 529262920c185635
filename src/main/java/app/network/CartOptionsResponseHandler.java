/*
 * Turns the server's reply to a cart options request into a callback through RequestManager, and
 * keeps the shared CartManager2.instance cart state in step with it. Status 200 bodies are parsed
 * as UnifiedCartOptionsResponse. An "error" type drops disabled option ids from the cart items and
 * from extraOptions, and shows the message. An "updated_cart_options" type swaps in the server's
 * items in place, matched by id. Every parsed 200 body then reaches the callback with status 0.
 * Codes 400 and 503 give status 2 with a server message, 504 gives status 1, and any other code
 * gives no callback.
 */
package app.network;

import android.content.Context;

import app.AppUtils;
import app.cart.CartManager2;

import com.pririnex.daldazo.models.ResponseBaseDTO;
import com.pririnex.daldazo.models.menu.CartOptions;
import com.pririnex.daldazo.models.menu.OptionsItem;
import com.pririnex.daldazo.models.menu.UnifiedCartOptionsResponse;

import app.discount.JsonMapper;
import app.libraries.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.TypeIntrinsics;

public final class CartOptionsResponseHandler implements ResponseListener {
    public final Context context;
    public final RequestCallback requestCallback;
    public final RequestManager requestManager;
    /**
     * May be null; the extraOptions removal below then uses a null key.
     */
    public final OptionsItem optionsItem;

    public CartOptionsResponseHandler(OptionsItem optionsItem, Context context, RequestManager requestManager, RequestCallback requestCallback) {
        this.context = context;
        this.requestCallback = requestCallback;
        this.requestManager = requestManager;
        this.optionsItem = optionsItem;
    }

    @Override // app.network.ResponseListener
    public final void onResponse(RequestCallback sender, int statusCode, JSONObject json, String actionId) {
        Context context = this.context;
        RequestCallback requestCallback = this.requestCallback;
        RequestManager requestManager = this.requestManager;
        OptionsItem optionsItem = this.optionsItem;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(requestManager, "this$0");
        Intrinsics.checkNotNullParameter(requestCallback, "$requesterID");
        Intrinsics.checkNotNullParameter(sender, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(actionId, "actionID");
        try {
            if (statusCode != 200) {
                if (statusCode == 400 || statusCode == 503) {
                    // The body is mapped to ResponseBaseDTO and its second component is sent as
                    // the status 2 payload; a body that fails to parse falls to the outer catch
                    // and becomes status 1.
                    requestManager.notifyCallback(requestCallback, actionId, 2, new JsonMapper().fromJson(json.toString(), ResponseBaseDTO.class).component2());
                    return;
                } else if (statusCode != 504) {
                    return;
                } else {
                    requestManager.notifyCallback(requestCallback, actionId, 1, "Oops something went wrong, Please try again");
                    return;
                }
            } else {
                UnifiedCartOptionsResponse unifiedCartOptionsResponse = (UnifiedCartOptionsResponse) new JsonMapper().fromJson(json.toString(), UnifiedCartOptionsResponse.class);
                if (Intrinsics.areEqual(unifiedCartOptionsResponse.getType(), "error")) {
                    // Only for the UNIFIED_CART_OPTIONS action is the extraOptions entry keyed by
                    // this item's id discarded.
                    if (Intrinsics.areEqual(actionId, "UNIFIED_CART_OPTIONS")) {
                        TypeIntrinsics.asMutableMap(CartManager2.instance.extraOptions).remove(optionsItem == null ? null : optionsItem.getId());
                    }
                    String message = unifiedCartOptionsResponse.getMessage();
                    boolean messageEmpty = message == null || message.length() == 0;
                    if (!messageEmpty) {
                        AppUtils.showAlert(context, "", unifiedCartOptionsResponse.getMessage());
                    }
                    // A failure while pruning is only logged, so the status 0 callback below still
                    // fires with the parsed response.
                    try {
                        Map<String, ArrayList<String>> disabledIds = unifiedCartOptionsResponse.getDisabledIds();
                        boolean disabledIdsEmpty = disabledIds == null || disabledIds.isEmpty();
                        if (!disabledIdsEmpty) {
                            // For example, disabledIds {"size": ["L"]} removes "L" from the
                            // options and order of every cart item whose id is "size", and drops
                            // extraOptions' "size" entry if its value is "L".
                            for (Map.Entry<String, ArrayList<String>> entry : unifiedCartOptionsResponse.getDisabledIds().entrySet()) {
                                ArrayList<String> disabledOptions = entry.getValue();
                                CartOptions cartOptions = CartManager2.instance.cartOptions;
                                ArrayList<OptionsItem> cartItems;
                                // With no cart options there are no items to prune, but the
                                // extraOptions pass below still runs for this key.
                                if (cartOptions == null || (cartItems = cartOptions.getOptions()) == null) {
                                    cartItems = new ArrayList<>();
                                }
                                for (OptionsItem next : cartItems) {
                                    if (Intrinsics.areEqual(entry.getKey(), next.getId())) {
                                        for (String disabledOption : disabledOptions) {
                                            next.getOptions().remove(disabledOption);
                                            ArrayList<String> order = next.getOrder();
                                            if (order != null) {
                                                order.remove(disabledOption);
                                            }
                                        }
                                    }
                                }
                                for (Map.Entry<String, Object> extraOption : CartManager2.instance.extraOptions.entrySet()) {
                                    // The entry is removed only when its key matches and its
                                    // stored value equals one of the disabled ids.
                                    if (Intrinsics.areEqual(entry.getKey(), extraOption.getKey()) && CollectionsKt.contains(disabledOptions, extraOption.getValue())) {
                                        CartManager2.instance.extraOptions.remove(entry.getKey());
                                        // keys are unique, and iterating further after the removal would fail
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Evaluated separately from the "error" check; since a response has a single type,
                // at most one of the two blocks acts.
                if (Intrinsics.areEqual(unifiedCartOptionsResponse.getType(), "updated_cart_options")) {
                    Iterable<OptionsItem> updatedOptions = unifiedCartOptionsResponse.getCartOptions();
                    if (updatedOptions != null) {
                        for (OptionsItem updatedItem : updatedOptions) {
                            CartOptions cartOptions = CartManager2.instance.cartOptions;
                            ArrayList<OptionsItem> currentItems;
                            Iterable indexedOptions;
                            if (cartOptions != null && (currentItems = cartOptions.getOptions()) != null) {
                                indexedOptions = CollectionsKt.withIndex(currentItems);
                            } else {
                                indexedOptions = new ArrayList<>();
                            }
                            // Replacing an element with set does not change the list's size or
                            // structure, so the index-based iteration over the same list can
                            // continue; every current item sharing the updated item's id is
                            // replaced at its index, e.g. id "drink" at index 2 replaces element
                            // 2.
                            for (IndexedValue indexedOption : (Iterable<IndexedValue>) indexedOptions) {
                                int index = indexedOption.getIndex();
                                OptionsItem currentItem = (OptionsItem) indexedOption.getValue();
                                if (Intrinsics.areEqual(updatedItem.getId(), currentItem.getId())) {
                                    CartOptions currentCartOptions = CartManager2.instance.cartOptions;
                                    if (currentCartOptions != null) {
                                        ArrayList<OptionsItem> options = currentCartOptions.getOptions();
                                        if (options != null) {
                                            options.set(index, updatedItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached by every parsed 200 response, including the "error" type, so the
                // requester receives status 0 together with the response object.
                ApiResponse apiResponse = new ApiResponse(13);
                apiResponse.data = unifiedCartOptionsResponse;
                requestManager.notifyCallbackWithData(requestCallback, actionId, 0, apiResponse);
                return;
            }
        } catch (Exception e) {
            // Any failure here, including an unparsable body, is logged and reported to the
            // callback as an error.
            e.printStackTrace();
            requestManager.notifyCallback(requestCallback, actionId, 1, "Oops something went wrong, Please try again");
        }
    }
}
