package app.profile;

/**
 * Single refresh hook; each implementer decides what refresh reloads.
 */
public interface ProfileUpdateListener {
    void refresh();
}
