package com.elbelia.fjb.features.ccop;

import app.core.UserPreferences;

public final class CcopFragmentInjector {
    public static void injectDataManager(CcopFragment instance, UserPreferences dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectPresenter(CcopFragment instance, CcopPresenter presenter) {
        instance.presenter = presenter;
    }
}
