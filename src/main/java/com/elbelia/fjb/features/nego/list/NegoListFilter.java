/*
 * Defines the filter choices for a negotiation list, pairing each with an order status, a label
 * string resource and an icon resource. ALL carries a null status and Integer.MIN_VALUE as its
 * drawable, while NOT_MAPPED uses the one-argument constructor, so both its resource ids stay 0. A
 * static block builds two fixed lists: buying holds five entries and selling three. getInstance
 * maps an order status back to its entry by reference comparison and falls back to NOT_MAPPED.
 */
package com.elbelia.fjb.features.nego.list;

import com.elbelia.core.enums.OrderStatus;
import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum NegoListFilter {
    ALL(null, R.string.negolist_filter_label_all, Integer.MIN_VALUE),
    CREATED(OrderStatus.CREATED, R.string.negolist_filter_label_created, R.drawable.ic_status_nego_waiting),
    APPROVED(OrderStatus.APPROVED, R.string.negolist_filter_label_approve, R.drawable.ic_status_nego_agree),
    REJECTED(OrderStatus.REJECTED, R.string.negolist_filter_label_rejected, R.drawable.ic_status_nego_cancel),
    EXPIRED(OrderStatus.EXPIRED, R.string.negolist_filter_label_expired, R.drawable.ic_status_nego_cancel),
    NOT_MAPPED(OrderStatus.UNKNOWN);

    private OrderStatus mNegotiationStatus;
    private int mStringResId;
    private int mDrawableResId;

    private static final List<NegoListFilter> BUYING_NEGOTIATION_STATUS = new ArrayList<>();
    /**
     * Final, yet assigned in the static block below, which runs once at class initialisation.
     */
    private static final List<NegoListFilter> SELLING_NEGOTIATION_STATUS;

    /**
     * Leaves mStringResId and mDrawableResId at the int default 0.
     */
    NegoListFilter(OrderStatus orderStatus) {
        mNegotiationStatus = orderStatus;
    }

    NegoListFilter(OrderStatus orderStatus, int stringId, int drawableId) {
        mNegotiationStatus = orderStatus;
        mStringResId = stringId;
        mDrawableResId = drawableId;
    }

    /**
     * Returns the shared list itself, so a change made by one caller is seen by every later
     * caller.
     */
    public static List<NegoListFilter> getBuyingNegotiationStatus() {
        return BUYING_NEGOTIATION_STATUS;
    }

    /**
     * Scans entries in declaration order and returns the first match. A null status yields ALL,
     * because ALL is first and has a null status. OrderStatus.EXPIRED yields EXPIRED, and any
     * status with no entry yields NOT_MAPPED.
     */
    public static NegoListFilter getInstance(OrderStatus negoStatus) {
        for (NegoListFilter negoListFilter : getNegotiationStatusList()) {
            if (negoListFilter.getNegotiationStatus() == negoStatus) {
                return negoListFilter;
            }
        }

        return NOT_MAPPED;
    }

    public static List<NegoListFilter> getNegotiationStatusList() {
        // Wraps the fresh array from values(), so each call returns a new fixed-size list.
        return Arrays.asList(values());
    }

    public static List<NegoListFilter> getSellingNegotiationStatus() {
        return SELLING_NEGOTIATION_STATUS;
    }

    public int getDrawableResId() {
        return mDrawableResId;
    }

    public OrderStatus getNegotiationStatus() {
        return mNegotiationStatus;
    }

    public int getStringResId() {
        return mStringResId;
    }

    static {
        // The enum constants are created before this block runs, so the entries added here are
        // never null.
        BUYING_NEGOTIATION_STATUS.add(ALL);
        BUYING_NEGOTIATION_STATUS.add(CREATED);
        BUYING_NEGOTIATION_STATUS.add(APPROVED);
        BUYING_NEGOTIATION_STATUS.add(REJECTED);
        BUYING_NEGOTIATION_STATUS.add(EXPIRED);

        SELLING_NEGOTIATION_STATUS = new ArrayList<>();
        // The selling list leaves out APPROVED and REJECTED.
        SELLING_NEGOTIATION_STATUS.add(ALL);
        SELLING_NEGOTIATION_STATUS.add(CREATED);
        SELLING_NEGOTIATION_STATUS.add(EXPIRED);
    }
}
