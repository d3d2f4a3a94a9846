/*
 * Submits a reply to a complaint discussion, with or without an image, and reports success or
 * failure to the attached view. Without an image, it calls createDiscussion directly. With an
 * image, it uploads the image first and then calls createDiscussion with the uploaded filename.
 * One submission runs at a time: the subscription is held until it terminates, and new calls are
 * dropped meanwhile.
 */
package com.elbelia.fjb.features.complaint.discussionreply;

import android.net.Uri;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.enums.DocumentType;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import rx.functions.Action0;
import rx.functions.Func1;
import app.injection.ProfileRepository;
import app.model.Credentials;
import app.repo.TransformerFactory;
import upload.ImageUploader;
import app.util.SubscriptionUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * This instance is passed as the handler to BaseErrorSubscriber.
 */
public class ComplaintDiscussionReplyPresenterImpl extends DefaultErrorHandler
        implements ComplaintDiscussionReplyPresenter {


    private ComplaintDiscussionReplyView view;

    private final TransformerFactory schedulers;
    private final ProfileRepository profileRepository;
    private final ImageUploader imageUploader;

    private Subscription submitSubscription;

    @Inject
    public ComplaintDiscussionReplyPresenterImpl(TransformerFactory schedulers,
                                                 ProfileRepository profileRepository, ImageUploader imageUploader) {
        this.schedulers = schedulers;
        this.profileRepository = profileRepository;
        this.imageUploader = imageUploader;
    }

    @Override
    public void unsubscribe() {
        SubscriptionUtils.unsubscribeAll(submitSubscription);
    }

    @Override
    public void attachView(ComplaintDiscussionReplyView activity) {
        this.view = activity;
    }

    @Override
    public void submitReply(final String complaintId, final String message, Uri image) {
        // While a submission is running, further calls return immediately.
        if (SubscriptionUtils.isActive(submitSubscription)) {
            return;
        }

        Observable<BaseResponse> responseObservable;

        if (image == null) {
            // The message travels in the Credentials username field.
            Credentials creds = new Credentials.CredentialsBuilder()
                    .setUsername(message)
                    .build();
            responseObservable = profileRepository.createDiscussion(complaintId, creds);
        } else {
            // The upload emits a filename, and flatMap calls createDiscussion only after it
            // arrives. An upload failure skips createDiscussion and reaches notifyError.
            responseObservable = imageUploader
                    .upload(image.toString(), DocumentType.RESOLUTION_CENTER_CASE)
                    .flatMap(new Func1<String, Observable<BaseResponse>>() {
                        @Override
                        public Observable<BaseResponse> call(String filename) {
                            Credentials creds = new Credentials.CredentialsBuilder()
                                    .setUsername(message)
                                    .setPassword(filename)
                                    .build();
                            return profileRepository.createDiscussion(complaintId, creds);
                        }
                    });
        }

        submitSubscription =
                responseObservable
                        .doOnTerminate(new Action0() {
                            @Override
                            public void call() {
                                // Cleared on completion or error, so the next submission is
                                // accepted.
                                submitSubscription = null;
                            }
                        })
                        .compose(schedulers.getTransformer())
                    .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                        @Override
                        public void onNext(BaseResponse response) {}

                        @Override
                        public void onCompleted() {
                            view.onSubmitSuccess();
                        }

                        @Override
                        public void notifyError(Throwable throwable, ApiError apiError) {
                            super.notifyError(throwable, apiError);
                            // The base subscriber handles the error first, then the view receives
                            // it.
                            view.onSubmitError(apiError);
                        }
                    });
    }
}
