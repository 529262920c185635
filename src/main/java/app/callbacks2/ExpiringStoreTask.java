/*
 * Guard action that records a failure for the given items in the event store, then sets the
 * destination's next call time to the clock's current time plus delayMillis. Both writes happen in
 * that order within one call, and it returns null.
 */
package app.callbacks2;

import sync.Guard;
import transport.Destination;

public final class ExpiringStoreTask implements Guard.Action {
    public final RequestQueueManager manager;
    public final Iterable items;
    public final Destination callback;
    public final long delayMillis;

    public ExpiringStoreTask(final RequestQueueManager manager, final Iterable items, final Destination callback, final long delayMillis) {
        this.manager = manager;
        this.items = items;
        this.callback = callback;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object call() {
        final RequestQueueManager manager = this.manager;
        final Iterable items = this.items;
        final Destination callback = this.callback;
        final long delayMillis = this.delayMillis;
        manager.eventStore.recordFailure(items);
        manager.eventStore.recordNextCallTime(callback, manager.clock.getTime() + delayMillis);
        return null;
    }
}
