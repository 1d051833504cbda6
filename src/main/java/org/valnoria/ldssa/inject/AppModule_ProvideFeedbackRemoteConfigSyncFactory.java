/*
 * Supplies a FeedbackRemoteConfigSync: get() fetches the Application from its Provider and passes
 * it to AppModule.provideFeedbackRemoteConfigSync, returning the result after a null check.
 */
package org.valnoria.ldssa.inject;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfigSync;

public final class AppModule_ProvideFeedbackRemoteConfigSyncFactory implements Factory<FeedbackRemoteConfigSync> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideFeedbackRemoteConfigSyncFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedbackRemoteConfigSync get() {
    // Called anew on each get(); this factory stores no result, so every call reaches the module
    // method again.
    return provideFeedbackRemoteConfigSync(module, applicationProvider.get());
  }

  public static AppModule_ProvideFeedbackRemoteConfigSyncFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideFeedbackRemoteConfigSyncFactory(module, applicationProvider);
  }

  public static FeedbackRemoteConfigSync provideFeedbackRemoteConfigSync(AppModule instance,
      Application application) {
    // checkNotNull throws NullPointerException with this message if the module returns null, and
    // otherwise returns the value untouched.
    return Preconditions.checkNotNull(instance.provideFeedbackRemoteConfigSync(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
