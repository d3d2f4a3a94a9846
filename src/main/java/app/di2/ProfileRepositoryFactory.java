/*
 * Passes the two dependencies it fetches into DomainModule.newProfileRepository and returns the
 * result as a ProfileRepository. The factory keeps only the module and the two providers set in
 * its constructor, and get() and the static method share one code path and one null check.
 */
package app.di2;

import app.injection.RxSessionErrorHandler;
import app.injection.ProfileRepository;
import app.repository.ComplaintRepository;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Builds a ProfileRepository through DomainModule from a ComplaintRepository and an
 * RxSessionErrorHandler.
 */
public final class ProfileRepositoryFactory implements Provider<ProfileRepository> {
    private final DomainModule module;
    /**
     * The type is app.repository.ComplaintRepository, not the ComplaintRepositoryImpl that
     * ComplaintApiFactory takes.
     */
    private final Provider<ComplaintRepository> complaintRepositoryProvider;
    private final Provider<RxSessionErrorHandler> errorHandlerProvider;

    public ProfileRepositoryFactory(DomainModule useCaseModule, Provider<ComplaintRepository> complaintRepositoryProvider, Provider<RxSessionErrorHandler> errorHandlerProvider) {
        this.module = useCaseModule;
        this.complaintRepositoryProvider = complaintRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static ProfileRepositoryFactory create(DomainModule useCaseModule, Provider<ComplaintRepository> complaintRepositoryProvider, Provider<RxSessionErrorHandler> errorHandlerProvider) {
        return new ProfileRepositoryFactory(useCaseModule, complaintRepositoryProvider, errorHandlerProvider);
    }

    /**
     * Arguments follow DomainModule.newProfileRepository's order: complaint repository, then
     * error handler.
     */
    public static ProfileRepository provideProfileRepository(DomainModule useCaseModule, ComplaintRepository complaintRepository, RxSessionErrorHandler rxSessionErrorHandler) {
        // checkNotNull throws NullPointerException if the module returns null, so callers never
        // receive null.
        return Preconditions.checkNotNull(useCaseModule.newProfileRepository(complaintRepository, rxSessionErrorHandler));
    }

    @Override
    public ProfileRepository get() {
        // Both providers are queried again on each call, complaint repository first.
        return provideProfileRepository(this.module, this.complaintRepositoryProvider.get(), this.errorHandlerProvider.get());
    }
}
