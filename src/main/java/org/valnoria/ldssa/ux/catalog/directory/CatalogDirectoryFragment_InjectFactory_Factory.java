/*
 * Supplies CatalogDirectoryFragment_InjectFactory objects to Dagger as a Factory. The six
 * providers are captured once in the constructor. get hands those same provider objects, not their
 * values, to newInstance, which passes them to the inject factory's constructor. No dependency is
 * resolved in this class; that waits until the inject factory's create runs. Each get builds a new
 * inject factory, so any sharing of instances depends on how the supplied providers behave.
 */
package org.valnoria.ldssa.ux.catalog.directory;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.ui.menu.CatalogDirectoryMenu;
import org.valnoria.ldssa.util.CustomCollectionUtil;
import org.valnoria.ldssa.work.WorkScheduler;

public final class CatalogDirectoryFragment_InjectFactory_Factory implements Factory<CatalogDirectoryFragment_InjectFactory> {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider;

  private final Provider<CustomCollectionUtil> customCollectionUtilProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  /**
   * None of the arguments is checked for null. A null provider is only noticed later, when the
   * inject factory's create calls get on it. The parameter order here matches create, newInstance
   * and the inject factory's constructor.
   */
  public CatalogDirectoryFragment_InjectFactory_Factory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<Prefs> prefsProvider, Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider,
      Provider<CustomCollectionUtil> customCollectionUtilProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.prefsProvider = prefsProvider;
    this.catalogDirectoryMenuProvider = catalogDirectoryMenuProvider;
    this.customCollectionUtilProvider = customCollectionUtilProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  /**
   * Each call returns a fresh CatalogDirectoryFragment_InjectFactory. Two calls give two distinct
   * objects that share the same six provider references.
   */
  @Override
  public CatalogDirectoryFragment_InjectFactory get() {
    return newInstance(viewModelFactoryFactoryProvider, prefsProvider, catalogDirectoryMenuProvider, customCollectionUtilProvider, internalIntentsProvider, workSchedulerProvider);
  }

  /**
   * This static entry point only wraps the providers. It calls get on none of them, so
   * constructing this Factory costs no dependency lookup.
   */
  public static CatalogDirectoryFragment_InjectFactory_Factory create(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<Prefs> prefsProvider, Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider,
      Provider<CustomCollectionUtil> customCollectionUtilProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    return new CatalogDirectoryFragment_InjectFactory_Factory(viewModelFactoryFactoryProvider, prefsProvider, catalogDirectoryMenuProvider, customCollectionUtilProvider, internalIntentsProvider, workSchedulerProvider);
  }

  /**
   * Callers that already hold the providers can build the inject factory directly, without this
   * Factory object. get also routes through here, so both paths construct it the same way.
   */
  public static CatalogDirectoryFragment_InjectFactory newInstance(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<Prefs> prefsProvider, Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider,
      Provider<CustomCollectionUtil> customCollectionUtilProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    return new CatalogDirectoryFragment_InjectFactory(viewModelFactoryFactoryProvider, prefsProvider, catalogDirectoryMenuProvider, customCollectionUtilProvider, internalIntentsProvider, workSchedulerProvider);
  }
}
