package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base of the responses that answer an action: the "result" status of BaseResponse (isSuccess
 * for "ok" or "success") and the server's message.
 */
public class SuccessResponse extends BaseResponse {

    @Expose
    @SerializedName("message")
    protected String message;

    public SuccessResponse() {
    }

    public SuccessResponse(String result) {
        super(result);
    }

    public String getMessage() {
        return message;
    }
}
