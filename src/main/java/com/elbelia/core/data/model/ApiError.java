/*
 * Represents an error from an API call as a numeric code plus a message, with shared constants for
 * common cases. getType sorts the code into a small set of categories that callers can branch on,
 * and isInvalidToken is a shortcut over that. Instances compare by code and message, so two
 * separately built errors with the same pair are equal and hash alike.
 */
package com.elbelia.core.data.model;

import java.util.Arrays;
import java.util.List;

import app.util.ObjectUtils;

public class ApiError {

    public static final ApiError CLIENT_ERROR = new ApiError(-1, "Client logic error");
    public static final ApiError BAD_REQUEST = new ApiError(400, "Bad Request");
    public static final ApiError UNAUTHORIZED = new ApiError(401, "Unauthorized");
    /**
     * Its code 408 is the one getType reports as NO_CONNECTION.
     */
    public static final ApiError REQUEST_TIMEOUT = new ApiError(408, "Tidak terhubung dengan internet. Silakan cek koneksinya dan mohon coba beberapa saat lagi.");

    private static final List<Integer> ERROR_CODES = Arrays.asList(1029, 112,
            1031, 1032, 1033, 1034, 1035, 1036,
            1037, 1050, 1051, 1052, 1053, 1054, 1055, 1056
    );

    private int code;
    private String message;

    /**
     * Message-only errors get code -1, the same code as CLIENT_ERROR, so getType reports them as
     * OTHER.
     */
    public ApiError(String message) {
        this(-1, message);
    }

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only the listed codes get a category, and every other code falls to OTHER. That includes -1,
     * 400 and 401 from the constants above, so UNAUTHORIZED does not count as an invalid token:
     * isInvalidToken is true only for 111 and 112.
     */
    public ErrorType getType() {
        switch (code) {
            case 408:
                return ErrorType.NO_CONNECTION;
            case 111:
            case 112:
                return ErrorType.INVALID_TOKEN;
            case 498:
            case 499:
                return ErrorType.FORCE_UPDATE;
            case 500:
                return ErrorType.MAINTENANCE;
            default:
                return ErrorType.OTHER;
        }
    }

    public boolean isInvalidToken() {
        return getType() == ErrorType.INVALID_TOKEN;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so an instance of a subclass is never equal to an
        // ApiError.
        if (o == null || ApiError.class != o.getClass()) {
            return false;
        }

        ApiError apiError = (ApiError) o;

        return code == apiError.code && ObjectUtils.safeEquals(message, apiError.message);
    }

    @Override
    public int hashCode() {
        int result = code;
        // A null message contributes 0 instead of throwing.
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // For example, BAD_REQUEST prints as "400 - Bad Request".
        return String.format("%d - %s", code, message);
    }

    public enum ErrorType {
        FORCE_UPDATE, NO_CONNECTION, MAINTENANCE, INVALID_TOKEN, OTHER
    }
}
