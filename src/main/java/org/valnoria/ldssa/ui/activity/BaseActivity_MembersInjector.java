/*
 * Fills the eleven dependency fields of a BaseActivity after the activity object already exists,
 * since Android constructs activities itself and constructor injection is not available. A
 * provider for each field is held from construction. injectMembers resolves every provider once
 * and hands the value to a matching static inject method, which is a plain field assignment. The
 * static inject methods can also be called one at a time to set a single field. Fields are
 * assigned in a fixed order, but no method here reads one field before setting another, so that
 * order carries no dependency between them.
 */
package org.valnoria.ldssa.ui.activity;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.auth.AccountUtil;
import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.ui.menu.CommonMenu;
import org.valnoria.ldssa.util.ImageUtil;
import org.valnoria.ldssa.util.ScreenLauncherUtil;
import org.valnoria.mobile.media.cast.CastManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  // Provider of the saved-state view model factory's Factory type; the activity receives this
  // factory-producing object rather than a ready view model.
  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  // The parameters follow the same order as the fields and as the calls in injectMembers; this
  // constructor and create must stay in step, because several parameters share provider types and
  // a swap would still compile.
  public BaseActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider) {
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
  }

  // Static entry point that returns the injector typed as MembersInjector and forwards all eleven
  // providers in unchanged order.
  public static MembersInjector<BaseActivity> create(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider) {
    return new BaseActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryFactoryProvider, baseAnnotationRepositoryProvider, screensRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each provider is read exactly once per injectMembers call, so injecting the same activity
    // twice reassigns every field with whatever the bindings supply on the second call.
    injectPrefs(instance, prefsProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectAccountUtil(instance, accountUtilProvider.get());
    injectScreenLauncherUtil(instance, screenLauncherUtilProvider.get());
    injectCommonMenu(instance, commonMenuProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectCastManager(instance, castManagerProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    // Stores the SavedStateViewModelFactory.Factory itself on the activity, not a view model, so
    // no view model is created during injection.
    injectBaseViewModelFactoryFactory(instance, baseViewModelFactoryFactoryProvider.get());
    injectBaseAnnotationRepository(instance, baseAnnotationRepositoryProvider.get());
    injectScreensRepository(instance, screensRepositoryProvider.get());
  }

  // Each static inject method writes directly to a field of the activity, so those fields must be
  // reachable from this package and cannot be private; a null argument is stored as null with no
  // check.
  public static void injectPrefs(BaseActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectInternalIntents(BaseActivity instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectAccountUtil(BaseActivity instance, AccountUtil accountUtil) {
    instance.accountUtil = accountUtil;
  }

  public static void injectScreenLauncherUtil(BaseActivity instance,
      ScreenLauncherUtil screenLauncherUtil) {
    instance.screenLauncherUtil = screenLauncherUtil;
  }

  public static void injectCommonMenu(BaseActivity instance, CommonMenu commonMenu) {
    instance.commonMenu = commonMenu;
  }

  public static void injectCatalogRepository(BaseActivity instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  public static void injectCastManager(BaseActivity instance, CastManager castManager) {
    instance.castManager = castManager;
  }

  public static void injectImageUtil(BaseActivity instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  public static void injectBaseViewModelFactoryFactory(BaseActivity instance,
      SavedStateViewModelFactory.Factory baseViewModelFactoryFactory) {
    instance.baseViewModelFactoryFactory = baseViewModelFactoryFactory;
  }

  public static void injectBaseAnnotationRepository(BaseActivity instance,
      AnnotationRepository baseAnnotationRepository) {
    instance.baseAnnotationRepository = baseAnnotationRepository;
  }

  public static void injectScreensRepository(BaseActivity instance,
      ScreensRepository screensRepository) {
    // This is the last assignment made by injectMembers, so after it returns all eleven fields
    // have been set.
    instance.screensRepository = screensRepository;
  }
}
