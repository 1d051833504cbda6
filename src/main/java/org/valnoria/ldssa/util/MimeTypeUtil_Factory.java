/*
 * Supplies MimeTypeUtil objects built from the Application. get resolves the single stored
 * provider on each call, while newInstance takes the Application directly.
 */
package org.valnoria.ldssa.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MimeTypeUtil_Factory implements Factory<MimeTypeUtil> {
  private final Provider<Application> applicationProvider;

  public MimeTypeUtil_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MimeTypeUtil get() {
    return new MimeTypeUtil(applicationProvider.get());
  }

  public static MimeTypeUtil_Factory create(Provider<Application> applicationProvider) {
    return new MimeTypeUtil_Factory(applicationProvider);
  }

  public static MimeTypeUtil newInstance(Application application) {
    return new MimeTypeUtil(application);
  }
}
