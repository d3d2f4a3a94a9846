/*
 * Holds one data value and extends or replaces it through addItems.
 */
package com.elbelia.fjb.base.endless;

public interface ItemContainer<T> {

    T getData();

    void addItems(T data, boolean replace);
}
