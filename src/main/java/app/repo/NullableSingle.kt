package app.repo

import io.reactivex.Single

/**
 * Wraps [source] in a Single, falling back to [defaultValue] when [source] is null.
 * */
fun <T> nullableSingle(source: T?, defaultValue: T): Single<T> {
    // Single.just rejects null, so the null case is replaced before wrapping.
    return if (source == null) {
        Single.just(defaultValue)
    } else {
        Single.just(source)
    }
}
