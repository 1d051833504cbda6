/*
 * Supplies a WamCredentialsManager to the dependency graph by delegating to AppModule. Each get()
 * pulls a WamPrefs from its provider and passes it through the static provideCredentialsManager,
 * which refuses a null result.
 */
package org.valnoria.ldssa.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.ldsaccount.prefs.WamPrefs;
import org.valnoria.ldsaccount.wam.WamCredentialsManager;

public final class AppModule_ProvideCredentialsManagerFactory implements Factory<WamCredentialsManager> {
  private final AppModule module;

  private final Provider<WamPrefs> wamPrefsProvider;

  public AppModule_ProvideCredentialsManagerFactory(AppModule module,
      Provider<WamPrefs> wamPrefsProvider) {
    this.module = module;
    this.wamPrefsProvider = wamPrefsProvider;
  }

  @Override
  public WamCredentialsManager get() {
    return provideCredentialsManager(module, wamPrefsProvider.get());
  }

  public static AppModule_ProvideCredentialsManagerFactory create(AppModule module,
      Provider<WamPrefs> wamPrefsProvider) {
    return new AppModule_ProvideCredentialsManagerFactory(module, wamPrefsProvider);
  }

  public static WamCredentialsManager provideCredentialsManager(AppModule module,
      WamPrefs wamPrefs) {
    // If the module method returns null, this throws NullPointerException with the message below,
    // so null never reaches an injection site.
    return Preconditions.checkNotNull(module.provideCredentialsManager(wamPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
