package app.network;

import android.content.Context;

import g2.RequestQueue;
import h2.BasicNetwork;
import h2.DiskBasedCache;
import h2.HurlStack;

public final class ApiClient {

    public static ApiClient instance;
    public final RequestQueue requestQueue;

    public ApiClient(Context context) {

        DiskBasedCache cache = new DiskBasedCache(context.getCacheDir(), 5 * 1024 * 1024);

        BasicNetwork network = new BasicNetwork(new HurlStack());

         this.requestQueue = new RequestQueue(cache, network);
        requestQueue.start();
    }

    public static void getInstance(Context context){
        if (instance == null) {
            instance = new ApiClient(context);
        }
    }
}
