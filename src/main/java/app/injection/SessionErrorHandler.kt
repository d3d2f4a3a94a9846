package app.injection

import android.content.Context
import app.consumer.ThrowableConsumer
import app.error.ErrorMapper
import javax.inject.Inject

open class SessionErrorHandler @Inject constructor(
        val context: Context,
        val sessionService: UserSession
) : SchedulerProvider<ThrowableConsumer<Throwable>> {

    /**
     * Each call returns a new ThrowableConsumer; only errors ErrorMapper flags as
     * session errors log the user out.
     */
    override fun get(): ThrowableConsumer<Throwable> {
        return ThrowableConsumer {
            throwable ->
            // Logs the user out when the error is a session error
            if (ErrorMapper.getInstance().mapError(throwable).isInvalidToken) {
                SessionLogoutHelper.logout(context, sessionService)
            }
        }
    }
}
