/*
 * Uncaught-exception handler that logs each throwable through the scheduler host's error logger
 * with a fixed message. The method is synchronized, so concurrent failures are logged one at a
 * time.
 */
package app.analytics;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final String message;
    public final WorkerScheduler scheduler;

    public UncaughtExceptionLogger(WorkerScheduler workerScheduler, String message) {
        this.scheduler = workerScheduler;
        this.message = message;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        this.scheduler.host.logger().error.log(this.message, throwable);
    }
}
