/*
 * Holds stateless helpers for argument checks, character tests, integer arithmetic, price text and
 * collection copying. toArray hands the shared EMPTY_ARRAY to copyIntoArray, so an empty
 * collection gets that shared array back and any other collection gets a new array trimmed to the
 * elements read.
 */
package app.util

import android.widget.TextView
import app.AppSession
import java.util.Arrays
import java.util.Collections
import kotlinx.coroutines.CoroutineScope

object CollectionUtils {
    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

    fun checkRadix(radix: Int): Int {
        // 16 passes; 1 or 37 throws IllegalArgumentException.
        require(radix in 2..36) { "radix $radix was not in valid range ${2..36}" }
        return radix
    }

    suspend fun <R> coroutineScope(block: suspend CoroutineScope.() -> R): R =
        kotlinx.coroutines.coroutineScope(block)

    fun Char.equalsIgnoreCase(other: Char, ignoreCase: Boolean): Boolean = if (ignoreCase) {
        // The second test catches characters whose upper-case forms differ but share one
        // lower-case form.
        uppercaseChar() == other.uppercaseChar() ||
            uppercaseChar().lowercaseChar() == other.uppercaseChar().lowercaseChar()
    } else {
        this == other
    }

    /**
     * isSpaceChar also accepts the no-break space U+00A0, which isWhitespace rejects.
     */
    fun Char.isWhitespace(): Boolean =
        Character.isWhitespace(this) || Character.isSpaceChar(this)

    fun expandedCapacity(oldCapacity: Int): Int {
        val keep = oldCapacity

        if (keep < 0) {
            return keep
        }

        // Examples: 2 gives 3, 12 gives 12/0.75+1 = 17, and 2^30 or more gives Int.MAX_VALUE.
        return when {
            keep < 3 -> keep + 1
            keep < 1073741824 -> (keep / 0.75F + 1.0F).toInt()
            else -> Int.MAX_VALUE
        }
    }

    fun positiveMod(dividend: Int, divisor: Int): Int {
        val mod = dividend % divisor

        // In Kotlin -7 % 3 is -1, so adding 3 gives 2.
        return if (mod >= 0) {
            mod
        } else {
            mod + divisor
        }
    }

    @JvmStatic
    fun setFormattedPrice(textView: TextView, price: Double) {
        textView.text = "${AppSession.sharedInstance.getCurrencySymbol()} ${
            String.format("%.2f", price)}"
    }

    fun <K, V> Map<out K, V>.firstEntryAsMap(): Map<K, V> {
        // An empty map throws NoSuchElementException here.
        val firstEntry = entries.iterator().next()
        return Collections.singletonMap(firstEntry.key, firstEntry.value)
    }

    fun Collection<*>.toArray(): Array<Any?> {
        return copyIntoArray(EMPTY_ARRAY)
    }

    @Suppress("UNCHECKED_CAST")
    fun Collection<*>.copyIntoArray(array: Array<Any?>): Array<Any?> {
        return if (isEmpty()) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
            array
        } else {
            val it = iterator()
            if (!it.hasNext()) {
                if (array.isNotEmpty()) array[0] = null
                array
            } else {
                var i = 0
                // A caller array that is big enough is filled in place; otherwise a copy of length
                // size is made.
                var result = if (size <= array.size) {
                    array
                } else {
                    Arrays.copyOf(array, size)
                }

                while (true) {
                    result[i++] = it.next()

                    if (i >= result.size) {
                        if (!it.hasNext()) {
                            break
                        }
                        // grow by half, capped just below Int.MAX_VALUE
                        var newSize = (i * 3 + 1) ushr 1
                        // ushr reads i*3+1 as unsigned, so newSize <= i only once that sum passes
                        // 2^32; e.g. 1000 grows to 1500.
                        if (newSize <= i) {
                            if (i >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        result = Arrays.copyOf(result, newSize)
                    } else if (!it.hasNext()) {
                        // The iterator ran out early: a new array is trimmed to i, while the
                        // caller's array gets a null after the last element.
                        if (result !== array) {
                            result = Arrays.copyOf(result, i)
                            break
                        }

                        result[i] = null
                        break
                    }
                }

                result
            }
        }
    }
}
