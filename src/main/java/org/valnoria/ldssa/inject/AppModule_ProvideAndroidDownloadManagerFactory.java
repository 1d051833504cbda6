/*
 * Supplies the platform DownloadManager: each get() takes the Application from its Provider and
 * hands it to AppModule.provideAndroidDownloadManager, returning the result only if it is not
 * null.
 */
package org.valnoria.ldssa.inject;

import android.app.Application;
import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Its Factory type, DownloadManager, is the same type the DownloadManagerHelper factory takes from
 * its Provider.
 */
public final class AppModule_ProvideAndroidDownloadManagerFactory implements Factory<DownloadManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAndroidDownloadManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DownloadManager get() {
    return provideAndroidDownloadManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideAndroidDownloadManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAndroidDownloadManagerFactory(module, applicationProvider);
  }

  public static DownloadManager provideAndroidDownloadManager(AppModule instance,
      Application application) {
    // A null from the module causes a NullPointerException here with the message shown.
    return Preconditions.checkNotNull(instance.provideAndroidDownloadManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
