/*
 * Extension helpers replace a null String, Int, Long or Float with an empty or zero default. Each
 * null is logged with the receiver, so the holder of the missing value can be found.
 */
package app.util

import logging.Logger

fun Any.stringOrDefault(value: String?): String {
    if (value == null) {
        // The receiver's toString goes into the log, not the missing value.
        Logger.instance.log("Unexpected null value in: $this")
    }
    return value ?: ""
}

fun Any.intOrDefault(value: Int?): Int {
    if (value == null) {
        Logger.instance.log("Unexpected null value in: $this")
    }
    return value ?: 0
}

fun Any.longOrDefault(value: Long?): Long {
    if (value == null) {
        Logger.instance.log("Unexpected null value in: $this")
    }
    return value ?: 0L
}

fun Any.floatOrDefault(value: Float?): Float {
    if (value == null) {
        Logger.instance.log("Unexpected null value in: $this")
    }
    return value ?: 0F
}
