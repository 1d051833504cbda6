/*
 * Supplies an AuthenticationManager from two inputs. get() asks the Application Provider first and
 * then the OauthConfiguration Provider, since Java evaluates arguments left to right, and passes
 * both to AppModule.provideAuthenticationManager. Nothing is cached, so each get() queries both
 * Providers and calls the module again.
 */
package org.valnoria.ldssa.inject;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldsaccount.okta.config.OauthConfiguration;

public final class AppModule_ProvideAuthenticationManagerFactory implements Factory<AuthenticationManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OauthConfiguration> oauthConfigurationProvider;

  public AppModule_ProvideAuthenticationManagerFactory(AppModule module,
      Provider<Application> applicationProvider,
      Provider<OauthConfiguration> oauthConfigurationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.oauthConfigurationProvider = oauthConfigurationProvider;
  }

  @Override
  public AuthenticationManager get() {
    // If the Application Provider throws, the OauthConfiguration Provider is never asked.
    return provideAuthenticationManager(module, applicationProvider.get(), oauthConfigurationProvider.get());
  }

  public static AppModule_ProvideAuthenticationManagerFactory create(AppModule module,
      Provider<Application> applicationProvider,
      Provider<OauthConfiguration> oauthConfigurationProvider) {
    return new AppModule_ProvideAuthenticationManagerFactory(module, applicationProvider, oauthConfigurationProvider);
  }

  public static AuthenticationManager provideAuthenticationManager(AppModule instance,
      Application application, OauthConfiguration oauthConfiguration) {
    // The module's result passes through unchanged unless it is null, which raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAuthenticationManager(application, oauthConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
