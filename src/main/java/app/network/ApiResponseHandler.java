/*
 * Turns the JSON body of a backend reply into either a typed model or a user-facing message, and
 * passes it to the listener through the dispatcher's notifyResponse or notifyMessage. A handler
 * holds a dispatcher, a listener and a branch number, and onResponse switches on that number to
 * choose the model class. Each case has its own status rules: 200 is parsed into the model, 400
 * (and 503 in some branches) carries a server message, 504 gets a fixed text, and other statuses
 * return with no callback. Two branches also write shared state: one copies a display name into
 * the AppSession user, the other stores a parsed User and a "state" flag.
 */
package app.network;

import app.AppSession;
import app.discount.JsonMapper;
import app.libraries.ApiResponse;
import app.storage.AppDatabase;
import com.pririnex.daldazo.login.login.model.SSOLoginResponse;
import com.pririnex.daldazo.models.AvailableDiscounts;
import com.pririnex.daldazo.models.ResponseBaseDTO;
import com.pririnex.daldazo.models.User;
import com.pririnex.daldazo.models.UserData;
import com.pririnex.daldazo.models.WebURLDTO;
import com.pririnex.daldazo.models.account.PrefaranceDTO;
import com.pririnex.daldazo.models.feedback.PendingFeedbackResponse;
import com.pririnex.daldazo.models.foodcourt.BookDynamicSlotResponse;
import com.pririnex.daldazo.models.foodcourt.Extras;
import com.pririnex.daldazo.models.foodcourt.FoodCourtList;
import com.pririnex.daldazo.models.scanandgo.CompactMenuResponse;
import com.pririnex.daldazo.models.scanandgo.ScanItemResponse;

import org.json.JSONObject;

// Parses a backend response for one request kind, selected by branch, and reports it to the listener.
public final class ApiResponseHandler implements ResponseListener {
    /**
     * Selects the case in onResponse and is final, so one handler always parses the same kind of
     * reply. Values 0 to 11 pick a model class. Any other value, negative ones included, runs the
     * default case, which reads "result" and "extras.message" by hand.
     */
    public final int branch;
    /**
     * Receives every outcome through notifyResponse or notifyMessage, always paired with listener
     * and the actionId passed to onResponse.
     */
    public final RequestManager dispatcher;
    /**
     * Target of every callback sent through the dispatcher from onResponse.
     */
    public final RequestCallback listener;

    /**
     * Argument order differs from field order: the dispatcher comes first, then the listener, then
     * the branch number.
     */
    public ApiResponseHandler(RequestManager apiClient, RequestCallback requestCallback, int i) {
        this.branch = i;
        this.dispatcher = apiClient;
        this.listener = requestCallback;
    }

