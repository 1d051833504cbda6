/*
 * Builds WelcomeViewModel instances that need both injected dependencies and a per-instance
 * SavedStateHandle. The constructor stores only providers, and create resolves AccountUtil and
 * AnalyticsUtil at call time and pairs them with the handle supplied by the caller.
 */
package org.valnoria.ldssa.ux.welcome;

import androidx.lifecycle.SavedStateHandle;

import com.vikingsen.inject.viewmodel.savedstate.ViewModelSavedStateFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.auth.AccountUtil;
import org.valnoria.ldssa.util.AnalyticsUtil;

public final class WelcomeViewModel_AssistedFactory implements ViewModelSavedStateFactory<WelcomeViewModel> {
  private final Provider<AccountUtil> accountUtil;

  private final Provider<AnalyticsUtil> analyticsUtil;

  @Inject
  public WelcomeViewModel_AssistedFactory(Provider<AccountUtil> accountUtil,
      Provider<AnalyticsUtil> analyticsUtil) {
    this.accountUtil = accountUtil;
    this.analyticsUtil = analyticsUtil;
  }

  @Override
  public WelcomeViewModel create(SavedStateHandle handle) {
    // Arguments go in constructor order: account, analytics, then the handle.
    return new WelcomeViewModel(accountUtil.get(), analyticsUtil.get(), handle);
  }
}
