package db;

/** A job for AppUtils.runInBackground: run() off the main thread, then onComplete() on it. */
public interface UpdateDialogCallback {
    void run();

    void onComplete();
}
