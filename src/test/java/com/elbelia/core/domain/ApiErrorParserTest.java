/*
 * Wraps a fixed status and body in retrofit's HttpException and checks how ApiErrorParser turns it
 * into an ApiError. A JSON body gives its errorcode and errormessage. A body that is not JSON
 * falls back to the HTTP status and the exception's own message.
 */
package com.elbelia.core.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elbelia.core.data.model.ApiError;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class ApiErrorParserTest {

    /**
     * Retrofit's Response.error rejects status codes below 400, so only error statuses can be
     * passed here.
     */
    private static HttpException httpError(int code, String body) {
        return new HttpException(Response.error(code,
                ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void errorBodyGivesTheServersCodeAndMessage() {
        ApiError error = new ApiErrorParser().toErrorResponse(httpError(401,
                "{\"error\":true,\"errorcode\":112,\"errormessage\":\"Token expired\"}"));

        assertEquals(112, error.getCode());
        assertEquals("Token expired", error.getMessage());
        // The test expects errorcode 112 to mark the token as invalid.
        assertTrue(error.isInvalidToken());
    }

    @Test
    public void bodyThatIsNotJsonFallsBackToTheHttpStatus() {
        HttpException exception = httpError(503, "<html>Service Unavailable</html>");

        ApiError error = new ApiErrorParser().toErrorResponse(exception);

        assertEquals(503, error.getCode());
        assertEquals(exception.message(), error.getMessage());
    }
}
