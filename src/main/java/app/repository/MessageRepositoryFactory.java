package app.repository;

import api.PrivateMessageApi;

import javax.inject.Provider;

/**
 * Builds a new MessageRepository per get(). Both providers have the same type, so swapping them
 * would compile and silently swap cloud and disk.
 */
public final class MessageRepositoryFactory implements Provider {
    private final Provider<PrivateMessageApi> cloudProvider;
    private final Provider<PrivateMessageApi> diskProvider;

    public MessageRepositoryFactory(Provider<PrivateMessageApi> cloudProvider, Provider<PrivateMessageApi> diskProvider) {
        this.cloudProvider = cloudProvider;
        this.diskProvider = diskProvider;
    }

    public static MessageRepositoryFactory create(Provider<PrivateMessageApi> cloudProvider, Provider<PrivateMessageApi> diskProvider) {
        return new MessageRepositoryFactory(cloudProvider, diskProvider);
    }

    public static MessageRepository newInstance(PrivateMessageApi cloudSource, PrivateMessageApi diskSource) {
        return new MessageRepository(cloudSource, diskSource);
    }

    @Override
    public MessageRepository get() {
        return newInstance(cloudProvider.get(), diskProvider.get());
    }
}
