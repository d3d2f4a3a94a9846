/*
 * Converts a Retrofit HTTP error into an ApiError. The error body is read as UTF-8, parsed into an
 * ErrorResponse and mapped by ReferenceMapper. If reading or parsing fails, a fallback ApiError is
 * built from the HTTP status code and message.
 */
package com.elbelia.core.domain;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.ErrorResponse;

import java.io.IOException;

import app.mapper.ReferenceMapper;

import okio.BufferedSource;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class ApiErrorParser {

    public ApiError toErrorResponse(HttpException httpException) {
        try {
            String body = readErrorBody(httpException);

            ErrorResponse errorResponse = ErrorResponse.parse(body);
            return ReferenceMapper.toReference(errorResponse);

        } catch (IOException | NullPointerException | JSONException e) {
            // A null error body throws NullPointerException, which is caught here along with read
            // and JSON failures. The status code, such as 404, is kept.
            return new ApiError(httpException.code(), httpException.message());
        }
    }

    public static String readErrorBody(HttpException httpException) throws IOException {
        BufferedSource source = httpException.response().errorBody().source();
        // Requesting Long.MAX_VALUE bytes makes the source buffer the whole body before it is
        // copied.
        source.request(Long.MAX_VALUE);
        // Read a copy so the buffered body stays readable
        return source.buffer().clone().readUtf8();
    }
}
