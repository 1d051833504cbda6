/*
 * Creates CatalogDirectoryViewModel instances that need both app-wide dependencies and a
 * per-instance SavedStateHandle. Seven providers arrive through the injected constructor and are
 * resolved only inside create. There their values are combined with the handle the caller
 * supplies. Each create call therefore resolves every provider again and returns a new view model.
 */
package org.valnoria.ldssa.ux.catalog.directory;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.vikingsen.inject.viewmodel.savedstate.ViewModelSavedStateFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.BadgeRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.CustomCollectionRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.util.ContentItemDownloadUtil;

public final class CatalogDirectoryViewModel_AssistedFactory implements ViewModelSavedStateFactory<CatalogDirectoryViewModel> {
  private final Provider<Application> application;

  private final Provider<Prefs> prefs;

  private final Provider<DownloadRepository> downloadRepository;

  private final Provider<CustomCollectionRepository> customCollectionRepository;

  private final Provider<CatalogRepository> catalogRepository;

  private final Provider<BadgeRepository> badgeRepository;

  private final Provider<ContentItemDownloadUtil> contentItemDownloadUtil;

  @Inject
  public CatalogDirectoryViewModel_AssistedFactory(Provider<Application> application,
      Provider<Prefs> prefs, Provider<DownloadRepository> downloadRepository,
      Provider<CustomCollectionRepository> customCollectionRepository,
      Provider<CatalogRepository> catalogRepository, Provider<BadgeRepository> badgeRepository,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtil) {
    this.application = application;
    this.prefs = prefs;
    this.downloadRepository = downloadRepository;
    this.customCollectionRepository = customCollectionRepository;
    this.catalogRepository = catalogRepository;
    this.badgeRepository = badgeRepository;
    this.contentItemDownloadUtil = contentItemDownloadUtil;
  }

  /**
   * The SavedStateHandle comes from the caller, not from Dagger, and goes last. The seven resolved
   * values come before it, in the view model constructor's parameter order. A null handle is
   * passed along unchecked.
   */
  @Override
  public CatalogDirectoryViewModel create(SavedStateHandle savedStateHandle) {
    return new CatalogDirectoryViewModel(application.get(), prefs.get(), downloadRepository.get(), customCollectionRepository.get(), catalogRepository.get(), badgeRepository.get(), contentItemDownloadUtil.get(), savedStateHandle);
  }
}
