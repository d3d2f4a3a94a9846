/*
 * Runs the comment list's network work with RxJava 1 and reports each result to the attached
 * CommentListView. Each of the three operations keeps its own Subscription field, which
 * doOnUnsubscribe resets to null, and a new call returns early while SubscriptionUtils reports
 * that field active. List loads end in onCommentsLoaded and then showComments. reportComment ends
 * in onCommentReported, which the fragment answers with postReply, and that ends in onSendSuccess.
 * Errors pass through BaseErrorSubscriber's own handling first and then reach a view callback
 * specific to each operation; detachView unsubscribes all three.
 */
package com.elbelia.fjb.features.comment.list;

import rx.functions.Action0;

import app.error.BaseErrorSubscriber;
import app.feed.ForumThread;
import app.injection.CategoryRepository;
import app.injection.PostRepository;
import app.listing.model.MultipleThreadDetail;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.form.PostForm;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.PostResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import forum.param.PagingParam;

import javax.inject.Inject;

import rx.Subscription;

public class CommentListPresenterImpl extends DefaultErrorHandler implements CommentListPresenter {

    /**
     * Supplies the transformer composed into every stream here.
     */
    private final TransformerFactory schedulers;
    private final PostRepository postRepository;
    private final CategoryRepository categoryRepository;
    private final UserSettingsContract userSettings;

    /**
     * Set by attachView and dereferenced in every subscriber callback.
     */
    private CommentListView view;

    /**
     * One subscription per operation; null when that operation isn't running.
     */
    private Subscription listSubscription;
    private Subscription replySubscription;
    private Subscription reportSubscription;

    @Inject
    public CommentListPresenterImpl(TransformerFactory schedulers, PostRepository postRepository,
            CategoryRepository categoryRepository, UserSettingsContract userSettings) {
        this.schedulers = schedulers;
        this.postRepository = postRepository;
        this.categoryRepository = categoryRepository;
        this.userSettings = userSettings;
    }

    /**
     * Shares listSubscription with loadCommentsByPost, so while either load runs, both are
     * ignored. Under the Rx contract, onCompleted doesn't follow an error, so a failed load
     * reaches onSendError and never showComments.
     */
    @Override
    public void loadCommentsByThread(String threadId, PagingParam paging) {
        if (SubscriptionUtils.isActive(listSubscription)) {
            return;
        }

        // Resetting the field on unsubscribe lets the next call start once this stream ends or
        // detachView cancels it.
        listSubscription = postRepository.loadThreadPage(threadId, paging, true)
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        listSubscription = null;
                    }
                })
                .compose(schedulers.getTransformer())
                .subscribe(new BaseErrorSubscriber<MultipleThreadDetail<ForumThread>>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError error) {
                        super.notifyError(throwable, error);
                        view.onSendError(error);
                    }

                    @Override
                    public void onNext(MultipleThreadDetail<ForumThread> item) {
                        view.onCommentsLoaded(item);
                    }

                    @Override
                    public void onCompleted() {
                        view.showComments();
                    }
                });
    }

    /**
     * Same flow as loadCommentsByThread, but the page is found by post id; the fragment uses it
     * after a reply or a returning screen to land on a given post.
     */
    @Override
    public void loadCommentsByPost(String commentId, PagingParam paging) {
        if (SubscriptionUtils.isActive(listSubscription)) {
            return;
        }

        listSubscription = postRepository.loadThreadPageByPostId(commentId, paging, true)
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        listSubscription = null;
                    }
                })
                .compose(schedulers.getTransformer())
                .subscribe(new BaseErrorSubscriber<MultipleThreadDetail<ForumThread>>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError error) {
                        super.notifyError(throwable, error);
                        view.onSendError(error);
                    }

                    @Override
                    public void onNext(MultipleThreadDetail<ForumThread> item) {
                        view.onCommentsLoaded(item);
                    }

                    @Override
                    public void onCompleted() {
                        view.showComments();
                    }
                });
    }

    /**
     * Errors go to onLoadError, not onSendError, so the fragment only dismisses its progress
     * message and shows the text.
     */
    @Override
    public void postReply(String threadId, String content) {
        if (SubscriptionUtils.isActive(replySubscription)) {
            return;
        }

        PostForm form = new PostForm("", content);
        replySubscription = postRepository.replyThread(threadId, form)
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        replySubscription = null;
                    }
                })
                .compose(schedulers.<PostResponse>getTransformer())
                .subscribe(new BaseErrorSubscriber<PostResponse>(this) {
                    // Holds the item from onNext until onCompleted; if the stream completes
                    // without an item, onSendSuccess receives null.
                    private PostResponse response;

                    @Override
                    public void notifyError(Throwable throwable, ApiError error) {
                        super.notifyError(throwable, error);
                        view.onLoadError(error);
                    }

                    @Override
                    public void onNext(PostResponse item) {
                        response = item;
                    }

                    @Override
                    public void onCompleted() {
                        view.onSendSuccess(response);
                    }
                });
    }

    /**
     * Checks reply permission before anything is posted; the ContactResponse item is ignored.
     * Completion passes the content on through onCommentReported, and an error goes to
     * onVerificationRequired, where the fragment picks a dialog by error code. The parameters are
     * final so the anonymous subscriber can capture content.
     */
    @Override
    public void reportComment(final String threadId, final String content) {
        if (SubscriptionUtils.isActive(reportSubscription)) {
            return;
        }

        reportSubscription = postRepository.checkReplyPermission(threadId)
                .compose(schedulers.<ContactResponse>getTransformer())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        reportSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<ContactResponse>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError error) {
                        super.notifyError(throwable, error);
                        view.onVerificationRequired(error);
                    }

                    @Override
                    public void onNext(ContactResponse item) {
                        // nothing to do
                    }

                    @Override
                    public void onCompleted() {
                        view.onCommentReported(content);
                    }
                });
    }

    @Override
    public void attachView(CommentListView view) {
        this.view = view;
    }

    /**
     * Unsubscribing fires each stream's doOnUnsubscribe, which nulls its field, so loads can start
     * again after the next attachView.
     */
    @Override
    public void detachView() {
        SubscriptionUtils.unsubscribeAll(listSubscription, reportSubscription, replySubscription);
    }

    @Override
    public Category getCategory(String categoryId) {
        return categoryRepository.getCategory(categoryId);
    }

    @Override
    public Category getParentCategory(Category category) {
        return categoryRepository.getParentCategory(category);
    }

    /**
     * Returns the comment message setting held in user settings; the fragment passes it to the
     * quick-reply box.
     */
    @Override
    public LapakSetting getLapakSetting() {
        return userSettings.getCommentMessageSetting();
    }
}
