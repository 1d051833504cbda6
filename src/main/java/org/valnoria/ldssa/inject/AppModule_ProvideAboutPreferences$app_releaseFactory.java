/*
 * Supplies AboutPrefs as a Dagger Factory. get() fetches the Application from its Provider and
 * passes it, with the AppModule, to the module's provideAboutPreferences$app_release method.
 * Nothing is cached, so each get() calls the module method again.
 */
package org.valnoria.ldssa.inject;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.about.prefs.AboutPrefs;

public final class AppModule_ProvideAboutPreferences$app_releaseFactory implements Factory<AboutPrefs> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAboutPreferences$app_releaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AboutPrefs get() {
    return provideAboutPreferences$app_release(module, applicationProvider.get());
  }

  public static AppModule_ProvideAboutPreferences$app_releaseFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAboutPreferences$app_releaseFactory(module, applicationProvider);
  }

  public static AboutPrefs provideAboutPreferences$app_release(AppModule instance,
      Application application) {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideAboutPreferences$app_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
