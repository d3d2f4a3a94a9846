/*
 * createIntent packs a DataUpdateType into a Serializable extra under a private action,
 * createFilter matches that action, and onReceive unpacks the extra and forwards it. Both
 * constants are private, so senders must build their intents through createIntent for the filter
 * and the extra key to match.
 */
package com.elbelia.fjb.service.dataupdate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Receives the local broadcast that some kind of data has changed and hands its type to the
 * listener (a fragment registered through BaseFragment.registerDataUpdateReceiver).
 */
public class DataUpdateBroadcastReceiver extends BroadcastReceiver {

    private static final String ACTION = "com.elbelia.fjb.action.DATA_UPDATE";
    private static final String EXTRA_DATA_UPDATE_TYPE = "com.elbelia.fjb.extras.DATA_UPDATE_TYPE";

    /**
     * Not null-checked: with a null listener, onReceive throws once a typed intent arrives.
     */
    private final DataUpdateListener listener;

    public DataUpdateBroadcastReceiver(DataUpdateListener listener) {
        this.listener = listener;
    }

    public static Intent createIntent(DataUpdateType type) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(EXTRA_DATA_UPDATE_TYPE, type);
        return intent;
    }

    public static IntentFilter createFilter() {
        return new IntentFilter(ACTION);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent on this action that lacks the extra yields null and is ignored.
        DataUpdateType type = (DataUpdateType) intent.getSerializableExtra(EXTRA_DATA_UPDATE_TYPE);
        if (type != null) {
            listener.onDataUpdate(type);
        }
    }

    public interface DataUpdateListener {
        void onDataUpdate(DataUpdateType type);
    }
}
