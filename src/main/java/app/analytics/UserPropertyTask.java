/*
 * Runnable that asks the service client for user properties matching an origin and property name,
 * and answers through a ResultCallback.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzq;

import measurement.ResultCallback;

public final class UserPropertyTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final ResultCallback callback;
    public final String origin;
    public final String propertyName;
    public final boolean includeInternal;

    @Override
    public final void run() {
        ServiceClient client = service.a.serviceClient();
        ResultCallback resultCallback = callback;
        String originValue = origin;
        String nameValue = propertyName;
        boolean includeInternalValue = includeInternal;
        // The client must be on its worker thread and initialized before buildAppInfo is called,
        // and both checks come first for that reason.
        client.checkOnWorkerThread();
        client.checkInitialized();
        zzq appInfo = client.buildAppInfo(false);
        // includeInternal and the callback pass unchanged into the query, together with app info
        // built with false.
        client.runOnService(new UserPropertiesQuery(client, originValue, nameValue, appInfo, includeInternalValue, resultCallback));
    }

    public UserPropertyTask(AppMeasurementDynamiteService appMeasurementDynamiteService, ResultCallback callback, String origin, String propertyName, boolean includeInternal) {
        this.service = appMeasurementDynamiteService;
        this.callback = callback;
        this.origin = origin;
        this.propertyName = propertyName;
        this.includeInternal = includeInternal;
    }
}
