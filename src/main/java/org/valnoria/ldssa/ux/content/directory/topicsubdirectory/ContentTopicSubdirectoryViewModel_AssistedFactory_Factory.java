/*
 * Supplies the assisted view-model factory to the injection graph. get and newInstance pass the
 * two repository providers themselves, not resolved repositories, into that factory, so no
 * repository is looked up until a view model is actually created.
 */
package org.valnoria.ldssa.ux.content.directory.topicsubdirectory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.NavigationRepository;

public final class ContentTopicSubdirectoryViewModel_AssistedFactory_Factory implements Factory<ContentTopicSubdirectoryViewModel_AssistedFactory> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  public ContentTopicSubdirectoryViewModel_AssistedFactory_Factory(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  @Override
  public ContentTopicSubdirectoryViewModel_AssistedFactory get() {
    // Each get call builds a new assisted factory and hands over the providers unresolved.
    return newInstance(contentRepositoryProvider, navigationRepositoryProvider);
  }

  /**
   * Wraps the providers in a new Factory without calling them.
   */
  public static ContentTopicSubdirectoryViewModel_AssistedFactory_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    return new ContentTopicSubdirectoryViewModel_AssistedFactory_Factory(contentRepositoryProvider, navigationRepositoryProvider);
  }

  /**
   * Builds the assisted factory directly from providers. get uses it, and it can be called without
   * a Factory instance.
   */
  public static ContentTopicSubdirectoryViewModel_AssistedFactory newInstance(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    return new ContentTopicSubdirectoryViewModel_AssistedFactory(contentRepositoryProvider, navigationRepositoryProvider);
  }
}
