/*
 * Maps thread codes 10, 20 and 21 to thread types. Codes are resolved through a map built when the
 * enum loads, and codes that are not recognized are logged.
 */
package com.elbelia.core.enums;

import androidx.collection.ArrayMap;

import java.util.Map;

import logging.Logger;

/**
 * Enum that represents the thread code ID
 */
public enum ThreadType {
    FORUM_THREAD(10),
    FJB_THREAD(20),
    FJB_LAPAK(21),
    UNKNOWN(Integer.MIN_VALUE);

    private static final String ID_NOT_FOUND_MESSAGE_FORMAT = "Thread Code ID %s is not found";

    private static final Map<Integer, ThreadType> MAP = initThreadCodeToInstance();

    private final int threadCode;

    private ThreadType(int threadCode) {
        this.threadCode = threadCode;
    }

    /**
     * An unmapped code, such as 11, is logged and resolves to UNKNOWN. Integer.MIN_VALUE is itself
     * in the map, so it returns UNKNOWN without logging.
     */
    public static ThreadType getInstance(int threadCode) {
        ThreadType threadType = MAP.get(threadCode);

        if (threadType == null) {
            threadType = ThreadType.UNKNOWN;
            Logger.log(ID_NOT_FOUND_MESSAGE_FORMAT, threadCode);
        }

        return threadType;
    }

    private static Map<Integer, ThreadType> initThreadCodeToInstance() {
        ThreadType[] values = ThreadType.values();
        Map<Integer, ThreadType> map = new ArrayMap<>(values.length);
        for (ThreadType type: values) {
            map.put(type.getThreadCode(), type);
        }

        return map;
    }

    public int getThreadCode() {
        return threadCode;
    }
}
