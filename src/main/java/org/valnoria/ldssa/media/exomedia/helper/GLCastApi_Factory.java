/*
 * Builds GLCastApi objects for Dagger: the two stored providers are read on every get() call, and
 * their values go to newInstance, which calls the GLCastApi constructor.
 */
package org.valnoria.ldssa.media.exomedia.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.media.cast.CastManager;

@SuppressWarnings("all")
public final class GLCastApi_Factory implements Factory<GLCastApi> {
  private final Provider<Context> contextProvider;

  private final Provider<CastManager> castManagerProvider;

  public GLCastApi_Factory(Provider<Context> contextProvider,
      Provider<CastManager> castManagerProvider) {
    this.contextProvider = contextProvider;
    this.castManagerProvider = castManagerProvider;
  }

  /**
   * Each call creates a new GLCastApi because newInstance always uses new, and the context is
   * fetched before the cast manager.
   */
  @Override
  public GLCastApi get() {
    return newInstance(contextProvider.get(), castManagerProvider.get());
  }

  public static GLCastApi_Factory create(Provider<Context> contextProvider,
      Provider<CastManager> castManagerProvider) {
    return new GLCastApi_Factory(contextProvider, castManagerProvider);
  }

  /**
   * Lets callers build a GLCastApi from values they already hold, with no providers involved.
   */
  public static GLCastApi newInstance(Context context, CastManager castManager) {
    return new GLCastApi(context, castManager);
  }
}
