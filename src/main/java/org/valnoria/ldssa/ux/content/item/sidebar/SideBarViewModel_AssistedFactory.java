/*
 * Creates SideBarViewModel instances that need no dependencies or saved state; each create() call
 * returns a new view model.
 */
package org.valnoria.ldssa.ux.content.item.sidebar;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;

public final class SideBarViewModel_AssistedFactory implements ViewModelBasicFactory<SideBarViewModel> {
  @Inject
  public SideBarViewModel_AssistedFactory() {
  }

  @Override
  public SideBarViewModel create() {
    return new SideBarViewModel();
  }
}
