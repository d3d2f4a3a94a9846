/*
 * Maps a Throwable to an ApiError. An HttpException found anywhere in its cause chain goes to
 * ApiErrorParser. Anything else is classified by exception type, following causes until a rule
 * applies. A static helper also builds the exception for a failed HTTP call from the server's
 * error body.
 */
package app.error;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import oauth.signpost.exception.OAuthException;

import retrofit2.adapter.rxjava.HttpException;

import app.util.StringUtils;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.NewErrorDetailResponse;
import com.elbelia.core.data.model.response.NewErrorResponse;
import com.elbelia.core.domain.ApiErrorParser;
import com.elbelia.core.domain.ElbeliaHttpException;

import java.util.LinkedHashMap;
import java.util.Map;

public class ErrorMapper {

    private final static ErrorMapper instance = new ErrorMapper();

    private final ApiErrorParser mapper;

    private ErrorMapper() {
        mapper = new ApiErrorParser();
    }

    public static ErrorMapper getInstance() {
        return instance;
    }

    private ApiError toErrorModel(Throwable throwable) {
        ApiError fallbackError;
        // Order matters: ProtocolException, MalformedURLException, SSLException and the socket
        // types are IOException subclasses, so they are tested before the general IOException
        // branches, and IllegalStateException before the RuntimeException branch. A null throwable
        // ends the cause-following recursion.
        if (throwable == null
                || throwable instanceof ProtocolException
                || throwable instanceof MalformedURLException
                || throwable instanceof SSLException
                || throwable instanceof IllegalStateException) {
            fallbackError = ApiError.BAD_REQUEST;
        } else if (throwable instanceof SocketException || throwable instanceof SocketTimeoutException
                || throwable instanceof UnknownHostException) {
            fallbackError = ApiError.REQUEST_TIMEOUT;
        } else if (throwable instanceof IOException
                && throwable.getCause() instanceof OAuthException) {
            fallbackError = ApiError.UNAUTHORIZED;
        } else if (throwable instanceof IOException) {
            fallbackError = ApiError.REQUEST_TIMEOUT;
        } else if (throwable instanceof RuntimeException && throwable.getCause() != null) {
            fallbackError = toErrorModel(throwable.getCause());
        } else if (!StringUtils.isBlank(throwable.getMessage()) && throwable.getCause() == null) {
            fallbackError = new ApiError(throwable.getMessage());
        } else {
            // With no usable message the cause decides; a blank message with no cause recurses on
            // null and gives BAD_REQUEST.
            fallbackError = toErrorModel(throwable.getCause());
        }
        return fallbackError;
    }

    private HttpException findHttpException(final Throwable throwable) {
        if (throwable instanceof HttpException) {
            return (HttpException) throwable;
        }
        // Expects a non-null throwable; a chain without an HttpException ends here with null.
        if (throwable.getCause() == null) {
            return null;
        }
        return findHttpException(throwable.getCause());
    }

    public ApiError mapError(final Throwable throwable) {
        HttpException httpException = findHttpException(throwable);
        return httpException != null ? mapper.toErrorResponse(httpException) : toErrorModel(throwable);
    }

    /**
     * Builds the exception a repository hands on for a failed HTTP call from the server's error body:
     * its message, code and per-field details (key to message). Without a body the HTTP exception
     * itself is handed on.
     */
    public static Throwable toException(NewErrorResponse errorBody, HttpException httpException) {
        if (errorBody == null) {
            return httpException;
        }
        // LinkedHashMap keeps the server's detail order; a repeated key keeps its first position
        // but takes the later message.
        Map<String, AppError> details = new LinkedHashMap<>();
        if (errorBody.getErrorDetails() != null) {
            for (NewErrorDetailResponse detail : errorBody.getErrorDetails()) {
                // Details without a key are dropped.
                if (detail.getKey() != null) {
                    details.put(detail.getKey(), new AppError(detail.getMessage()));
                }
            }
        }
        // A missing isError flag counts as true, and a missing error code or message falls back to
        // the HTTP status code and message.
        return new ElbeliaHttpException(httpException.code(), String.valueOf(httpException.message()),
                !Boolean.FALSE.equals(errorBody.isError()),
                errorBody.getErrorCode() != null ? errorBody.getErrorCode() : httpException.code(),
                errorBody.getErrorMessage() != null ? errorBody.getErrorMessage() : String.valueOf(httpException.message()),
                details, httpException);
    }

}
