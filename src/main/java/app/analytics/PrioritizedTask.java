/*
 * Future task that a WorkerScheduler can order by priority. High-priority tasks sort first, and
 * tasks of equal priority sort in creation order using an index from a counter shared by every
 * task. One constructor wraps a Callable and the other wraps a Runnable. Any exception thrown by
 * the work is logged with the task's error message before being stored in the future.
 */
package app.analytics;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask extends FutureTask implements Comparable {
    public final long index;
    public final String errorMessage;
    public final boolean highPriority;
    public final WorkerScheduler scheduler;

    public PrioritizedTask(WorkerScheduler workerScheduler, Callable callable, boolean highPriority) {
        super(callable);
        this.scheduler = workerScheduler;
        this.errorMessage = "Task exception on worker thread";
        // The counter is static, so indexes rise across all schedulers. Reaching Long.MAX_VALUE is
        // only logged, and the next index taken wraps to Long.MIN_VALUE.
        long andIncrement = WorkerScheduler.nextTaskIndex.getAndIncrement();
        this.index = andIncrement;
        this.highPriority = highPriority;
        if (andIncrement == Long.MAX_VALUE) {
            workerScheduler.host.logger().error.log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object obj) {
        PrioritizedTask other = (PrioritizedTask) obj;
        boolean isHighPriority = this.highPriority;
        // Example: a high-priority task with index 9 sorts before a normal task with index 2, and
        // between two normal tasks with indexes 2 and 9, the task with index 2 comes first.
        if (isHighPriority != other.highPriority) {
            return isHighPriority ? -1 : 1;
        }
        long thisIndex = this.index;
        long otherIndex = other.index;
        if (thisIndex < otherIndex) {
            return -1;
        }
        // This is reached only when both indexes are equal. The tie is logged as an internal error
        // and reported as 0.
        if (thisIndex <= otherIndex) {
            this.scheduler.host.logger().internalError.log("Two tasks share the same index. index", Long.valueOf(this.index));
            return 0;
        }
        return 1;
    }

    @Override
    public final void setException(Throwable throwable) {
        this.scheduler.host.logger().error.log(this.errorMessage, throwable);
        super.setException(throwable);
    }

    public PrioritizedTask(WorkerScheduler workerScheduler, Runnable runnable, boolean highPriority, String errorMessage) {
        // The Runnable form completes with a null result.
        super(runnable, (Object) null);
        this.scheduler = workerScheduler;
        this.errorMessage = errorMessage;
        long andIncrement = WorkerScheduler.nextTaskIndex.getAndIncrement();
        this.index = andIncrement;
        this.highPriority = highPriority;
        if (andIncrement == Long.MAX_VALUE) {
            workerScheduler.host.logger().error.log("Tasks index overflow");
        }
    }
}
