package org.valnoria.ldssa.ux.language;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.util.CatalogAssetsUtil;

/**
 * Provides the view-model factory with its providers still unresolved. LanguageRepository
 * and CatalogAssetsUtil are looked up only when a view model is created.
 */
public final class LanguageInstallProgressDialogViewModel_AssistedFactory_Factory implements Factory<LanguageInstallProgressDialogViewModel_AssistedFactory> {
  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<CatalogAssetsUtil> catalogAssetsUtilProvider;

  public LanguageInstallProgressDialogViewModel_AssistedFactory_Factory(
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<CatalogAssetsUtil> catalogAssetsUtilProvider) {
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.catalogAssetsUtilProvider = catalogAssetsUtilProvider;
  }

  @Override
  public LanguageInstallProgressDialogViewModel_AssistedFactory get() {
    return newInstance(languageRepositoryProvider, catalogAssetsUtilProvider);
  }

  public static LanguageInstallProgressDialogViewModel_AssistedFactory_Factory create(
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<CatalogAssetsUtil> catalogAssetsUtilProvider) {
    return new LanguageInstallProgressDialogViewModel_AssistedFactory_Factory(languageRepositoryProvider, catalogAssetsUtilProvider);
  }

  /**
   * The static form lets callers that already hold the providers build the factory without an
   * instance of this class.
   */
  public static LanguageInstallProgressDialogViewModel_AssistedFactory newInstance(
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<CatalogAssetsUtil> catalogAssetsUtilProvider) {
    return new LanguageInstallProgressDialogViewModel_AssistedFactory(languageRepositoryProvider, catalogAssetsUtilProvider);
  }
}
