/*
 * Builds SidebarAssociatedTextViewModel instances for the view-model injection library from four
 * stored Providers. ContentRepository, CatalogRepository, UriUtil and AnalyticsUtil are resolved
 * only inside create() and passed to the view model's constructor.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedtext;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.UriUtil;

public final class SidebarAssociatedTextViewModel_AssistedFactory implements ViewModelBasicFactory<SidebarAssociatedTextViewModel> {
  private final Provider<ContentRepository> contentRepository;

  private final Provider<CatalogRepository> catalogRepository;

  private final Provider<UriUtil> uriUtil;

  private final Provider<AnalyticsUtil> analyticsUtil;

  @Inject
  public SidebarAssociatedTextViewModel_AssistedFactory(Provider<ContentRepository> contentRepository,
      Provider<CatalogRepository> catalogRepository, Provider<UriUtil> uriUtil,
      Provider<AnalyticsUtil> analyticsUtil) {
    this.contentRepository = contentRepository;
    this.catalogRepository = catalogRepository;
    this.uriUtil = uriUtil;
    this.analyticsUtil = analyticsUtil;
  }

  @Override
  public SidebarAssociatedTextViewModel create() {
    // The argument order must match the view model's constructor. Each call resolves every
    // Provider again, so whether view models share instances depends on each binding's scope.
    return new SidebarAssociatedTextViewModel(contentRepository.get(), catalogRepository.get(), uriUtil.get(), analyticsUtil.get());
  }
}
