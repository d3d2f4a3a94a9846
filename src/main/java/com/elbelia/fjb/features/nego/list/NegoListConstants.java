/*
 * Keys and a request code the negotiation list fragment uses for its arguments, its saved state
 * and the item selector result.
 */
package com.elbelia.fjb.features.nego.list;

public final class NegoListConstants {
    static final String BUNDLE_NEGO_FILTER_VM = "BUNDLE_NEGO_FILTER_VM";
    static final String ARGUMENT_NEGO_LIST_TYPE_VM = "ARGUMENT_NEGO_LIST_TYPE_VM";
    static final String BUNDLE_NEGO_LIST_TYPE_VM = "BUNDLE_NEGO_LIST_TYPE_VM";
    static final String EXTRA_SELECTED_ITEM = "com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM";

    static final int REQUEST_CODE_ITEM_SELECTOR = 101;
}
