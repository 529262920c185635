package db;

/** Told when the user picks an entry (country, category, filter...) from a list; the entry's value or "" for none. */
public interface CategorySelectListener {
    void onCategorySelected(String value);

    /** The name the sign-up country picker row calls it by. */
    default void onTermsClicked(String value) { onCategorySelected(value); }

    /** The name the food court list row calls it by (customize.ClickDispatcher). */
    default void onSelected(String value) { onCategorySelected(value); }
}
