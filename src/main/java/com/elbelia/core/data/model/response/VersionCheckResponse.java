/*
 * Two update flags, required and update, each false when its key is absent from the JSON.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionCheckResponse {
    @SerializedName("required")
    @Expose
    private boolean required;

    @SerializedName("update")
    @Expose
    private boolean update;

    public boolean isRequired() {
        return required;
    }

    public boolean isUpdate() {
        return update;
    }
}
