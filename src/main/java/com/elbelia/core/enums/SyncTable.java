/*
 * Names sync tables by string key. Keys are resolved back to constants through a map built once
 * when the enum loads, with UNKNOWN for keys not found.
 */
package com.elbelia.core.enums;

import androidx.collection.ArrayMap;

import java.util.Map;

public enum SyncTable {
    AREA_JB("area_jb"),
    AVATAR("avatar"),
    BANK("bank"),
    BI_BANK("bi_bank"),
    /**
     * Constant names do not always match their keys. CATEGORIES uses "forum_list" and PROVINCE
     * uses "location", so look constants up by key, not by name.
     */
    CATEGORIES("forum_list"),
    CHANNELS("channel"),
    CITY_JB("city_jb"),
    COUNTRY("country"),
    CREATOR("creator"),
    EMAIL("email"),
    EMAIL_STATUS("email_status"),
    FJB_USER_PERMISSION("fjb_user_permission"),
    FORUM_SETTING("forum_setting"),
    /**
     * The key is plural ("elbelia_banks"), unlike most other keys.
     */
    ELBELIA_BANK("elbelia_banks"),
    ELBELIA_PRODUCTS("elbelia_product"),
    LAPAK_INFO("lapak_info"),
    LAPAK_SETTINGS("lapak_settings"),
    PHONE_NUMBER("phone_number"),
    PHONE_STATUS("phonenumber_status"),
    PROVINCE("location"),
    PROVINCE_JB("province_jb"),
    SMILEY("smiley"),
    TIPS("tips"),
    USERGROUP("usergroup"),
    USER_OPTION("user_option"),
    TOP_KEYWORD("active_top_keyword"),
    UNKNOWN("");

    private static final Map<String, SyncTable> MAP = initIdToInstance();

    private String mKey;

    SyncTable(String key) {
        mKey = key;
    }

    /**
     * Returns UNKNOWN rather than null when MAP has no entry for the key.
     */
    public static SyncTable getInstance(String key) {
        SyncTable syncTabe = MAP.get(key);

        if (syncTabe == null) {
            syncTabe = UNKNOWN;
        }

        return syncTabe;
    }

    /**
     * Adds one entry per constant, keyed by getKey(). Keys must stay distinct, or a later constant
     * replaces an earlier one in the map.
     */
    private static Map<String, SyncTable> initIdToInstance() {
        SyncTable[] values = values();
        Map<String, SyncTable> map = new ArrayMap<>(values.length);
        for (SyncTable type: values) {
            map.put(type.getKey(), type);
        }

        return map;
    }

    public String getKey() {
        return mKey;
    }
}
