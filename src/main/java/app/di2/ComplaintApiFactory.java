/*
 * Turns a provided repository into the ComplaintApi binding with one module call per request, and
 * keeps no state besides the module and the provider.
 */
package app.di2;

import app.data.repository.ComplaintRepositoryImpl;
import api.ComplaintApi;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies the ComplaintApi binding, backed by a ComplaintRepositoryImpl passed to
 * RepositoryModule.provideCloudComplaintApi.
 */
public final class ComplaintApiFactory implements Provider<ComplaintApi> {
    private final RepositoryModule module;
    private final Provider<ComplaintRepositoryImpl> provider;

    public ComplaintApiFactory(RepositoryModule repositoryModule, Provider<ComplaintRepositoryImpl> provider) {
        this.module = repositoryModule;
        this.provider = provider;
    }

    public static ComplaintApiFactory create(RepositoryModule repositoryModule, Provider<ComplaintRepositoryImpl> provider) {
        return new ComplaintApiFactory(repositoryModule, provider);
    }

    public static ComplaintApi provideComplaintApi(RepositoryModule repositoryModule, ComplaintRepositoryImpl complaintRepositoryImpl) {
        // A null from provideCloudComplaintApi throws NullPointerException here instead of being
        // returned.
        return Preconditions.checkNotNull(repositoryModule.provideCloudComplaintApi(complaintRepositoryImpl));
    }

    @Override
    public ComplaintApi get() {
        // The repository is requested from the provider on every call, so whether instances are
        // shared depends on how that provider is scoped.
        return provideComplaintApi(this.module, this.provider.get());
    }
}
