/*
 * Supplies the tip list view-model factory to the Dagger graph. The graph keeps one of these, made
 * through create, and each get call builds a new assisted factory that receives the four providers
 * as they are; newInstance offers the same construction without going through this wrapper.
 */
package org.valnoria.ldssa.ux.tips.lists;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.NavigationRepository;
import org.valnoria.ldssa.model.repository.TipsRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.util.TipsUtil;

public final class TipListViewModel_AssistedFactory_Factory implements Factory<TipListViewModel_AssistedFactory> {
  /**
   * The four stored providers are kept in the same order as the assisted factory's constructor
   * parameters.
   */
  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  private final Provider<TipsRepository> tipsRepositoryProvider;

  private final Provider<TipsUtil> tipsUtilProvider;

  public TipListViewModel_AssistedFactory_Factory(
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<TipsRepository> tipsRepositoryProvider, Provider<TipsUtil> tipsUtilProvider) {
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.tipsRepositoryProvider = tipsRepositoryProvider;
    this.tipsUtilProvider = tipsUtilProvider;
  }

  @Override
  public TipListViewModel_AssistedFactory get() {
    // Hands over providers, not resolved values, so the repositories are only obtained later, when
    // the assisted factory's create runs.
    return newInstance(languageRepositoryProvider, navigationRepositoryProvider, tipsRepositoryProvider, tipsUtilProvider);
  }

  /**
   * Unlike the argument-free welcome factory, this one cannot share a single instance, because it
   * has to hold the providers it is given; each call returns a new wrapper.
   */
  public static TipListViewModel_AssistedFactory_Factory create(
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<TipsRepository> tipsRepositoryProvider, Provider<TipsUtil> tipsUtilProvider) {
    return new TipListViewModel_AssistedFactory_Factory(languageRepositoryProvider, navigationRepositoryProvider, tipsRepositoryProvider, tipsUtilProvider);
  }

  public static TipListViewModel_AssistedFactory newInstance(
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<TipsRepository> tipsRepositoryProvider, Provider<TipsUtil> tipsUtilProvider) {
    return new TipListViewModel_AssistedFactory(languageRepositoryProvider, navigationRepositoryProvider, tipsRepositoryProvider, tipsUtilProvider);
  }
}
