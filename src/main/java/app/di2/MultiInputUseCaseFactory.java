/*
 * Each get() calls five providers in a fixed order: post repository, master data, address
 * notification, shipping, then the Rx error handler. It passes the results in that order to
 * provideMultiInputUseCase, which forwards them unchanged to newPostRepository and returns the
 * checked result. Four repositories and one handler are combined into the single
 * app.injection.PostRepository that the graph receives.
 */
package app.di2;

import app.injection.PostRepository;
import app.injection.RxSessionErrorHandler;
import app.repository.AddressNotificationRepository;
import app.repository.MasterDataRepository;
import app.repository.ShippingRepository;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Provides app.injection.PostRepository via DomainModule.newPostRepository. Its first input shares
 * the simple name but is app.repository.PostRepository. The import already claims the short name,
 * so that type is always written in full here.
 */
public final class MultiInputUseCaseFactory implements Provider {
    private final DomainModule module;
    /**
     * Yields the app.repository.PostRepository input; the returned app.injection.PostRepository is
     * a different type.
     */
    private final Provider<app.repository.PostRepository> provider;
    private final Provider<MasterDataRepository> secondProvider;
    private final Provider<AddressNotificationRepository> thirdProvider;
    private final Provider<ShippingRepository> fourthProvider;
    /**
     * Typed RxSessionErrorHandler only; unlike ComplexUseCaseFactory, no plain SessionErrorHandler
     * is taken here.
     */
    private final Provider<RxSessionErrorHandler> fifthProvider;

    /**
     * The five providers each have a distinct type, so passing two of them in the wrong positions
     * fails to compile instead of quietly mixing inputs. The module parameter is a DomainModule
     * despite its name.
     */
    public MultiInputUseCaseFactory(
        DomainModule repositoryModule, Provider<app.repository.PostRepository> postRepositoryProvider,
        Provider<MasterDataRepository> masterDataRepositoryProvider,
        Provider<AddressNotificationRepository> addressNotificationRepositoryProvider,
        Provider<ShippingRepository> shippingRepositoryProvider,
        Provider<RxSessionErrorHandler> sessionErrorHandlerProvider
    ) {
        this.module = repositoryModule;
        this.provider = postRepositoryProvider;
        this.secondProvider = masterDataRepositoryProvider;
        this.thirdProvider = addressNotificationRepositoryProvider;
        this.fourthProvider = shippingRepositoryProvider;
        this.fifthProvider = sessionErrorHandlerProvider;
    }

    public static MultiInputUseCaseFactory create(
        DomainModule repositoryModule,
        Provider<app.repository.PostRepository> postRepositoryProvider,
        Provider<MasterDataRepository> masterDataRepositoryProvider,
        Provider<AddressNotificationRepository> addressNotificationRepositoryProvider,
        Provider<ShippingRepository> shippingRepositoryProvider,
        Provider<RxSessionErrorHandler> sessionErrorHandlerProvider
    ) {
        return new MultiInputUseCaseFactory(
            repositoryModule,
            postRepositoryProvider,
            masterDataRepositoryProvider,
            addressNotificationRepositoryProvider,
            shippingRepositoryProvider,
            sessionErrorHandlerProvider
        );
    }

    /**
     * Static, so a caller holding all five inputs can build the repository without a factory. The
     * argument order here must match newPostRepository's parameters.
     */
    public static PostRepository provideMultiInputUseCase(
        DomainModule repositoryModule,
        app.repository.PostRepository postRepository,
        MasterDataRepository masterDataRepository,
        AddressNotificationRepository addressNotificationRepository,
        ShippingRepository shippingRepository,
        RxSessionErrorHandler sessionErrorHandler
    ) {
        // A null from newPostRepository becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(
            repositoryModule.newPostRepository(
                postRepository,
                masterDataRepository,
                addressNotificationRepository,
                shippingRepository,
                sessionErrorHandler
            )
        );
    }

    @Override
    public PostRepository get() {
        // Arguments are evaluated left to right. For example, if the master data provider throws,
        // the address notification, shipping and handler providers are never called and no
        // repository is built.
        return provideMultiInputUseCase(
            this.module,
            this.provider.get(),
            this.secondProvider.get(),
            this.thirdProvider.get(),
            this.fourthProvider.get(),
            this.fifthProvider.get()
        );
    }
}
