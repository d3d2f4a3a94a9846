package app.injection

import android.content.Context
import app.consumer.ThrowableConsumer
import app.error.SessionErrorClassifier
import javax.inject.Inject

open class SessionErrorHandler @Inject constructor(
        val context: Context,
        val sessionService: UserSession
) : SchedulerProvider<ThrowableConsumer<Throwable>> {

    /**
     * Each call returns a new ThrowableConsumer; only errors SessionErrorClassifier flags as
     * session errors log the user out.
     */
    override fun get(): ThrowableConsumer<Throwable> {
        return ThrowableConsumer {
            throwable ->
            // Logs the user out when the error is a session error
            if (SessionErrorClassifier.getInstance().classify(throwable).isSessionError) {
                SessionLogoutHelper.logout(context, sessionService)
            }
        }
    }
}
