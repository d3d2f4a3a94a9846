/*
 * Contract the fragment uses to drive loading: attach a view, load a thread by id, and detach to
 * stop pending work.
 */
package com.elbelia.fjb.features.forum;

public interface ForumThreadPresenter {
    void attachView(ForumThreadView view);
    void detach();

    void loadThread(String threadId);
}
