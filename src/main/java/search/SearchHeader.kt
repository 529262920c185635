package search

/** Header row of the global search results (category and restaurant name). */
data class SearchHeader(@JvmField val title: String?, @JvmField val subtitle: String?)
