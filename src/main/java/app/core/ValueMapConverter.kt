/*
 * Turns a map of errors into a map of their messages under the same keys.
 */
package app.core

import app.error.AppError

fun toStringValues(map: Map<String, AppError>): Map<String, String> {
    return map.mapValues { entry -> entry.value.message() }
}
