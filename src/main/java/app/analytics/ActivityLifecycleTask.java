/*
 * Runs one of two lifecycle actions on a component chosen by taskType. Type 0 resets an
 * EventTracker's data at the given timestamp and then resets the service-side data. Any other type
 * records an ActivityTracker pause by posting a DelayedPauseTask two seconds later. The
 * constructor's component must match the type, because run casts target without checking.
 */
package app.analytics;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import scheduling.PendingRunnable;

public final class ActivityLifecycleTask implements Runnable {
    public final int taskType;
    public final Object target;
    public final long timestamp;

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                ((EventTracker) target).resetData(timestamp, true);
                ((EventTracker) target).host.serviceClient().resetServiceData(new AtomicReference<>());
                return;
            default:
                ActivityTracker tracker = (ActivityTracker) target;
                long pausedAt = timestamp;
                tracker.checkOnWorkerThread();
                tracker.ensureHandler();
                tracker.host.logger().verbose.log("Activity paused, time", pausedAt);
                PendingRunnable pendingPause = tracker.pendingPause;
                // the clock has to be set before the current time is read
                Objects.requireNonNull(((ActivityTracker) pendingPause.owner).host.clock);
                long currentTimeMillis = System.currentTimeMillis();
                DelayedPauseTask pauseTask = new DelayedPauseTask(pendingPause, currentTimeMillis, pausedAt);
                // The new task is stored in pendingPause.runnable before it is posted, so that
                // field refers to the task now waiting 2000 ms on the owner's handler.
                pendingPause.runnable = pauseTask;
                ((ActivityTracker) pendingPause.owner).handler.postDelayed(pauseTask, 2000);
                // When the config says so, the engagement timer is also cancelled at once,
                // alongside the delayed task.
                if (tracker.host.config.shouldCancelOnPause()) {
                    tracker.engagement.timer.cancel();
                    return;
                }
                return;
        }
    }

    public ActivityLifecycleTask(InitializableComponent component, long timestamp, int taskType) {
        this.taskType = taskType;
        this.target = component;
        this.timestamp = timestamp;
    }
}
