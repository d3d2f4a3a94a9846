/*
 * Copies an ErrorResponse's code and message into an ApiError, and turns a null response into
 * null.
 */
package app.mapper;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.ErrorResponse;

public final class ReferenceMapper {

    public static ApiError toReference(ErrorResponse errorResponse) {
        return errorResponse == null ?
                null :
                new ApiError(errorResponse.getErrorCode(), errorResponse.getErrorMessage());
    }
}
