/*
 * Builds the query string that CcopFragment appends to the checkout URL.
 */
package com.elbelia.fjb.features.ccop;

final class CcopUrlBuilder {

    /**
     * The result always starts with "?", e.g. user1 with addActionUrl false gives
     * ?lang=id&name=user1.
     */
    static String buildQuery(String username, boolean addActionUrl) {
        StringBuilder builder = new StringBuilder();
        builder.append("?");
        builder.append(String.format("%s=%s", "lang", "id"));
        builder.append("&");
        builder.append(String.format("%s=%s", "name", username));

        if (addActionUrl) {
            builder.append("&");
            builder.append(String.format("%s=%s", "actionUrl", "ccop://transaction_detail"));
        }

        return builder.toString();
    }
}
