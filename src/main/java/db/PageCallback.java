package db;

/** Web page progress for a payment page. */
public interface PageCallback {
    void onUrlChanged(String url);

    void onPageLoaded(String url);
}
