/*
 * Maps transaction action IDs, held as numeric strings, to constants through a map built when the
 * enum loads. IDs that are not recognized are logged and resolve to UNKNOWN.
 */
package com.elbelia.core.enums;

import androidx.collection.ArrayMap;

import java.util.Map;

import logging.Logger;

/**
 * Enum that represents transaction action ID
 */
public enum TransactionAction {
    UNKNOWN(""),
    NEGO_CREATED("1"),
    NEGO_APPROVED("2"),
    NEGO_REJECTED("3"),
    CHECKOUT("4"),
    WAITING_FOR_CONFIRMATION("5"),
    PAYMENT_VERIFIED_FJB_OPS("6"),
    PAYMENT_VERIFIED_HERCULES("7"),
    ORDER_SENT("8"),
    CONFIRM_RECEIVED("9"),
    CASE_SENT("10"),
    CASE_FINISHED_RELEASE("11"),
    CASE_FINISHED_REFUND("12"),
    TRANSACTION_FINISHED("13"),
    TRANSACTION_EXPIRED("14"),
    SELLER_GOT_MONEY("15"),
    PAYMENT_REMINDER("16"),
    BUY_NOW_CREATED("17"),
    BUY_NOW_CONFIRM_MANUAL_TRANSFER("18"),
    BUY_NOW_HERCULES_CONFIRMATION("19"),
    BUY_NOW_APPROVED("20"),
    BUY_NOW_REJECTED("21"),
    AUTO_REJECTED("22"),
    NOT_SHIPPED("23"),
    WAITING_FOR_FEEDBACK("24"),
    /**
     * The IDs skip "25", so that value resolves to UNKNOWN and is logged.
     */
    SHIPPING_WITH_PICKUP("26");

    /**
     * The %s placeholder suits the String ID that getInstance passes in, including null.
     */
    private static final String ID_NOT_FOUND_MESSAGE_FORMAT = "Transaction action ID %s is not found";

    private static final Map<String, TransactionAction> MAP = initIdToInstance();

    private static final String TAG = TransactionAction.class.getName();

    private String mId;

    private TransactionAction(String id) {
        mId = id;
    }

    /**
     * Lookup compares whole strings, so "01" or " 1" does not match NEGO_CREATED. Such values fall
     * through to the log and return UNKNOWN.
     */
    public static TransactionAction getInstance(String id) {
        TransactionAction transactionAction = MAP.get(id);

        if (transactionAction == null) {
            Logger.log(ID_NOT_FOUND_MESSAGE_FORMAT, id);
            transactionAction = UNKNOWN;
        }

        return transactionAction;
    }

    /**
     * Keys are the exact ID strings. Two constants sharing an ID would leave only the later one
     * reachable.
     */
    private static Map<String, TransactionAction> initIdToInstance() {
        TransactionAction[] values = TransactionAction.values();
        Map<String, TransactionAction> map = new ArrayMap<>(values.length);
        for (TransactionAction type: values) {
            map.put(type.getId(), type);
        }

        return map;
    }

    public String getId() {
        return mId;
    }
}
