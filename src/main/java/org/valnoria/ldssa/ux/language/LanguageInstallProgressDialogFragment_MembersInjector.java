/*
 * Sets three dependencies on a LanguageInstallProgressDialogFragment: internal intents, a view
 * model factory and a download manager. The constructor or create stores one Provider per
 * dependency. injectMembers then calls each provider's get() once and passes the value to the
 * matching static setter, which assigns the fragment's field with no checks. The setters can also
 * be called alone to place a single value without any providers.
 */
package org.valnoria.ldssa.ux.language;

import com.vikingsen.inject.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.intent.InternalIntents;

public final class LanguageInstallProgressDialogFragment_MembersInjector implements MembersInjector<LanguageInstallProgressDialogFragment> {
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<GLDownloadManager> downloadManagerProvider;

  public LanguageInstallProgressDialogFragment_MembersInjector(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GLDownloadManager> downloadManagerProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<LanguageInstallProgressDialogFragment> create(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GLDownloadManager> downloadManagerProvider) {
    return new LanguageInstallProgressDialogFragment_MembersInjector(internalIntentsProvider, viewModelFactoryProvider, downloadManagerProvider);
  }

  /**
   * Fields are written in a fixed order: intents, then factory, then download manager. If a
   * provider throws, the remaining assignments do not run and the later fields stay unset.
   */
  @Override
  public void injectMembers(LanguageInstallProgressDialogFragment instance) {
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  public static void injectInternalIntents(LanguageInstallProgressDialogFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectViewModelFactory(LanguageInstallProgressDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The value is stored as given, so passing null leaves the fragment without a download manager.
   */
  public static void injectDownloadManager(LanguageInstallProgressDialogFragment instance,
      GLDownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }
}
