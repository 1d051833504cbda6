/*
 * Sets a SignInActivity's analytics and authManager fields. injectMembers pulls one value from
 * each stored provider, analytics first, and assigns it through a static setter that writes the
 * field directly. The setters also work on their own, with values a caller already holds.
 */
package org.valnoria.ldssa.ux.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldssa.shared.analytics.Analytics;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  public SignInActivity_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<AuthenticationManager> authManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<SignInActivity> create(Provider<Analytics> analyticsProvider,
      Provider<AuthenticationManager> authManagerProvider) {
    return new SignInActivity_MembersInjector(analyticsProvider, authManagerProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // Fields are assigned in this order; if the analytics provider throws, authManager is left
    // unset because the second lookup never runs.
    injectAnalytics(instance, analyticsProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }

  public static void injectAnalytics(SignInActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAuthManager(SignInActivity instance,
      AuthenticationManager authManager) {
    instance.authManager = authManager;
  }
}
