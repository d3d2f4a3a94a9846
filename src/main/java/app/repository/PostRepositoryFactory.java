/*
 * Supplies PostRepository instances from two ForumPostApi providers typed with ForumThread and
 * PostForm; the first is used as cloud and the second as disk.
 */
package app.repository;

import api.ForumPostApi;
import app.feed.ForumThread;
import com.elbelia.core.data.model.form.PostForm;

import javax.inject.Provider;

/**
 * get() resolves both providers on every call and builds a new repository, so no instance is kept
 * here.
 */
public final class PostRepositoryFactory implements Provider {
    private final Provider<ForumPostApi<ForumThread, PostForm>> cloudProvider;
    private final Provider<ForumPostApi<ForumThread, PostForm>> diskProvider;

    public PostRepositoryFactory(Provider<ForumPostApi<ForumThread, PostForm>> cloudProvider, Provider<ForumPostApi<ForumThread, PostForm>> diskProvider) {
        this.cloudProvider = cloudProvider;
        this.diskProvider = diskProvider;
    }

    public static PostRepositoryFactory create(Provider<ForumPostApi<ForumThread, PostForm>> cloudProvider, Provider<ForumPostApi<ForumThread, PostForm>> diskProvider) {
        return new PostRepositoryFactory(cloudProvider, diskProvider);
    }

    /**
     * Both parameters have the same generic type, so the compiler cannot catch swapped cloud and
     * disk sources. The order must match the constructor.
     */
    public static PostRepository newInstance(ForumPostApi<ForumThread, PostForm> cloudSource, ForumPostApi<ForumThread, PostForm> diskSource) {
        return new PostRepository(cloudSource, diskSource);
    }

    @Override
    public PostRepository get() {
        return newInstance(cloudProvider.get(), diskProvider.get());
    }
}
