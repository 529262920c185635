/*
 * Guard action that stores the destination's next call time in the event store as the clock's
 * current time plus delayMillis, so time 1000 with delay 500 records 1500. It returns null because
 * it has no result.
 */
package app.callbacks2;

import sync.Guard;
import transport.Destination;

public final class DelayedSaveTask implements Guard.Action {
    public final RequestQueueManager manager;
    public final Destination callback;
    public final long delayMillis;

    public DelayedSaveTask(final RequestQueueManager manager, final Destination callback, final long delayMillis) {
        this.manager = manager;
        this.callback = callback;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object call() {
        final RequestQueueManager manager = this.manager;
        final Destination callback = this.callback;
        final long delayMillis = this.delayMillis;
        manager.eventStore.recordNextCallTime(callback, manager.clock.getTime() + delayMillis);
        return null;
    }
}
