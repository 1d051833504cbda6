/*
 * Creates LanguageInstallProgressDialogViewModel as a ViewModelBasicFactory. On each create call
 * it takes the Application, download helper and catalog utility from providers. The constructor is
 * @Inject so the framework can build this factory, and nothing is resolved until a view model is
 * requested.
 */
package org.valnoria.ldssa.ux.language;

import android.app.Application;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.util.CatalogUtil;
import org.valnoria.mobile.download.DownloadManagerHelper;

public final class LanguageInstallProgressDialogViewModel_AssistedFactory implements ViewModelBasicFactory<LanguageInstallProgressDialogViewModel> {
  private final Provider<Application> application;

  private final Provider<DownloadManagerHelper> downloadManagerHelper;

  private final Provider<CatalogUtil> catalogUtil;

  @Inject
  public LanguageInstallProgressDialogViewModel_AssistedFactory(Provider<Application> application,
      Provider<DownloadManagerHelper> downloadManagerHelper, Provider<CatalogUtil> catalogUtil) {
    this.application = application;
    this.downloadManagerHelper = downloadManagerHelper;
    this.catalogUtil = catalogUtil;
  }

  @Override
  public LanguageInstallProgressDialogViewModel create() {
    // The provider order here must match the view model constructor's parameter order.
    return new LanguageInstallProgressDialogViewModel(application.get(), downloadManagerHelper.get(), catalogUtil.get());
  }
}
