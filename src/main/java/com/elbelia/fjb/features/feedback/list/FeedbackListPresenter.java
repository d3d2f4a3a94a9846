/*
 * Extends the endless-list presenter contract with a view setter and the query, made of user id,
 * feedback type key and sort id, that its page requests use.
 */
package com.elbelia.fjb.features.feedback.list;

import com.elbelia.fjb.base.endless.ObservablePresenter;

import app.feed.Inquiry;
import app.feed.PairStringList;
import app.feed.ValueCursoredList;

public interface FeedbackListPresenter extends ObservablePresenter<ValueCursoredList<Inquiry, PairStringList>> {

    void setView(FeedbackListView view);
    void setQuery(String userId, String feedbackType, String option);
}
