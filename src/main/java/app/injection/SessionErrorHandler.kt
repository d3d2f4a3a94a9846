package app.injection

import android.content.Context
import io.reactivex.functions.Consumer
import app.error.ErrorMapper
import javax.inject.Inject

open class SessionErrorHandler @Inject constructor(
        val context: Context,
        val sessionService: UserSession
) : SchedulerProvider<Consumer<Throwable>> {

    /**
     * Each call returns a new Consumer; only errors ErrorMapper flags as
     * session errors log the user out.
     */
    override fun get(): Consumer<Throwable> {
        return Consumer {
            throwable ->
            // Logs the user out when the error is a session error
            if (ErrorMapper.getInstance().mapError(throwable).isInvalidToken) {
                SessionLogoutHelper.logout(context, sessionService)
            }
        }
    }
}
