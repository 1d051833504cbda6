/*
 * Fills the accountUtil field of an already-constructed WelcomeSignInFragment with an AccountUtil
 * taken from the stored provider, under Dagger's MembersInjector contract.
 */
package org.valnoria.ldssa.ux.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.auth.AccountUtil;

public final class WelcomeSignInFragment_MembersInjector implements MembersInjector<WelcomeSignInFragment> {
  private final Provider<AccountUtil> accountUtilProvider;

  public WelcomeSignInFragment_MembersInjector(Provider<AccountUtil> accountUtilProvider) {
    this.accountUtilProvider = accountUtilProvider;
  }

  public static MembersInjector<WelcomeSignInFragment> create(
      Provider<AccountUtil> accountUtilProvider) {
    return new WelcomeSignInFragment_MembersInjector(accountUtilProvider);
  }

  @Override
  public void injectMembers(WelcomeSignInFragment instance) {
    // A fresh get call is made on every injection, so whether two fragments share one AccountUtil
    // depends on what the provider returns.
    injectAccountUtil(instance, accountUtilProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance; it writes the field directly, so
   * accountUtil must be visible from this package.
   */
  public static void injectAccountUtil(WelcomeSignInFragment instance, AccountUtil accountUtil) {
    instance.accountUtil = accountUtil;
  }
}
