/*
 * Creates a SideBarUriContentViewModel, which takes no dependencies, so the injectable constructor
 * is empty and create() calls the no-argument constructor.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.uricontent;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;

public final class SideBarUriContentViewModel_AssistedFactory implements ViewModelBasicFactory<SideBarUriContentViewModel> {
  @Inject
  public SideBarUriContentViewModel_AssistedFactory() {
  }

  @Override
  public SideBarUriContentViewModel create() {
    return new SideBarUriContentViewModel();
  }
}
