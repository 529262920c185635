package app.callbacks;

/** Told when the action button of a dialog is pressed (customize.ClickHandler kind 10), before the dialog is dismissed. */
public interface DialogActionListener {
    void onAction();
}
