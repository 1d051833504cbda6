/*
 * Builds CatalogDirectoryFragment through its six-argument constructor, so a fragment factory can
 * create it instead of using a no-argument path. Only providers are held here, not resolved
 * values. No dependency is fetched until create runs.
 */
package org.valnoria.ldssa.ux.catalog.directory;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.ui.menu.CatalogDirectoryMenu;
import org.valnoria.ldssa.util.CustomCollectionUtil;
import org.valnoria.ldssa.work.WorkScheduler;

public final class CatalogDirectoryFragment_InjectFactory implements FragmentInjectFactory {
  /**
   * This provider yields SavedStateViewModelFactory.Factory, which is itself a factory type, so
   * the fragment receives a builder of view-model factories rather than a view model.
   */
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  private final Provider<Prefs> prefs;

  private final Provider<CatalogDirectoryMenu> catalogDirectoryMenu;

  private final Provider<CustomCollectionUtil> customCollectionUtil;

  private final Provider<InternalIntents> internalIntents;

  private final Provider<WorkScheduler> workScheduler;

  @Inject
  public CatalogDirectoryFragment_InjectFactory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory, Provider<Prefs> prefs,
      Provider<CatalogDirectoryMenu> catalogDirectoryMenu,
      Provider<CustomCollectionUtil> customCollectionUtil,
      Provider<InternalIntents> internalIntents, Provider<WorkScheduler> workScheduler) {
    this.viewModelFactoryFactory = viewModelFactoryFactory;
    this.prefs = prefs;
    this.catalogDirectoryMenu = catalogDirectoryMenu;
    this.customCollectionUtil = customCollectionUtil;
    this.internalIntents = internalIntents;
    this.workScheduler = workScheduler;
  }

  @Override
  public Fragment create() {
    // Every call resolves all six providers again and returns a new fragment. The argument order
    // must follow the CatalogDirectoryFragment constructor's parameter order.
    return new CatalogDirectoryFragment(viewModelFactoryFactory.get(), prefs.get(), catalogDirectoryMenu.get(), customCollectionUtil.get(), internalIntents.get(), workScheduler.get());
  }
}
