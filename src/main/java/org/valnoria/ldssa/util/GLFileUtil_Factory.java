/*
 * Supplies GLFileUtil objects by resolving an Application provider and an AuthenticationManager
 * provider each time get runs. create wraps the two providers, and newInstance builds directly
 * from existing values.
 */
package org.valnoria.ldssa.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class GLFileUtil_Factory implements Factory<GLFileUtil> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public GLFileUtil_Factory(Provider<Application> applicationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public GLFileUtil get() {
    return new GLFileUtil(
        applicationProvider.get(),
        authenticationManagerProvider.get());
  }

  public static GLFileUtil_Factory create(Provider<Application> applicationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new GLFileUtil_Factory(
        applicationProvider,
        authenticationManagerProvider);
  }

  public static GLFileUtil newInstance(Application application,
      AuthenticationManager authenticationManager) {
    // Same construction as get, but it takes values instead of providers.
    return new GLFileUtil(application, authenticationManager);
  }
}
