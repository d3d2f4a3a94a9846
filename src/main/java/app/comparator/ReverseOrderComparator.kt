/*
 * A single comparator that swaps its arguments before compareTo; its reversed() returns
 * NaturalOrderComparator.
 */
package app.comparator

object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}
