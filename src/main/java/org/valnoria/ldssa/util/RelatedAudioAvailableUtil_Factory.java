/*
 * Supplies RelatedAudioAvailableUtil objects built from Prefs and a ContentRepository. The two
 * providers are stored by create or the constructor and resolved on every get call, while
 * newInstance accepts both values directly.
 */
package org.valnoria.ldssa.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.ContentRepository;

public final class RelatedAudioAvailableUtil_Factory implements Factory<RelatedAudioAvailableUtil> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  public RelatedAudioAvailableUtil_Factory(Provider<Prefs> prefsProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public RelatedAudioAvailableUtil get() {
    return new RelatedAudioAvailableUtil(
        prefsProvider.get(),
        contentRepositoryProvider.get());
  }

  public static RelatedAudioAvailableUtil_Factory create(Provider<Prefs> prefsProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    return new RelatedAudioAvailableUtil_Factory(prefsProvider, contentRepositoryProvider);
  }

  public static RelatedAudioAvailableUtil newInstance(Prefs prefs,
      ContentRepository contentRepository) {
    // Skips the providers and gives the same wiring as get.
    return new RelatedAudioAvailableUtil(prefs, contentRepository);
  }
}
