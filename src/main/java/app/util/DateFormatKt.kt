/*
 * Formats a timestamp as text with SimpleDateFormat, reading seconds by default and using the
 * device's locale and time zone unless given others.
 */
@file:JvmName("DateFormatKt")

package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

fun formatDate(
    time: Long,
    timeUnit: TimeUnit = TimeUnit.SECONDS,
    format: String = "d MMM yyyy, HH:mm",
    locale: Locale = Locale.getDefault(),
    timeZone: TimeZone = TimeZone.getDefault()
): String {
    // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
    val sdf = SimpleDateFormat(format, locale)
    sdf.timeZone = timeZone

    // For example, 90 with TimeUnit.SECONDS becomes 90000 ms.
    val timeInMillis = timeUnit.toMillis(time)
    return sdf.format(Date(timeInMillis))
}

private val formatParts = listOf(
    "d" to Calendar.DAY_OF_MONTH,
    "MMM" to Calendar.MONTH,
    "yyyy" to Calendar.YEAR
)

fun formatWithDefaults(
    time: Long,
    timeUnit: TimeUnit,
    format: String
): String {
    // Always uses the default locale and time zone.
    return formatDate(time, timeUnit, format)
}
