/*
 * Supplies a Retrofit GsonConverterFactory: get() takes a Gson from its Provider and passes it to
 * AppModule.provideGsonConverterFactory$app_release, so the converter is built around whatever
 * Gson that Provider returns.
 */
package org.valnoria.ldssa.inject;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_ProvideGsonConverterFactory$app_releaseFactory implements Factory<GsonConverterFactory> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideGsonConverterFactory$app_releaseFactory(AppModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // The Gson Provider is asked before the module method on every call; nothing is cached here.
    return provideGsonConverterFactory$app_release(module, gsonProvider.get());
  }

  public static AppModule_ProvideGsonConverterFactory$app_releaseFactory create(AppModule module,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideGsonConverterFactory$app_releaseFactory(module, gsonProvider);
  }

  public static GsonConverterFactory provideGsonConverterFactory$app_release(AppModule instance,
      Gson gson) {
    // A null result from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGsonConverterFactory$app_release(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
