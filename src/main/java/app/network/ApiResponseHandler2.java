/*
 * Routes one HTTP response to the requester that asked for it, picking a parser by the kind fixed
 * at construction. Each instance holds a RequestManager, the RequestCallback to answer and an int
 * kind; onResponse switches on kind, then on the status code, and ends by calling notifyCallback
 * with a message or notifyCallbackWithData with an ApiResponse whose data field holds the parsed
 * body. In most kinds a 200 status gives code 0 with the parsed body and a 400 gives code 2 with
 * the server's message. A 504 or a failed parse gives code 1 with a fixed text. Status codes no
 * branch tests return with no callback at all.
 */
package app.network;

import app.AppSession;
import app.libraries.ApiResponse;
import app.storage.AppDatabase;
import com.google.gson.Gson;
import com.pririnex.daldazo.models.ResponseBaseDTO;
import com.pririnex.daldazo.models.UnifiedCartResponse;
import com.pririnex.daldazo.models.User;
import com.pririnex.daldazo.models.buzzfeed.BuzzfeedDTO;
import com.pririnex.daldazo.models.login.LoginDTO;
import com.pririnex.daldazo.models.offer.LoyaltyRewardsResponse;
import com.pririnex.daldazo.models.seatbooking.SeatsListingResponse;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Stateless apart from its three final fields, so one instance can serve any number of responses;
 * the only outside state it touches is the shared AppSession and its preference store, in kinds 5
 * and 6.
 */
public final class ApiResponseHandler2 implements ResponseListener {
    /**
     * Chooses the branch in onResponse: 0 through 10 have their own case and any other value,
     * negative ones included, falls to the default case, which reads an extras entry from a 200
     * body.
     */
    public final int kind;
    /**
     * Every outcome is reported through this manager's notifyCallback or notifyCallbackWithData,
     * always with requesterID as the target.
     */
    public final RequestManager requestManager;
    /**
     * The callback that receives every result this handler sends, paired with the actionID given
     * to onResponse.
     */
    public final RequestCallback requesterID;

    /**
     * Stores the arguments as given; kind is not range-checked, so an unexpected value quietly
     * selects the default branch.
     */
    public ApiResponseHandler2(RequestManager requestManager, RequestCallback requesterID, int kind) {
        this.kind = kind;
        this.requestManager = requestManager;
        this.requesterID = requesterID;
    }

