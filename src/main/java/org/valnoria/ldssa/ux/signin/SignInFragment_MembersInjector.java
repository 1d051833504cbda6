/*
 * Fills the two fields of a SignInFragment that are set after the object exists rather than
 * through its constructor. The injector keeps one provider per field. On each injectMembers call
 * it pulls a value from each provider and writes it straight into the fragment.
 */
package org.valnoria.ldssa.ux.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldsaccount.prefs.WamPrefs;
import org.valnoria.ldsaccount.wam.WamAccountAuth;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<WamAccountAuth> wamAccountAuthProvider;

  private final Provider<WamPrefs> wamPrefsProvider;

  public SignInFragment_MembersInjector(Provider<WamAccountAuth> wamAccountAuthProvider,
      Provider<WamPrefs> wamPrefsProvider) {
    this.wamAccountAuthProvider = wamAccountAuthProvider;
    this.wamPrefsProvider = wamPrefsProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<WamAccountAuth> wamAccountAuthProvider, Provider<WamPrefs> wamPrefsProvider) {
    return new SignInFragment_MembersInjector(wamAccountAuthProvider, wamPrefsProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // Each get call happens at injection time, not when the injector is built, so a null provider
    // fails here with a NullPointerException. Account auth is always set before prefs.
    injectWamAccountAuth(instance, wamAccountAuthProvider.get());
    injectWamPrefs(instance, wamPrefsProvider.get());
  }

  public static void injectWamAccountAuth(SignInFragment instance,
      WamAccountAuth wamAccountAuth) {
    instance.wamAccountAuth = wamAccountAuth;
  }

  public static void injectWamPrefs(SignInFragment instance, WamPrefs wamPrefs) {
    instance.wamPrefs = wamPrefs;
  }
}
