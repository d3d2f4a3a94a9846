/*
 * Subclasses name their worker thread through the constructor and get their dependencies from
 * getComponent, which casts the Application to the app's own application class and fails with
 * ClassCastException if it is anything else.
 */
package com.elbelia.fjb.service;

import android.app.IntentService;

import com.elbelia.fjb.ElbeliaFjbApplication;

import app.di3.AppComponent;

/**
 * An IntentService that reaches the application's component for what it needs on its worker thread.
 */
public abstract class BaseIntentService extends IntentService {

    public BaseIntentService(String name) {
        super(name);
    }

    protected AppComponent getComponent() {
        return ((ElbeliaFjbApplication) getApplication()).getAppComponent2();
    }
}
