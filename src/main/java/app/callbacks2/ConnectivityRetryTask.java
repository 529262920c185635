/*
 * Makes one upload attempt for a destination. It first runs a CallbackDispatcher through the
 * manager's guard, then checks the device's active network. When offline it has the guard run a
 * RetryTask; when online it calls upload with the current retry count. onFinish runs afterwards in
 * every case, including when an exception escapes.
 */
package app.callbacks2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.daldazo.callbacks.CallbackDispatcher;
import store.EventStore;
import sync.Guard;
import sync.GuardException;
import transport.Destination;

import java.util.Objects;

public final class ConnectivityRetryTask implements Runnable {
    public final RequestQueueManager manager;
    public final Destination callback;
    public final int retries;
    public final Runnable onFinish;

    public ConnectivityRetryTask(RequestQueueManager requestQueueManager, Destination callback, final int retries, final Runnable onFinish) {
        this.manager = requestQueueManager;
        this.callback = callback;
        this.retries = retries;
        this.onFinish = onFinish;
    }

    @Override
    public final void run() {
        final RequestQueueManager manager = this.manager;
        final Destination callback = this.callback;
        final int retries = this.retries;
        final Runnable onFinish = this.onFinish;
        Objects.requireNonNull(manager);
        try {
            final Guard guard = manager.guard;
            final EventStore eventStore = manager.eventStore;
            Objects.requireNonNull(eventStore);
            guard.run(new CallbackDispatcher(eventStore, 1));
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. getActiveNetworkInfo
            // returns null when there is no default network, and that case is treated as offline.
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager) manager.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            // Without an active connection the attempt is handed back for rescheduling.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                manager.guard.run(new RetryTask(manager, callback, retries));
            } else {
                manager.upload(callback, retries);
            }
        } catch (GuardException e) {
            manager.scheduler.schedule(callback, retries + 1);
        } finally {
            onFinish.run();
        }
    }
}
