/*
 * Provider that builds a new ComplaintDiscussionReplyPresenterImpl on each get call. It takes the
 * transformer factory, profile repository and image uploader from their three providers at that
 * moment. create wraps the providers, and the static newComplaintDiscussionReplyPresenterImpl
 * calls the constructor directly with dependencies the caller already holds.
 */
package com.elbelia.fjb.features.complaint.discussionreply;

import app.injection.ProfileRepository;
import app.repo.TransformerFactory;
import upload.ImageUploader;

import javax.inject.Provider;

/**
 * Implements the raw Provider type. get still returns the concrete presenter through a covariant
 * return.
 */
public final class ComplaintDiscussionReplyPresenterImpl_Factory implements Provider {
  private final Provider<TransformerFactory> schedulerProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<ImageUploader> imageUploaderProvider;

  public ComplaintDiscussionReplyPresenterImpl_Factory(
      Provider<TransformerFactory> schedulerProvider,
      Provider<ProfileRepository> repositoryProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.imageUploaderProvider = imageUploaderProvider;
  }

  @Override
  public ComplaintDiscussionReplyPresenterImpl get() {
    return newComplaintDiscussionReplyPresenterImpl(schedulerProvider.get(), repositoryProvider.get(), imageUploaderProvider.get());
  }

  public static ComplaintDiscussionReplyPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulerProvider,
      Provider<ProfileRepository> repositoryProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    return new ComplaintDiscussionReplyPresenterImpl_Factory(schedulerProvider, repositoryProvider, imageUploaderProvider);
  }

  public static ComplaintDiscussionReplyPresenterImpl newComplaintDiscussionReplyPresenterImpl(
      TransformerFactory schedulers, ProfileRepository profileRepository,
      ImageUploader imageUploader) {
    return new ComplaintDiscussionReplyPresenterImpl(schedulers, profileRepository, imageUploader);
  }
}
