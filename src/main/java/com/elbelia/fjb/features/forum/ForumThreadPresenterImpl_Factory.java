/*
 * Builds ForumThreadPresenterImpl from two providers, reading a value from each on every get().
 */
package com.elbelia.fjb.features.forum;

import app.injection.PostRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class ForumThreadPresenterImpl_Factory implements Provider<ForumThreadPresenterImpl> {
  private final Provider<TransformerFactory> schedulerProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public ForumThreadPresenterImpl_Factory(
      Provider<TransformerFactory> schedulerProvider, 
      Provider<PostRepository> postRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public ForumThreadPresenterImpl get() {  
    // Each call builds a new presenter and caches nothing.
    return newForumThreadPresenterImpl(schedulerProvider.get(), postRepositoryProvider.get());
  }

  public static ForumThreadPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulerProvider, 
      Provider<PostRepository> postRepositoryProvider) {  
    // Static creator that wraps the two providers without reading them yet.
    return new ForumThreadPresenterImpl_Factory(schedulerProvider, postRepositoryProvider);
  }
  
  /** Proxies {@link ForumThreadPresenterImpl#ForumThreadPresenterImpl} */
  public static ForumThreadPresenterImpl newForumThreadPresenterImpl(
      TransformerFactory scheduler, PostRepository postRepository) {
    return new ForumThreadPresenterImpl(
        scheduler,
        postRepository);
  }
}
