/*
 * Which side of a transaction a list shows: buyer or seller.
 */
package com.elbelia.fjb.features.transaction.list;

public enum TransactionSide {
    BUY,
    SELL
}