    @Override // app.network.ResponseListener
    public final void onResponse(RequestCallback requestCallback, int statusCode, JSONObject jsonData, String actionId) {
        // The reply codes passed to the dispatcher follow one pattern. 0 goes with a parsed
        // success, 1 with a fixed English text (as a plain string or wrapped in a DTO), and 2 with
        // a message or DTO taken from the server's body.
        switch (this.branch) {
            case 0:
                // In this branch, a parse failure on 200 or an unreadable 400/503 body reports
                // "Sorry Please try again" to the listener, as in the other branches.
                try {
                    if (statusCode == 200) {
                        try {
                            // JsonMapper.parse is typed by its class argument, so no cast is
                            // needed here, unlike the parseRaw calls in branches 1 and 4.
                            CompactMenuResponse compactMenuResponse = new JsonMapper().parse(jsonData.toString(), CompactMenuResponse.class);
                            // Each successful result is wrapped in a fresh ApiResponse built with
                            // 13, and the model goes in its data field.
                            ApiResponse menuResponse = new ApiResponse(13);
                            menuResponse.data = compactMenuResponse;
                            // The return right after the callback stops the outer catch from ever
                            // adding a second message on the success path.
                            this.dispatcher.notifyResponse(this.listener, actionId, 0, menuResponse);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                            return;
                        }
                    } else if (statusCode == 503 || statusCode == 400) {
                        // component2() of the parsed ResponseBaseDTO is the text forwarded with
                        // code 2.
                        String message = new JsonMapper().parse(jsonData.toString(), ResponseBaseDTO.class).component2();
                        this.dispatcher.notifyMessage(this.listener, actionId, 2, message);
                        return;
                    } else if (statusCode != 504) {
                        return;
                    } else {
                        // A 504 gets a fixed text. If this dispatcher call throws, the outer catch
                        // sends "Sorry Please try again" as a second message.
                        this.dispatcher.notifyMessage(this.listener, actionId, 1, "Oops something went wrong, Please try again");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                    return;
                }
            case 1:
                // Branch 1 checks the non-200 statuses first and handles a 503 like a 400, as
                // branches 0, 4 and 5 do.
                if (statusCode != 200) {
                    if (statusCode != 400 && statusCode != 503) {
                        if (statusCode != 504) {
                            return;
                        }
                        // The try guards only the dispatcher call itself. If the fallback call in
                        // the catch also throws, the exception leaves onResponse.
                        try {
                            this.dispatcher.notifyMessage(this.listener, actionId, 1, "Oops something went wrong, Please try again");
                        } catch (Exception e) {
                            e.printStackTrace();
                            this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                        }
                        return;
                    }
                    try {
                        // If the error body cannot be mapped to ResponseBaseDTO, the catch sends
                        // the fixed fallback text instead of the server's text.
                        String message = new JsonMapper().parse(jsonData.toString(), ResponseBaseDTO.class).component2();
                        this.dispatcher.notifyMessage(this.listener, actionId, 2, message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                    }
                    return;
                }
                try {
                    // parseRaw returns a value that must be cast. A parse error or
                    // ClassCastException lands in the catch below, before any session change, so
                    // the listener gets only the fallback text.
                    FoodCourtList foodCourtList = (FoodCourtList) new JsonMapper().parseRaw(jsonData.toString(), FoodCourtList.class);
                    ApiResponse foodCourtResponse = new ApiResponse(13);
                    foodCourtResponse.data = foodCourtList;
                    Extras extras = foodCourtList.getExtras();
                    String newDisplayName = null;
                    // A null extras or a null user both leave displayName null, which skips the
                    // session update entirely.
                    UserData extrasUser = extras != null ? extras.getUser() : null;
                    String displayName = extrasUser != null ? extrasUser.getDisplayName() : null;
                    // Copy the display name from the response into the session user.
                    if (displayName != null && displayName.length() != 0) {
                        // Each getSession() result is ignored and AppSession.sharedInstance is
                        // read directly, so these calls matter only for whatever effect getSession
                        // itself has.
                        AppSession.Companion.getSession();
                        AppSession appSession = AppSession.sharedInstance;
                        // An existing session user keeps all its other fields; only its display
                        // name is overwritten.
                        if (appSession.user != null) {
                            AppSession.Companion.getSession();
                            User user = appSession.user;
                            if (user != null) {
                                Extras latestExtras = foodCourtList.getExtras();
                                if (latestExtras != null) {
                                    UserData latestUser = latestExtras.getUser();
                                    if (latestUser != null) {
                                        // newDisplayName starts as null and is set only when this
                                        // second walk through getExtras().getUser() is complete,
                                        // so setDisplayName gets null if any link is missing.
                                        newDisplayName = latestUser.getDisplayName();
                                    }
                                }
                                user.setDisplayName(newDisplayName);
                            }
                        } else {
                            AppSession.Companion.getSession();
                            // With no session user, a blank User is created and stored first so
                            // the name has an object to land on. From here on, appSession.user is
                            // non-null.
                            appSession.user = new User();
                            AppSession.Companion.getSession();
                            User user = appSession.user;
                            if (user != null) {
                                Extras latestExtras = foodCourtList.getExtras();
                                if (latestExtras != null) {
                                    UserData latestUser = latestExtras.getUser();
                                    if (latestUser != null) {
                                        newDisplayName = latestUser.getDisplayName();
                                    }
                                }
                                user.setDisplayName(newDisplayName);
                            }
                        }
                    }
                    // The listener is notified only after the session update, so code reacting to
                    // code 0 already sees the new display name in the session.
                    this.dispatcher.notifyResponse(this.listener, actionId, 0, foodCourtResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                    return;
                }
            case 2:
                // Branches 2, 3, 6, 7, 8 and 9 treat only 400 as a server-message error. A 503
                // reaches the silent return, as any unlisted status does.
                if (statusCode != 200) {
                    if (statusCode != 400) {
                        if (statusCode != 504) {
                            return;
                        }
                        try {
                            this.dispatcher.notifyMessage(this.listener, actionId, 1, "Oops something went wrong, Please try again");
                        } catch (Exception e) {
                            e.printStackTrace();
                            this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                        }
                        return;
                    }
                    try {
                        String message = new JsonMapper().parse(jsonData.toString(), ResponseBaseDTO.class).component2();
                        this.dispatcher.notifyMessage(this.listener, actionId, 2, message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                    }
                    return;
                }
                // The "state" flag is written as "loggedin" only after the body is parsed. If
                // parsing fails, the flag is not written, the session user is not replaced, and
                // the listener gets "Sorry Please try again".
                try {
                    AppSession.Companion.getSession();
                    AppSession appSession = AppSession.sharedInstance;
                    // preferenceStore is read before parsing. If it is null, setAppData throws
                    // after the parse, the catch sends the fallback text, and the session user is
                    // left unchanged.
                    AppDatabase appDatabase = appSession.preferenceStore;
                    User user = new JsonMapper().parse(jsonData.toString(), User.class);
                    appDatabase.setAppData("state", "loggedin");
                    ApiResponse userResponse = new ApiResponse(13);
                    userResponse.data = user;
                    AppSession.Companion.getSession();
                    // The parsed User replaces any previous session user as a whole, with no
                    // merge. The same instance goes to the listener, so changes the listener makes
                    // to it are visible through the session.
                    appSession.user = user;
                    this.dispatcher.notifyResponse(this.listener, actionId, 0, userResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                    return;
                }
            case 3:
                if (statusCode != 200) {
                    if (statusCode != 400) {
                        if (statusCode != 504) {
                            return;
                        }
                        try {
                            this.dispatcher.notifyMessage(this.listener, actionId, 1, "Oops something went wrong, Please try again");
                        } catch (Exception e) {
                            e.printStackTrace();
                            this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                        }
                        return;
                    }
                    try {
                        String message = new JsonMapper().parse(jsonData.toString(), ResponseBaseDTO.class).component2();
                        this.dispatcher.notifyMessage(this.listener, actionId, 2, message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                    }
                    return;
                }
                try {
                    // Available discounts are passed on exactly as parsed, with no session side
                    // effects.
                    AvailableDiscounts availableDiscounts = new JsonMapper().parse(jsonData.toString(), AvailableDiscounts.class);
                    ApiResponse discountsResponse = new ApiResponse(13);
                    discountsResponse.data = availableDiscounts;
                    this.dispatcher.notifyResponse(this.listener, actionId, 0, discountsResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                    return;
                }
            case 4:
                if (statusCode != 200) {
                    // Status handling here matches branch 1: 400 and 503 forward the server text,
                    // 504 gets the fixed text, and other statuses get nothing.
                    if (statusCode != 400 && statusCode != 503) {
                        if (statusCode != 504) {
                            return;
                        }
                        try {
                            this.dispatcher.notifyMessage(this.listener, actionId, 1, "Oops something went wrong, Please try again");
                        } catch (Exception e) {
                            e.printStackTrace();
                            this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                        }
                        return;
                    }
                    try {
                        String message = new JsonMapper().parse(jsonData.toString(), ResponseBaseDTO.class).component2();
                        this.dispatcher.notifyMessage(this.listener, actionId, 2, message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                    }
                    return;
                }
                try {
                    // Like branch 1, this uses parseRaw plus a cast; a failed cast is caught and
                    // reported as the fallback text.
                    PendingFeedbackResponse pendingFeedbackResponse = (PendingFeedbackResponse) new JsonMapper().parseRaw(jsonData.toString(), PendingFeedbackResponse.class);
                    ApiResponse feedbackResponse = new ApiResponse(13);
                    feedbackResponse.data = pendingFeedbackResponse;
                    this.dispatcher.notifyResponse(this.listener, actionId, 0, feedbackResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                    return;
                }
            case 5:
                // Same handling as branch 0: an exception from the 200 parse or the 400/503
                // message parse reports "Sorry Please try again" to the listener.
                try {
                    // Branch 5 keeps the same nested-try layout as branch 0, so a throwing 504
                    // callback is also answered by the outer catch.
                    if (statusCode == 200) {
                        try {
                            // The scanned item reply is parsed with the typed parse and forwarded
                            // with code 0.
                            ScanItemResponse scanItemResponse = new JsonMapper().parse(jsonData.toString(), ScanItemResponse.class);
                            ApiResponse scanResponse = new ApiResponse(13);
                            scanResponse.data = scanItemResponse;
                            this.dispatcher.notifyResponse(this.listener, actionId, 0, scanResponse);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                            return;
                        }
                    } else if (statusCode == 503 || statusCode == 400) {
                        String message = new JsonMapper().parse(jsonData.toString(), ResponseBaseDTO.class).component2();
                        this.dispatcher.notifyMessage(this.listener, actionId, 2, message);
                        return;
                    } else if (statusCode != 504) {
                        return;
                    } else {
                        this.dispatcher.notifyMessage(this.listener, actionId, 1, "Oops something went wrong, Please try again");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                    return;
                }
            case 6:
                if (statusCode != 200) {
                    if (statusCode != 400) {
                        if (statusCode != 504) {
                            return;
                        }
                        try {
                            this.dispatcher.notifyMessage(this.listener, actionId, 1, "Oops something went wrong, Please try again");
                        } catch (Exception e) {
                            e.printStackTrace();
                            this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                        }
                        return;
                    }
                    try {
                        String message = new JsonMapper().parse(jsonData.toString(), ResponseBaseDTO.class).component2();
                        this.dispatcher.notifyMessage(this.listener, actionId, 2, message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                    }
                    return;
                }
                try {
                    // The web URL reply is parsed and forwarded unchanged. Nothing is opened or
                    // stored here.
                    WebURLDTO webURLDTO = new JsonMapper().parse(jsonData.toString(), WebURLDTO.class);
                    ApiResponse urlResponse = new ApiResponse(13);
                    urlResponse.data = webURLDTO;
                    this.dispatcher.notifyResponse(this.listener, actionId, 0, urlResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                    return;
                }
            case 7:
                if (statusCode != 200) {
                    if (statusCode != 400) {
                        if (statusCode != 504) {
                            return;
                        }
                        try {
                            this.dispatcher.notifyMessage(this.listener, actionId, 1, "Oops something went wrong, Please try again");
                        } catch (Exception e) {
                            e.printStackTrace();
                            this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                        }
                        return;
                    }
                    try {
                        String message = new JsonMapper().parse(jsonData.toString(), ResponseBaseDTO.class).component2();
                        this.dispatcher.notifyMessage(this.listener, actionId, 2, message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                    }
                    return;
                }
                try {
                    // Preferences are parsed and forwarded. Nothing is written to preferenceStore
                    // in this branch.
                    PrefaranceDTO prefaranceDTO = new JsonMapper().parse(jsonData.toString(), PrefaranceDTO.class);
                    ApiResponse preferenceResponse = new ApiResponse(13);
                    preferenceResponse.data = prefaranceDTO;
                    this.dispatcher.notifyResponse(this.listener, actionId, 0, preferenceResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                    return;
                }
            case 8:
                if (statusCode != 200) {
                    if (statusCode != 400) {
                        if (statusCode != 504) {
                            return;
                        }
                        try {
                            this.dispatcher.notifyMessage(this.listener, actionId, 1, "Oops something went wrong, Please try again");
                        } catch (Exception e) {
                            e.printStackTrace();
                            this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                        }
                        return;
                    }
                    try {
                        // This branch reads the text with getMessage() instead of component2().
                        // The result still goes out with code 2, as in the other branches.
                        String message = new JsonMapper().parse(jsonData.toString(), ResponseBaseDTO.class).getMessage();
                        this.dispatcher.notifyMessage(this.listener, actionId, 2, message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                    }
                    return;
                }
                try {
                    BookDynamicSlotResponse bookDynamicSlotResponse = new JsonMapper().parse(jsonData.toString(), BookDynamicSlotResponse.class);
                    ApiResponse slotResponse = new ApiResponse(13);
                    // A null parse result skips this block and is still sent with code 0 and null
                    // data.
                    if (bookDynamicSlotResponse != null) {
                        // If getSlotInfo() returns null, the resulting NullPointerException is
                        // caught and the listener gets the fallback text instead of the slot.
                        String qrcode = bookDynamicSlotResponse.getSlotInfo().getQrcode();
                        bookDynamicSlotResponse.getSlotInfo().setQrcode(qrcode);
                    }
                    slotResponse.data = bookDynamicSlotResponse;
                    this.dispatcher.notifyResponse(this.listener, actionId, 0, slotResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                    return;
                }
            case 9:
                if (statusCode != 200) {
                    if (statusCode != 400) {
                        if (statusCode != 504) {
                            return;
                        }
                        try {
                            this.dispatcher.notifyMessage(this.listener, actionId, 1, "Oops something went wrong, Please try again");
                        } catch (Exception e) {
                            e.printStackTrace();
                            this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                        }
                        return;
                    }
                    try {
                        String message = new JsonMapper().parse(jsonData.toString(), ResponseBaseDTO.class).component2();
                        this.dispatcher.notifyMessage(this.listener, actionId, 2, message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                    }
                    return;
                }
                try {
                    // The SSO login reply is only parsed and forwarded. Unlike branch 2, it
                    // neither sets the "state" flag nor replaces the session user.
                    SSOLoginResponse ssoLoginResponse = new JsonMapper().parse(jsonData.toString(), SSOLoginResponse.class);
                    ApiResponse loginResponse = new ApiResponse(13);
                    loginResponse.data = ssoLoginResponse;
                    this.dispatcher.notifyResponse(this.listener, actionId, 0, loginResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                    return;
                }
            case 10:
                if (statusCode != 200) {
                    // Branch 10 treats 504 like 400: it parses the body and sends the whole DTO
                    // with code 2 rather than a fixed text. A 503 gets no callback.
                    if (statusCode != 400 && statusCode != 504) {
                        return;
                    }
                    try {
                        ResponseBaseDTO errorDTO = new JsonMapper().parse(jsonData.toString(), ResponseBaseDTO.class);
                        ApiResponse errorResponse = new ApiResponse(13);
                        errorResponse.data = errorDTO;
                        // Errors here travel through notifyResponse, so the listener receives an
                        // ApiResponse in both outcomes and tells them apart by code 0 or 2.
                        this.dispatcher.notifyResponse(this.listener, actionId, 2, errorResponse);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                        return;
                    }
                }
                try {
                    // On 200 the same DTO class is parsed and sent with code 0, so success and
                    // error carry the same data type.
                    ResponseBaseDTO resultDTO = new JsonMapper().parse(jsonData.toString(), ResponseBaseDTO.class);
                    ApiResponse resultResponse = new ApiResponse(13);
                    resultResponse.data = resultDTO;
                    this.dispatcher.notifyResponse(this.listener, actionId, 0, resultResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                    return;
                }
            case 11:
                // Branch 11 never calls notifyMessage. The 504 text and every parse failure are
                // wrapped in a locally built ResponseBaseDTO and sent through notifyResponse with
                // code 1.
                if (statusCode != 200) {
                    if (statusCode != 400) {
                        if (statusCode != 504) {
                            return;
                        }
                        try {
                            ResponseBaseDTO timeoutDTO = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                            ApiResponse timeoutResponse = new ApiResponse(13);
                            timeoutResponse.data = timeoutDTO;
                            this.dispatcher.notifyResponse(this.listener, actionId, 1, timeoutResponse);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The catch builds an identical DTO, so a throwing first call is
                            // repeated once with the same payload. A second throw leaves
                            // onResponse.
                            ResponseBaseDTO fallbackDTO = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                            ApiResponse fallbackResponse = new ApiResponse(13);
                            fallbackResponse.data = fallbackDTO;
                            this.dispatcher.notifyResponse(this.listener, actionId, 1, fallbackResponse);
                            return;
                        }
                    }
                    try {
                        // A 400 body is parsed and forwarded whole with code 2. If it cannot be
                        // mapped, the fixed-text DTO goes out with code 1 instead.
                        ResponseBaseDTO errorDTO = new JsonMapper().parse(jsonData.toString(), ResponseBaseDTO.class);
                        ApiResponse errorResponse = new ApiResponse(13);
                        errorResponse.data = errorDTO;
                        this.dispatcher.notifyResponse(this.listener, actionId, 2, errorResponse);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ResponseBaseDTO fallbackDTO = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                        ApiResponse fallbackResponse = new ApiResponse(13);
                        fallbackResponse.data = fallbackDTO;
                        this.dispatcher.notifyResponse(this.listener, actionId, 1, fallbackResponse);
                        return;
                    }
                }
                try {
                    // A 200 reply is parsed into ResponseBaseDTO and sent with code 0. A body that
                    // fails to map becomes the fixed-text DTO with code 1.
                    ResponseBaseDTO cancelationResult = new JsonMapper().parse(jsonData.toString(), ResponseBaseDTO.class);
                    ApiResponse cancelationResponse = new ApiResponse(13);
                    cancelationResponse.data = cancelationResult;
                    this.dispatcher.notifyResponse(this.listener, actionId, 0, cancelationResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    ResponseBaseDTO fallbackDTO = new ResponseBaseDTO("", "Oops something went wrong, Please try again", "");
                    ApiResponse fallbackResponse = new ApiResponse(13);
                    fallbackResponse.data = fallbackDTO;
                    this.dispatcher.notifyResponse(this.listener, actionId, 1, fallbackResponse);
                    return;
                }
            default:
                // The default case handles only 200. Every other status, including 400 and 504,
                // returns without a callback.
                if (statusCode == 200) {
                    try {
                        // A missing "result" key counts as success. For example,
                        // {"extras":{"message":"Saved"}} produces a success DTO whose message is
                        // "Saved".
                        String result = "success";
                        if (jsonData.has("result")) {
                            result = jsonData.getString("result");
                        }
                        if ("success".equals(result)) {
                            // getJSONObject and getString throw JSONException when "extras" or
                            // "message" is missing. The catch then sends "Sorry Please try again"
                            // even though the result said success.
                            String successMessage = jsonData.getJSONObject("extras").getString("message");
                            // The DTO is assembled from the result word and the server message
                            // instead of being parsed, so only these three values reach the
                            // listener.
                            ResponseBaseDTO successDTO = new ResponseBaseDTO("success", successMessage, "success");
                            ApiResponse successResponse = new ApiResponse(13);
                            successResponse.data = successDTO;
                            this.dispatcher.notifyResponse(this.listener, actionId, 0, successResponse);
                            return;
                        } else if ("fail".equals(result)) {
                            String failMessage = jsonData.getJSONObject("extras").getString("message");
                            ResponseBaseDTO failDTO = new ResponseBaseDTO("fail", failMessage, "fail");
                            ApiResponse failResponse = new ApiResponse(13);
                            failResponse.data = failDTO;
                            this.dispatcher.notifyResponse(this.listener, actionId, 2, failResponse);
                            return;
                        } else {
                            // Any other result value, such as "pending", gets the fixed "Oops
                            // something went wrong" text with code 1.
                            this.dispatcher.notifyMessage(this.listener, actionId, 1, "Oops something went wrong, Please try again");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.dispatcher.notifyMessage(this.listener, actionId, 1, "Sorry Please try again");
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
