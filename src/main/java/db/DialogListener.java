package db;

/** Buttons of a yes/no prompt. */
public interface DialogListener {
    void onPositive();

    void onNegative();
}
