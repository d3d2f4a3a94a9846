/*
 * Names cache tables by string key. A key is resolved back to its constant through a lookup map
 * built once when the enum class loads, and unknown keys resolve to UNKNOWN.
 */
package com.elbelia.core.enums;

import androidx.collection.ArrayMap;

import java.util.Map;

public enum CacheTable {
    AREA_JB("area_jb"),
    BANK("bank"),
    BI_BANK("bi_bank"),
    CITY_JB("city_jb"),
    COUNTRY("country"),
    FJB_USER_PERMISSION("fjb_user_permission"),
    FORUM_LIST("forum_list"),
    FORUM_SETTING("forum_setting"),
    /**
     * The key is singular ("elbelia_product") although the constant name is plural.
     */
    ELBELIA_PRODUCTS("elbelia_product"),
    LAPAK_INFO("lapak_info"),
    LAPAK_SETTINGS("lapak_settings"),
    PROVINCE_FORUM("location"),
    PROVINCE_JB("province_jb"),
    SMILEY_CATEGORIES("smiley"),
    USER("user"),
    USER_OPTION("user_option"),
    UNKNOWN("");

    /**
     * Built from values() during class initialization, which runs after all constants exist, so
     * every constant is available to the map.
     */
    private static final Map<String, CacheTable> MAP = initIdToInstance();

    private String mKey;

    CacheTable(String key) {
        mKey = key;
    }

    /**
     * Looks the key up in MAP. A key with no entry returns UNKNOWN instead of null, so callers
     * never receive null.
     */
    public static CacheTable getInstance(String key) {
        CacheTable cacheTabe = MAP.get(key);

        if (cacheTabe == null) {
            cacheTabe = UNKNOWN;
        }

        return cacheTabe;
    }

    /**
     * Each constant's key becomes one map entry. If two constants shared a key, the later one
     * would overwrite the earlier one.
     */
    private static Map<String, CacheTable> initIdToInstance() {
        CacheTable[] values = values();
        Map<String, CacheTable> map = new ArrayMap<>(values.length);
        for (CacheTable type: values) {
            map.put(type.getKey(), type);
        }

        return map;
    }

    public String getKey() {
        return mKey;
    }
}
