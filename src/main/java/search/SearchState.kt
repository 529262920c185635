package search

/** What the global search screen shows: the prompt, the no-result message or the result rows. */
sealed class SearchState {
    object Idle : SearchState()
    object Empty : SearchState()

    /** Rows of Dish, Restaurant and SearchHeader. */
    class Results(@JvmField val items: ArrayList<Any>) : SearchState()
}
