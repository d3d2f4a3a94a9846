package app.di2;

import app.injection.RxSessionErrorHandler;
import app.injection.ProfileRepository;
import app.repository.ComplaintRepository;

import javax.inject.Provider;
import util.NullChecks;

/**
 * Builds a ProfileRepository through UseCaseModule from a ComplaintRepository and an
 * RxSessionErrorHandler.
 */
public final class ProfileRepositoryFactory implements Provider<ProfileRepository> {
    private final UseCaseModule module;
    private final Provider<ComplaintRepository> complaintRepositoryProvider;
    private final Provider<RxSessionErrorHandler> errorHandlerProvider;

    public ProfileRepositoryFactory(UseCaseModule useCaseModule, Provider<ComplaintRepository> complaintRepositoryProvider, Provider<RxSessionErrorHandler> errorHandlerProvider) {
        this.module = useCaseModule;
        this.complaintRepositoryProvider = complaintRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static ProfileRepositoryFactory create(UseCaseModule useCaseModule, Provider<ComplaintRepository> complaintRepositoryProvider, Provider<RxSessionErrorHandler> errorHandlerProvider) {
        return new ProfileRepositoryFactory(useCaseModule, complaintRepositoryProvider, errorHandlerProvider);
    }

    /**
     * Arguments follow UseCaseModule.provideProfileRepository's order: complaint repository, then
     * error handler.
     */
    public static ProfileRepository provideProfileRepository(UseCaseModule useCaseModule, ComplaintRepository complaintRepository, RxSessionErrorHandler rxSessionErrorHandler) {
        return NullChecks.checkNotNull(useCaseModule.provideProfileRepository(complaintRepository, rxSessionErrorHandler));
    }

    /**
     * Both providers are asked on every call, complaint repository first. No instance is retained.
     */
    @Override
    public ProfileRepository get() {
        return provideProfileRepository(this.module, this.complaintRepositoryProvider.get(), this.errorHandlerProvider.get());
    }
}
