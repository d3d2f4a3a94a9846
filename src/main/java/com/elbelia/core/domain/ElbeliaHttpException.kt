/*
 * Carries an HTTP failure as an exception: the status line, an error flag, a numeric error code, a
 * message that is also the exception message, and detail errors keyed by string. Equality, hashing
 * and toString cover these six values only.
 */
package com.elbelia.core.domain

import app.error.AppError

class ElbeliaHttpException(
    private val httpStatusCode: Int,
    private val httpMessage: String,
    private val isError: Boolean,
    private val errorCode: Int,
    val errorMessage: String,
    val errorDetails: Map<String, AppError>,
    cause: Throwable?
) : Exception(errorMessage, cause) {

    /**
     * A subclass instance never equals a base instance because the classes must match exactly. The
     * cause is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ElbeliaHttpException

        if (httpStatusCode != other.httpStatusCode) return false
        if (httpMessage != other.httpMessage) return false
        if (isError != other.isError) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false
        if (errorDetails != other.errorDetails) return false
        return true
    }

    /**
     * Folds the same six values that equals compares, using the multiply-by-31 scheme, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = httpStatusCode
        result = 31 * result + httpMessage.hashCode()
        result = 31 * result + isError.hashCode()
        result = 31 * result + errorCode
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + errorDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "ElbeliaHttpException(httpStatusCode=$httpStatusCode, httpMessage='$httpMessage', isError=$isError, errorCode=$errorCode, errorMessage='$errorMessage', errorDetails=$errorDetails)"
    }
}
