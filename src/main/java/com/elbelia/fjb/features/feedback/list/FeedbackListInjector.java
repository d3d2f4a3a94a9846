/*
 * Assigns the presenter field directly, so injection code in this package can set it.
 */
package com.elbelia.fjb.features.feedback.list;

public final class FeedbackListInjector {

    public static void injectPresenter(FeedbackListFragment fragment, FeedbackListPresenter presenter) {
        fragment.presenter = presenter;
    }
}
