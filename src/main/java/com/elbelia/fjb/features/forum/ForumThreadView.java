/*
 * Callbacks the presenter calls with either a loaded thread or an API error; ForumThreadFragment
 * implements both.
 */
package com.elbelia.fjb.features.forum;

import app.feed.ForumThread;
import app.listing.model.MultipleThreadDetail;

import com.elbelia.core.data.model.ApiError;

public interface ForumThreadView {
    void onThreadLoaded(MultipleThreadDetail<ForumThread> thread);
    void onThreadError(ApiError error);
}
