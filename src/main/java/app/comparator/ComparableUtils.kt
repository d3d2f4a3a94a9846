/*
 * Compares two nullable comparables with nulls ordered first, and hands out one shared
 * natural-order comparator cast to the caller's type.
 */
package app.comparator

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareNullable(t1: T?, t2: T?): Int {
    when {
        t1 === t2 -> return 0
        t1 == null -> return -1
        t2 == null -> return 1
        else -> return (t1 as Comparable<Any>).compareTo(t2)
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    return NaturalOrderComparator as Comparator<T>
}
