/*
 * Fills the nine dependency fields of a CatalogDirectoryFragment. The constructor keeps nine
 * providers without calling them, and injectMembers then asks each one for a value once and writes
 * it into the fragment. Only the screens repository goes through BaseFragment_MembersInjector,
 * because that field belongs to the base fragment. The other eight are declared on
 * CatalogDirectoryFragment and are set by the static methods here. Each static method writes one
 * field and needs no injector instance, so a single field can be set on its own.
 */
package org.valnoria.ldssa.ux.catalog;

import com.vikingsen.inject.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.ui.fragment.BaseFragment_MembersInjector;
import org.valnoria.ldssa.ui.menu.CatalogDirectoryMenu;
import org.valnoria.ldssa.util.CatalogUtil;
import org.valnoria.ldssa.util.ContentItemDownloadUtil;
import org.valnoria.ldssa.util.CustomCollectionUtil;
import org.valnoria.ldssa.work.WorkScheduler;

public final class CatalogDirectoryFragment_MembersInjector implements MembersInjector<CatalogDirectoryFragment> {
  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider;

  private final Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider;

  private final Provider<CustomCollectionUtil> customCollectionUtilProvider;

  private final Provider<CatalogUtil> catalogUtilProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  /**
   * Stores each provider in the field of the same name and calls none of them, so any exception
   * from a provider's get() arises in injectMembers, not here.
   */
  public CatalogDirectoryFragment_MembersInjector(
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Prefs> prefsProvider,
      Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider,
      Provider<CustomCollectionUtil> customCollectionUtilProvider,
      Provider<CatalogUtil> catalogUtilProvider, Provider<InternalIntents> internalIntentsProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefsProvider = prefsProvider;
    this.catalogDirectoryMenuProvider = catalogDirectoryMenuProvider;
    this.contentItemDownloadUtilProvider = contentItemDownloadUtilProvider;
    this.customCollectionUtilProvider = customCollectionUtilProvider;
    this.catalogUtilProvider = catalogUtilProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  /**
   * Static counterpart of the constructor, with the same positional argument order.
   */
  public static MembersInjector<CatalogDirectoryFragment> create(
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Prefs> prefsProvider,
      Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider,
      Provider<CustomCollectionUtil> customCollectionUtilProvider,
      Provider<CatalogUtil> catalogUtilProvider, Provider<InternalIntents> internalIntentsProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    return new CatalogDirectoryFragment_MembersInjector(screensRepositoryProvider, viewModelFactoryProvider, prefsProvider, catalogDirectoryMenuProvider, contentItemDownloadUtilProvider, customCollectionUtilProvider, catalogUtilProvider, internalIntentsProvider, workSchedulerProvider);
  }

  /**
   * The base-class field is set before the fragment's own fields. The rest follow in the order the
   * providers were passed, and each write is independent of the others.
   */
  @Override
  public void injectMembers(CatalogDirectoryFragment instance) {
    // The screens repository field lives on the base fragment, so its setter comes from
    // BaseFragment_MembersInjector.
    BaseFragment_MembersInjector.injectScreensRepository(instance, screensRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectCatalogDirectoryMenu(instance, catalogDirectoryMenuProvider.get());
    injectContentItemDownloadUtil(instance, contentItemDownloadUtilProvider.get());
    injectCustomCollectionUtil(instance, customCollectionUtilProvider.get());
    injectCatalogUtil(instance, catalogUtilProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectWorkScheduler(instance, workSchedulerProvider.get());
  }

  /**
   * Like every setter below, this is a plain field write with no null check. A null value is
   * stored, and a null instance throws NullPointerException.
   */
  public static void injectViewModelFactory(CatalogDirectoryFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPrefs(CatalogDirectoryFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectCatalogDirectoryMenu(CatalogDirectoryFragment instance,
      CatalogDirectoryMenu catalogDirectoryMenu) {
    instance.catalogDirectoryMenu = catalogDirectoryMenu;
  }

  public static void injectContentItemDownloadUtil(CatalogDirectoryFragment instance,
      ContentItemDownloadUtil contentItemDownloadUtil) {
    instance.contentItemDownloadUtil = contentItemDownloadUtil;
  }

  public static void injectCustomCollectionUtil(CatalogDirectoryFragment instance,
      CustomCollectionUtil customCollectionUtil) {
    instance.customCollectionUtil = customCollectionUtil;
  }

  public static void injectCatalogUtil(CatalogDirectoryFragment instance, CatalogUtil catalogUtil) {
    instance.catalogUtil = catalogUtil;
  }

  public static void injectInternalIntents(CatalogDirectoryFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectWorkScheduler(CatalogDirectoryFragment instance,
      WorkScheduler workScheduler) {
    instance.workScheduler = workScheduler;
  }
}
