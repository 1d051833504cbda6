/*
 * Sets the injectable fields of a TopicDirectoryFragment from four javax.inject providers held in
 * final fields. Construction, either direct or through create, only stores the providers. Each
 * injectMembers call draws one value per provider and passes it to a static setter. The same
 * setters can be called on their own to assign just one field.
 */
package org.valnoria.ldssa.ux.catalog.conference.topicdirectory;

import com.vikingsen.inject.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.ui.fragment.BaseFragment_MembersInjector;
import org.valnoria.ldssa.ui.menu.CatalogDirectoryMenu;

public final class TopicDirectoryFragment_MembersInjector implements MembersInjector<TopicDirectoryFragment> {
  /**
   * Held unresolved: a value is pulled from each provider only inside injectMembers, once per
   * call.
   */
  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider;

  public TopicDirectoryFragment_MembersInjector(
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider) {
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.catalogDirectoryMenuProvider = catalogDirectoryMenuProvider;
  }

  public static MembersInjector<TopicDirectoryFragment> create(
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider) {
    return new TopicDirectoryFragment_MembersInjector(screensRepositoryProvider, viewModelFactoryProvider, internalIntentsProvider, catalogDirectoryMenuProvider);
  }

  /**
   * Fields are assigned one after another in this order. A provider that throws leaves the earlier
   * fields already set and the remaining ones unchanged.
   */
  @Override
  public void injectMembers(TopicDirectoryFragment instance) {
    // The screens repository is handed to BaseFragment_MembersInjector's static helper rather than
    // to a setter of this class.
    BaseFragment_MembersInjector.injectScreensRepository(instance, screensRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectCatalogDirectoryMenu(instance, catalogDirectoryMenuProvider.get());
  }

  public static void injectViewModelFactory(TopicDirectoryFragment instance,
      ViewModelFactory viewModelFactory) {
    // Assigns the fragment's field directly, which needs that field reachable from this package.
    // The same holds for the two setters that follow.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectInternalIntents(TopicDirectoryFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectCatalogDirectoryMenu(TopicDirectoryFragment instance,
      CatalogDirectoryMenu catalogDirectoryMenu) {
    instance.catalogDirectoryMenu = catalogDirectoryMenu;
  }
}
