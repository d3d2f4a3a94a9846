/*
 * BaseResponse plus a phone string, so isSuccess and getMessage apply here too.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneResponse extends BaseResponse {

    @Expose
    @SerializedName("phone")
    private String phone;

    public String getPhone() {
        return phone;
    }
}
