/*
 * Injectable class built from an Android Context and a UserSession.
 */
package app.injection

import android.content.Context
import javax.inject.Inject

class SessionContextProvider @Inject constructor(context: Context, sessionService: UserSession)
