/*
 * Guard action that asks the manager's scheduler to schedule the destination again with the retry
 * count raised by one, so an attempt made with retries 0 is rescheduled with 1.
 */
package app.callbacks2;

import sync.Guard;
import transport.Destination;

public final class RetryTask implements Guard.Action {
    public final RequestQueueManager manager;
    public final Destination callback;
    public final int retries;

    public RetryTask(final RequestQueueManager manager, final Destination callback, final int retries) {
        this.manager = manager;
        this.callback = callback;
        this.retries = retries;
    }

    @Override
    public final Object call() {
        final RequestQueueManager manager = this.manager;
        final Destination callback = this.callback;
        final int retries = this.retries;
        manager.scheduler.schedule(callback, retries + 1);
        return null;
    }
}
