/*
 * Supplies an RxJava transformer that passes values through and rewrites errors. An HttpException
 * has its error body read, parsed with Gson into a NewErrorResponse and handed to ErrorMapper
 * together with the original exception, while any other throwable is re-emitted unchanged.
 * getComposer builds the transformer, applyHttpErrorMapping attaches it through onErrorResumeNext,
 * and mapHttpError does the conversion.
 */
package app.data.repository

import app.error.ErrorMapper
import com.google.gson.Gson
import com.elbelia.core.data.model.response.NewErrorResponse
import com.elbelia.core.domain.ApiErrorParser
import javax.inject.Inject
import retrofit2.adapter.rxjava.HttpException
import rx.Observable

class HttpExceptionMapper @Inject constructor(private val gson: Gson) {
    fun <T> getComposer() = Observable.Transformer<T, T> { observable ->
        applyHttpErrorMapping(observable)
    }

    private fun <T> applyHttpErrorMapping(observable: Observable<T>): Observable<T> {
        return observable.onErrorResumeNext { error: Throwable ->
            mapHttpError<T>(
                error
            )
        }
    }

    private fun <T> mapHttpError(throwable: Throwable): Observable<T> {
        return if (throwable is HttpException) {
            val errorJson = ApiErrorParser.readErrorBody(throwable)

            val errorBody = gson.fromJson(errorJson, NewErrorResponse::class.java)

            Observable.error<T>(
                ErrorMapper.toException(errorBody, throwable)
            )
        } else {
            Observable.error<T>(throwable)
        }
    }
}
