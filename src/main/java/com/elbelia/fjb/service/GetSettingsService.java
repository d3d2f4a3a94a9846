/*
 * onHandleIntent runs the settings call on the IntentService worker thread and blocks for its
 * first emission; the emitted value is discarded, so only the call's own effects count.
 */
package com.elbelia.fjb.service;

import android.content.Context;
import android.content.Intent;

/**
 * Loads the listing settings (the limits and options of the sell forms) into the local cache: the
 * cached copy is kept, or the server's is fetched and stored. Started at launch and after
 * signing in or out.
 */
public class GetSettingsService extends BaseIntentService {

    private static final String TAG = GetSettingsService.class.getName();

    public GetSettingsService() {
        super(TAG);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, GetSettingsService.class);
    }

    /**
     * Builds the same intent as newIntent.
     */
    public static Intent createIntent(Context context) {
        return newIntent(context);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // An empty stream makes first() throw too, and the catch absorbs that like any other
            // failure.
            getComponent().getGeneralDataService().getLapakDetails().toBlocking().first();
        } catch (Throwable error) {
            // Tried again at the next launch or sign-in.
            error.printStackTrace();
        }
    }
}
