/*
 * Turns payment and wallet server replies into callbacks through RequestManager, with kind picking
 * how the stored argument is read. With kind 0 the argument is the BaseRequest that was sent, and
 * its concrete type decides which DTO a 200 body maps to. With any other kind it is an action
 * string that picks the mapping. In both modes a 400 gives status 2 with a server message, a 504
 * gives status 1, and any other non-200 code gives no callback. A parse or JSON error anywhere
 * ends as status 1 with "Sorry Please try again". A success is delivered as status 0 with the
 * mapped data wrapped in an ApiResponse.
 */
package app.network;

import app.discount.JsonMapper;
import app.libraries.ApiResponse;

import com.pririnex.daldazo.models.BaseRequest;
import com.pririnex.daldazo.models.ResponseBaseDTO;
import com.pririnex.daldazo.models.account.GenerateAndShareLink;
import com.pririnex.daldazo.models.account.WalletDetailsDTO;
import com.pririnex.daldazo.models.payment.PaymentInfoRequest;
import com.pririnex.daldazo.models.payment.PaymententParmsDTO;
import com.pririnex.daldazo.models.payment.RemoveCardRequest;
import com.pririnex.daldazo.models.payment.SubscriptionOfferInfoRequest;
import com.pririnex.daldazo.models.subscription.SubscriptionOffersResponse;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class PaymentResponseHandler implements ResponseListener {
    // 0 handles payment / subscription offer info, any other value a wallet recharge action
    public final int kind;
    /**
     * Read as a BaseRequest when kind is 0 and as a String otherwise; the cast fails if the other
     * type was passed.
     */
    public final Object argument;
    public final RequestManager requestManager;
    public final RequestCallback requestCallback;

    public PaymentResponseHandler(Object argument, RequestManager requestManager, RequestCallback requestCallback, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.requestManager = requestManager;
        this.requestCallback = requestCallback;
    }

    @Override // app.network.ResponseListener
    public final void onResponse(RequestCallback sender, int statusCode, JSONObject json, String actionId) {
        switch (this.kind) {
            case 0: {
                BaseRequest baseRequest = (BaseRequest) this.argument;
                RequestManager requestManager = this.requestManager;
                RequestCallback requestCallback = this.requestCallback;
                Intrinsics.checkNotNullParameter(baseRequest, "$paymentInfoRequest");
                Intrinsics.checkNotNullParameter(requestManager, "this$0");
                Intrinsics.checkNotNullParameter(requestCallback, "$requesterID");
                Intrinsics.checkNotNullParameter(actionId, "actionID");
                try {
                    if (statusCode != 200) {
                        if (statusCode == 400) {
                            // A 400 body that cannot be mapped still gets a reply: status 1 with a
                            // fixed message.
                            try {
                                requestManager.notifyCallback(requestCallback, actionId, 2, ((ResponseBaseDTO) new JsonMapper().fromJson(json.toString(), ResponseBaseDTO.class)).component2());
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                requestManager.notifyCallback(requestCallback, actionId, 1, "Sorry Please try again");
                                return;
                            }
                        } else if (statusCode == 504) {
                            // If the callback itself throws, it is called a second time with a
                            // different message.
                            try {
                                requestManager.notifyCallback(requestCallback, actionId, 1, "Oops something went wrong, Please try again");
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                requestManager.notifyCallback(requestCallback, actionId, 1, "Sorry Please try again");
                                return;
                            }
                        } else {
                            // Other non-200 codes return without any callback.
                            return;
                        }
                    } else if (json.has("extras") && Intrinsics.areEqual(json.getString("result"), "success")) {
                        // A PaymentInfoRequest or RemoveCardRequest maps the whole body, while a
                        // SubscriptionOfferInfoRequest maps only the "extras" string. Any other
                        // request type gets no callback.
                        if (baseRequest instanceof PaymentInfoRequest || baseRequest instanceof RemoveCardRequest) {
                            // The whole body is mapped here, and the SubscriptionOfferInfoRequest
                            // check below then returns without a second callback for these request
                            // types.
                            PaymententParmsDTO paymententParmsDTO = (PaymententParmsDTO) new JsonMapper().fromJson(json.toString(), PaymententParmsDTO.class);
                            ApiResponse apiResponse = new ApiResponse(13);
                            Intrinsics.checkNotNullExpressionValue(paymententParmsDTO, "responseDTO");
                            apiResponse.data = paymententParmsDTO;
                            requestManager.notifyCallbackWithData(requestCallback, actionId, 0, apiResponse);
                        }
                        if (baseRequest instanceof SubscriptionOfferInfoRequest) {
                            SubscriptionOffersResponse subscriptionOffersResponse = (SubscriptionOffersResponse) new JsonMapper().fromJson(json.getString("extras"), SubscriptionOffersResponse.class);
                            ApiResponse offersApiResponse = new ApiResponse(13);
                            Intrinsics.checkNotNullExpressionValue(subscriptionOffersResponse, "responseDTO");
                            offersApiResponse.data = subscriptionOffersResponse;
                            requestManager.notifyCallbackWithData(requestCallback, actionId, 0, offersApiResponse);
                            return;
                        }
                        return;
                    } else if (!json.has("extras") || !Intrinsics.areEqual(json.getString("result"), "fail")) {
                        requestManager.notifyCallback(requestCallback, actionId, 1, "Sorry Please try again");
                        return;
                    } else {
                        // A failed offer request still hands back the parsed offers from "extras",
                        // but with status 2 so the caller can tell it apart from success.
                        if (baseRequest instanceof SubscriptionOfferInfoRequest) {
                            SubscriptionOffersResponse failedOffersResponse = (SubscriptionOffersResponse) new JsonMapper().fromJson(json.getString("extras"), SubscriptionOffersResponse.class);
                            ApiResponse failedApiResponse = new ApiResponse(13);
                            Intrinsics.checkNotNullExpressionValue(failedOffersResponse, "responseDTO");
                            failedApiResponse.data = failedOffersResponse;
                            requestManager.notifyCallbackWithData(requestCallback, actionId, 2, failedApiResponse);
                            return;
                        }
                        // Other request types get only the server's message text as a status 2
                        // payload.
                        String message = ((ResponseBaseDTO) new JsonMapper().fromJson(json.toString(), ResponseBaseDTO.class)).getMessage();
                        requestManager.notifyCallback(requestCallback, actionId, 2, message);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestManager.notifyCallback(requestCallback, actionId, 1, "Sorry Please try again");
                    // Every path of case 0 returns, which keeps control from falling into the
                    // default branch.
                    return;
                }
            }
            default: {
                String action = (String) this.argument;
                RequestManager requestManager = this.requestManager;
                RequestCallback requestCallback = this.requestCallback;
                Intrinsics.checkNotNullParameter(action, "$action");
                Intrinsics.checkNotNullParameter(requestManager, "this$0");
                Intrinsics.checkNotNullParameter(requestCallback, "$requesterID");
                Intrinsics.checkNotNullParameter(actionId, "actionID");
                try {
                    if (statusCode != 200) {
                        if (statusCode == 400) {
                            // As in kind 0, a 400 body is mapped to ResponseBaseDTO and its second
                            // component becomes the status 2 payload.
                            requestManager.notifyCallback(requestCallback, actionId, 2, ((ResponseBaseDTO) new JsonMapper().fromJson(json.toString(), ResponseBaseDTO.class)).component2());
                            return;
                        } else if (statusCode == 504) {
                            requestManager.notifyCallback(requestCallback, actionId, 1, "Oops something went wrong, Please try again");
                            return;
                        } else {
                            return;
                        }
                    }
                    ApiResponse apiResponse;
                    // The string switch compares with equals; the null check above keeps a null
                    // action from reaching it.
                    switch (action) {
                        // "recharge" and "verifyrecharge" skip any DTO mapping and pass the raw
                        // JSONObject on through the shared code after the switch.
                        case "recharge":
                            apiResponse = new ApiResponse(13);
                            break;
                        case "getrechargedetails":
                            WalletDetailsDTO walletDetailsDTO = (WalletDetailsDTO) new JsonMapper().fromJson(json.toString(), WalletDetailsDTO.class);
                            ApiResponse detailsApiResponse = new ApiResponse(13);
                            Intrinsics.checkNotNullExpressionValue(walletDetailsDTO, "responseDTO");
                            detailsApiResponse.data = walletDetailsDTO;
                            requestManager.notifyCallbackWithData(requestCallback, actionId, 0, detailsApiResponse);
                            return;
                        case "getrechargelink":
                            GenerateAndShareLink generateAndShareLink = (GenerateAndShareLink) new JsonMapper().fromJson(json.toString(), GenerateAndShareLink.class);
                            ApiResponse linkApiResponse = new ApiResponse(13);
                            Intrinsics.checkNotNullExpressionValue(generateAndShareLink, "responseDTO");
                            linkApiResponse.data = generateAndShareLink;
                            requestManager.notifyCallbackWithData(requestCallback, actionId, 0, linkApiResponse);
                            return;
                        case "verifyrecharge":
                            apiResponse = new ApiResponse(13);
                            break;
                        // An action not listed here returns without notifying the requester.
                        default:
                            return;
                    }
                    // Only the break cases reach this point, so the data is the unparsed response
                    // body.
                    apiResponse.data = json;
                    requestManager.notifyCallbackWithData(requestCallback, actionId, 0, apiResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    requestManager.notifyCallback(requestCallback, actionId, 1, "Sorry Please try again");
                    return;
                }
            }
        }
    }
}
