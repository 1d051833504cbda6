/*
 * Supplies TipsPagerViewModel_AssistedFactory instances to the dependency graph. get hands the
 * stored AnalyticsUtil Provider itself, not a value taken from it, to newInstance. As a result, no
 * AnalyticsUtil is obtained until the assisted factory's create method runs. The static create
 * method is the way to build this factory from a Provider, and newInstance builds the assisted
 * factory directly.
 */
package org.valnoria.ldssa.ux.tips.pages;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.util.AnalyticsUtil;

public final class TipsPagerViewModel_AssistedFactory_Factory implements Factory<TipsPagerViewModel_AssistedFactory> {
  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  public TipsPagerViewModel_AssistedFactory_Factory(Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  @Override
  public TipsPagerViewModel_AssistedFactory get() {
    return newInstance(analyticsUtilProvider);
  }

  public static TipsPagerViewModel_AssistedFactory_Factory create(
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new TipsPagerViewModel_AssistedFactory_Factory(analyticsUtilProvider);
  }

  public static TipsPagerViewModel_AssistedFactory newInstance(
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new TipsPagerViewModel_AssistedFactory(analyticsUtilProvider);
  }
}
