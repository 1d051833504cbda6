/*
 * Fills the injectable fields of a SpeakerDirectoryFragment from four javax.inject providers. The
 * providers are fixed at construction, either directly or through create. injectMembers then draws
 * one value from each provider and hands it to a setter. Because the setters are static, callers
 * can also use one alone to set a single field without building this injector.
 */
package org.valnoria.ldssa.ux.catalog.conference.speakerdirectory;

import com.vikingsen.inject.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.ui.fragment.BaseFragment_MembersInjector;
import org.valnoria.ldssa.ui.menu.CatalogDirectoryMenu;

public final class SpeakerDirectoryFragment_MembersInjector implements MembersInjector<SpeakerDirectoryFragment> {
  /**
   * Kept as providers rather than values, so no dependency is resolved until injectMembers runs.
   */
  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider;

  public SpeakerDirectoryFragment_MembersInjector(
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider) {
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.catalogDirectoryMenuProvider = catalogDirectoryMenuProvider;
  }

  public static MembersInjector<SpeakerDirectoryFragment> create(
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider) {
    return new SpeakerDirectoryFragment_MembersInjector(screensRepositoryProvider, viewModelFactoryProvider, internalIntentsProvider, catalogDirectoryMenuProvider);
  }

  /**
   * Assigns the four fields in a fixed order. If a provider's get throws, the fields set before it
   * keep their new values and the later ones stay untouched.
   */
  @Override
  public void injectMembers(SpeakerDirectoryFragment instance) {
    // The screens repository goes through BaseFragment_MembersInjector's helper instead of a
    // setter declared in this class.
    BaseFragment_MembersInjector.injectScreensRepository(instance, screensRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectCatalogDirectoryMenu(instance, catalogDirectoryMenuProvider.get());
  }

  public static void injectViewModelFactory(SpeakerDirectoryFragment instance,
      ViewModelFactory viewModelFactory) {
    // Writes the field directly, so the field must stay visible from this package. Making it
    // private would break this setter and the two below it.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectInternalIntents(SpeakerDirectoryFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectCatalogDirectoryMenu(SpeakerDirectoryFragment instance,
      CatalogDirectoryMenu catalogDirectoryMenu) {
    instance.catalogDirectoryMenu = catalogDirectoryMenu;
  }
}
