package db;

/** Told that a confirm button was pressed, with the dialog's status. */
public interface ConfirmButtonListeners {
    void onConfirm(String status);
}
