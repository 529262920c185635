package db;

/** Web page progress and events of the payment page. */
public interface PaymentWebListener {
    void onUrlStarted(String url);

    void onPageLoaded(String url);

    void finishWithResult(String result);

    void onEventReceived(String event);
}
