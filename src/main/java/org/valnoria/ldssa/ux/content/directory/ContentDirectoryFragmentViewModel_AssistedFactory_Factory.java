/*
 * Supplies ContentDirectoryFragmentViewModel_AssistedFactory objects to the dependency graph
 * through Dagger's Factory interface. The four Providers given at construction are stored and
 * handed on untouched, so no Gson, repository or UriUtil is obtained here. That waits until the
 * assisted factory's create runs. The static create builds this Factory, newInstance builds the
 * assisted factory directly from providers, and get simply delegates to newInstance.
 */
package org.valnoria.ldssa.ux.content.directory;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.util.UriUtil;

public final class ContentDirectoryFragmentViewModel_AssistedFactory_Factory implements Factory<ContentDirectoryFragmentViewModel_AssistedFactory> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<UriUtil> uriUtilProvider;

  public ContentDirectoryFragmentViewModel_AssistedFactory_Factory(Provider<Gson> gsonProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<UriUtil> uriUtilProvider) {
    this.gsonProvider = gsonProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.uriUtilProvider = uriUtilProvider;
  }

  @Override
  public ContentDirectoryFragmentViewModel_AssistedFactory get() {
    // Each call builds a new assisted factory, since nothing here caches the result.
    return newInstance(gsonProvider, contentRepositoryProvider, screensRepositoryProvider, uriUtilProvider);
  }

  public static ContentDirectoryFragmentViewModel_AssistedFactory_Factory create(
      Provider<Gson> gsonProvider, Provider<ContentRepository> contentRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<UriUtil> uriUtilProvider) {
    return new ContentDirectoryFragmentViewModel_AssistedFactory_Factory(gsonProvider, contentRepositoryProvider, screensRepositoryProvider, uriUtilProvider);
  }

  /**
   * Passes the Provider objects themselves, not their values, so callers can build the assisted
   * factory without triggering any lookup.
   */
  public static ContentDirectoryFragmentViewModel_AssistedFactory newInstance(
      Provider<Gson> gson, Provider<ContentRepository> contentRepository,
      Provider<ScreensRepository> screensRepository, Provider<UriUtil> uriUtil) {
    return new ContentDirectoryFragmentViewModel_AssistedFactory(gson, contentRepository, screensRepository, uriUtil);
  }
}
