/*
 * Fills the injectable fields of a CustomCollectionsActivity from fourteen providers kept since
 * construction. injectMembers first sets the eleven fields shared with the base activity through
 * BaseActivity_MembersInjector's static setters, then the activity's own three fields
 * (customCollectionUtil, viewModelFactoryFactory, fragmentFactory) through the static setters
 * below. Each provider is asked for a value once per injectMembers call, so whether activities
 * share an object depends on that provider's binding. The static create method takes the same
 * providers, in the same order, as the constructor.
 */
package org.valnoria.ldssa.ux.customcollection.collections;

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
import org.valnoria.ldssa.util.CustomCollectionUtil;
import org.valnoria.ldssa.util.ImageUtil;
import org.valnoria.ldssa.util.ScreenLauncherUtil;
import org.valnoria.mobile.media.cast.CastManager;

public final class CustomCollectionsActivity_MembersInjector implements MembersInjector<CustomCollectionsActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Feeds the base-activity factory field, while viewModelFactoryFactoryProvider, of the same
   * type, feeds this activity's own field. Keeping them separate lets each field get its own
   * provider's value.
   */
  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<CustomCollectionUtil> customCollectionUtilProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  /**
   * Stores the providers without calling them or checking for null. A null provider surfaces as a
   * NullPointerException at its get() in injectMembers, after the fields before it have been set.
   */
  public CustomCollectionsActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<CustomCollectionUtil> customCollectionUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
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
    this.customCollectionUtilProvider = customCollectionUtilProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  /**
   * The arguments are matched by position. The ninth and thirteenth are both
   * SavedStateViewModelFactory.Factory providers, so exchanging them still compiles but puts each
   * factory into the other's field.
   */
  public static MembersInjector<CustomCollectionsActivity> create(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<CustomCollectionUtil> customCollectionUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    return new CustomCollectionsActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryFactoryProvider, baseAnnotationRepositoryProvider, screensRepositoryProvider, customCollectionUtilProvider, viewModelFactoryFactoryProvider, fragmentFactoryProvider);
  }

  @Override
  public void injectMembers(CustomCollectionsActivity instance) {
    // Inherited fields are set before the activity's own. If a provider throws here, the instance
    // keeps only the fields set before that call.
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
    // Unlike the downloads activity, this activity's extra fields start with customCollectionUtil
    // and then the view model factory from its own provider, not the base one.
    injectCustomCollectionUtil(instance, customCollectionUtilProvider.get());
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  /**
   * Public and static, so a single field can be set without the whole injector. The value is
   * assigned as given, including null.
   */
  public static void injectCustomCollectionUtil(CustomCollectionsActivity instance,
      CustomCollectionUtil customCollectionUtil) {
    instance.customCollectionUtil = customCollectionUtil;
  }

  /**
   * Receives the second factory provider's value, which is separate from the base-activity factory
   * set earlier in injectMembers.
   */
  public static void injectViewModelFactoryFactory(CustomCollectionsActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  /**
   * Last assignment made by injectMembers, with no check on either argument.
   */
  public static void injectFragmentFactory(CustomCollectionsActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
