/*
 * Holds one process-wide Volley request queue backed by a 5 MiB disk cache in the app's cache
 * directory. getInstance(Context) must run once before getInstance() returns anything but null.
 */
package app.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

public final class ApiClient {

    public static ApiClient instance;
    public final RequestQueue requestQueue;

    public ApiClient(Context context) {

        DiskBasedCache cache = new DiskBasedCache(context.getCacheDir(), 5 * 1024 * 1024);

        BasicNetwork network = new BasicNetwork(new HurlStack());

         this.requestQueue = new RequestQueue(cache, network);
        // Starting the queue launches the dispatcher threads that actually process requests added
        // to it.
        requestQueue.start();
    }

    public static void getInstance(Context context){
        // Later calls keep the first instance and ignore the context they pass.
        if (instance == null) {
            instance = new ApiClient(context);
        }
    }

    public static ApiClient getInstance() {
        return instance;
    }

    /** The session's request manager, which callers also reach through this class. */
    public RequestManager getRequestManager() {
        return app.AppSession.sharedInstance.authManager;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
