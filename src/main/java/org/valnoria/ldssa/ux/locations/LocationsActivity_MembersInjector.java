/*
 * Fills the injected fields of a LocationsActivity from twelve providers. injectMembers calls
 * get() on each provider once and stores the result in the given activity. The first eleven values
 * go through static setters on BaseActivity_MembersInjector, which covers the fields the activity
 * inherits from its base class. The last value goes through this class's own
 * injectFragmentFactory. Apart from the providers the injector keeps no state, so one instance can
 * inject many activities and asks the providers again for each.
 */
package org.valnoria.ldssa.ux.locations;

import androidx.fragment.app.FragmentFactory;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.auth.AccountUtil;
import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.ui.activity.BaseActivity_MembersInjector;
import org.valnoria.ldssa.ui.menu.CommonMenu;
import org.valnoria.ldssa.util.ImageUtil;
import org.valnoria.ldssa.util.ScreenLauncherUtil;
import org.valnoria.mobile.media.cast.CastManager;

public final class LocationsActivity_MembersInjector implements MembersInjector<LocationsActivity> {
  /**
   * Each provider matches one injected field. The field order here follows the order in which
   * injectMembers assigns them.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Supplies a factory that itself produces saved-state view model factories. It is handed to the
   * base activity setter rather than used here.
   */
  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  /**
   * Stores the twelve providers without calling get(), so no dependency is created until an
   * activity is injected.
   */
  public LocationsActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    this.prefsProvider = prefsProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.accountUtilProvider = accountUtilProvider;
    this.screenLauncherUtilProvider = screenLauncherUtilProvider;
    this.commonMenuProvider = commonMenuProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.castManagerProvider = castManagerProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.baseViewModelFactoryFactoryProvider = baseViewModelFactoryFactoryProvider;
    this.baseAnnotationRepositoryProvider = baseAnnotationRepositoryProvider;
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface, so callers depend only on injectMembers
   * and not on this concrete type.
   */
  public static MembersInjector<LocationsActivity> create(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    return new LocationsActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryFactoryProvider, baseAnnotationRepositoryProvider, screensRepositoryProvider, fragmentFactoryProvider);
  }

  @Override
  public void injectMembers(LocationsActivity instance) {
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    BaseActivity_MembersInjector.injectAccountUtil(instance, accountUtilProvider.get());
    BaseActivity_MembersInjector.injectScreenLauncherUtil(instance, screenLauncherUtilProvider.get());
    BaseActivity_MembersInjector.injectCommonMenu(instance, commonMenuProvider.get());
    BaseActivity_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    BaseActivity_MembersInjector.injectCastManager(instance, castManagerProvider.get());
    BaseActivity_MembersInjector.injectImageUtil(instance, imageUtilProvider.get());
    BaseActivity_MembersInjector.injectBaseViewModelFactoryFactory(instance, baseViewModelFactoryFactoryProvider.get());
    BaseActivity_MembersInjector.injectBaseAnnotationRepository(instance, baseAnnotationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectScreensRepository(instance, screensRepositoryProvider.get());
    // This is the only value not routed through the base activity injector, because it targets a
    // field this class sets itself.
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  /**
   * Writes the field directly, so fragmentFactory must not be private and must be reachable from
   * this package. The value is not checked, so a null is stored as given. The method is public and
   * static so other code can set this one field without a full injection.
   */
  public static void injectFragmentFactory(LocationsActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
