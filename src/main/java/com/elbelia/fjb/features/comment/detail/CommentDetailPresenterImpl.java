/*
 * Loads a comment thread and posts replies through a post repository, reports results to an
 * attached CommentDetailView, and answers category and settings lookups from the category
 * repository and user settings. loadComment and submitComment each keep their own subscription,
 * which acts as an in-flight guard: a call made while its request is still active is ignored, and
 * the reference is cleared after the stream terminates. Both streams pass through the injected
 * scheduler transformer before subscribing. attachView must come first, since every result
 * callback writes to the view, and unsubscribe cancels both requests.
 */
package com.elbelia.fjb.features.comment.detail;

import rx.functions.Action0;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.form.PostForm;
import com.elbelia.core.data.model.response.PostResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.feed.ForumThread;
import app.injection.CategoryRepository;
import app.injection.PostRepository;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;
import app.listing.model.MultiplePostDetail;
import app.util.SubscriptionUtils;


import rx.Subscription;

import javax.inject.Inject;

public class CommentDetailPresenterImpl extends DefaultErrorHandler implements CommentDetailPresenter {

    private final TransformerFactory schedulers;
    private final UserSettingsContract userSettings;
    private final PostRepository commentRepository;
    private final CategoryRepository categoryRepository;
    /**
     * Null until attachView is called; the subscriber callbacks use it without a null check.
     */
    private CommentDetailView view;

    private Subscription loadSubscription;

    private Subscription postSubscription;

    @Inject
    public CommentDetailPresenterImpl(TransformerFactory schedulers, PostRepository commentRepository,
                                      CategoryRepository categoryRepository, UserSettingsContract userSettings) {
        this.schedulers = schedulers;
        this.categoryRepository = categoryRepository;
        this.userSettings = userSettings;
        this.commentRepository = commentRepository;
    }

    @Override
    public void attachView(CommentDetailView commentDetailView) {
        this.view = commentDetailView;
    }

    @Override
    public Category findCategory(String categoryId) {
        return categoryRepository.getCategory(categoryId);
    }

    @Override
    public void loadComment(String parentThreadId) {
        // A second load for any thread id while one is running is dropped, not queued, so the view
        // gets only the first request's result.
        if (SubscriptionUtils.isActive(loadSubscription)) {
            return;
        }

        // The subscription reference is cleared once the request terminates
        loadSubscription = commentRepository
                .loadPost(parentThreadId, true)
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        loadSubscription = null;
                    }
                })
                .compose(schedulers.getTransformer())
                .subscribe(new BaseErrorSubscriber<MultiplePostDetail<ForumThread>>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        // The inherited error handling runs first, and only then is the view told
                        // about the failure.
                        super.notifyError(throwable, apiError);
                        view.showLoadError(apiError);
                    }

                    @Override
                    public void onNext(MultiplePostDetail<ForumThread> multiplePostDetail) {
                        view.showComment(multiplePostDetail);
                    }
                });
    }

    @Override
    public boolean isPermissionDenied(ForumThread comment) {
        // Denied means the user's category permission does not allow the comment's category id;
        // the comment must carry a category.
        return !userSettings.getFjbCategoryPermission().isAllowed(comment.getCategory().getId());
    }

    @Override
    public void submitComment(String parentThreadId, String message) {
        // Same guard as in loadComment, so a double tap does not post the reply twice.
        if (SubscriptionUtils.isActive(postSubscription)) {
            return;
        }

        PostForm commentForm = new PostForm("", message);

        postSubscription = commentRepository.replyThread(parentThreadId, commentForm)
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        postSubscription = null;
                    }
                })
                .compose(schedulers.getTransformer())
                .subscribe(new BaseErrorSubscriber<PostResponse>(this) {

                    // Holds the last emitted response so that success is reported once, on
                    // completion; if the stream completes without emitting, the view receives
                    // null.
                    private PostResponse postResponse;

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.showPostError(apiError);
                    }

                    @Override
                    public void onNext(PostResponse postResponse) {
                        this.postResponse = postResponse;
                    }

                    @Override
                    public void onCompleted() {
                        view.showPostSuccess(postResponse);
                    }
                });
    }

    @Override
    public LapakSetting getLapakSetting() {
        return userSettings.getCommentMessageSetting();
    }

    @Override
    public Category resolveCategory(Category currentCategory) {
        return categoryRepository.getParentCategory(currentCategory);
    }

    @Override
    public void unsubscribe() {
        // Cancels the load and post requests so that their results no longer reach the view.
        SubscriptionUtils.unsubscribeAll(loadSubscription, postSubscription);
    }
}
