/*
 * Builds PrivateMessageRepository objects from two providers. get() takes one PmApi and one
 * PmFolderApi and passes them to newInstance, which calls the constructor with pmApi first. Each
 * get() makes a new repository, and both providers are asked again every time.
 */
package app.data.repository;

import com.elbelia.core.data.api.PmApi;
import com.elbelia.core.data.api.PmFolderApi;

import javax.inject.Provider;

public final class PrivateMessageRepositoryFactory implements Provider {
    private final Provider<PmApi> pmApiProvider;

    private final Provider<PmFolderApi> pmFolderApiProvider;

    public PrivateMessageRepositoryFactory(
            Provider<PmApi> pmApiProvider,
            Provider<PmFolderApi> pmFolderApiProvider) {
        this.pmApiProvider = pmApiProvider;
        this.pmFolderApiProvider = pmFolderApiProvider;
    }

    @Override
    public PrivateMessageRepository get() {
        // The argument order matches the constructor, which expects pmApi before pmFolderApi.
        return newInstance(pmApiProvider.get(), pmFolderApiProvider.get());
    }

    public static PrivateMessageRepositoryFactory create(
            Provider<PmApi> pmApiProvider,
            Provider<PmFolderApi> pmFolderApiProvider) {
        return new PrivateMessageRepositoryFactory(pmApiProvider, pmFolderApiProvider);
    }

    public static PrivateMessageRepository newInstance(PmApi pmApi, PmFolderApi pmFolderApi) {
        return new PrivateMessageRepository(pmApi, pmFolderApi);
    }
}
