/*
 * Refreshes the stored notification count. It blocks on the repository's notification summaries,
 * sums them, writes the total into UserPreferences, then sends a local NOTIFICATION data-update
 * broadcast. If the summaries fail to load, the count already stored is written back unchanged.
 * Any other throwable is printed, and if it is thrown before the broadcast, no broadcast is sent.
 * Start it with the intent from createIntent.
 */
package com.elbelia.fjb.service.notification;

import android.content.Context;
import android.content.Intent;

import com.elbelia.fjb.service.BaseIntentService;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;

import app.injection.AddressRepository;

import java.util.List;

import app.core.UserPreferences;

import rx.functions.Func1;

import app.feed.Chip;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class UpdateNotificationCountService extends BaseIntentService {

    private static final String TAG = UpdateNotificationCountService.class.getName();

    public UpdateNotificationCountService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        AddressRepository repository = getComponent().getAddressRepository();
        UserPreferences userPreferences = getComponent().getUserPreferences();

        try {
            // The count already stored, kept as the value to write back when the summaries can't
            // be loaded.
            int selectedTabIndex = userPreferences.getNotificationCount();

            int lastTabIndex = selectedTabIndex;
            // onErrorReturn turns a load error into null so that toBlocking().first() does not
            // throw for it. The call blocks the calling thread until the first emission arrives.
            List<Chip> chipList = repository.loadNotificationSummaries().onErrorReturn(new Func1<Throwable, List<Chip>>() {
                @Override
                public List<Chip> call(Throwable throwable) {
                    return null;
                }
            }).toBlocking().first();
            if (chipList != null) {
                lastTabIndex = sumNotificationCounts(chipList);
            }
            userPreferences.setNotificationCount(lastTabIndex);

            // Sent after the preference is written, so receivers that read the preference see the
            // new count.
            LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(DataUpdateBroadcastReceiver.createIntent(DataUpdateType.NOTIFICATION));
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    /**
     * Adds priority plus position for every chip; for example, chips (2,1) and (0,3) give 3 + 3 =
     * 6. An empty list gives 0, and int addition wraps silently on overflow.
     */
    private int sumNotificationCounts(List<Chip> chipList) {
        int lastTabIndex = 0;
        for (Chip chip : chipList) {
            lastTabIndex += chip.getPriority() + chip.getPosition();
        }
        return lastTabIndex;
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, UpdateNotificationCountService.class);
        return intent;
    }
}
