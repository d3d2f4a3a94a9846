/*
 * Each constant is sent as a Serializable intent extra, so adding one needs no change to the
 * broadcast code, only to the listeners that act on it.
 */
package com.elbelia.fjb.service.dataupdate;

/**
 * The kinds of data whose change is broadcast through DataUpdateBroadcastReceiver, so screens
 * showing that data can reload it.
 */
public enum DataUpdateType {
    USER,
    NEGO,
    NOTIFICATION,
    PM,
    PHONE,
    EMAIL,
    WALLET,
    TRANSACTION,
    COMPLAINT,
    FEEDBACK,
    SMILEY,
    CREATE_LAPAK,
    CATEGORY,
    BANK,
    BI_BANK,
    ELBELIA_BANK,
    COUNTRY,
    PROVINCE,
    PROVINCE_JB,
    CITY_JB,
    AREA_JB,
    TIPS
}
