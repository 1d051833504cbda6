/*
 * Builds a ConferenceSubdirectoryViewModel from four provided dependencies and a SavedStateHandle
 * that the caller passes in. Only the handle varies per call. The other four are resolved from
 * their providers each time create runs.
 */
package org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory;

import androidx.lifecycle.SavedStateHandle;

import com.vikingsen.inject.viewmodel.savedstate.ViewModelSavedStateFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.NavigationRepository;
import org.valnoria.ldssa.util.ContentItemDownloadUtil;

public final class ConferenceSubdirectoryViewModel_AssistedFactory implements ViewModelSavedStateFactory<ConferenceSubdirectoryViewModel> {
  private final Provider<DownloadRepository> downloadRepository;

  private final Provider<CatalogRepository> catalogRepository;

  private final Provider<NavigationRepository> navigationRepository;

  private final Provider<ContentItemDownloadUtil> contentItemDownloadUtil;

  @Inject
  public ConferenceSubdirectoryViewModel_AssistedFactory(Provider<DownloadRepository> downloadRepository,
      Provider<CatalogRepository> catalogRepository,
      Provider<NavigationRepository> navigationRepository,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtil) {
    this.downloadRepository = downloadRepository;
    this.catalogRepository = catalogRepository;
    this.navigationRepository = navigationRepository;
    this.contentItemDownloadUtil = contentItemDownloadUtil;
  }

  @Override
  public ConferenceSubdirectoryViewModel create(SavedStateHandle handle) {
    // Argument order must match the view model's constructor: download repository, catalog
    // repository, navigation repository, download util, then the handle. The handle comes from the
    // caller rather than a provider, so each view model receives the one passed to its own create
    // call.
    return new ConferenceSubdirectoryViewModel(downloadRepository.get(), catalogRepository.get(), navigationRepository.get(), contentItemDownloadUtil.get(), handle);
  }
}
