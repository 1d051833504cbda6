/*
 * Supplies LanguageInstallProgressDialogFragment_InjectFactory objects to Dagger as a Factory. It
 * holds the same three providers the fragment factory needs. It passes the providers themselves,
 * not their values, through newInstance, so none of the fragment's dependencies is resolved when a
 * factory is obtained. create and newInstance are static shortcuts: the first wraps the providers
 * in this class, and the second builds the fragment factory directly.
 */
package org.valnoria.ldssa.ux.language;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.intent.InternalIntents;

public final class LanguageInstallProgressDialogFragment_InjectFactory_Factory implements Factory<LanguageInstallProgressDialogFragment_InjectFactory> {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<GLDownloadManager> downloadManagerProvider;

  public LanguageInstallProgressDialogFragment_InjectFactory_Factory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<GLDownloadManager> downloadManagerProvider) {
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public LanguageInstallProgressDialogFragment_InjectFactory get() {
    // Each get() returns a fresh InjectFactory with no caching, and every returned factory shares
    // the same three provider objects.
    return newInstance(viewModelFactoryFactoryProvider, internalIntentsProvider, downloadManagerProvider);
  }

  public static LanguageInstallProgressDialogFragment_InjectFactory_Factory create(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<GLDownloadManager> downloadManagerProvider) {
    return new LanguageInstallProgressDialogFragment_InjectFactory_Factory(viewModelFactoryFactoryProvider, internalIntentsProvider, downloadManagerProvider);
  }

  /**
   * Used by get(), and also callable without an instance of this class when the three providers
   * are already at hand.
   */
  public static LanguageInstallProgressDialogFragment_InjectFactory newInstance(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<GLDownloadManager> downloadManagerProvider) {
    return new LanguageInstallProgressDialogFragment_InjectFactory(viewModelFactoryFactoryProvider, internalIntentsProvider, downloadManagerProvider);
  }
}