    /**
     * Called with the HTTP status, the parsed JSON body and an actionID that is passed unchanged
     * to every notify call; at most one notify call completes per response, plus a second attempt
     * when the first one throws.
     */
    @Override // app.network.ResponseListener
    public final void onResponse(RequestCallback requestCallback, int statusCode, JSONObject jsonData, String actionID) {
        switch (this.kind) {
            case 0: {
                RequestManager requestManager = this.requestManager;
                RequestCallback requesterID = this.requesterID;
                // These checks run before the status is read, so a null manager or callback throws
                // out of onResponse and nothing is reported.
                Intrinsics.checkNotNullParameter(requestManager, "this$0");
                Intrinsics.checkNotNullParameter(requesterID, "$requesterID");
                // Failures while handling this response are answered with code 1 when actionID is set.
                if (statusCode != 200) {
                    // In kinds 0 and 9, 503 is handled like 400 and answered with the server's
                    // message. For example, status 503 with body {"message":"x"} gives code 2
                    // here, while every other kind returns with no callback for 503.
                    if (statusCode != 400 && statusCode != 503) {
                        if (statusCode == 504) {
                            // If actionID is null, the check throws and the empty catch swallows
                            // it, so a 504 with no actionID reaches nobody.
                            try {
                                Intrinsics.checkNotNullExpressionValue(actionID, "actionID");
                                requestManager.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        try {
                            // component2() returns the DTO's second component, the slot the
                            // fallback DTOs elsewhere in this class fill with their message text,
                            // so the requester receives only that string.
                            String message = new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class).component2();
                            Intrinsics.checkNotNullExpressionValue(actionID, "actionID");
                            requestManager.notifyCallback(requesterID, actionID, 2, message);
                        } catch (Exception e) {
                            // The null test matters because the catch also runs when the actionID
                            // check above throws; without it the catch would call notifyCallback
                            // with a null id.
                            if (actionID != null) requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                        }
                    }
                    return;
                }
                try {
                    // A 200 body is read whole into LoyaltyRewardsResponse; a Gson mapping error
                    // or a null result sends the requester to the code 1 branch below.
                    LoyaltyRewardsResponse loyaltyRewardsResponse = new Gson().fromJson(jsonData.toString(), LoyaltyRewardsResponse.class);
                    // Every payload in this class is wrapped in an ApiResponse built with the same
                    // argument 13; only the data field changes from kind to kind.
                    ApiResponse apiResponse = new ApiResponse(13);
                    Intrinsics.checkNotNullExpressionValue(loyaltyRewardsResponse, "loyaltyRewardsResponse");
                    apiResponse.data = loyaltyRewardsResponse;
                    Intrinsics.checkNotNullExpressionValue(actionID, "actionID");
                    // Code 0 goes with parsed data; the catch below sends a plain message with
                    // code 1 instead, so the requester must handle both call shapes.
                    requestManager.notifyCallbackWithData(requesterID, actionID, 0, apiResponse);
                } catch (Exception e) {
                    if (actionID != null) requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                }
                return;
            }
            case 1: {
                RequestManager requestManager = this.requestManager;
                RequestCallback requesterID = this.requesterID;
                Intrinsics.checkNotNullParameter(requestManager, "this$0");
                Intrinsics.checkNotNullParameter(requesterID, "$requesterID");
                // Unlike kinds 0 and 9, actionID is checked here, outside any try, so a null
                // actionID throws out of onResponse for every status code.
                Intrinsics.checkNotNullParameter(actionID, "actionID");
                ResponseBaseDTO responseBaseDTO;
                ApiResponse apiResponse;
                int resultCode;
                if (statusCode != 200) {
                    // Only 400 and 504 are answered when the status is not 200; for example 401 or
                    // 503 returns at the next check with no callback.
                    if (statusCode != 400) {
                        if (statusCode != 504) {
                            return;
                        }
                        try {
                            // In this kind even failures arrive as ResponseBaseDTO data through
                            // notifyCallbackWithData, so the requester always reads
                            // ApiResponse.data and never a bare message string.
                            responseBaseDTO = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                            apiResponse = new ApiResponse(13);
                            apiResponse.data = responseBaseDTO;
                            resultCode = 1;
                            requestManager.notifyCallbackWithData(requesterID, actionID, resultCode, apiResponse);
                            return;
                        } catch (Exception e) {
                            // If the first notify call throws, the same fallback with code 1 is
                            // sent once more; an exception from this second call leaves
                            // onResponse.
                            e.printStackTrace();
                            ResponseBaseDTO fallbackDTO = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                            ApiResponse fallbackResponse = new ApiResponse(13);
                            fallbackResponse.data = fallbackDTO;
                            requestManager.notifyCallbackWithData(requesterID, actionID, 1, fallbackResponse);
                            return;
                        }
                    }
                    try {
                        // The 400 body is read whole as ResponseBaseDTO and forwarded as the data
                        // with code 2, so the requester gets every field, not just the message.
                        responseBaseDTO = new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class);
                        apiResponse = new ApiResponse(13);
                        Intrinsics.checkNotNullExpressionValue(responseBaseDTO, "errorDTO");
                        apiResponse.data = responseBaseDTO;
                        resultCode = 2;
                        requestManager.notifyCallbackWithData(requesterID, actionID, resultCode, apiResponse);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ResponseBaseDTO fallbackDTO = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                        ApiResponse fallbackResponse = new ApiResponse(13);
                        fallbackResponse.data = fallbackDTO;
                        requestManager.notifyCallbackWithData(requesterID, actionID, 1, fallbackResponse);
                        return;
                    }
                }
                try {
                    // The 200 body is parsed as UnifiedCartResponse; any parse failure or null
                    // result falls to the catch, which sends the code 1 fallback DTO.
                    UnifiedCartResponse unifiedCartResponse = new Gson().fromJson(jsonData.toString(), UnifiedCartResponse.class);
                    ApiResponse cartResponse = new ApiResponse(13);
                    Intrinsics.checkNotNullExpressionValue(unifiedCartResponse, "upSellingItemsResponse");
                    cartResponse.data = unifiedCartResponse;
                    // Code 0 marks the only path that carries UnifiedCartResponse data; codes 1
                    // and 2 both carry ResponseBaseDTO, so the requester can branch on the code
                    // before casting data.
                    resultCode = 0;
                    requestManager.notifyCallbackWithData(requesterID, actionID, resultCode, cartResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    ResponseBaseDTO fallbackDTO = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                    ApiResponse fallbackResponse = new ApiResponse(13);
                    fallbackResponse.data = fallbackDTO;
                    requestManager.notifyCallbackWithData(requesterID, actionID, 1, fallbackResponse);
                    return;
                }
            }
            case 2: {
                RequestManager requestManager = this.requestManager;
                RequestCallback requesterID = this.requesterID;
                Intrinsics.checkNotNullParameter(requestManager, "this$0");
                Intrinsics.checkNotNullParameter(requesterID, "$requesterID");
                // As in kind 1, a null actionID throws here before the status check, and errors
                // reach the requester as ResponseBaseDTO data, never as plain text.
                Intrinsics.checkNotNullParameter(actionID, "actionID");
                if (statusCode != 200) {
                    if (statusCode != 400) {
                        if (statusCode != 504) {
                            return;
                        }
                        try {
                            // A 504 never reads the body; the requester gets a fixed
                            // ResponseBaseDTO with code 1 whatever the server sent.
                            ResponseBaseDTO responseBaseDTO = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                            ApiResponse apiResponse = new ApiResponse(13);
                            apiResponse.data = responseBaseDTO;
                            requestManager.notifyCallbackWithData(requesterID, actionID, 1, apiResponse);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ResponseBaseDTO fallbackDTO = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                            ApiResponse fallbackResponse = new ApiResponse(13);
                            fallbackResponse.data = fallbackDTO;
                            requestManager.notifyCallbackWithData(requesterID, actionID, 1, fallbackResponse);
                            return;
                        }
                    }
                    try {
                        // The 400 body becomes the data for code 2; if it cannot be mapped, the
                        // catch sends the fixed fallback DTO with code 1.
                        ResponseBaseDTO errorDTO = new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class);
                        ApiResponse apiResponse = new ApiResponse(13);
                        Intrinsics.checkNotNullExpressionValue(errorDTO, "errorDTO");
                        apiResponse.data = errorDTO;
                        requestManager.notifyCallbackWithData(requesterID, actionID, 2, apiResponse);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ResponseBaseDTO fallbackDTO = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                        ApiResponse fallbackResponse = new ApiResponse(13);
                        fallbackResponse.data = fallbackDTO;
                        requestManager.notifyCallbackWithData(requesterID, actionID, 1, fallbackResponse);
                        return;
                    }
                }
                try {
                    // Only the "result" array is parsed. If the key is missing or holds something
                    // other than an array, getJSONArray throws and the requester gets the code 1
                    // fallback. The element type comes from SubscribedOptionsListType.
                    Object result = new Gson().fromJson(jsonData.getJSONArray("result").toString(), new SubscribedOptionsListType().getType());
                    Intrinsics.checkNotNullExpressionValue(result, "Gson().fromJson(\n       \u2026                        )");
                    // The cast holds because the type token describes a list that Gson builds as
                    // an ArrayList; the requester receives the list itself as data.
                    ArrayList arrayList = (ArrayList) result;
                    ApiResponse apiResponse = new ApiResponse(13);
                    apiResponse.data = arrayList;
                    requestManager.notifyCallbackWithData(requesterID, actionID, 0, apiResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    ResponseBaseDTO fallbackDTO = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                    ApiResponse fallbackResponse = new ApiResponse(13);
                    fallbackResponse.data = fallbackDTO;
                    requestManager.notifyCallbackWithData(requesterID, actionID, 1, fallbackResponse);
                    return;
                }
            }
            case 3: {
                RequestManager requestManager = this.requestManager;
                RequestCallback requesterID = this.requesterID;
                Intrinsics.checkNotNullParameter(requestManager, "this$0");
                Intrinsics.checkNotNullParameter(requesterID, "$requesterID");
                // Kinds 3 to 8 and 10 share this error pattern: a 504 sends a fixed text with code
                // 1, a 400 sends the server's message with code 2, and only the 200 payload type
                // differs.
                Intrinsics.checkNotNullParameter(actionID, "actionID");
                if (statusCode != 200) {
                    if (statusCode != 400) {
                        if (statusCode != 504) {
                            return;
                        }
                        try {
                            // If this notify call throws, the catch sends a second, different text
                            // with the same code 1, so a requester may see either text for a 504.
                            requestManager.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                            return;
                        }
                    }
                    try {
                        // The 400 body is parsed only to pull out its message component; a body
                        // Gson cannot map ends in code 1 with the fallback text.
                        requestManager.notifyCallback(requesterID, actionID, 2, new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class).component2());
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                        return;
                    }
                }
                try {
                    // A 200 body is mapped onto LoginDTO and handed on as data; this kind writes
                    // no session state, unlike kinds 5 and 6.
                    LoginDTO loginDTO = new Gson().fromJson(jsonData.toString(), LoginDTO.class);
                    ApiResponse apiResponse = new ApiResponse(13);
                    Intrinsics.checkNotNullExpressionValue(loginDTO, "login");
                    apiResponse.data = loginDTO;
                    requestManager.notifyCallbackWithData(requesterID, actionID, 0, apiResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures after a 200 reach the requester through notifyCallback, not
                    // notifyCallbackWithData, so success and failure use different callback shapes
                    // in this kind.
                    requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    return;
                }
            }
            case 4: {
                RequestManager requestManager = this.requestManager;
                RequestCallback requesterID = this.requesterID;
                Intrinsics.checkNotNullParameter(requestManager, "this$0");
                Intrinsics.checkNotNullParameter(requesterID, "$requesterID");
                // Same null check and status handling as kind 3; the difference lies in the 200
                // branch below.
                Intrinsics.checkNotNullParameter(actionID, "actionID");
                if (statusCode != 200) {
                    if (statusCode != 400) {
                        if (statusCode != 504) {
                            return;
                        }
                        try {
                            requestManager.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                            return;
                        }
                    }
                    try {
                        requestManager.notifyCallback(requesterID, actionID, 2, new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class).component2());
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                        return;
                    }
                }
                try {
                    // The body is handed on unparsed, as the JSON text of jsonData, so the
                    // requester does its own decoding; jsonData itself must be non-null or
                    // toString throws into the catch.
                    String jsonString = jsonData.toString();
                    Intrinsics.checkNotNullExpressionValue(jsonString, "jsonData.toString()");
                    ApiResponse apiResponse = new ApiResponse(13);
                    // Here data is a String, not a DTO, so a requester that casts data must expect
                    // text for this kind.
                    apiResponse.data = jsonString;
                    requestManager.notifyCallbackWithData(requesterID, actionID, 0, apiResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    return;
                }
            }
            case 5: {
                RequestManager requestManager = this.requestManager;
                RequestCallback requesterID = this.requesterID;
                Intrinsics.checkNotNullParameter(requestManager, "this$0");
                Intrinsics.checkNotNullParameter(requesterID, "$requesterID");
                // Same null check and status handling as kind 3; only a 200 response touches
                // shared state in this kind.
                Intrinsics.checkNotNullParameter(actionID, "actionID");
                if (statusCode != 200) {
                    if (statusCode != 400) {
                        if (statusCode != 504) {
                            return;
                        }
                        try {
                            requestManager.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                            return;
                        }
                    }
                    try {
                        requestManager.notifyCallback(requesterID, actionID, 2, new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class).component2());
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                        return;
                    }
                }
                try {
                    // getSession() is called before sharedInstance is read, and the field access
                    // then picks up the shared session used below.
                    AppSession.Companion companion = AppSession.Companion;
                    companion.getSession();
                    AppSession session = AppSession.sharedInstance;
                    AppDatabase appDatabase = session.preferenceStore;
                    // Throws when the session has no preference store; the catch turns that into
                    // code 1 and no state is written.
                    Intrinsics.checkNotNull(appDatabase);
                    // This write comes after the body is parsed. If parsing throws, the stored
                    // state is left as it was, session.user keeps its old value and the
                    // requester gets code 1.
                    User user = new Gson().fromJson(jsonData.toString(), User.class);
                    ApiResponse apiResponse = new ApiResponse(13);
                    Intrinsics.checkNotNullExpressionValue(user, "user");
                    // The logged-in flag is stored before the session user is set, so if any later
                    // step throws, the flag stays written while the requester still gets code 1.
                    appDatabase.setAppData("state", "loggedin");
                    apiResponse.data = user;
                    companion.getSession();
                    // The same User object goes to the shared session and to the requester, so
                    // both see one instance.
                    session.user = user;
                    // The requester is told only after the flag and session.user are set, so it
                    // can read the session as soon as it gets code 0.
                    requestManager.notifyCallbackWithData(requesterID, actionID, 0, apiResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    return;
                }
            }
            case 6: {
                RequestManager requestManager = this.requestManager;
                RequestCallback requesterID = this.requesterID;
                Intrinsics.checkNotNullParameter(requestManager, "this$0");
                Intrinsics.checkNotNullParameter(requesterID, "$requesterID");
                // As in kinds 3 to 5, a null actionID throws here before any status is read.
                Intrinsics.checkNotNullParameter(actionID, "actionID");
                // Error handling matches kind 5 exactly; a 400 produces only the message text, not
                // the whole DTO.
                if (statusCode != 200) {
                    if (statusCode != 400) {
                        if (statusCode != 504) {
                            return;
                        }
                        try {
                            requestManager.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                            return;
                        }
                    }
                    try {
                        requestManager.notifyCallback(requesterID, actionID, 2, new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class).component2());
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                        return;
                    }
                }
                try {
                    // Same steps and order as kind 5: state is stored after the user is parsed,
                    // and the parsed User goes to both the session and the requester.
                    AppSession.Companion companion = AppSession.Companion;
                    companion.getSession();
                    AppSession session = AppSession.sharedInstance;
                    AppDatabase appDatabase = session.preferenceStore;
                    Intrinsics.checkNotNull(appDatabase);
                    User user = new Gson().fromJson(jsonData.toString(), User.class);
                    ApiResponse apiResponse = new ApiResponse(13);
                    Intrinsics.checkNotNullExpressionValue(user, "user");
                    // The flag value and order match kind 5, so either kind leaves the stored
                    // state and the session user in the same form.
                    appDatabase.setAppData("state", "loggedin");
                    apiResponse.data = user;
                    companion.getSession();
                    session.user = user;
                    requestManager.notifyCallbackWithData(requesterID, actionID, 0, apiResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    return;
                }
            }
            case 7: {
                RequestManager requestManager = this.requestManager;
                RequestCallback requesterID = this.requesterID;
                Intrinsics.checkNotNullParameter(requestManager, "this$0");
                Intrinsics.checkNotNullParameter(requesterID, "$requesterID");
                // Same null check and status handling as kind 3; the 200 body is read as
                // BuzzfeedDTO below.
                Intrinsics.checkNotNullParameter(actionID, "actionID");
                if (statusCode != 200) {
                    if (statusCode != 400) {
                        if (statusCode != 504) {
                            return;
                        }
                        try {
                            requestManager.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                            return;
                        }
                    }
                    try {
                        requestManager.notifyCallback(requesterID, actionID, 2, new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class).component2());
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                        return;
                    }
                }
                try {
                    // The whole 200 body maps to BuzzfeedDTO; a null result fails the check on the
                    // next line but one and is reported with code 1.
                    BuzzfeedDTO buzzfeedDTO = new Gson().fromJson(jsonData.toString(), BuzzfeedDTO.class);
                    ApiResponse apiResponse = new ApiResponse(13);
                    Intrinsics.checkNotNullExpressionValue(buzzfeedDTO, "responseDTO");
                    apiResponse.data = buzzfeedDTO;
                    requestManager.notifyCallbackWithData(requesterID, actionID, 0, apiResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    return;
                }
            }
            case 8: {
                RequestManager requestManager = this.requestManager;
                RequestCallback requesterID = this.requesterID;
                Intrinsics.checkNotNullParameter(requestManager, "this$0");
                Intrinsics.checkNotNullParameter(requesterID, "$requesterID");
                // Same null check and status handling as kind 3; the 200 body is read as
                // SeatsListingResponse below.
                Intrinsics.checkNotNullParameter(actionID, "actionID");
                if (statusCode != 200) {
                    if (statusCode != 400) {
                        if (statusCode != 504) {
                            return;
                        }
                        try {
                            requestManager.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                            return;
                        }
                    }
                    try {
                        requestManager.notifyCallback(requesterID, actionID, 2, new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class).component2());
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                        return;
                    }
                }
                try {
                    // The whole 200 body maps to SeatsListingResponse and is sent with code 0; a
                    // mapping failure sends the fallback text with code 1.
                    SeatsListingResponse seatsListingResponse = new Gson().fromJson(jsonData.toString(), SeatsListingResponse.class);
                    ApiResponse apiResponse = new ApiResponse(13);
                    Intrinsics.checkNotNullExpressionValue(seatsListingResponse, "responseDTO");
                    apiResponse.data = seatsListingResponse;
                    requestManager.notifyCallbackWithData(requesterID, actionID, 0, apiResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    return;
                }
            }
            case 9: {
                RequestManager requestManager = this.requestManager;
                RequestCallback requesterID = this.requesterID;
                Intrinsics.checkNotNullParameter(requestManager, "this$0");
                Intrinsics.checkNotNullParameter(requesterID, "$requesterID");
                // Failures while handling this response are answered with code 1 when actionID is set.
                if (statusCode == 200) {
                    try {
                        ResponseBaseDTO responseBaseDTO = new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class);
                        ApiResponse apiResponse = new ApiResponse(13);
                        Intrinsics.checkNotNullExpressionValue(responseBaseDTO, "responseBaseDTO");
                        apiResponse.data = responseBaseDTO;
                        Intrinsics.checkNotNullExpressionValue(actionID, "actionID");
                        requestManager.notifyCallbackWithData(requesterID, actionID, 0, apiResponse);
                    } catch (Exception e) {
                        // The null test also covers the case where the actionID check above threw,
                        // so no notify call is made with a null id.
                        if (actionID != null) requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    }
                    return;
                }
                // As in kind 0, 503 joins 400 on the message path; a 504 with a null actionID
                // reaches nobody because the empty catch swallows the failed check.
                if (statusCode != 400 && statusCode != 503) {
                    if (statusCode == 504) {
                        try {
                            Intrinsics.checkNotNullExpressionValue(actionID, "actionID");
                            requestManager.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                        } catch (Exception e) {
                        }
                    }
                    return;
                }
                try {
                    // Only the message component of the error body is sent, as a plain string with
                    // code 2.
                    String message = new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class).component2();
                    Intrinsics.checkNotNullExpressionValue(actionID, "actionID");
                    requestManager.notifyCallback(requesterID, actionID, 2, message);
                } catch (Exception e) {
                    if (actionID != null) requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                }
                return;
            }
            case 10: {
                RequestManager requestManager = this.requestManager;
                RequestCallback requesterID = this.requesterID;
                Intrinsics.checkNotNullParameter(requestManager, "this$0");
                Intrinsics.checkNotNullParameter(requesterID, "$requesterID");
                // Same null check and status handling as kind 4, and the same 200 result: the raw
                // JSON text as data with code 0.
                Intrinsics.checkNotNullParameter(actionID, "actionID");
                if (statusCode != 200) {
                    if (statusCode != 400) {
                        if (statusCode != 504) {
                            return;
                        }
                        try {
                            requestManager.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                            return;
                        }
                    }
                    try {
                        requestManager.notifyCallback(requesterID, actionID, 2, new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class).component2());
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                        return;
                    }
                }
                try {
                    // For example, a body {"ok":true} is sent as the string {"ok":true} inside
                    // ApiResponse.data, with no mapping step.
                    String jsonString = jsonData.toString();
                    Intrinsics.checkNotNullExpressionValue(jsonString, "jsonData.toString()");
                    ApiResponse apiResponse = new ApiResponse(13);
                    apiResponse.data = jsonString;
                    requestManager.notifyCallbackWithData(requesterID, actionID, 0, apiResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    return;
                }
            }
            default: {
                RequestManager requestManager = this.requestManager;
                RequestCallback requesterID = this.requesterID;
                Intrinsics.checkNotNullParameter(requestManager, "this$0");
                Intrinsics.checkNotNullParameter(requesterID, "$requesterID");
                // Any kind not matched above lands here, so a null actionID throws for those kinds
                // before the status check.
                Intrinsics.checkNotNullParameter(actionID, "actionID");
                if (statusCode != 200) {
                    // A 400 sends the message component with code 2, and returns on both the
                    // success and the catch path.
                    if (statusCode == 400) {
                        try {
                            requestManager.notifyCallback(requesterID, actionID, 2, new Gson().fromJson(jsonData.toString(), ResponseBaseDTO.class).component2());
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                            return;
                        }
                    }
                    // A 504 does not return here; it drops past the if-else to the fixed code 1
                    // text at the end, like a 200 without extras.
                    if (statusCode != 504) {
                        return;
                    }
                } else {
                    try {
                        // Only the extras entry of a 200 body is parsed. For example,
                        // {"extras":"{\"message\":\"x\"}"} yields a ResponseBaseDTO sent with code
                        // 0, while a 200 body with no extras key skips this block and ends in code
                        // 1.
                        if (jsonData.has("extras")) {
                            // The extras value is fetched with getString and parsed by Gson; a
                            // value Gson cannot map as ResponseBaseDTO sends code 1 with the
                            // fallback text from the catch below.
                            ResponseBaseDTO responseBaseDTO = new Gson().fromJson(jsonData.getString("extras"), ResponseBaseDTO.class);
                            ApiResponse apiResponse = new ApiResponse(13);
                            Intrinsics.checkNotNullExpressionValue(responseBaseDTO, "responseDTO");
                            apiResponse.data = responseBaseDTO;
                            requestManager.notifyCallbackWithData(requesterID, actionID, 0, apiResponse);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                        return;
                    }
                }
                // Reached by a 504 or by a 200 body without extras; both get the same code 1 text,
                // and if that call throws, a second code 1 call follows with the other text.
                try {
                    requestManager.notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    requestManager.notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
                    return;
                }
            }
        }
    }
}
