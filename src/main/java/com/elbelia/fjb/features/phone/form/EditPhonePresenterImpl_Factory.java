/*
 * Builds EditPhonePresenterImpl instances from three injection providers: scheduling transformer,
 * phone-post repository and image uploader. create stores the providers in a factory. get reads
 * one value from each provider at call time and passes them, in constructor order, to newInstance.
 * newInstance calls the injectable constructor directly, so code holding the dependencies can
 * bypass the providers.
 */
package com.elbelia.fjb.features.phone.form;

import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;
import upload.ImageUploader;

import javax.inject.Provider;

public final class EditPhonePresenterImpl_Factory implements Provider {
    private final Provider<TransformerFactory> schedulerProvider;
    private final Provider<PhonePostRepository> repositoryProvider;
    private final Provider<ImageUploader> imageUploaderProvider;

    public EditPhonePresenterImpl_Factory(Provider<TransformerFactory> schedulerProvider,
                                               Provider<PhonePostRepository> repositoryProvider,
                                               Provider<ImageUploader> imageUploaderProvider) {
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
        this.imageUploaderProvider = imageUploaderProvider;
    }

    /**
     * Only stores the providers; no provider is queried until get runs.
     */
    public static EditPhonePresenterImpl_Factory create(Provider<TransformerFactory> schedulerProvider,
                                                             Provider<PhonePostRepository> repositoryProvider,
                                                             Provider<ImageUploader> imageUploaderProvider) {
        return new EditPhonePresenterImpl_Factory(schedulerProvider, repositoryProvider, imageUploaderProvider);
    }

    public static EditPhonePresenterImpl newInstance(TransformerFactory schedulerProvider, PhonePostRepository repository, ImageUploader imageUploader) {
        return new EditPhonePresenterImpl(schedulerProvider, repository, imageUploader);
    }

    @Override
    public EditPhonePresenterImpl get() {
        return newInstance(
                schedulerProvider.get(),
                repositoryProvider.get(),
                imageUploaderProvider.get());
    }
}
