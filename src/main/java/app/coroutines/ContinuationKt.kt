@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Returns the intercepted continuation when this is a [ContinuationImpl], otherwise this continuation.
 */
internal fun <T>  Continuation<T>.intercepted(): Continuation<T> {
    // Continuations that are not ContinuationImpl are returned as they are, without interception.
    return ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
}
