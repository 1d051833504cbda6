/*
 * Builds MediaRepository objects from Prefs, a GL database wrapper and a content database
 * repository. The three providers are kept from construction and resolved only in get(), in that
 * order. Their values go to newInstance, which calls the MediaRepository constructor; no instance
 * is cached, so each get() creates a new one.
 */
package org.valnoria.ldssa.model.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.content.ContentDatabaseRepository;
import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper;
import org.valnoria.ldssa.model.prefs.Prefs;

public final class MediaRepository_Factory implements Factory<MediaRepository> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<GlDatabaseWrapper> glDatabaseWrapperProvider;

  private final Provider<ContentDatabaseRepository> contentDatabaseRepositoryProvider;

  public MediaRepository_Factory(Provider<Prefs> prefsProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider,
      Provider<ContentDatabaseRepository> contentDatabaseRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.glDatabaseWrapperProvider = glDatabaseWrapperProvider;
    this.contentDatabaseRepositoryProvider = contentDatabaseRepositoryProvider;
  }

  @Override
  public MediaRepository get() {
    // If a provider throws, the ones after it are not asked and nothing is built.
    return newInstance(prefsProvider.get(), glDatabaseWrapperProvider.get(), contentDatabaseRepositoryProvider.get());
  }

  public static MediaRepository_Factory create(Provider<Prefs> prefsProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider,
      Provider<ContentDatabaseRepository> contentDatabaseRepositoryProvider) {
    return new MediaRepository_Factory(prefsProvider, glDatabaseWrapperProvider, contentDatabaseRepositoryProvider);
  }

  /**
   * Direct construction from ready objects, bypassing providers.
   */
  public static MediaRepository newInstance(Prefs prefs, GlDatabaseWrapper glDatabaseWrapper,
      ContentDatabaseRepository contentDatabaseRepository) {
    return new MediaRepository(prefs, glDatabaseWrapper, contentDatabaseRepository);
  }
}
