package app.injection

import android.content.Context
import app.action.ErrorAction
import app.error.ErrorMapper
import javax.inject.Inject

open class RxSessionErrorHandler @Inject constructor(
        val context: Context,
        val sessionService: UserSession
) : SchedulerProvider<ErrorAction<Throwable>> {

    /**
     * Each call returns a new ErrorAction; only errors the mapper flags as session errors log the
     * user out.
     */
    override fun get(): ErrorAction<Throwable> {
        return ErrorAction {
            throwable ->
            // Logs the user out when the error is a session error
            if (ErrorMapper.getInstance().mapError(throwable).isInvalidToken) {
                SessionLogoutHelper.logout(context, sessionService)
            }
        }
    }
}
