/*
 * Fills the content repository field of a DownloadedMediaCollectionsAdapter that was built outside
 * Dagger. A Provider is kept at construction, and each injectMembers call asks it for a repository
 * and hands that to the static setter, which writes the field directly.
 */
package org.valnoria.ldssa.ux.downloadedmedia;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ContentRepository;

public final class DownloadedMediaCollectionsAdapter_MembersInjector implements MembersInjector<DownloadedMediaCollectionsAdapter> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  public DownloadedMediaCollectionsAdapter_MembersInjector(
      Provider<ContentRepository> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  public static MembersInjector<DownloadedMediaCollectionsAdapter> create(
      Provider<ContentRepository> contentRepositoryProvider) {
    return new DownloadedMediaCollectionsAdapter_MembersInjector(contentRepositoryProvider);
  }

  @Override
  public void injectMembers(DownloadedMediaCollectionsAdapter instance) {
    // Provider.get() runs on every injection, so each adapter receives whatever the binding yields
    // at that moment.
    injectContentRepository(instance, contentRepositoryProvider.get());
  }

  public static void injectContentRepository(DownloadedMediaCollectionsAdapter instance,
      ContentRepository contentRepository) {
    instance.contentRepository = contentRepository;
  }
}
