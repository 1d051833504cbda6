/*
 * Supplies PlaylistManager objects through Dagger's Factory interface: get() pulls an Application
 * and a CastManager from the stored providers and passes them to newInstance, which runs the
 * PlaylistManager constructor.
 */
package org.valnoria.ldssa.media.exomedia.manager;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.media.cast.CastManager;

@SuppressWarnings("all")
public final class PlaylistManager_Factory implements Factory<PlaylistManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<CastManager> castManagerProvider;

  public PlaylistManager_Factory(Provider<Application> applicationProvider,
      Provider<CastManager> castManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.castManagerProvider = castManagerProvider;
  }

  /**
   * No instance is kept here, so every call asks both providers again and returns a fresh
   * PlaylistManager.
   */
  @Override
  public PlaylistManager get() {
    return newInstance(applicationProvider.get(), castManagerProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is fetched from them until get() is called.
   */
  public static PlaylistManager_Factory create(Provider<Application> applicationProvider,
      Provider<CastManager> castManagerProvider) {
    return new PlaylistManager_Factory(applicationProvider, castManagerProvider);
  }

  public static PlaylistManager newInstance(Application application, CastManager castManager) {
    return new PlaylistManager(application, castManager);
  }
}
