/*
 * Sends a JSON request through the Volley queue held by ApiClient and reports the outcome to the
 * ResponseListener given at construction. send adds an app version field, turns the body into a
 * query string for GET and DELETE, and prefixes the base URL. A CookieHeaderRequest writes the
 * HTTP status into statusCode while parsing, and the success listener then reads it. Error
 * responses and the offline case go through the same deliverResponse path with a JSON body and a
 * status code. The String-body overloads parse the text and forward to send.
 */
package app.network

import app.AppSession
import app.AppUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import java.net.HttpURLConnection

class ApiRequest(val callbackListener: ResponseListener?, val requesterID: RequestCallback, val key: String?) {
    /**
     * Stays 400 until parseNetworkResponse overwrites it, and is set to 503 when offline.
     */
    var statusCode = HttpURLConnection.HTTP_BAD_REQUEST

    fun dispatch(vararg objects: Any) {
        // Expects a String path and a JSONObject body as the first two arguments; other types
        // throw ClassCastException.
        send(Request.Method.POST, objects[0] as String, objects[1] as JSONObject)
    }

    fun send(method: Int, path: String, requestBody: JSONObject) {
        val appSession = AppSession.session
        // The !! throws if the session has no connectivity manager.
        val cm = appSession.connectivityManager!!
        val activeNetwork = cm.activeNetworkInfo
        val isConnected = activeNetwork != null && activeNetwork.isConnected
        if (isConnected) {
            try {
                requestBody.put("appversion", 27)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            var url = path
            if (method == Request.Method.GET || method == Request.Method.DELETE) {
                // GET and DELETE carry the body as a query string
                val requestMap = HashMap<String?, Any?>()
                // JSONObject.NULL values become null map entries.
                for (k in requestBody.keys()) requestMap[k] = requestBody.opt(k).takeIf { it != JSONObject.NULL }
                url = path + AppUtils.buildQueryString(requestMap)
            }
            val baseurl = AppUtils.getBaseUrl()
            val apiurl = baseurl + url
            val listener =
                Response.Listener<JSONObject> { response ->
                    deliverResponse(response, statusCode)
                }
            val errorListener = object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError?) {
                    if (error != null && error.cause != null) {
                        error.cause!!.printStackTrace()
                    }
                    val networkResponse = error!!.networkResponse
                    if (networkResponse == null || networkResponse.statusCode == 200) {
                        // Volley also reports a response that cannot be parsed as an error, with status code 200
                        deliverResponse(JSONObject(), HttpURLConnection.HTTP_BAD_REQUEST)
                    } else {
                        // An error body that cannot be read as JSON still delivers the real status
                        // with an empty object.
                        val jsonBody = try {
                            JSONObject(String(networkResponse.data))
                        } catch (e: Exception) {
                            JSONObject()
                        }
                        deliverResponse(jsonBody, networkResponse.statusCode)
                    }
                }
            }
            val simpleRequest = CookieHeaderRequest(method, apiurl, requestBody, this, listener, errorListener)
            // Tagged with the listener, so the queue can cancel every request of one listener by
            // that tag.
            simpleRequest.setTag(callbackListener)
            // 30 second timeout and no retries; with zero retries the backoff multiplier has no
            // effect.
            simpleRequest.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1.0f))
            // Add the request to the RequestQueue.
            val apiClient = ApiClient.instance
            // With no ApiClient instance the request is dropped and no callback fires.
            if (apiClient != null)
                apiClient.requestQueue.add(simpleRequest)
        } else {
            var jsonResponse = JSONObject()
            try {
                statusCode = HttpURLConnection.HTTP_UNAVAILABLE
                // Paths containing v2/app/ get a message field, other paths an extras field, both
                // with result fail.
                if (path.contains("v2/app/")) {
                    jsonResponse.put("result", "fail")
                    jsonResponse.put("devinfo", "fail")
                    jsonResponse.put("message", "Device not connected to internet")
                } else {
                    jsonResponse.put("result", "fail")
                    jsonResponse.put("extras", "Device not connected to internet")
                }
            } catch (e: JSONException) {
                jsonResponse = JSONObject()
            }
            deliverResponse(jsonResponse, statusCode)
        }
    }

    fun sendJson(method: Int, endPoint: String, requestContent: String?) {
        try {
            // Text that is not valid JSON is only logged, so no callback fires.
            send(method, endPoint, JSONObject(requestContent))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /** Other names callers use for [sendJson]. */
    fun execute(method: Int, endPoint: String, requestContent: String?) = sendJson(method, endPoint, requestContent)

    fun send(method: Int, endPoint: String, requestContent: String?) = sendJson(method, endPoint, requestContent)

    /** Another name callers use for [deliverResponse]. */
    fun deliver(response: JSONObject, statusCode: Int) = deliverResponse(response, statusCode)

    fun deliverResponse(response: JSONObject, statusCode: Int) {
        response.toString()
        // With a null callbackListener the result is dropped.
        callbackListener?.onResponse(requesterID, statusCode, response, key)
    }
}
