/*
 * Loads one page of a thread from PostRepository on the schedulers that TransformerFactory
 * supplies, then passes the result or the error to the attached view. The subscription field
 * allows at most one load at a time and is cleared when a load ends or the presenter detaches.
 */
package com.elbelia.fjb.features.forum;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.feed.ForumThread;
import app.injection.PostRepository;
import app.listing.model.MultipleThreadDetail;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import forum.param.PagingParam;

import javax.inject.Inject;

import rx.functions.Action0;

import rx.Subscription;

public class ForumThreadPresenterImpl extends DefaultErrorHandler implements ForumThreadPresenter {
    private static final PagingParam PAGING_PARAM = new PagingParam(1, 1);

    private final TransformerFactory scheduler;
    private final PostRepository postRepository;

    private ForumThreadView view;
    private Subscription subscription;

    @Inject
    public ForumThreadPresenterImpl(
            TransformerFactory scheduler,
            PostRepository postRepository
    ) {
        this.scheduler = scheduler;
        this.postRepository = postRepository;
    }

    @Override
    public void attachView(ForumThreadView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void loadThread(String threadId) {
        // While a load is running, a new request is dropped; a second swipe-to-refresh relies on
        // the first load's result to stop the spinner.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        subscription = postRepository.loadThreadPage(threadId, PAGING_PARAM, true)
                .compose(scheduler.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<MultipleThreadDetail<ForumThread>>(this) {
                    @Override
                    public void notifyError(Throwable error, ApiError apiError) {
                        // Runs the base error handling first, then tells the view so it can stop
                        // the spinner and show the message.
                        super.notifyError(error, apiError);
                        view.onThreadError(apiError);
                    }

                    @Override
                    public void onNext(MultipleThreadDetail<ForumThread> thread) {
                        view.onThreadLoaded(thread);
                    }
                });
    }
}
