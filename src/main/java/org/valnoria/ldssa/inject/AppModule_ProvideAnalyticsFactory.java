/*
 * Supplies Analytics: get() fetches the Application from its Provider and passes it to
 * AppModule.provideAnalytics, calling the module afresh each time because nothing is cached here.
 */
package org.valnoria.ldssa.inject;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.ldssa.analytics.Analytics;

public final class AppModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAnalyticsFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Analytics get() {
    // The Application Provider is queried on every get(), before the module method runs.
    return provideAnalytics(module, applicationProvider.get());
  }

  public static AppModule_ProvideAnalyticsFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAnalyticsFactory(module, applicationProvider);
  }

  public static Analytics provideAnalytics(AppModule instance, Application application) {
    // checkNotNull returns the module's result unchanged, or throws NullPointerException with this
    // message when it is null.
    return Preconditions.checkNotNull(instance.provideAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
