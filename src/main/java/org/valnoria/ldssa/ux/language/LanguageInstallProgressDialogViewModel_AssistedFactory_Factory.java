/*
 * Lets Dagger obtain LanguageInstallProgressDialogViewModel_AssistedFactory objects. Its three
 * providers are handed on unresolved through newInstance, so each get() builds a new assisted
 * factory without fetching the Application, download helper or catalog utility. The static create
 * wraps providers in this class, while newInstance skips it and builds the assisted factory
 * directly.
 */
package org.valnoria.ldssa.ux.language;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.util.CatalogUtil;
import org.valnoria.mobile.download.DownloadManagerHelper;

public final class LanguageInstallProgressDialogViewModel_AssistedFactory_Factory implements Factory<LanguageInstallProgressDialogViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<DownloadManagerHelper> downloadManagerHelperProvider;

  private final Provider<CatalogUtil> catalogUtilProvider;

  public LanguageInstallProgressDialogViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<CatalogUtil> catalogUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.downloadManagerHelperProvider = downloadManagerHelperProvider;
    this.catalogUtilProvider = catalogUtilProvider;
  }

  @Override
  public LanguageInstallProgressDialogViewModel_AssistedFactory get() {
    // Passes providers rather than values, so resolution waits until the assisted factory's create
    // runs. Each call yields a separate assisted factory sharing the same provider objects.
    return newInstance(applicationProvider, downloadManagerHelperProvider, catalogUtilProvider);
  }

  public static LanguageInstallProgressDialogViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<CatalogUtil> catalogUtilProvider) {
    return new LanguageInstallProgressDialogViewModel_AssistedFactory_Factory(applicationProvider, downloadManagerHelperProvider, catalogUtilProvider);
  }

  public static LanguageInstallProgressDialogViewModel_AssistedFactory newInstance(
      Provider<Application> applicationProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<CatalogUtil> catalogUtilProvider) {
    // Used by get(), and usable on its own when the three providers are already available.
    return new LanguageInstallProgressDialogViewModel_AssistedFactory(applicationProvider, downloadManagerHelperProvider, catalogUtilProvider);
  }
}
