/*
 * Supplies an AssetManager: get() passes the Application from its Provider to
 * AppModule.provideAssetManager and returns the result, with no caching between calls.
 */
package org.valnoria.ldssa.inject;

import android.app.Application;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAssetManagerFactory implements Factory<AssetManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAssetManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AssetManager get() {
    return provideAssetManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideAssetManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAssetManagerFactory(module, applicationProvider);
  }

  public static AssetManager provideAssetManager(AppModule instance, Application application) {
    // Static form used by get(); checkNotNull turns a null module result into a
    // NullPointerException with this message, so AssetManager values from this factory are never
    // null.
    return Preconditions.checkNotNull(instance.provideAssetManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
