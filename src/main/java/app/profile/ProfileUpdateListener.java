package app.profile;

/**
 * Single refresh hook; each implementer decides what refresh reloads.
 */
public interface ProfileUpdateListener {
    void refresh();

    /** A field's edit is done (ClickDispatcher): the profile reloads. */
    default void onEditDone() { refresh(); }
}
