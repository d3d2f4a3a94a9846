package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to parse error response.
 */
@Deprecated
public class ErrorResponse {

    /**
     * Parse the raw error response into ErrorResponse object.
     *
     * @param rawErrorResponse raw error response.
     * @return the ErrorResponse object.
     * @throws JSONException if exception occurs, such as unable to parse raw response into JSONObject
     */
    public static ErrorResponse parse(String rawErrorResponse) throws JSONException {
        // Throws JSONException when the text is not a JSON object.
        final JSONObject jsonObject = new JSONObject(rawErrorResponse);
        // Missing keys fall back to defaults: errorcode gives -1 and errormessage gives "".
        boolean isError = jsonObject.optBoolean("error", false);
        int errorCode = jsonObject.optInt("errorcode", -1);
        String errorMessage = jsonObject.optString("errormessage", "");

        return new ErrorResponse(isError, errorCode, errorMessage);
    }

    @Expose
    @SerializedName("errorcode")
    private int errorCode;

    @Expose
    @SerializedName("errormessage")
    private String errorMessage;

    /**
     * Used by Gson, which then fills errorcode and errormessage directly. parse() takes a
     * different path through the other constructor.
     */
    public ErrorResponse() {
    }

    /**
     * The isError argument is accepted but not stored.
     */
    public ErrorResponse(boolean isError, int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }
}
