/*
 * Supplies ContentDirectoryActivityViewModel_AssistedFactory objects through Dagger's Factory
 * interface. The five Providers held here are handed on unresolved, so the assisted factory defers
 * every dependency lookup to its own create method. Callers can reach the assisted factory three
 * ways: build this Factory with create or the constructor and call get, or skip it entirely and
 * call newInstance with the Providers directly.
 */
package org.valnoria.ldssa.ux.content;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.NavigationRepository;

public final class ContentDirectoryActivityViewModel_AssistedFactory_Factory implements Factory<ContentDirectoryActivityViewModel_AssistedFactory> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  private final Provider<GLDownloadManager> downloadManagerProvider;

  public ContentDirectoryActivityViewModel_AssistedFactory_Factory(Provider<Gson> gsonProvider,
      Provider<Prefs> prefsProvider, Provider<ContentRepository> contentRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<GLDownloadManager> downloadManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.prefsProvider = prefsProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public ContentDirectoryActivityViewModel_AssistedFactory get() {
    // Passes the Provider fields themselves, not gsonProvider.get() and so on, because the
    // assisted factory's constructor takes Providers. Since newInstance always uses new, every get
    // call returns a separate assisted factory object.
    return newInstance(gsonProvider, prefsProvider, contentRepositoryProvider, navigationRepositoryProvider, downloadManagerProvider);
  }

  /**
   * Same result as calling the constructor with the same five Providers in the same order.
   */
  public static ContentDirectoryActivityViewModel_AssistedFactory_Factory create(
      Provider<Gson> gsonProvider, Provider<Prefs> prefsProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<GLDownloadManager> downloadManagerProvider) {
    return new ContentDirectoryActivityViewModel_AssistedFactory_Factory(gsonProvider, prefsProvider, contentRepositoryProvider, navigationRepositoryProvider, downloadManagerProvider);
  }

  /**
   * Static so an assisted factory can be built from Providers without first creating this Factory
   * object.
   */
  public static ContentDirectoryActivityViewModel_AssistedFactory newInstance(
      Provider<Gson> gsonProvider, Provider<Prefs> prefsProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<GLDownloadManager> downloadManagerProvider) {
    return new ContentDirectoryActivityViewModel_AssistedFactory(gsonProvider, prefsProvider, contentRepositoryProvider, navigationRepositoryProvider, downloadManagerProvider);
  }
}
