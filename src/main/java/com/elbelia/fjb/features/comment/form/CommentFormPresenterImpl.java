/*
 * Runs the comment form's background work (a reply permission check, posting a reply, editing a
 * post and uploading an image) and reports each result to the attached view. Each request keeps
 * its own subscription field, checks that field first so a repeat call is ignored while the
 * request is running, and clears it in doAfterTerminate so a later call can start again. Every
 * stream goes through the injected transformer before subscribing. Errors pass through the base
 * error handling first and then reach the view's matching failure callback. Category lookups and
 * title/message settings are passed straight through to the repository and the user settings.
 */
package com.elbelia.fjb.features.comment.form;

import rx.functions.Action0;

import android.net.Uri;

import app.error.BaseErrorSubscriber;
import app.injection.CategoryRepository;
import app.injection.PostRepository;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.form.LapakPostForm;
import com.elbelia.core.data.model.form.PostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.PostResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import upload.ImageUploader;

import javax.inject.Inject;


import rx.Subscription;

public class CommentFormPresenterImpl extends DefaultErrorHandler implements CommentFormPresenter {
    /**
     * Post and edit share this field, so only one of the two can run at a time; starting an edit
     * while a post is in flight does nothing.
     */
    private Subscription postSubscription;
    private Subscription uploadSubscription;
    private Subscription permissionSubscription;

    private final CategoryRepository categoryRepository;
    private final ImageUploader imageUploader;
    private final PostRepository commentRepository;
    private final UserSettingsContract userSettings;
    private final TransformerFactory schedulerProvider;

    /**
     * Set only by attachView; every subscriber callback dereferences it, so attachView must come
     * before any request.
     */
    private CommentFormView view;

    @Inject
    public CommentFormPresenterImpl(TransformerFactory schedulerProvider, PostRepository commentRepository,
                                    CategoryRepository categoryRepository, UserSettingsContract userSettings,
                                    ImageUploader imageUploader) {
        this.schedulerProvider = schedulerProvider;
        this.commentRepository = commentRepository;
        this.categoryRepository = categoryRepository;
        this.userSettings = userSettings;
        this.imageUploader = imageUploader;
    }

    @Override
    public void attachView(CommentFormView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Cancels whichever requests are still running; a field is null when its request is idle,
        // because each request clears its own field once it terminates.
        SubscriptionUtils.unsubscribeAll(postSubscription, uploadSubscription, permissionSubscription);
    }

    @Override
    public void checkPermission(String threadId) {
        // A second check while one is running is dropped, not queued.
        if (SubscriptionUtils.isActive(permissionSubscription)) {
            return;
        }

        permissionSubscription = commentRepository.checkReplyPermission(threadId)
                                                  .compose(schedulerProvider.getTransformer())
                                                  .doAfterTerminate(new Action0() {
                                                      @Override
                                                      public void call() {
                                                          // Runs after completion or error alike, which lets
                                                          // the next checkPermission call through.
                                                          permissionSubscription = null;
                                                      }
                                                  }).subscribe(new BaseErrorSubscriber<ContactResponse>(this) {
                    @Override
                    public void notifyError(Throwable e, ApiError apiError) {
                        super.notifyError(e, apiError);

                        // After the base handling, the view gets the ApiError so it can ask the
                        // user to verify.
                        view.onVerificationRequired(apiError);
                    }

                    // The ContactResponse content is not used; only successful completion matters
                    // here.
                    @Override
                    public void onNext(ContactResponse contactResponse) {
                    }

                    @Override
                    public void onCompleted() {
                        // Reached only on success, because onCompleted does not follow an error,
                        // so the error path here does not hide loading itself.
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void postComment(String threadId, String subject, String message) {
        if (SubscriptionUtils.isActive(postSubscription)) {
            return;
        }

        PostForm form = new PostForm(subject, message);
        // doAfterTerminate sits before compose here, so the field is cleared once the repository
        // stream ends on either completion or error.
        postSubscription = commentRepository.replyThread(threadId, form).doAfterTerminate(new Action0() {
            @Override
            public void call() {
                postSubscription = null;
            }
        }).compose(schedulerProvider.getTransformer()).subscribe(new BaseErrorSubscriber<PostResponse>(this) {
            // Holds the last emitted response; if the stream completes without emitting,
            // onImageUploaded receives null.
            private PostResponse response;

            @Override
            public void notifyError(Throwable e, ApiError apiError) {
                // Base handling runs first, then the view is told the reply failed.
                super.notifyError(e, apiError);

                view.onCommentFailed(apiError);
            }

            @Override
            public void onNext(PostResponse response) {
                // Overwrites on each emission, so only the last response is kept.
                this.response = response;
            }

            @Override
            public void onCompleted() {
                view.onImageUploaded(response);
            }
        });
    }

    @Override
    public void editComment(String postId, String subject, String message) {
        if (SubscriptionUtils.isActive(postSubscription)) {
            return;
        }

        // An edit is sent through editPost keyed by the post id, not the thread id.
        LapakPostForm form = new LapakPostForm.LapakPostFormBuilder(subject, message).build();
        // The builder is given only subject and message before build.
        postSubscription = commentRepository.editPost(postId, form).doAfterTerminate(new Action0() {
            @Override
            public void call() {
                postSubscription = null;
            }
        }).compose(schedulerProvider.getTransformer()).subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
            // Same rule as posting: null reaches onCommentPosted if nothing was emitted.
            private BaseResponse response;

            @Override
            public void notifyError(Throwable e, ApiError apiError) {
                super.notifyError(e, apiError);

                // Edit failures go to onEditFailed, not the onCommentFailed used when posting.
                view.onEditFailed(apiError);
            }

            @Override
            public void onNext(BaseResponse response) {
                this.response = response;
            }

            @Override
            public void onCompleted() {
                view.onCommentPosted(response);
            }
        });
    }

    @Override
    public void uploadImage(Uri uri) {
        if (SubscriptionUtils.isActive(uploadSubscription)) {
            return;
        }

        // The Uri is passed as its string form, so a null uri throws here before any subscription
        // starts.
        uploadSubscription = imageUploader.upload(uri.toString())
                                          .compose(schedulerProvider.getTransformer())
                                          .doAfterTerminate(new Action0() {
                                              @Override
                                              public void call() {
                                                  uploadSubscription = null;
                                              }
                                          })
                                          .subscribe(new BaseErrorSubscriber<String>(this) {
                                              // Last emitted URL; it stays null if the upload
                                              // completes without emitting, and that null is then
                                              // passed to insertImageFromUrl.
                                              private String url;

                                              @Override
                                              public void notifyError(Throwable e, ApiError apiError) {
                                                  super.notifyError(e, apiError);

                                                  // An upload failure leaves any post or edit in
                                                  // flight untouched, since each request has its own
                                                  // subscription.
                                                  view.onUploadFailed(apiError);
                                              }

                                              @Override
                                              public void onNext(String url) {
                                                  this.url = url;
                                              }

                                              @Override
                                              public void onCompleted() {
                                                  view.insertImageFromUrl(url);
                                              }
                                          });
    }

    @Override
    public Category getCategory(String categoryId) {
        // Straight delegation with no caching or null handling in this class.
        return categoryRepository.getCategory(categoryId);
    }

    @Override
    public Category getParentCategory(Category category) {
        return categoryRepository.getParentCategory(category);
    }

    @Override
    public LapakSetting getTitleSetting() {
        // Comes from user settings, not a repository, and is read again on every call.
        return userSettings.getCommentTitleSetting();
    }

    @Override
    public LapakSetting getCommentSetting() {
        return userSettings.getCommentMessageSetting();
    }
}
