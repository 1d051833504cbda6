/*
 * Supplies TopicCatalogSubdirectoryFragment_InjectFactory objects to Dagger. It stores three
 * Providers and hands them on unresolved, so the inject factory fetches their values only when it
 * creates a fragment. get() delegates to newInstance, while create() is a static wrapper around
 * the constructor.
 */
package org.valnoria.ldssa.ux.catalog.conference.topicdirectory;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.ui.menu.CatalogDirectoryMenu;

public final class TopicCatalogSubdirectoryFragment_InjectFactory_Factory implements Factory<TopicCatalogSubdirectoryFragment_InjectFactory> {
  /**
   * Stored as a Provider and passed on unresolved, so each fragment the inject factory makes later
   * obtains its argument through its own call to get().
   */
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider;

  public TopicCatalogSubdirectoryFragment_InjectFactory_Factory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider) {
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.catalogDirectoryMenuProvider = catalogDirectoryMenuProvider;
  }

  @Override
  public TopicCatalogSubdirectoryFragment_InjectFactory get() {
    // A new inject factory is returned on every call. They all share these three Providers, and
    // nothing is cached.
    return newInstance(viewModelFactoryFactoryProvider, internalIntentsProvider, catalogDirectoryMenuProvider);
  }

  public static TopicCatalogSubdirectoryFragment_InjectFactory_Factory create(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider) {
    // Equivalent to calling the constructor. The three Provider types are distinct, so a
    // misordered argument fails to compile.
    return new TopicCatalogSubdirectoryFragment_InjectFactory_Factory(viewModelFactoryFactoryProvider, internalIntentsProvider, catalogDirectoryMenuProvider);
  }

  public static TopicCatalogSubdirectoryFragment_InjectFactory newInstance(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider) {
    // Static, so the inject factory can be made from Providers without an instance of this class.
    // get() also goes through here.
    return new TopicCatalogSubdirectoryFragment_InjectFactory(viewModelFactoryFactoryProvider, internalIntentsProvider, catalogDirectoryMenuProvider);
  }
}
