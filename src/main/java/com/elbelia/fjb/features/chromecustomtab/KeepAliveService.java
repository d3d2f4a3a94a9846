/*
 * Bound Service that does no work of its own. onBind hands every client the same static Binder, so
 * binding only holds a connection to the service.
 */
package com.elbelia.fjb.features.chromecustomtab;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class KeepAliveService extends Service {
    private static final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
