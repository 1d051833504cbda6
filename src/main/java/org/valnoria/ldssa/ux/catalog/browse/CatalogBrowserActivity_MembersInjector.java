/*
 * Fills the dependency fields of a CatalogBrowserActivity from thirteen stored Providers. A caller
 * gets an injector from create or the constructor and then calls injectMembers once the activity
 * exists. Each call takes one value from every provider. The first eleven values go through the
 * static setters of BaseActivity_MembersInjector, and the last two go through this class's own
 * static setters, which write fields declared on the activity. The providers are the injector's
 * only state, are final, and can be reused for any number of activities.
 */
package org.valnoria.ldssa.ux.catalog.browse;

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
import org.valnoria.mobile.util.LdsKeyboardUtil;

public final class CatalogBrowserActivity_MembersInjector implements MembersInjector<CatalogBrowserActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * The first of two providers of the same SavedStateViewModelFactory.Factory type. This one feeds
   * the base-class setter injectBaseViewModelFactoryFactory, while viewModelFactoryFactoryProvider
   * feeds this activity's own field.
   */
  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<LdsKeyboardUtil> keyboardUtilProvider;

  /**
   * The same type as baseViewModelFactoryFactoryProvider, so swapping the two would still compile.
   * Keep each one on its own field.
   */
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  /**
   * Only stores the providers and calls get on none of them, so nothing is resolved until
   * injectMembers runs. Arguments bind by position. Because the ninth and thirteenth parameters
   * have the same type, mixing them up at a call site gives no compile error.
   */
  public CatalogBrowserActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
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
    this.keyboardUtilProvider = keyboardUtilProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
  }

  /**
   * A static entry point that passes its thirteen arguments to the constructor unchanged and in
   * the same order. The return type is the MembersInjector interface.
   */
  public static MembersInjector<CatalogBrowserActivity> create(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new CatalogBrowserActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryFactoryProvider, baseAnnotationRepositoryProvider, screensRepositoryProvider, keyboardUtilProvider, viewModelFactoryFactoryProvider);
  }

  /**
   * Calls get on each provider exactly once per call, so an activity injected twice receives
   * whatever each binding yields on that second call. That can be a fresh object or a shared one,
   * depending on how the provider was built. Values are assigned as returned, with no null check
   * here.
   */
  @Override
  public void injectMembers(CatalogBrowserActivity instance) {
    // Fills the inherited fields first, in the fixed order below, before the fields declared on
    // CatalogBrowserActivity itself.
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
    // The activity's own fields come after all base-class setters have run.
    injectKeyboardUtil(instance, keyboardUtilProvider.get());
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
  }

  /**
   * A static setter that writes the field directly, so that field must be reachable from this
   * package. A null instance throws NullPointerException at the assignment. Because it is static,
   * it can set the field without building an injector.
   */
  public static void injectKeyboardUtil(CatalogBrowserActivity instance,
      LdsKeyboardUtil keyboardUtil) {
    instance.keyboardUtil = keyboardUtil;
  }

  /**
   * Sets the activity-level viewModelFactoryFactory, which is separate from the base field set at
   * the line calling injectBaseViewModelFactoryFactory. The value is stored as given, with no null
   * check.
   */
  public static void injectViewModelFactoryFactory(CatalogBrowserActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }
}
