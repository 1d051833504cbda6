/*
 * Builds CustomCollectionDirectoryViewModel instances on demand, pairing six injected dependencies
 * with a SavedStateHandle that is supplied only when create is called. It keeps Provider objects
 * rather than resolved values, so each dependency is looked up afresh at every create call.
 */
package org.valnoria.ldssa.ux.customcollection.items;

import androidx.lifecycle.SavedStateHandle;

import com.vikingsen.inject.viewmodel.savedstate.ViewModelSavedStateFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.CustomCollectionRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.NavigationRepository;
import org.valnoria.ldssa.util.ContentItemDownloadUtil;
import org.valnoria.ldssa.util.CustomCollectionUtil;

public final class CustomCollectionDirectoryViewModel_AssistedFactory implements ViewModelSavedStateFactory<CustomCollectionDirectoryViewModel> {
  private final Provider<CustomCollectionRepository> customCollectionRepository;

  private final Provider<CatalogRepository> catalogRepository;

  private final Provider<NavigationRepository> navigationRepository;

  private final Provider<DownloadRepository> downloadRepository;

  private final Provider<ContentItemDownloadUtil> contentItemDownloadUtil;

  private final Provider<CustomCollectionUtil> customCollectionUtil;

  @Inject
  public CustomCollectionDirectoryViewModel_AssistedFactory(
      Provider<CustomCollectionRepository> customCollectionRepository,
      Provider<CatalogRepository> catalogRepository,
      Provider<NavigationRepository> navigationRepository,
      Provider<DownloadRepository> downloadRepository,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtil,
      Provider<CustomCollectionUtil> customCollectionUtil) {
    this.customCollectionRepository = customCollectionRepository;
    this.catalogRepository = catalogRepository;
    this.navigationRepository = navigationRepository;
    this.downloadRepository = downloadRepository;
    this.contentItemDownloadUtil = contentItemDownloadUtil;
    this.customCollectionUtil = customCollectionUtil;
  }

  @Override
  public CustomCollectionDirectoryViewModel create(SavedStateHandle handle) {
    return new CustomCollectionDirectoryViewModel(customCollectionRepository.get(), catalogRepository.get(), navigationRepository.get(), downloadRepository.get(), contentItemDownloadUtil.get(), customCollectionUtil.get(), handle);
  }
}
