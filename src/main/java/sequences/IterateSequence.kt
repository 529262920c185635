package sequences

/**
 * Sequence that starts with the value of [seedFunction] and continues with [nextFunction]
 * applied to the previous value until it returns null.
 */
private class IterateSequence<T : Any>(private val seedFunction: () -> T?, private val nextFunction: (T) -> T?) : Sequence<T> {
    /**
     * Each call builds a fresh iterator, so the seed function runs again for every iteration.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {

        var nextItem: T? = null
        var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

        private fun calcNext() {
            // The seed is read only on the first calculation. Later calls pass the last yielded
            // item, which is non-null because state 1 needs a non-null item.
            nextItem = if (nextState == -2) seedFunction() else nextFunction(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as T
            // Setting -1 makes the next call compute a new item instead of returning this one
            // again.
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState < 0)
                calcNext()
            return nextState == 1
        }
    }
}
