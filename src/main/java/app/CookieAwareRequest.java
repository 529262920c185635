/*
 * Volley JSON request that returns the raw response body, its status code and any download file
 * name instead of parsed JSON. Before sending, getHeaders builds a cookie header from values kept
 * in the "cookie" and "session" shared preferences, plus a cached user agent. After receiving,
 * parseNetworkResponse stores new session or cookie values taken from the response headers, so the
 * next request carries them. All stored state is reached through the shared AppSession context,
 * which must be set before a request runs.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Cache;
import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * The response type is (body bytes, HTTP status, file name or null), and it is built in
 * parseNetworkResponse.
 */
public final class CookieAwareRequest extends JsonRequest<Triple<byte[], Integer, String>> {
    /**
     * Kept here because deliverResponse forwards every result to it directly.
     */
    public final Response.Listener<Triple<byte[], Integer, String>> listener;

    @Override
    public void deliverResponse(Triple<byte[], Integer, String> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        this.listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        AppSession.Companion companion = AppSession.Companion;
        companion.getSession();
        AppSession session = AppSession.sharedInstance;
        Context context = session.appContext;
        Intrinsics.checkNotNull(context);
        // Only a non-empty stored cookie value produces a header, which is sent as
        // "cookie=<value>".
        if (!Intrinsics.areEqual(context.getSharedPreferences("cookie", 0).getString("cookie", ""), "")) {
            companion.getSession();
            Context cookieContext = session.appContext;
            Intrinsics.checkNotNull(cookieContext);
            headers.put("cookie", "cookie=" + cookieContext.getSharedPreferences("cookie", 0).getString("cookie", ""));
        }
        companion.getSession();
        Context sessionContext = session.appContext;
        Intrinsics.checkNotNull(sessionContext);
        // A null or empty stored session leaves any cookie header set above untouched.
        CharSequence storedSession = sessionContext.getSharedPreferences("session", 0).getString("session", "");
        // a stored session replaces the cookie header
        if (storedSession != null && storedSession.length() != 0) {
            companion.getSession();
            Context sessionContext2 = session.appContext;
            Intrinsics.checkNotNull(sessionContext2);
            headers.put("cookie", "session=" + sessionContext2.getSharedPreferences("session", 0).getString("session", ""));
        }
        StringBuilder builder = new StringBuilder();
        companion.getSession();
        // The user agent is resolved once and cached on the session: the system "http.agent"
        // property is used when present, and a fixed browser string is used otherwise.
        if (session.userAgent == null) {
            String property = System.getProperty("http.agent");
            companion.getSession();
            session.userAgent = property == null
                    ? "Mozilla/5.0 (Linux; Android 6.0.1; Nexus 5 Build/MMB29K; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/44.0.2403.117 Mobile Safari/537.34"
                    : property;
        }
        companion.getSession();
        // Every request sends the cached agent with a fixed app tag appended after a space.
        headers.put("User-Agent", builder.append(session.userAgent).append(" Orderly/27").toString());
        return headers;
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.IMMEDIATE;
    }

    @Override
    public Response<Triple<byte[], Integer, String>> parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            int statusCode = networkResponse != null ? networkResponse.statusCode : 504;
            List<Header> list = networkResponse != null ? networkResponse.allHeaders : null;
            Intrinsics.checkNotNull(list);
            String fileName = null;
            for (Header header : list) {
                // Both an "apiKey" header and a "Set-Cookie" header are parsed as cookie headers,
                // with names matched case-insensitively. Only cookies named exactly "session" or
                // "cookie" are acted on below.
                if (StringsKt.equals(header.getName(), "apiKey", true) || StringsKt.equals(header.getName(), "Set-Cookie", true)) {
                    for (HttpCookie cookie : HttpCookie.parse(header.getValue())) {
                        // A "session" cookie is saved as it is to the "session" preferences, which
                        // getHeaders then prefers.
                        if (Intrinsics.areEqual(cookie.getName(), "session")) {
                            AppSession.Companion.getSession();
                            Context context = AppSession.sharedInstance.appContext;
                            Intrinsics.checkNotNull(context);
                            String value = cookie.getValue();
                            SharedPreferences.Editor edit = context.getSharedPreferences("session", 0).edit();
                            edit.putString("session", value);
                            edit.apply();
                        }
                        if (Intrinsics.areEqual(cookie.getName(), "cookie")) {
                            AppSession.Companion companion = AppSession.Companion;
                            companion.getSession();
                            AppSession session = AppSession.sharedInstance;
                            Context context2 = session.appContext;
                            Intrinsics.checkNotNull(context2);
                            // A "cookie" cookie first clears the stored session, so getHeaders
                            // falls back to sending the cookie value.
                            SharedPreferences.Editor edit2 = context2.getSharedPreferences("session", 0).edit();
                            edit2.putString("session", "");
                            edit2.apply();
                            companion.getSession();
                            Context context3 = session.appContext;
                            Intrinsics.checkNotNull(context3);
                            String value2 = cookie.getValue();
                            // Removes any "cookie=" text and keeps what comes before the first
                            // semicolon; for example, "cookie=abc;x" becomes "abc".
                            String cookieValue = value2 != null ? StringsKt.split(StringsKt.replace(value2, "cookie=", "", false), new String[]{";"}, false, 0).get(0) : null;
                            SharedPreferences.Editor edit3 = context3.getSharedPreferences("cookie", 0).edit();
                            edit3.putString("cookie", cookieValue);
                            edit3.apply();
                        }
                    }
                }
                String headerName = header.getName();
                Intrinsics.checkNotNullExpressionValue(headerName, "header.name");
                // The header name is matched case-insensitively as a substring, but the value must
                // contain lowercase "filename=" exactly.
                if (StringsKt.contains(headerName, "content-disposition", true)) {
                    try {
                        String headerValue = header.getValue();
                        Intrinsics.checkNotNullExpressionValue(headerValue, "header.value");
                        if (StringsKt.contains(headerValue, "filename=", false)) {
                            String headerValue2 = header.getValue();
                            Intrinsics.checkNotNullExpressionValue(headerValue2, "header.value");
                            // Keeps the text after the first "filename="; for example,
                            // "attachment; filename=a.pdf" gives "a.pdf". Quotes and any later
                            // parameters are kept, and a later matching header replaces an earlier
                            // one.
                            fileName = StringsKt.split(headerValue2, new String[]{"filename="}, false, 0).get(1);
                        }
                    } catch (Exception ignored) {
                        // a malformed content-disposition header leaves the file name unchanged
                    }
                }
            }
            // The file name stays null when no header supplied one.
            Triple<byte[], Integer, String> result = new Triple<>(networkResponse.data, statusCode, fileName);
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(networkResponse);
            return Response.success(result, cacheEntry);
        } catch (Exception e) {
            // Kotlin code may throw UnsupportedEncodingException without declaring it
            if (e instanceof UnsupportedEncodingException || e instanceof JsonSyntaxException) {
                // Only these two exception types become a Volley parse error; any other failure is
                // rethrown.
                return Response.error(new ParseError(e));
            }
            throw e;
        }
    }

    /**
     * The JSON body is serialized to a string once, at construction, and sent as the request body.
     */
    public CookieAwareRequest(int method, String url, JSONObject body, Response.Listener<Triple<byte[], Integer, String>> listener, Response.ErrorListener errorListener) {
        super(method, url, body.toString(), listener, errorListener);
        Intrinsics.checkNotNullParameter(url, "url");
        this.listener = listener;
    }
}
