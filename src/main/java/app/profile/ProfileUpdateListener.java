package app.profile;

/**
 * Single refresh hook; each implementer decides what refresh reloads.
 */
public interface ProfileUpdateListener {
    void refresh();

    /** The country-code row's name for it (customize.ClickDispatcher 10): the edit ends and the chooser opens. */
    default void onEditDone() { refresh(); }
}
