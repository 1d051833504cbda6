/*
 * Builds a WamAccountInterceptor from AppModule, a WamAccountUtil and a WamAccountAuth. The
 * instance path resolves both dependencies from their providers on each get() and hands them to
 * the static method. Callers that already hold the objects can call that static method directly.
 * create() is a static shortcut for the constructor.
 */
package org.valnoria.ldssa.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.ldsaccount.wam.WamAccountAuth;
import org.valnoria.ldsaccount.wam.WamAccountInterceptor;
import org.valnoria.ldsaccount.wam.WamAccountUtil;

public final class AppModule_ProvideLDSAccountInterceptorFactory implements Factory<WamAccountInterceptor> {
  private final AppModule module;

  private final Provider<WamAccountUtil> wamAccountUtilProvider;

  private final Provider<WamAccountAuth> wamAccountAuthProvider;

  public AppModule_ProvideLDSAccountInterceptorFactory(AppModule module,
      Provider<WamAccountUtil> wamAccountUtilProvider,
      Provider<WamAccountAuth> wamAccountAuthProvider) {
    this.module = module;
    this.wamAccountUtilProvider = wamAccountUtilProvider;
    this.wamAccountAuthProvider = wamAccountAuthProvider;
  }

  @Override
  public WamAccountInterceptor get() {
    // Nothing is cached here, so each call asks the module for a new result. The util provider is
    // resolved before the auth provider.
    return provideLDSAccountInterceptor(module, wamAccountUtilProvider.get(), wamAccountAuthProvider.get());
  }

  public static AppModule_ProvideLDSAccountInterceptorFactory create(AppModule module,
      Provider<WamAccountUtil> wamAccountUtilProvider,
      Provider<WamAccountAuth> wamAccountAuthProvider) {
    return new AppModule_ProvideLDSAccountInterceptorFactory(module, wamAccountUtilProvider, wamAccountAuthProvider);
  }

  public static WamAccountInterceptor provideLDSAccountInterceptor(AppModule module,
      WamAccountUtil wamAccountUtil, WamAccountAuth wamAccountAuth) {
    // A null interceptor from the module becomes a NullPointerException here rather than a null
    // injection.
    return Preconditions.checkNotNull(module.provideLDSAccountInterceptor(wamAccountUtil, wamAccountAuth), "Cannot return null from a non-@Nullable @Provides method");
  }
}
