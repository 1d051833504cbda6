/*
 * Hands ContentTopicDirectoryViewModel_AssistedFactory objects to the dependency graph through
 * Dagger's Factory interface. It stores the ContentRepository Provider and passes it on without
 * calling it.
 */
package org.valnoria.ldssa.ux.content.directory.topic;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ContentRepository;

public final class ContentTopicDirectoryViewModel_AssistedFactory_Factory implements Factory<ContentTopicDirectoryViewModel_AssistedFactory> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  public ContentTopicDirectoryViewModel_AssistedFactory_Factory(
      Provider<ContentRepository> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public ContentTopicDirectoryViewModel_AssistedFactory get() {
    // Every call builds a separate assisted factory around the same stored provider, since no
    // result is kept.
    return newInstance(contentRepositoryProvider);
  }

  public static ContentTopicDirectoryViewModel_AssistedFactory_Factory create(
      Provider<ContentRepository> contentRepositoryProvider) {
    return new ContentTopicDirectoryViewModel_AssistedFactory_Factory(contentRepositoryProvider);
  }

  /**
   * Static constructor used by get. It performs no repository lookup and only wraps the provider.
   */
  public static ContentTopicDirectoryViewModel_AssistedFactory newInstance(
      Provider<ContentRepository> contentRepository) {
    return new ContentTopicDirectoryViewModel_AssistedFactory(contentRepository);
  }
}
