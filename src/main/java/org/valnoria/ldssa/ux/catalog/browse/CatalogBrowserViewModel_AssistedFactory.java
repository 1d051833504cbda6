/*
 * Builds a CatalogBrowserViewModel on demand. Each create call takes one SearchUtil from the
 * stored provider and passes it to the view model's constructor, with no saved-state handle
 * involved.
 */
package org.valnoria.ldssa.ux.catalog.browse;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.search.SearchUtil;

public final class CatalogBrowserViewModel_AssistedFactory implements ViewModelBasicFactory<CatalogBrowserViewModel> {
  private final Provider<SearchUtil> searchUtil;

  @Inject
  public CatalogBrowserViewModel_AssistedFactory(Provider<SearchUtil> searchUtil) {
    this.searchUtil = searchUtil;
  }

  @Override
  public CatalogBrowserViewModel create() {
    return new CatalogBrowserViewModel(searchUtil.get());
  }
}
