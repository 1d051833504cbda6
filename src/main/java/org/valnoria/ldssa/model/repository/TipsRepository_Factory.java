/*
 * Supplies TipsRepository instances to Dagger from three providers, for a GlDatabaseWrapper, a
 * TipsDatabaseWrapper and a LanguageRepository. get resolves them in that order and passes them to
 * newInstance, which constructs a new TipsRepository on every call.
 */
package org.valnoria.ldssa.model.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper;
import org.valnoria.ldssa.model.db.tips.TipsDatabaseWrapper;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;

public final class TipsRepository_Factory implements Factory<TipsRepository> {
  private final Provider<GlDatabaseWrapper> glDatabaseWrapperProvider;

  private final Provider<TipsDatabaseWrapper> tipsDatabaseWrapperProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  public TipsRepository_Factory(Provider<GlDatabaseWrapper> glDatabaseWrapperProvider,
      Provider<TipsDatabaseWrapper> tipsDatabaseWrapperProvider,
      Provider<LanguageRepository> languageRepositoryProvider) {
    this.glDatabaseWrapperProvider = glDatabaseWrapperProvider;
    this.tipsDatabaseWrapperProvider = tipsDatabaseWrapperProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
  }

  /**
   * Each call performs three provider lookups and one construction. No result is kept, so repeated
   * calls return different TipsRepository objects.
   */
  @Override
  public TipsRepository get() {
    return newInstance(glDatabaseWrapperProvider.get(), tipsDatabaseWrapperProvider.get(), languageRepositoryProvider.get());
  }

  public static TipsRepository_Factory create(
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider,
      Provider<TipsDatabaseWrapper> tipsDatabaseWrapperProvider,
      Provider<LanguageRepository> languageRepositoryProvider) {
    return new TipsRepository_Factory(glDatabaseWrapperProvider, tipsDatabaseWrapperProvider, languageRepositoryProvider);
  }

  /**
   * Lets a caller build the repository without providers when the three dependencies are already
   * at hand.
   */
  public static TipsRepository newInstance(GlDatabaseWrapper glDatabaseWrapper,
      TipsDatabaseWrapper tipsDatabaseWrapper, LanguageRepository languageRepository) {
    return new TipsRepository(glDatabaseWrapper, tipsDatabaseWrapper, languageRepository);
  }
}
