/*
 * Item container that also reports whether more items remain to load.
 */
package com.elbelia.fjb.base.endless;

public interface LoadableItems<T> extends ItemContainer<T> {

    boolean hasMoreItems();
}
