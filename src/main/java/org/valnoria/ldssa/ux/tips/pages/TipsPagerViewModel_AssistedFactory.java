/*
 * Builds a TipsPagerViewModel without any caller arguments, taking its AnalyticsUtil from an
 * injected Provider.
 */
package org.valnoria.ldssa.ux.tips.pages;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.util.AnalyticsUtil;

public final class TipsPagerViewModel_AssistedFactory implements ViewModelBasicFactory<TipsPagerViewModel> {
  private final Provider<AnalyticsUtil> analyticsUtil;

  @Inject
  public TipsPagerViewModel_AssistedFactory(Provider<AnalyticsUtil> analyticsUtil) {
    this.analyticsUtil = analyticsUtil;
  }

  @Override
  public TipsPagerViewModel create() {
    // The Provider is read when create runs, not when this factory is built, so each view model
    // gets whatever the Provider returns at that moment.
    return new TipsPagerViewModel(analyticsUtil.get());
  }
}
