package app.booking;

/** Told when the user confirms a dialog (customize.ClickDispatcher's confirm action). */
public interface ConfirmCallback {
    void onConfirm();
}
