/*
 * Builds a tip list view model by handing it a language repository, a navigation repository, a
 * tips repository and the tips helper, obtained from providers that Dagger injects through the
 * @Inject constructor.
 */
package org.valnoria.ldssa.ux.tips.lists;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.NavigationRepository;
import org.valnoria.ldssa.model.repository.TipsRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.util.TipsUtil;

public final class TipListViewModel_AssistedFactory implements ViewModelBasicFactory<TipListViewModel> {
  private final Provider<LanguageRepository> languageRepository;

  private final Provider<NavigationRepository> navigationRepository;

  private final Provider<TipsRepository> tipsRepository;

  private final Provider<TipsUtil> tipsUtil;

  @Inject
  public TipListViewModel_AssistedFactory(Provider<LanguageRepository> languageRepository,
      Provider<NavigationRepository> navigationRepository,
      Provider<TipsRepository> tipsRepository, Provider<TipsUtil> tipsUtil) {
    this.languageRepository = languageRepository;
    this.navigationRepository = navigationRepository;
    this.tipsRepository = tipsRepository;
    this.tipsUtil = tipsUtil;
  }

  @Override
  public TipListViewModel create() {
    // Each create call reads all four providers, so a new view model sees the bindings as they
    // stand at that moment; no instance is cached in this factory.
    return new TipListViewModel(languageRepository.get(), navigationRepository.get(), tipsRepository.get(), tipsUtil.get());
  }
}
