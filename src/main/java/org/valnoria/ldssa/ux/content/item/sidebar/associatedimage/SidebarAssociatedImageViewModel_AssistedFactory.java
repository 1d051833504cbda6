/*
 * Creates SidebarAssociatedImageViewModel objects under the ViewModelBasicFactory contract from
 * two stored providers, one for ContentRepository and one for AnalyticsUtil.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedimage;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;

public final class SidebarAssociatedImageViewModel_AssistedFactory implements ViewModelBasicFactory<SidebarAssociatedImageViewModel> {
  private final Provider<ContentRepository> contentRepository;

  private final Provider<AnalyticsUtil> analyticsUtil;

  /**
   * Only providers are kept, so building this factory fetches neither dependency.
   */
  @Inject
  public SidebarAssociatedImageViewModel_AssistedFactory(
      Provider<ContentRepository> contentRepository, Provider<AnalyticsUtil> analyticsUtil) {
    this.contentRepository = contentRepository;
    this.analyticsUtil = analyticsUtil;
  }

  /**
   * Resolves both providers on every call, content repository first, and returns a new view model
   * each time.
   */
  @Override
  public SidebarAssociatedImageViewModel create() {
    return new SidebarAssociatedImageViewModel(contentRepository.get(), analyticsUtil.get());
  }
}
