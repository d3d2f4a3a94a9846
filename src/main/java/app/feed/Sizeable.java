/*
 * Defines a contract for anything that can report its element count and emptiness.
 */
package app.feed;

public interface Sizeable<T> {
    boolean isEmpty();

    int size();
}
