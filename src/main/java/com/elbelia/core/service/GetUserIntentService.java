package com.elbelia.core.service;

import android.app.IntentService;
import android.content.Intent;

import com.elbelia.core.ui.activity.ElbeliaApplication;

import app.injection.PhonePostRepository;

import javax.inject.Inject;

import rx.functions.Actions;

/**
 * Refetches the current user on the IntentService worker thread each time it is started.
 */
public class GetUserIntentService extends IntentService {
    private static final String TAG = GetUserIntentService.class.getName();

    @Inject
    PhonePostRepository phonePostRepository;

    public GetUserIntentService() {
        super(TAG);
    }

    /**
     * The repository stores the user it receives; a failed fetch is left to its error action.
     */
    private void refreshUser() {
        phonePostRepository.getCurrentUser().toBlocking().subscribe(Actions.empty(), Actions.empty());
    }

    @Override
    public void onCreate() {
        // Injection runs after super.onCreate() and before any intent is handled, so phonePostRepository is
        // set by the time refreshUser runs.
        super.onCreate();
        ((ElbeliaApplication) getApplicationContext())
                .getServiceComponent()
                .injectGetUserIntentService(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        refreshUser();
    }


}
