/*
 * Supplies a CastManager: each get() fetches the Application from its Provider and passes it to
 * AppModule.provideCastManager, returning the result of a new call every time because nothing is
 * stored.
 */
package org.valnoria.ldssa.inject;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.media.cast.CastManager;

public final class AppModule_ProvideCastManagerFactory implements Factory<CastManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideCastManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CastManager get() {
    return provideCastManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideCastManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideCastManagerFactory(module, applicationProvider);
  }

  public static CastManager provideCastManager(AppModule instance, Application application) {
    // checkNotNull throws NullPointerException with this message when the module returns null;
    // otherwise the value is returned as is.
    return Preconditions.checkNotNull(instance.provideCastManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
