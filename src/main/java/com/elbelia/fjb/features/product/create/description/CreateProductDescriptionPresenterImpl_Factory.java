/*
 * Builds presenter instances for dependency injection. Each get() pulls the schedulers, settings
 * and uploader from their providers and passes them to the constructor.
 */
package com.elbelia.fjb.features.product.create.description;

import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;

import upload.ImageUploader;

import javax.inject.Provider;

public final class CreateProductDescriptionPresenterImpl_Factory implements Provider<CreateProductDescriptionPresenterImpl> {
    /**
     * Each provider is kept rather than its value, so dependencies are resolved on every get().
     */
    private final Provider<TransformerFactory> schedulersProvider;

    private final Provider<UserSettingsContract> userSettingsProvider;

    private final Provider<ImageUploader> imageUploaderProvider;

    public CreateProductDescriptionPresenterImpl_Factory(
            Provider<TransformerFactory> schedulersProvider,
            Provider<UserSettingsContract> userSettingsProvider,
            Provider<ImageUploader> imageUploaderProvider) {
        this.schedulersProvider = schedulersProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.imageUploaderProvider = imageUploaderProvider;
    }

    @Override
    public CreateProductDescriptionPresenterImpl get() {
        // The providers are read on each call, so every get() returns a new presenter.
        return newInstance(
                schedulersProvider.get(),
                userSettingsProvider.get(),
                imageUploaderProvider.get());
    }

    /**
     * Only stores the providers; nothing is created until get() is called.
     */
    public static CreateProductDescriptionPresenterImpl_Factory create(
            Provider<TransformerFactory> schedulersProvider,
            Provider<UserSettingsContract> userSettingsProvider,
            Provider<ImageUploader> imageUploaderProvider) {
        return new CreateProductDescriptionPresenterImpl_Factory(
                schedulersProvider, userSettingsProvider, imageUploaderProvider);
    }

    /**
     * Proxies {@link CreateProductDescriptionPresenterImpl#CreateProductDescriptionPresenterImpl}.
     */
    public static CreateProductDescriptionPresenterImpl newInstance(
            TransformerFactory schedulers,
            UserSettingsContract userSettings,
            ImageUploader imageUploader) {
        // Constructs directly from ready values without providers. get() delegates here, so both
        // paths share one constructor call.
        return new CreateProductDescriptionPresenterImpl(
                schedulers,
                userSettings,
                imageUploader);
    }
}
