package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds "next" exactly as sent, or null when the key is missing.
 */
public class NextPageLink {
    @Expose
    @SerializedName("next")
    private String next;

    public String getNext() {
        return next;
    }

    /**
     * The next-page link is the cursor of the following page.
     */
    public String getCursor() {
        return next;
    }
}
