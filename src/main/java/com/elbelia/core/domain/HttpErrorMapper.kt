/*
 * Turns a Retrofit HttpException into an ApiError. It prefers the parsed error body and falls back
 * to the HTTP code and message.
 */
package com.elbelia.core.domain

import com.elbelia.core.data.model.ApiError
import com.elbelia.core.data.model.response.ErrorResponse
import java.io.IOException
import app.mapper.ReferenceMapper
import org.json.JSONException
import retrofit2.HttpException

class HttpErrorMapper {

    fun toErrorResponse(httpException: HttpException): ApiError {
        return try {
            val bytes = readErrorBody(httpException)
            // A null mapping result throws NullPointerException, which leads to the fallback.
            ReferenceMapper.toReference(ErrorResponse.parse(bytes))!!
        } catch (e: Exception) {
            // Only read, null and JSON failures fall back. Any other exception is rethrown.
            when (e) {
                is IOException,
                is NullPointerException,
                is JSONException -> ApiError(httpException.code(), httpException.message())
                else -> throw IllegalStateException("Unexpected exception type")
            }
        }
    }

    companion object {
        fun readErrorBody(httpException: HttpException): String {
            // A missing response or body throws NullPointerException here. Requesting
            // Long.MAX_VALUE buffers the whole body, and clone reads a copy.
            return httpException.response()?.errorBody()?.source()!!.apply {
                request(Long.MAX_VALUE)
            }.buffer.clone().readUtf8()
        }
    }
}
