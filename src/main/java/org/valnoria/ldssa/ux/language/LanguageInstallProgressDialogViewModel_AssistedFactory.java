package org.valnoria.ldssa.ux.language;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.util.CatalogAssetsUtil;

/**
 * Creates LanguageInstallProgressDialogViewModel without any runtime arguments. Both inputs come
 * from providers.
 */
public final class LanguageInstallProgressDialogViewModel_AssistedFactory implements ViewModelBasicFactory<LanguageInstallProgressDialogViewModel> {
  private final Provider<LanguageRepository> languageRepository;

  private final Provider<CatalogAssetsUtil> catalogAssetsUtil;

  @Inject
  public LanguageInstallProgressDialogViewModel_AssistedFactory(
      Provider<LanguageRepository> languageRepository, Provider<CatalogAssetsUtil> catalogAssetsUtil) {
    this.languageRepository = languageRepository;
    this.catalogAssetsUtil = catalogAssetsUtil;
  }

  @Override
  public LanguageInstallProgressDialogViewModel create() {
    return new LanguageInstallProgressDialogViewModel(languageRepository.get(), catalogAssetsUtil.get());
  }
}
