/*
 * Runnable that makes one of three service calls chosen by taskType, and owner, payload and extra
 * are cast differently for each type. Type 0 and the default type build app info on the worker
 * thread and queue a properties query on the service client. Type 0 answers into an
 * AtomicReference and the default type answers into a ResultCallback. Type 1 asks the connected
 * measurement service to bundle an event and always passes the resulting bytes, possibly null, to
 * the ResultCallback held in extra.
 */
package app.analytics;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzq;

import java.util.concurrent.atomic.AtomicReference;

import measurement.ResultCallback;

public final class ServiceEventTask implements Runnable {
    public final int taskType;
    public final Object owner;
    public final Object payload;
    public final String label;
    public final Object extra;

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                ServiceClient propertiesClient = ((EventTracker) owner).host.serviceClient();
                AtomicReference atomicReference = (AtomicReference) payload;
                String labelValue = this.label;
                String extraText = (String) this.extra;
                // Both checks run before buildAppInfo, so the task has to run on the worker thread
                // after the client is initialized.
                propertiesClient.checkOnWorkerThread();
                propertiesClient.checkInitialized();
                zzq appInfo = propertiesClient.buildAppInfo(false);
                propertiesClient.runOnService(new ReferencePropertiesQuery(propertiesClient, (AtomicReference) atomicReference, labelValue, extraText, appInfo));
                return;
            case 1:
                byte[] bundled = null;
                try {
                    ServiceClient sender = (ServiceClient) owner;
                    MeasurementService service = sender.service;
                    // With no connected service, the event is discarded with an error log, and the
                    // finally block still delivers null to the callback.
                    if (service == null) {
                        sender.host.logger().error.log("Discarding data. Failed to send event to service to bundle");
                    } else {
                        // onServiceCallDone runs only after bundleEvent returns. A RemoteException
                        // skips it, is logged, and leaves bundled null for delivery.
                        bundled = service.bundleEvent((zzaw) payload, this.label);
                        ((ServiceClient) owner).onServiceCallDone();
                    }
                } catch (RemoteException e) {
                    ((ServiceClient) owner).host.logger().error.log("Failed to send event to the service to bundle", e);
                } finally {
                    ((ServiceClient) owner).host.utils().deliverBytes((ResultCallback) this.extra, bundled);
                }
                return;
            default:
                // In the default branch, the owner is the dynamite service rather than a
                // ServiceClient.
                ServiceClient callbackClient = ((AppMeasurementDynamiteService) owner).a.serviceClient();
                ResultCallback resultCallback = (ResultCallback) payload;
                String callbackLabel = this.label;
                String callbackText = (String) this.extra;
                callbackClient.checkOnWorkerThread();
                callbackClient.checkInitialized();
                zzq callbackAppInfo = callbackClient.buildAppInfo(false);
                callbackClient.runOnService(new CallbackPropertiesQuery(callbackClient, callbackLabel, callbackText, callbackAppInfo, resultCallback));
                return;
        }
    }

    public ServiceEventTask(Object owner, Object payload, String label, Object extra, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.payload = payload;
        this.label = label;
        this.extra = extra;
    }
}
