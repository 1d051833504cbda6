/*
 * Supplies ContentDirectoryViewModel_AssistedFactory objects to Dagger as a Factory, keeping the
 * six providers the assisted factory needs. An instance is obtained through create or the
 * constructor, and get is then called whenever an assisted factory is wanted. newInstance builds
 * an assisted factory straight from providers the caller passes in, with no instance of this class
 * involved. None of these paths resolves a dependency, since only providers are passed along.
 */
package org.valnoria.ldssa.ux.content.directory;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.NavigationRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.util.UriUtil;

public final class ContentDirectoryViewModel_AssistedFactory_Factory implements Factory<ContentDirectoryViewModel_AssistedFactory> {
  /**
   * Stored in the parameter order of the assisted factory's constructor, which get relies on when
   * passing them on.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<UriUtil> uriUtilProvider;

  public ContentDirectoryViewModel_AssistedFactory_Factory(Provider<Gson> gsonProvider,
      Provider<Prefs> prefsProvider, Provider<ContentRepository> contentRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<UriUtil> uriUtilProvider) {
    this.gsonProvider = gsonProvider;
    this.prefsProvider = prefsProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.uriUtilProvider = uriUtilProvider;
  }

  /**
   * Returns a new assisted factory on each call, all sharing these same provider objects. Values
   * are drawn only later, inside that factory's create.
   */
  @Override
  public ContentDirectoryViewModel_AssistedFactory get() {
    return new ContentDirectoryViewModel_AssistedFactory(gsonProvider, prefsProvider, contentRepositoryProvider, navigationRepositoryProvider, screensRepositoryProvider, uriUtilProvider);
  }

  /**
   * Gives the same result as the constructor, as a static entry point for building this factory.
   */
  public static ContentDirectoryViewModel_AssistedFactory_Factory create(
      Provider<Gson> gsonProvider, Provider<Prefs> prefsProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<UriUtil> uriUtilProvider) {
    return new ContentDirectoryViewModel_AssistedFactory_Factory(gsonProvider, prefsProvider, contentRepositoryProvider, navigationRepositoryProvider, screensRepositoryProvider, uriUtilProvider);
  }

  /**
   * Skips this wrapper entirely: the caller supplies the providers and gets an assisted factory
   * back directly.
   */
  public static ContentDirectoryViewModel_AssistedFactory newInstance(Provider<Gson> gson,
      Provider<Prefs> prefs, Provider<ContentRepository> contentRepository,
      Provider<NavigationRepository> navigationRepository,
      Provider<ScreensRepository> screensRepository, Provider<UriUtil> uriUtil) {
    return new ContentDirectoryViewModel_AssistedFactory(gson, prefs, contentRepository, navigationRepository, screensRepository, uriUtil);
  }
}
