package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

/**
 * Base for responses carrying a "result" status string and the server's message; also the base
 * of the action responses (bump, checkout, OTP, vote, ...).
 */
public class BaseResponse {

    /**
     * Kept in lower case because isSuccess lowercases the result before checking membership.
     */
    private static final List<String> SUCCESS_RESULTS = Arrays.asList("ok", "success");

    @Expose
    @SerializedName("result")
    protected String result;

    @Expose
    @SerializedName("message")
    protected String message;

    public BaseResponse() {
    }

    public BaseResponse(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    /**
     * The server's message, if it sent one.
     */
    public String getMessage() {
        return message;
    }

    /**
     * This method checks if result of the response is either "ok" or success, regardless it's case.
     *
     * @return true if result of the response is either "ok" or success, regardless it's case
     */
    public boolean isSuccess() {
        // A null result becomes "", which is not in the list, so a missing result counts as
        // failure. Examples: "OK" gives true, "Success" gives true, "okay" gives false.
        String safeResult = result != null ? result : "";
        return SUCCESS_RESULTS.contains(safeResult.toLowerCase());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so a subclass never equals a BaseResponse with the same result.
        // Fields added by subclasses are not compared.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BaseResponse that = (BaseResponse) o;

        return result != null ? result.equals(that.result) : that.result == null;

    }

    @Override
    public int hashCode() {
        // Matches equals: a null result hashes to 0.
        return result != null ? result.hashCode() : 0;
    }
}
