/*
 * Uploads the complaint's pictures, swaps their local ids for the returned ones, then sends the
 * complaint and reports the result to an attached view. Only one submission runs at a time; the
 * held subscription marks it as running and is cleared when the stream ends. attachView must come
 * before submitComplaint, since both result callbacks call the view.
 */
package com.elbelia.fjb.features.complaint.create;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.enums.DocumentType;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.injection.ProfileRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import upload.ImageUploader;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

import rx.Observable;
import rx.Subscription;

import java.util.List;

import javax.inject.Inject;

public class CreateComplaintPresenter extends DefaultErrorHandler {

    private final TransformerFactory schedulers;
    private final ProfileRepository profileRepository;
    private ImageUploader imageUploader;

    private CreateComplaintView view;
    /**
     * Position in the vm's picture list that the next uploaded id overwrites; reset to 0 at each
     * submission.
     */
    private int pictureIndex;
    private Subscription subscription;

    @Inject
    public CreateComplaintPresenter(TransformerFactory schedulers, ProfileRepository profileRepository, ImageUploader imageUploader) {
        this.schedulers = schedulers;
        this.profileRepository = profileRepository;
        this.imageUploader = imageUploader;
    }

    public void cancel() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    public void submitComplaint(final CreateComplaintVm vm) {
        // A repeated tap while a submission is running is ignored rather than starting a second
        // upload.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        pictureIndex = 0;
        subscription = imageUploader.uploadImages(vm.getPictureIds(), DocumentType.RESOLUTION_CENTER_CASE)
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String imageId) {
                        // Replaces ids in the vm's own list in emission order: the first id goes
                        // to index 0, the second to index 1, so buildRequest later sends the
                        // uploaded ids.
                        vm.getPictureIds().set(pictureIndex, imageId);
                        pictureIndex++;
                    }
                }).toList()
                .flatMap(new Func1<List<String>, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(List<String> ids) {
                        // toList above delays this until every upload has finished; the request is
                        // then built from vm, whose picture ids are already replaced.
                        return profileRepository.createComplaint(vm.getInvoiceId(), vm.buildRequest());
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Runs on completion or error, which lets the next submitComplaint call
                        // past the guard.
                        subscription = null;
                    }
                })
                .compose(schedulers.getTransformer())
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    @Override
                    public void notifyError(Throwable e, ApiError apiError) {
                        super.notifyError(e, apiError);
                        view.showError(apiError);
                    }

                    @Override
                    public void onNext(BaseResponse o) {
                        view.onComplaintCreated();
                    }
                });
    }

    public void attachView(CreateComplaintView view) {
        this.view = view;
    }
}
