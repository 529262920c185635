/*
 * Turns one server reply into a notification on the requester, always through the RequestManager.
 * onResponse branches first on kind, which the constructor fixes, and then on the response code. A
 * 200 is parsed with JsonMapper into a payload type chosen by kind, or kept as raw JSON text for
 * kinds 1 and 3, wrapped in an ApiResponse and delivered with status 0. Error codes go out with
 * status 2 or 1, either as a plain message string through notifyCallback or as a ResponseBaseDTO
 * wrapped in an ApiResponse, depending on kind. Codes outside each inner switch produce no
 * notification at all.
 */
package app.network;

import com.pririnex.daldazo.models.ResponseBaseDTO;
import com.pririnex.daldazo.models.User;
import com.pririnex.daldazo.models.foodcourt.SlotBookDTO;
import com.pririnex.daldazo.models.login.LoginDTO;
import com.pririnex.daldazo.models.prebooking.PreBookingDTO;
import com.pririnex.daldazo.models.subscription.SubscriptionModifyDetailsResponse;

import app.discount.JsonMapper;
import app.libraries.ApiResponse;
import org.json.JSONObject;

// Hands a server response back to the requester; kind selects which payload type
// is parsed and how errors are reported.
public final class ResponseCallback implements ResponseListener {
    /**
     * Chooses the branch of onResponse. Values 0 through 8 each have their own branch, and any
     * other int, negative ones included, falls to default.
     */
    public final int kind;
    /**
     * Every outcome of onResponse is sent through this manager's notifyCallback or
     * notifyCallbackWithData. No branch returns a result directly.
     */
    public final RequestManager dispatcher;
    /**
     * Passed as the target of every notification. The callback argument of onResponse is never
     * read, so this stored requester is the only one that hears the result.
     */
    public final RequestCallback requester;

    /**
     * Stores the three collaborators without checks. The same instance can serve any number of
     * responses because onResponse keeps no state between calls.
     */
    public ResponseCallback(RequestManager dispatcher, RequestCallback requester, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.requester = requester;
    }

