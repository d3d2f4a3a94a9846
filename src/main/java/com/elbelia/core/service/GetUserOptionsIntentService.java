/*
 * Runs one user-options fetch per start on IntentService's worker thread and blocks there until
 * the repository's observable finishes. The phonePostRepository field is injected in onCreate,
 * which Android calls before any onHandleIntent.
 */
package com.elbelia.core.service;

import android.app.IntentService;
import android.content.Intent;

import com.elbelia.core.data.model.UserOption;
import com.elbelia.core.ui.activity.ElbeliaApplication;

import app.injection.PhonePostRepository;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Refetches the current user's options on the IntentService worker thread each time it is
 * started. The repository stores the options it receives; a failed fetch is left to the
 * repository's error action.
 */
public class GetUserOptionsIntentService extends IntentService {
    private static final String TAG = GetUserOptionsIntentService.class.getName();

    @Inject
    public PhonePostRepository phonePostRepository;

    public GetUserOptionsIntentService() {
        // IntentService uses this name for its worker thread.
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((ElbeliaApplication) getApplicationContext())
                .getServiceComponent()
                .injectGetUserOptionsService(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // toBlocking holds onHandleIntent open until the fetch ends, and IntentService stops
        // itself only after onHandleIntent returns with no intents queued; passing an error action
        // keeps a failure from being thrown on the worker thread.
        phonePostRepository.getUserOption().toBlocking().subscribe(new Action1<UserOption>() {
            @Override
            public void call(UserOption userOption) {
                // Stored by the repository as it passes.
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Already handed to the repository's error action.
            }
        });
    }
}
