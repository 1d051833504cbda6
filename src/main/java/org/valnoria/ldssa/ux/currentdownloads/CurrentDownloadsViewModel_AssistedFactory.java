/*
 * Builds CurrentDownloadsViewModel instances on demand. It holds providers for the ViewModel's two
 * dependencies and resolves them only inside create(), so each new ViewModel gets whatever the
 * repository and manager providers return at that moment.
 */
package org.valnoria.ldssa.ux.currentdownloads;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.model.repository.DownloadRepository;

public final class CurrentDownloadsViewModel_AssistedFactory implements ViewModelBasicFactory<CurrentDownloadsViewModel> {
  private final Provider<DownloadRepository> downloadRepository;

  private final Provider<GLDownloadManager> glDownloadManager;

  @Inject
  public CurrentDownloadsViewModel_AssistedFactory(
      Provider<DownloadRepository> downloadRepository, Provider<GLDownloadManager> glDownloadManager) {
    this.downloadRepository = downloadRepository;
    this.glDownloadManager = glDownloadManager;
  }

  @Override
  public CurrentDownloadsViewModel create() {
    return new CurrentDownloadsViewModel(downloadRepository.get(), glDownloadManager.get());
  }
}