    @Override
    public final void onResponse(RequestCallback callback, int responseCode, JSONObject jsonData, String actionID) {
        switch (kind) {
            case 0:
                try {
                    switch (responseCode) {
                        case 200: {
                            // The whole body is mapped onto User. A body that cannot be mapped
                            // throws and is reported by the catch below rather than sent as a
                            // partial object.
                            final User response = new JsonMapper().fromJson(jsonData.toString(), User.class);
                            // Every wrapped payload in this class is built with the same
                            // constructor argument. Only the data field differs between branches.
                            ApiResponse apiResponse = new ApiResponse(13);
                            apiResponse.data = response;
                            dispatcher.notifyCallbackWithData(requester, actionID, 0, apiResponse);
                            break;
                        }
                        case 400: {
                            ResponseBaseDTO errorResponse = new JsonMapper().fromJson(jsonData.toString(), ResponseBaseDTO.class);
                            // Only the text from component2() of the parsed error body reaches the
                            // requester. That is the second constructor slot, the one the fixed
                            // 504 DTOs in other kinds fill with their message, so the rest of the
                            // DTO is dropped here.
                            dispatcher.notifyCallback(requester, actionID, 2, errorResponse.component2());
                            break;
                        }
                        case 504:
                            // A fixed message is sent without parsing, so a 504 whose body is
                            // empty or not JSON still reaches the requester.
                            dispatcher.notifyCallback(requester, actionID, 1, "Oops something went wrong, Please try again");
                            break;
                    }
                } catch (Exception e) {
                    // The stack trace goes to standard error. The requester then gets status 1
                    // with text that differs from the 504 text. Because notifyCallbackWithData is
                    // inside the try, an exception thrown from it also lands here and triggers a
                    // second, failure notification for the same actionID.
                    e.printStackTrace();
                    dispatcher.notifyCallback(requester, actionID, 1, "Sorry Please try again");
                }
                break;

            case 1:
                try {
                    switch (responseCode) {
                        case 200: {
                            // The body is handed over as raw JSON text with no mapping, so parsing
                            // it is left to whoever receives the ApiResponse.
                            String response = jsonData.toString();
                            ApiResponse apiResponse = new ApiResponse(13);
                            apiResponse.data = response;
                            dispatcher.notifyCallbackWithData(requester, actionID, 0, apiResponse);
                            break;
                        }
                        case 400: {
                            // Errors in this branch are handled exactly as in kind 0, with status
                            // 2 carrying only the component2() text.
                            ResponseBaseDTO errorResponse = new JsonMapper().fromJson(jsonData.toString(), ResponseBaseDTO.class);
                            dispatcher.notifyCallback(requester, actionID, 2, errorResponse.component2());
                            break;
                        }
                        case 504:
                            dispatcher.notifyCallback(requester, actionID, 1, "Oops something went wrong, Please try again");
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dispatcher.notifyCallback(requester, actionID, 1, "Sorry Please try again");
                }
                break;

            case 2:
                try {
                    switch (responseCode) {
                        case 200: {
                            // A 200 here is mapped onto PreBookingDTO. Its 400 and 504 handling
                            // matches kind 0.
                            PreBookingDTO preBookingDTO = new JsonMapper().fromJson(jsonData.toString(), PreBookingDTO.class);
                            ApiResponse apiResponse = new ApiResponse(13);
                            apiResponse.data = preBookingDTO;
                            dispatcher.notifyCallbackWithData(requester, actionID, 0, apiResponse);
                            break;
                        }
                        case 400: {
                            ResponseBaseDTO errorResponse = new JsonMapper().fromJson(jsonData.toString(), ResponseBaseDTO.class);
                            dispatcher.notifyCallback(requester, actionID, 2, errorResponse.component2());
                            break;
                        }
                        case 504:
                            dispatcher.notifyCallback(requester, actionID, 1, "Oops something went wrong, Please try again");
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dispatcher.notifyCallback(requester, actionID, 1, "Sorry Please try again");
                }
                break;

            case 3:
                try {
                    switch (responseCode) {
                        case 200: {
                            ApiResponse apiResponse = new ApiResponse(13);
                            // As in kind 1, the success payload is the unparsed JSON string.
                            String response = jsonData.toString();
                            apiResponse.data = response;
                            dispatcher.notifyCallbackWithData(requester, actionID, 0, apiResponse);
                            break;
                        }
                        case 400:
                        // Only this kind treats 503 like 400 and reads its body as a
                        // ResponseBaseDTO. In every other branch a 503 matches no case and no
                        // notification is sent.
                        case 503: {
                            ResponseBaseDTO errorResponse = new JsonMapper().fromJson(jsonData.toString(), ResponseBaseDTO.class);
                            dispatcher.notifyCallback(requester, actionID, 2, errorResponse.component2());
                            break;
                        }
                        case 504:
                            dispatcher.notifyCallback(requester, actionID, 1, "Oops something went wrong, Please try again");
                            break;
                    }
                } catch (Exception e) {
                    // failures for this request are reported as the generic failure
                    e.printStackTrace();
                    dispatcher.notifyCallback(requester, actionID, 1, "Sorry Please try again");
                }
                break;

            case 4:
                try {
                    switch (responseCode) {
                        case 200: {
                            // For this kind even a success is read as ResponseBaseDTO, so the
                            // requester receives the same payload type on every path.
                            ResponseBaseDTO responseBaseDTO = new JsonMapper().fromJson(jsonData.toString(), ResponseBaseDTO.class);
                            ApiResponse apiResponse = new ApiResponse(13);
                            apiResponse.data = responseBaseDTO;
                            dispatcher.notifyCallbackWithData(requester, actionID, 0, apiResponse);
                            break;
                        }
                        case 400: {
                            // Unlike kinds 0 through 3, the full error DTO is wrapped and sent
                            // with status 2, so the requester sees all its fields, not just the
                            // message.
                            ResponseBaseDTO errorDTO = new JsonMapper().fromJson(jsonData.toString(), ResponseBaseDTO.class);
                            ApiResponse apiResponse = new ApiResponse(13);
                            apiResponse.data = errorDTO;
                            dispatcher.notifyCallbackWithData(requester, actionID, 2, apiResponse);
                            break;
                        }
                        case 504: {
                            // Builds a ResponseBaseDTO with the message in the second slot and
                            // empty strings elsewhere. This keeps status 1 in the same shape as
                            // status 0 and 2 for this kind.
                            ResponseBaseDTO responseBaseDTO = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                            ApiResponse apiResponse = new ApiResponse(13);
                            apiResponse.data = responseBaseDTO;
                            dispatcher.notifyCallbackWithData(requester, actionID, 1, apiResponse);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The catch repeats the 504 construction, so for kind 4 every notification,
                    // failures included, goes through notifyCallbackWithData with a
                    // ResponseBaseDTO inside.
                    ResponseBaseDTO responseBaseDTO = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                    ApiResponse apiResponse = new ApiResponse(13);
                    apiResponse.data = responseBaseDTO;
                    dispatcher.notifyCallbackWithData(requester, actionID, 1, apiResponse);
                }
                break;

            case 5:
                try {
                    switch (responseCode) {
                        case 200: {
                            // A 200 is mapped onto SlotBookDTO. Status 2 then carries a wrapped
                            // ResponseBaseDTO, while status 1, from a 504 or an exception, carries
                            // a plain string.
                            SlotBookDTO responseBaseDTO = new JsonMapper().fromJson(jsonData.toString(), SlotBookDTO.class);
                            ApiResponse apiResponse = new ApiResponse(13);
                            apiResponse.data = responseBaseDTO;
                            dispatcher.notifyCallbackWithData(requester, actionID, 0, apiResponse);
                            break;
                        }
                        case 400: {
                            // The error body is wrapped whole, as in kind 4, rather than reduced
                            // to its component2() text.
                            ResponseBaseDTO errorResponse = new JsonMapper().fromJson(jsonData.toString(), ResponseBaseDTO.class);
                            ApiResponse apiResponse = new ApiResponse(13);
                            apiResponse.data = errorResponse;
                            dispatcher.notifyCallbackWithData(requester, actionID, 2, apiResponse);
                            break;
                        }
                        case 504:
                            dispatcher.notifyCallback(requester, actionID, 1, "Oops something went wrong, Please try again");
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dispatcher.notifyCallback(requester, actionID, 1, "Sorry Please try again");
                }
                break;

            case 6:
                try {
                    switch (responseCode) {
                        case 200: {
                            // Matches kind 4 for 200, 400 and 504. The one difference is the catch
                            // below, which sends a plain string.
                            ResponseBaseDTO responseBaseDTO = new JsonMapper().fromJson(jsonData.toString(), ResponseBaseDTO.class);
                            ApiResponse apiResponse = new ApiResponse(13);
                            apiResponse.data = responseBaseDTO;
                            dispatcher.notifyCallbackWithData(requester, actionID, 0, apiResponse);
                            break;
                        }
                        case 400: {
                            ResponseBaseDTO errorResponse = new JsonMapper().fromJson(jsonData.toString(), ResponseBaseDTO.class);
                            ApiResponse apiResponse = new ApiResponse(13);
                            apiResponse.data = errorResponse;
                            dispatcher.notifyCallbackWithData(requester, actionID, 2, apiResponse);
                            break;
                        }
                        case 504: {
                            ResponseBaseDTO responseBaseDTO = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                            ApiResponse apiResponse = new ApiResponse(13);
                            apiResponse.data = responseBaseDTO;
                            dispatcher.notifyCallbackWithData(requester, actionID, 1, apiResponse);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike kinds 4 and 8, a parsing failure here reports a string through
                    // notifyCallback. A status 1 for kind 6 can therefore arrive either wrapped
                    // (from a 504) or as text (from an exception).
                    dispatcher.notifyCallback(requester, actionID, 1, "Sorry Please try again");
                }
                break;

            case 7:
                try {
                    switch (responseCode) {
                        case 200: {
                            // The body is mapped onto LoginDTO. Error handling follows kind 0,
                            // with component2() text for 400 and fixed strings for 504 and
                            // exceptions.
                            LoginDTO login = new JsonMapper().fromJson(jsonData.toString(), LoginDTO.class);
                            ApiResponse apiResponse = new ApiResponse(13);
                            apiResponse.data = login;
                            dispatcher.notifyCallbackWithData(requester, actionID, 0, apiResponse);
                            break;
                        }
                        case 400: {
                            ResponseBaseDTO errorResponse = new JsonMapper().fromJson(jsonData.toString(), ResponseBaseDTO.class);
                            dispatcher.notifyCallback(requester, actionID, 2, errorResponse.component2());
                            break;
                        }
                        case 504:
                            dispatcher.notifyCallback(requester, actionID, 1, "Oops something went wrong, Please try again");
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dispatcher.notifyCallback(requester, actionID, 1, "Sorry Please try again");
                }
                break;

            case 8:
                try {
                    switch (responseCode) {
                        case 200: {
                            // The body is mapped onto SubscriptionModifyDetailsResponse. Every
                            // other path matches kind 4, so each outcome arrives as a wrapped DTO.
                            SubscriptionModifyDetailsResponse subscribedOptions = new JsonMapper().fromJson(jsonData.toString(), SubscriptionModifyDetailsResponse.class);
                            ApiResponse apiResponse = new ApiResponse(13);
                            apiResponse.data = subscribedOptions;
                            dispatcher.notifyCallbackWithData(requester, actionID, 0, apiResponse);
                            break;
                        }
                        case 400: {
                            ResponseBaseDTO errorDTO = new JsonMapper().fromJson(jsonData.toString(), ResponseBaseDTO.class);
                            ApiResponse apiResponse = new ApiResponse(13);
                            apiResponse.data = errorDTO;
                            dispatcher.notifyCallbackWithData(requester, actionID, 2, apiResponse);
                            break;
                        }
                        case 504: {
                            ResponseBaseDTO responseBaseDTO = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                            ApiResponse apiResponse = new ApiResponse(13);
                            apiResponse.data = responseBaseDTO;
                            dispatcher.notifyCallbackWithData(requester, actionID, 1, apiResponse);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // As in kind 4, the failure is delivered as a wrapped ResponseBaseDTO with the
                    // 504 message, not the "Sorry Please try again" string used by most other
                    // kinds.
                    ResponseBaseDTO responseBaseDTO = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                    ApiResponse apiResponse = new ApiResponse(13);
                    apiResponse.data = responseBaseDTO;
                    dispatcher.notifyCallbackWithData(requester, actionID, 1, apiResponse);
                }
                break;

            // Reached for any kind value without its own case. Success and 400 both deliver a
            // wrapped ResponseBaseDTO, while 504 and exceptions fall back to plain strings.
            default:
                try {
                    switch (responseCode) {
                        case 200: {
                            ResponseBaseDTO responseBaseDTO = new JsonMapper().fromJson(jsonData.toString(), ResponseBaseDTO.class);
                            ApiResponse apiResponse = new ApiResponse(13);
                            apiResponse.data = responseBaseDTO;
                            dispatcher.notifyCallbackWithData(requester, actionID, 0, apiResponse);
                            break;
                        }
                        case 400: {
                            ResponseBaseDTO errorResponse = new JsonMapper().fromJson(jsonData.toString(), ResponseBaseDTO.class);
                            ApiResponse apiResponse = new ApiResponse(13);
                            apiResponse.data = errorResponse;
                            dispatcher.notifyCallbackWithData(requester, actionID, 2, apiResponse);
                            break;
                        }
                        case 504:
                            dispatcher.notifyCallback(requester, actionID, 1, "Oops something went wrong, Please try again");
                            break;
                    }
                } catch (Exception e) {
                    // Same failure reporting as kinds 0 to 3, 5, 6 and 7. Only kinds 4 and 8 wrap
                    // their exception failures.
                    e.printStackTrace();
                    dispatcher.notifyCallback(requester, actionID, 1, "Sorry Please try again");
                }
                break;
        }
    }
}
