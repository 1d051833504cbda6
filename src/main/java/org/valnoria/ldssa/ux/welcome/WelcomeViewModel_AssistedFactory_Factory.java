/*
 * Dagger Factory that produces WelcomeViewModel_AssistedFactory objects from two providers. The
 * static create wraps the providers, and get delegates to newInstance. newInstance passes the
 * providers themselves rather than resolved values, so AccountUtil and AnalyticsUtil are obtained
 * only later, when the assisted factory creates a view model.
 */
package org.valnoria.ldssa.ux.welcome;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.auth.AccountUtil;
import org.valnoria.ldssa.util.AnalyticsUtil;

public final class WelcomeViewModel_AssistedFactory_Factory implements Factory<WelcomeViewModel_AssistedFactory> {
  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  public WelcomeViewModel_AssistedFactory_Factory(Provider<AccountUtil> accountUtilProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.accountUtilProvider = accountUtilProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  @Override
  public WelcomeViewModel_AssistedFactory get() {
    // Every get builds a new assisted factory; no instance is cached here, though all of them
    // share the same two providers.
    return newInstance(accountUtilProvider, analyticsUtilProvider);
  }

  public static WelcomeViewModel_AssistedFactory_Factory create(
      Provider<AccountUtil> accountUtilProvider, Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new WelcomeViewModel_AssistedFactory_Factory(accountUtilProvider, analyticsUtilProvider);
  }

  public static WelcomeViewModel_AssistedFactory newInstance(
      Provider<AccountUtil> accountUtilProvider, Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new WelcomeViewModel_AssistedFactory(accountUtilProvider, analyticsUtilProvider);
  }
}
