package errors;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

/**
 * A failed request's status code (the held one, 504, when the server gave none) and its JSON
 * body go to onError. A body that isn't JSON becomes {"result":"fail", ...} with the error text
 * under "message" for v2/app/ paths and under "extras" for the others.
 */
public final class RequestErrorListener implements Response.ErrorListener {
    public final Ref.IntRef statusCode;
    public final String path;
    public final Function2<JSONObject, Integer, ?> onError;

    public RequestErrorListener(Ref.IntRef statusCode, String path, Function2<JSONObject, Integer, ?> onError) {
        this.statusCode = statusCode;
        this.path = path;
        this.onError = onError;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null && error.networkResponse != null) {
            statusCode.element = error.networkResponse.statusCode;
        }
        JSONObject body;
        try {
            body = new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8));
        } catch (Exception notJson) {
            body = new JSONObject();
            try {
                body.put("result", "fail");
                String text = error != null && error.getMessage() != null ? error.getMessage() : "Something went wrong";
                body.put(path != null && path.startsWith("v2/app/") ? "message" : "extras", text);
            } catch (Exception ignored) {
                // an empty object is reported
            }
        }
        onError.invoke(body, statusCode.element);
    }
}
