/*
 * Maps numeric transaction status IDs to constants through a map built when the enum loads.
 * Unknown IDs are logged and resolve to UNKNOWN.
 */
package com.elbelia.core.enums;

import androidx.collection.ArrayMap;

import java.util.Map;

import logging.Logger;

/**
 * Enum that represents transaction status ID
 */
public enum TransactionStatus {
    UNKNOWN(Integer.MIN_VALUE),
    ALL(0),
    CREATED(1),
    UNPAID(2),
    PAID(3),
    SHIPPED(4),
    INIT_RELEASED(5),
    RELEASED(6),
    ON_CASE(7),
    RELEASED_WITH_CASE(8),
    REFUND(9),
    EXPIRED(10),
    WAITING_FOR_VERIFICATION(11),
    BUY_NOW_UNPAID(12),
    BUY_NOW_PAID(13),
    BUY_NOW_WAITING_FOR_VERIFICATION(14),
    BUY_NOW_REJECTED(15),
    AUTO_REJECTED(16),
    NOT_SHIPPED(17),
    ON_CART(18),
    /**
     * IDs run 0 to 18 without gaps, then jump to 99 for WAITING_FOR_FEEDBACK. Values 19 to 98
     * therefore resolve to UNKNOWN.
     */
    WAITING_FOR_FEEDBACK(99);

    private static final String ID_NOT_FOUND_MESSAGE_FORMAT = "Transaction status ID %d is not found";

    private static final Map<Integer, TransactionStatus> MAP = initIdToInstance();

    private int mId;

    private TransactionStatus(int id) {
        mId = id;
    }

    /**
     * An unmapped ID, such as 19, is logged and returns UNKNOWN. Integer.MIN_VALUE maps to UNKNOWN
     * directly, without logging.
     */
    public static TransactionStatus getInstance(int id) {
        TransactionStatus transactionStatus = MAP.get(id);

        if(transactionStatus == null) {
            Logger.log(ID_NOT_FOUND_MESSAGE_FORMAT, id);
            transactionStatus = UNKNOWN;
        }

        return transactionStatus;
    }

    /**
     * Adds one entry per constant, keyed by its int ID. Distinct IDs keep every status reachable.
     */
    private static Map<Integer, TransactionStatus> initIdToInstance() {
        TransactionStatus[] values = TransactionStatus.values();
        Map<Integer, TransactionStatus> map = new ArrayMap<>(values.length);
        for (TransactionStatus type: values) {
            map.put(type.getId(), type);
        }

        return map;
    }

    public int getId() {
        return mId;
    }
}
