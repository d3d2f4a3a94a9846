package com.elbelia.fjb.features.complaint.respond;

import app.core.UserPreferences;

public final class ComplaintRespondInjector {
    public static void injectDataStore(ComplaintRespondFragment target, UserPreferences dataStore) {
        target.dataStore = dataStore;
    }


    public static void injectPresenter(ComplaintRespondFragment target, ComplaintRespondPresenter presenter) {
        target.presenter = presenter;
    }
}
