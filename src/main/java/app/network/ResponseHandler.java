/*
 * Turns a JSON reply and its HTTP status into a callback to the requester, with the constructor's
 * type choosing which model class Gson parses the body into. onResponse branches first on type,
 * then on status. For most types, 200 parses the success model and reports code 0, 400 (and 503
 * for types 2, 9 and 10) reports the server's error body with code 2, 504 reports a generic
 * failure with code 1, and any other status returns without notifying. Parse failures are caught
 * and become code 1 notifications rather than propagating; the per-case comments note where a type
 * departs from this pattern.
 */
package app.network;

import com.pririnex.daldazo.models.AddressManagementModel;
import com.pririnex.daldazo.models.AppliedDiscount;
import com.pririnex.daldazo.models.ResponseBaseDTO;
import com.pririnex.daldazo.models.User;
import com.pririnex.daldazo.models.account.PrefaranceDTO;
import com.pririnex.daldazo.models.foodcourt.restaurant.RestaurantStatDTO;
import com.pririnex.daldazo.models.location.LocationArray;
import com.pririnex.daldazo.models.menu.Extras;
import com.pririnex.daldazo.models.menu.MenuItemResponse;
import com.pririnex.daldazo.models.menu.Rating;
import com.pririnex.daldazo.models.offer.RewardAddResponse;
import com.pririnex.daldazo.models.order.ResponsePartialOrderModify;
import com.pririnex.daldazo.models.ordersandslots.OrdersDTO;

import org.json.JSONObject;

import app.cart.CartManager2;
import app.libraries.ApiResponse;
import com.google.gson.Gson;

public final class ResponseHandler implements ResponseListener {
    /**
     * Selects the branch in onResponse: values 0 to 11 each map to one model, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int type;
    /**
     * Receives every notification; the code argument is 0 after a 200 parse, 2 for a
     * server-reported error body, and 1 for generic failures and caught exceptions.
     */
    public final RequestManager target;
    /**
     * This stored callback is the one passed to target on every notification, whatever source
     * argument onResponse receives.
     */
    public final RequestCallback requesterID;

    /**
     * All three fields are final, so a handler's parse model and recipient are fixed once built
     * and every response it receives is handled the same way.
     */
    public ResponseHandler(RequestManager target, RequestCallback requesterID, int type) {
        this.type = type;
        this.target = target;
        this.requesterID = requesterID;
    }

