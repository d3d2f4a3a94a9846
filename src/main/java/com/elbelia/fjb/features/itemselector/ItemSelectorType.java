/*
 * Defines the selector kinds, each carrying a title string resource, an additional-ID flag, an
 * offline-data flag and an optional DataUpdateType, all read back through the getters. Every
 * shorter constructor chains into the four-argument one, filling omitted flags with false and an
 * omitted DataUpdateType with null.
 */
package com.elbelia.fjb.features.itemselector;

import com.elbelia.fjb.R;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;

public enum ItemSelectorType {
    CONDITION(R.string.itemselector_condition_title),
    /**
     * LOCATION and PROVINCE_FORUM share DataUpdateType.PROVINCE but keep separate title strings.
     */
    LOCATION(R.string.itemselector_location_title, false, DataUpdateType.PROVINCE),
    /**
     * AREA and CITY are the only constants built with the additional-ID flag set to true.
     */
    AREA(R.string.itemselector_area_title, true, DataUpdateType.AREA_JB),
    CITY(R.string.itemselector_city_title, true, DataUpdateType.CITY_JB),
    PROVINCE(R.string.itemselector_province_title, false, DataUpdateType.PROVINCE_JB),
    /**
     * The three bank constants share one title string and differ only in their DataUpdateType.
     */
    ALL_BANK(R.string.itemselector_bank_title, false, DataUpdateType.BANK),
    ELBELIA_BANK(R.string.itemselector_bank_title, false, DataUpdateType.ELBELIA_BANK),
    BI_BANK(R.string.itemselector_bank_title, false, DataUpdateType.BI_BANK),
    PROVINCE_FORUM(R.string.itemselector_provinceforum_title, false, DataUpdateType.PROVINCE),
    COUNTRY(R.string.itemselector_country_title, false, DataUpdateType.COUNTRY),
    COMPLAINT_CATEGORY(R.string.itemselector_complainttype_title),
    BUYER_PREFERENCE(R.string.itemselector_buyeroption_title),
    CLOSE_REASON_SELLER(R.string.itemselector_closecomplaint_title_seller),
    CLOSE_REASON_BUYER(R.string.itemselector_closecomplaint_title_buyer),
    /**
     * The (int, boolean, boolean) form sets the offline-data flag to true and leaves the
     * DataUpdateType null; the two FILTER constants are the only ones built this way.
     */
    FILTER_PERIOD(R.string.itemselector_filterperiod_title, false, true),
    FILTER_NEGO(R.string.itemselector_filternego_title, false, true),
    /**
     * Carries Integer.MIN_VALUE where the other constants carry an R.string id, with both flags
     * false and no DataUpdateType.
     */
    NOT_MAPPED(Integer.MIN_VALUE);

    // whether this type requires an additional ID
    private boolean mAdditionalIdRequired;
    // whether this type has offline data to display with it
    private boolean mOfflineData;

    private int mTitleResId;
    /**
     * Package-visible, unlike the other fields, and null for every constant built without a
     * DataUpdateType.
     */
    DataUpdateType mDataUpdateItem;

    ItemSelectorType(int titleResId) {
        this(titleResId, false);
    }

    ItemSelectorType(int titleResId, DataUpdateType dataUpdateType) {
        this(titleResId, false, dataUpdateType);
    }

    ItemSelectorType(int titleResId, boolean isAdditionalIdRequired) {
        this(titleResId, isAdditionalIdRequired, null);
    }

    ItemSelectorType(int titleResId, boolean isAdditionalIdRequired, DataUpdateType dataUpdateType) {
        this(titleResId, isAdditionalIdRequired, false, dataUpdateType);
    }

    ItemSelectorType(int titleResId, boolean isAdditionalIdRequired, boolean havingOfflineData) {
        this(titleResId, isAdditionalIdRequired, havingOfflineData, null);
    }
    
    /**
     * The only constructor that assigns fields; every other constructor ends up here.
     */
    ItemSelectorType(int titleResId, boolean isAdditionalIdRequired, boolean havingOfflineData, DataUpdateType dataUpdateType) {
        mTitleResId = titleResId;
        mAdditionalIdRequired = isAdditionalIdRequired;
        mOfflineData = havingOfflineData;
        mDataUpdateItem = dataUpdateType;
    }

    public DataUpdateType getDataUpdateItem() {
        return mDataUpdateItem;
    }

    public int getTitleResId() {
        return mTitleResId;
    }

    public boolean haveOfflineData() {
        return mOfflineData;
    }

    public boolean isAdditionalIdRequired() {
        return mAdditionalIdRequired;
    }
}
