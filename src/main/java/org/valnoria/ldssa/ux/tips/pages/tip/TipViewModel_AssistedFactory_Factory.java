/*
 * Supplies TipViewModel_AssistedFactory instances to the dependency graph. get forwards the stored
 * TipsRepository Provider unchanged to newInstance. No repository is requested until the assisted
 * factory's create method runs. The static create method wraps a Provider in this factory, and
 * newInstance builds the assisted factory directly.
 */
package org.valnoria.ldssa.ux.tips.pages.tip;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.TipsRepository;

public final class TipViewModel_AssistedFactory_Factory implements Factory<TipViewModel_AssistedFactory> {
  private final Provider<TipsRepository> tipsRepositoryProvider;

  public TipViewModel_AssistedFactory_Factory(Provider<TipsRepository> tipsRepositoryProvider) {
    this.tipsRepositoryProvider = tipsRepositoryProvider;
  }

  @Override
  public TipViewModel_AssistedFactory get() {
    return newInstance(tipsRepositoryProvider);
  }

  public static TipViewModel_AssistedFactory_Factory create(
      Provider<TipsRepository> tipsRepositoryProvider) {
    return new TipViewModel_AssistedFactory_Factory(tipsRepositoryProvider);
  }

  public static TipViewModel_AssistedFactory newInstance(
      Provider<TipsRepository> tipsRepositoryProvider) {
    return new TipViewModel_AssistedFactory(tipsRepositoryProvider);
  }
}
