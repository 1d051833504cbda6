/*
 * Supplies an AccountManager through Dagger's Factory interface by passing the Application from
 * its Provider to AppModule.provideAccountManager on every get(); no result is kept between calls.
 */
package org.valnoria.ldssa.inject;

import android.accounts.AccountManager;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAccountManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideAccountManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAccountManagerFactory(module, applicationProvider);
  }

  /**
   * Static, so the module method can be reached without a factory instance; a null return from the
   * module becomes a NullPointerException with the message below.
   */
  public static AccountManager provideAccountManager(AppModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideAccountManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
