package app.injection

import android.content.Context
import rx.functions.Action1
import app.error.ErrorMapper
import javax.inject.Inject

open class RxSessionErrorHandler @Inject constructor(
        val context: Context,
        val sessionService: UserSession
) : SchedulerProvider<Action1<Throwable>> {

    /**
     * Each call returns a new Action1; only errors the mapper flags as session errors log the
     * user out.
     */
    override fun get(): Action1<Throwable> {
        return Action1 {
            throwable ->
            // Logs the user out when the error is a session error
            if (ErrorMapper.getInstance().mapError(throwable).isInvalidToken) {
                SessionLogoutHelper.logout(context, sessionService)
            }
        }
    }
}
