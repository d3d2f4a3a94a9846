/*
 * Callbacks that the presenter uses to hand the screen a refreshed first page or an API error.
 */
package com.elbelia.fjb.features.feedback.list;

import com.elbelia.core.data.model.ApiError;

import app.feed.Inquiry;
import app.feed.PairStringList;
import app.feed.ValueCursoredList;

public interface FeedbackListView {

    void onFeedbackLoaded(ValueCursoredList<Inquiry, PairStringList> response);
    void onError(ApiError error);
}