    /**
     * The what argument is compared against HTTP status codes. jsonData is only read through
     * toString(), so a null body throws inside the try blocks and ends as a code 1 notification
     * instead of crashing the caller.
     */
    @Override
    public final void onResponse(RequestCallback source, int what, JSONObject jsonData, String actionID) {
        // Each case declares its own target and requesterID locals, copies of the fields, inside a
        // braced block so the names do not clash across cases.
        switch (this.type) {
            // Type 0 parses AppliedDiscount and, unlike most types, sends every outcome through
            // notifyCallbackWithData. Failures therefore carry a ResponseBaseDTO whose message
            // slot holds the generic text, instead of a bare string.
            case 0:
                {
                RequestManager  target =this.target;
                RequestCallback requesterID = this.requesterID;
                try {
                    if (what != 200) {
                        if (what != 400) {
                            // Any status other than 200, 400 and 504 ends here silently. For
                            // example, what = 404 fails the 200 and 400 tests, fails this test and
                            // returns, so the requester receives no callback at all.
                            if (what != 504) return;
                            //response failed
                            ResponseBaseDTO base = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                            ApiResponse resposne= new ApiResponse(13);
                            resposne.data = base;
                            target.notifyCallbackWithData(requesterID, actionID, 1, resposne);
                            return;
                        }
                        // A 400 body that does not parse as ResponseBaseDTO is reported as the
                        // generic failure with code 1 instead of code 2.
                        try {
                            ResponseBaseDTO responseDTO = new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class);
                            ApiResponse resposne= new ApiResponse(13);
                            resposne.data = responseDTO;
                            target.notifyCallbackWithData(requesterID, actionID, 2, resposne);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ResponseBaseDTO base = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                            ApiResponse resposne= new ApiResponse(13);
                            resposne.data = base;
                            target.notifyCallbackWithData(requesterID,   actionID, 1, resposne);
                            return;
                        }
                    }

                    //Response success case
                    AppliedDiscount upSellingItemsResponse = new Gson().fromJson(jsonData.toString(), AppliedDiscount.class);
                    ApiResponse resposne= new ApiResponse(13);
                    resposne.data = upSellingItemsResponse;
                    target.notifyCallbackWithData(requesterID, actionID, 0, resposne);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    ResponseBaseDTO base = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                    ApiResponse resposne= new ApiResponse(13);
                    resposne.data = base;
                    target.notifyCallbackWithData(requesterID,   actionID, 1, resposne);
                    return;
                }
            }
            // Type 1 parses OrdersDTO and reports failures as plain message strings through
            // notifyCallback rather than as DTO payloads.
            case 1: {
                RequestManager  target =this.target;
                RequestCallback requesterID = this.requesterID;

                try {
                    if (what != 200) {
                        if (what != 400) {
                            if (what != 504) return;
                            //response failed

                            target.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                            return;
                        } else {
                            // component2() of the parsed error body is sent as the message. That
                            // is the same second position the generic DTOs built in types 0 and 6
                            // fill with their message text.
                            target.notifyCallback(requesterID, actionID, 2, new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class).component2());
                            return;
                        }
                    }

                    // The inner catch gives a bad 200 body the "Oops" text, while a bad 400 body
                    // reaches the outer catch and gets "Sorry Please try again".
                    try {
                        OrdersDTO responseDTO = new Gson().fromJson(jsonData.toString(), OrdersDTO.class);
                        ApiResponse resposne= new ApiResponse(13);
                        resposne.data = responseDTO;
                        target.notifyCallbackWithData(requesterID, actionID, 0, resposne);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        target.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                        return;
                    }
                }catch (Exception e2) {
                    e2.printStackTrace();
                    target.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    return;
                }
            }
            // Type 2 parses MenuItemResponse and, as a side effect, updates the shared cart
            // manager before notifying.
            case 2: {
                RequestManager  target =this.target;
                RequestCallback requesterID = this.requesterID;
                try {
                    if (what != 200) {
                        // Because of the &&, both 400 and 503 skip this block into the else. A 503
                        // is read as a JSON error body with code 2, and only 504 gets the generic
                        // code 1 text.
                        if (what != 400 && what != 503) {
                            if (what != 504) return;
                            //response failed
                            target.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                            return;
                        } else {
                            target.notifyCallback(requesterID, actionID, 2, new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class).component2());
                            return;
                        }
                    }

                    MenuItemResponse menuItemResponse = (MenuItemResponse) new Gson().fromJson(jsonData.toString(), MenuItemResponse.class);
                    Extras extras = menuItemResponse.getExtras();
                    // Stores the configured session from the response's extras on the cart
                    // manager. When extras or the session is missing it writes "", so a value from
                    // an earlier menu item is not kept.
                    String configuredSession = extras != null ? extras.getConfigured_session() : null;
                    CartManager2.instance.configuredCartOptionId = configuredSession != null ? configuredSession : "";
                    ApiResponse  response= new ApiResponse(13);
                    response.data = menuItemResponse;
                    target.notifyCallbackWithData(requesterID, actionID, 0, response);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    String localizedMessage = e.getLocalizedMessage();
                    target.notifyCallback(requesterID, actionID, 1, localizedMessage);
                    return;
                }
            }
            // Type 3 parses AddressManagementModel with the common status handling: 200 gives code
            // 0, 400 gives code 2 with component2(), 504 gives code 1, and other statuses are
            // dropped.
            case 3:{
            RequestManager  target =this.target;
            RequestCallback requesterID = this.requesterID;
                try {
                    if (what != 200) {
                        if (what != 400) {
                            if (what != 504) return;
                            //response failed
                            target.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                            return;
                        } else {
                            target.notifyCallback(requesterID, actionID, 2, new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class).component2());
                            return;
                        }
                    }

                    AddressManagementModel model = new Gson().fromJson(jsonData.toString(), AddressManagementModel.class);
                    ApiResponse  response= new ApiResponse(13);
                    response.data = model;
                    target.notifyCallbackWithData(requesterID, actionID, 0, response);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    target.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    return;
                }
            }
            // Type 4 parses LocationArray with the same status handling as type 3.
            case 4:{
            RequestManager  target =this.target;
            RequestCallback requesterID = this.requesterID;
                try {
                    if (what != 200) {
                        if (what != 400) {
                            if (what != 504) return;
                            //response failed
                            target.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                            return;
                        } else {
                            target.notifyCallback(requesterID, actionID, 2, new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class).component2());
                            return;
                        }
                    }

                    LocationArray locationDTO = new Gson().fromJson(jsonData.toString(), LocationArray.class);
                    ApiResponse  response= new ApiResponse(13);
                    response.data = locationDTO;
                    target.notifyCallbackWithData(requesterID, actionID, 0, response);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    target.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    return;
                }
            }
            // Type 5 parses PrefaranceDTO with the same status handling as type 3.
            case 5:{
            RequestManager  target =this.target;
            RequestCallback requesterID = this.requesterID;
                try {
                    if (what != 200) {
                        if (what != 400) {
                            if (what != 504) return;
                            //response failed
                            target.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                            return;
                        } else {
                            target.notifyCallback(requesterID, actionID, 2, new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class).component2());
                            return;
                        }
                    }

                    PrefaranceDTO responseDTO = new Gson().fromJson(jsonData.toString(), PrefaranceDTO.class);
                    ApiResponse  response= new ApiResponse(13);
                    response.data = responseDTO;
                    target.notifyCallbackWithData(requesterID, actionID, 0, response);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    target.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    return;
                }
            }
            // Type 6 also parses LocationArray but, like type 0, delivers a ResponseBaseDTO
            // payload on failure through notifyCallbackWithData. Only an exception outside the
            // inner try, such as a failed 400 parse, falls back to the plain "Sorry" string.
            case 6:{
            RequestManager  target =this.target;
            RequestCallback requesterID = this.requesterID;
                try {
                    if (what != 200) {
                        if (what != 400) {
                            if (what != 504) return;
                            //response failed
                            ResponseBaseDTO base = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                            ApiResponse  response= new ApiResponse(13);
                            response.data = base;
                            target.notifyCallbackWithData(requesterID, actionID, 1, response);
                            return;
                        } else {
                            ResponseBaseDTO errorDTO = new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class);
                            ApiResponse  response= new ApiResponse(13);
                            response.data = errorDTO;
                            target.notifyCallbackWithData(requesterID, actionID, 2, response);
                            return;
                        }
                    } else {
                        try {
                            LocationArray locationDTO = new Gson().fromJson(jsonData.toString(), LocationArray.class);
                            ApiResponse  response= new ApiResponse(13);
                            response.data = locationDTO;
                            target.notifyCallbackWithData(requesterID, actionID, 0, response);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ResponseBaseDTO base = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                            ApiResponse  response= new ApiResponse(13);
                            response.data = base;
                            target.notifyCallbackWithData(requesterID, actionID, 1, response);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    target.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    return;
                }
            }

            // Type 7 skips model parsing and hands the JSON text to the requester as the payload,
            // leaving parsing to the receiver.
            case 7: {
            RequestManager  target =this.target;
            RequestCallback requesterID = this.requesterID;
                try {
                    if (what != 200) {
                        if (what != 400) {
                            if (what != 504) return;
                            //response failed
                            target.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                            return;
                        } else {
                            target.notifyCallback(requesterID, actionID, 2, new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class).component2());
                            return;
                        }
                    } else {
                        ApiResponse response = new ApiResponse(13);
                        // The payload is the re-serialised form of the parsed JSONObject, not the
                        // exact response text the server sent.
                        response.data = jsonData.toString();
                        target.notifyCallbackWithData(requesterID, actionID, 0, response);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    target.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    return;
                }
            }

            // Type 8 treats 504 like 400: both parse the body as ResponseBaseDTO and report code
            // 2. A 504 without a JSON body, such as a null jsonData, becomes the code 1 "Sorry"
            // string from the inner catch.
            case 8: {
            RequestManager  target =this.target;
            RequestCallback requesterID = this.requesterID;

                try {
                    if (what != 200) {
                        // Tracing the statuses: 404 returns here with no callback, while 400 and
                        // 504 continue to the error parse below.
                        if (what != 400 && what != 504) return;
                        //response failed
                        try {
                            ResponseBaseDTO responseDTO  = new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class);
                            ApiResponse  response= new ApiResponse(13);
                            response.data = responseDTO;
                            target.notifyCallbackWithData(requesterID, actionID, 2, response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            target.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                        }
                        return;
                    } else {
                        // The 200 body is parsed as ResponsePartialOrderModify, and a failure to
                        // parse it is caught by its own inner catch and reported as the code 1
                        // "Sorry" string.
                        try {
                            ResponsePartialOrderModify responseDTO = new Gson().fromJson(jsonData.toString(), ResponsePartialOrderModify.class);
                            ApiResponse  response= new ApiResponse(13);
                            response.data = responseDTO;
                            target.notifyCallbackWithData(requesterID, actionID, 0, response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            target.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    target.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    return;
                }
            }
            // Type 9 parses a User and, like types 2 and 10, accepts 503 as an error status
            // carrying a JSON body.
            case 9: {
                RequestManager  target =this.target;
                RequestCallback requesterID = this.requesterID;
                try {
                    if (what != 200) {
                        if (what != 400 && what != 503) {
                            if (what != 504) return;
                            //response failed
                            target.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                            return;
                        } else {
                            target.notifyCallback(requesterID, actionID, 2, new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class).component2());
                            return;
                        }
                    }

                    User model = new Gson().fromJson(jsonData.toString(), User.class);
                    ApiResponse  response= new ApiResponse(13);
                    response.data = model;
                    target.notifyCallbackWithData(requesterID, actionID, 0, response);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    target.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    return;
                }
            }
            // Type 10 parses RewardAddResponse with the same status handling as type 9.
            case 10:{
            RequestManager  target =this.target;
            RequestCallback requesterID = this.requesterID;
                try {
                    if (what != 200) {
                        if (what != 400 && what != 503) {
                            if (what != 504) return;
                            //response failed
                            target.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                            return;
                        } else {
                            target.notifyCallback(requesterID, actionID, 2, new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class).component2());
                            return;
                        }
                    }

                    RewardAddResponse rewardAddResponse = new Gson().fromJson(jsonData.toString(), RewardAddResponse.class);
                    ApiResponse  response= new ApiResponse(13);
                    response.data = rewardAddResponse;
                    target.notifyCallbackWithData(requesterID, actionID, 0, response);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    target.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    return;
                }
            }
            // Type 11 handles only status 200 and parses a Rating. Every other status, including
            // 400 and 504, ends without any callback.
            case 11:{
            RequestManager  target =this.target;
            RequestCallback requesterID = this.requesterID;
                if (what == 200) {
                    try {
                        Rating responseDTO = new Gson().fromJson(jsonData.toString(), Rating.class);
                        ApiResponse  response= new ApiResponse(13);
                        response.data = responseDTO;
                        target.notifyCallbackWithData(requesterID, actionID, 0, response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        target.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    }
                }
                return;
            }
            // Any type outside 0 to 11 parses RestaurantStatDTO with the common status handling.
            // An unlisted type value therefore lands here and is parsed as that model, rather than
            // raising an error.
            default: {
                RequestManager  target =this.target;
                RequestCallback requesterID = this.requesterID;
                try {
                    if (what != 200) {
                        if (what != 400) {
                            if (what != 504) return;
                            //response failed
                            target.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                            return;
                        } else {
                            target.notifyCallback(requesterID, actionID, 2, new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class).component2());
                            return;
                        }
                    }

                    RestaurantStatDTO responseDTO = new Gson().fromJson(jsonData.toString(), RestaurantStatDTO.class);
                    ApiResponse  response= new ApiResponse(13);
                    response.data = responseDTO;
                    target.notifyCallbackWithData(requesterID, actionID, 0, response);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    target.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    return;
                }
            }
        }
    }
}
