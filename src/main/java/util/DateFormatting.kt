@file:JvmName("DateFormatting")

package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Parses this text with the pattern (device locale); a null or unparsable text throws ParseException. */
fun String?.parseDate(pattern: String): Date = SimpleDateFormat(pattern, Locale.getDefault()).parse(this ?: "")!!

/** Formats this date with the pattern (device locale). */
fun Date.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)
