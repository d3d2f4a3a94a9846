/*
 * Reports success when logout equals success in any letter case; a null status gives false, not an
 * exception.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

public class LogoutResponse {
    @SerializedName("logout")
    private String logoutStatus;

    public boolean isSuccess() {
        return "success".equalsIgnoreCase(logoutStatus);
    }
}
