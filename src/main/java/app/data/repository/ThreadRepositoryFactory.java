/*
 * Produces PostRepositoryImpl objects from four API providers: ForumThreadApi, ForumApi, ThreadApi
 * and DraftApi. get() asks each provider for one instance and passes them to newInstance, which
 * calls the PostRepositoryImpl constructor, so every call builds a new repository. create builds
 * the factory from the same four providers.
 */
package app.data.repository;

import com.elbelia.core.data.api.DraftApi;
import com.elbelia.core.data.api.ForumApi;
import com.elbelia.core.data.api.ForumThreadApi;
import com.elbelia.core.data.api.ThreadApi;

import javax.inject.Provider;

public final class ThreadRepositoryFactory implements Provider {
    /**
     * The providers are held rather than their values, so get() draws fresh values from them on
     * each call instead of at construction.
     */
    private final Provider<ForumThreadApi> forumThreadApiProvider;

    private final Provider<ForumApi> forumApiProvider;

    private final Provider<ThreadApi> threadApiProvider;

    private final Provider<DraftApi> draftApiProvider;

    public ThreadRepositoryFactory(
            Provider<ForumThreadApi> forumThreadApiProvider,
            Provider<ForumApi> forumApiProvider,
            Provider<ThreadApi> threadApiProvider,
            Provider<DraftApi> draftApiProvider) {
        this.forumThreadApiProvider = forumThreadApiProvider;
        this.forumApiProvider = forumApiProvider;
        this.threadApiProvider = threadApiProvider;
        this.draftApiProvider = draftApiProvider;
    }

    @Override
    public PostRepositoryImpl get() {
        // The four values are passed in the order the PostRepositoryImpl constructor takes them:
        // forumThreadApi, forumApi, threadApi, then draftApi.
        return newInstance(
                forumThreadApiProvider.get(),
                forumApiProvider.get(),
                threadApiProvider.get(),
                draftApiProvider.get());
    }

    public static ThreadRepositoryFactory create(
            Provider<ForumThreadApi> forumThreadApiProvider,
            Provider<ForumApi> forumApiProvider,
            Provider<ThreadApi> threadApiProvider,
            Provider<DraftApi> draftApiProvider) {
        return new ThreadRepositoryFactory(forumThreadApiProvider, forumApiProvider, threadApiProvider, draftApiProvider);
    }

    public static PostRepositoryImpl newInstance(
            ForumThreadApi forumThreadApi,
            ForumApi forumApi,
            ThreadApi threadApi,
            DraftApi draftApi) {
        return new PostRepositoryImpl(forumThreadApi, forumApi, threadApi, draftApi);
    }
}
