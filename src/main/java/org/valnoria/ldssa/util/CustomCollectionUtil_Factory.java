/*
 * Supplies CustomCollectionUtil objects by resolving three providers, for the Application,
 * CustomCollectionRepository and LdsKeyboardUtil, only when get is called. create wraps the
 * providers, get resolves them and passes them to newInstance, which calls the constructor. Every
 * get therefore yields a new CustomCollectionUtil.
 */
package org.valnoria.ldssa.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.CustomCollectionRepository;
import org.valnoria.mobile.util.LdsKeyboardUtil;

public final class CustomCollectionUtil_Factory implements Factory<CustomCollectionUtil> {
  private final Provider<Application> applicationProvider;

  private final Provider<CustomCollectionRepository> customCollectionRepositoryProvider;

  private final Provider<LdsKeyboardUtil> keyboardUtilProvider;

  public CustomCollectionUtil_Factory(Provider<Application> applicationProvider,
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.customCollectionRepositoryProvider = customCollectionRepositoryProvider;
    this.keyboardUtilProvider = keyboardUtilProvider;
  }

  @Override
  public CustomCollectionUtil get() {
    // Providers are asked in the order application, repository, keyboard util. An exception from
    // one stops the call with no instance built.
    return newInstance(applicationProvider.get(), customCollectionRepositoryProvider.get(), keyboardUtilProvider.get());
  }

  public static CustomCollectionUtil_Factory create(Provider<Application> applicationProvider,
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider) {
    return new CustomCollectionUtil_Factory(applicationProvider, customCollectionRepositoryProvider, keyboardUtilProvider);
  }

  /**
   * Direct path for callers that already hold the three objects; it adds no checks.
   */
  public static CustomCollectionUtil newInstance(Application application,
      CustomCollectionRepository customCollectionRepository, LdsKeyboardUtil keyboardUtil) {
    return new CustomCollectionUtil(application, customCollectionRepository, keyboardUtil);
  }
}
