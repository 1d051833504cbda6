/*
 * Builds a TipViewModel without any caller arguments, taking its TipsRepository from an injected
 * Provider.
 */
package org.valnoria.ldssa.ux.tips.pages.tip;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.TipsRepository;

public final class TipViewModel_AssistedFactory implements ViewModelBasicFactory<TipViewModel> {
  private final Provider<TipsRepository> tipsRepository;

  @Inject
  public TipViewModel_AssistedFactory(Provider<TipsRepository> tipsRepository) {
    this.tipsRepository = tipsRepository;
  }

  @Override
  public TipViewModel create() {
    // The Provider is read on each create call, so every new view model gets the repository the
    // Provider returns at that time.
    return new TipViewModel(tipsRepository.get());
  }
}
