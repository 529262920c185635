package text

/**
 * Sequence of the ranges of [input] between successive matches found by [nextMatch],
 * starting at [startIndex]; when [limit] is positive, at most [limit] ranges are returned.
 */
private class SplitSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = SplitIterator()

    private inner class SplitIterator: Iterator<IntRange> {
        // Clamping keeps a negative or too-large start index inside the input, so every range
        // yielded lies within it.
        var currentStartIndex = startIndex.coerceIn(0, input.length)
        var nextSearchIndex = currentStartIndex
        var nextItem: IntRange? = null
        var counter = 0
        /**
         * -1 unknown
         * 0 done
         * 1 continue
         */
        var nextState = -1

        private fun calcNext() {
            // A negative search index means the final range has already been produced.
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            }
            else {
                // The counter only advances when limit is positive. With limit 2, the first call
                // splits at a match and the second returns the rest of the input. The search index
                // passes length after an empty match at the very end.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    // When currentStartIndex equals length, this range is empty, e.g. 5..4 for a
                    // 5-character input.
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                }
                else {
                    val match = nextMatch(input, nextSearchIndex)
                    if (match == null) {
                        nextItem = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    }
                    else {
                        val (index, length) = match
                        // The match start is excluded, so the separator never appears in the
                        // yielded range.
                        nextItem = currentStartIndex until index
                        currentStartIndex = index + length
                        // Update the next search start index, advance if the last match was empty to avoid an infinite loop.
                        nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
                    }
                }
                nextState = 1
            }
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange
            // Clean next to avoid keeping reference on yielded instance
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
