package search

/** The global search tabs: what the query is matched against. */
sealed class SearchTab {
    object All : SearchTab()
    object Dishes : SearchTab()
    object Categories : SearchTab()
    object Restaurants : SearchTab()
}
