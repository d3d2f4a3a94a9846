/*
 * Logs the user out by clearing the UserSession first and then sending a local session-cleared
 * broadcast. Because of this order, receivers registered with LocalBroadcastManager in the same
 * process already see an empty session.
 */
package app.injection;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.IntentActions;

public final class SessionLogoutHelper {
    public static final void logout(Context context, UserSession userSession) {
        clearSessionAndNotify(context, userSession);
    }

    private static final void clearSessionAndNotify(Context context, UserSession userSession) {
        userSession.clear();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(IntentActions.sessionCleared));
    }
}
