/*
 * Fills the dependency fields of a CatalogDirectoryActivity in one pass. Twelve providers are
 * captured at construction, and injectMembers makes thirteen get calls over them: ten feed
 * BaseActivity_MembersInjector for the fields the activity inherits, and three fill the fields
 * declared on the activity itself through the static inject methods here. Nothing is resolved
 * until injectMembers runs, so building the injector creates no dependency. The view model factory
 * provider feeds two fields, one inherited and one declared on the activity.
 */
package org.valnoria.ldssa.ux.catalog;

import com.google.gson.Gson;
import com.vikingsen.inject.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.ui.activity.BaseActivity_MembersInjector;
import org.valnoria.ldssa.ui.menu.CommonMenu;
import org.valnoria.ldssa.util.AccountUtil;
import org.valnoria.ldssa.util.ImageUtil;
import org.valnoria.ldssa.util.ScreenLauncherUtil;
import org.valnoria.mobile.media.cast.CastManager;

public final class CatalogDirectoryActivity_MembersInjector implements MembersInjector<CatalogDirectoryActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * One provider serves both the inherited base view model factory and the activity's own
   * viewModelFactory field. get() is called once for each, so the two fields hold the same object
   * only when this provider returns the same object on repeated calls.
   */
  private final Provider<ViewModelFactory> baseViewModelFactoryAndViewModelFactoryProvider;

  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency object exists until
   * injectMembers asks for it.
   */
  public CatalogDirectoryActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<ViewModelFactory> baseViewModelFactoryAndViewModelFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<ScreensRepository> screensRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.accountUtilProvider = accountUtilProvider;
    this.screenLauncherUtilProvider = screenLauncherUtilProvider;
    this.commonMenuProvider = commonMenuProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.castManagerProvider = castManagerProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.baseViewModelFactoryAndViewModelFactoryProvider = baseViewModelFactoryAndViewModelFactoryProvider;
    this.baseAnnotationRepositoryProvider = baseAnnotationRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.screensRepositoryProvider = screensRepositoryProvider;
  }

  /**
   * Static entry point taking the providers in the same positional order as the constructor, which
   * it calls directly.
   */
  public static MembersInjector<CatalogDirectoryActivity> create(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<ViewModelFactory> baseViewModelFactoryAndViewModelFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<ScreensRepository> screensRepositoryProvider) {
    return new CatalogDirectoryActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryAndViewModelFactoryProvider, baseAnnotationRepositoryProvider, gsonProvider, screensRepositoryProvider);
  }

  /**
   * Inherited fields are filled first, then the activity's own. Each get() asks its provider anew,
   * so an unscoped provider yields a fresh object for every injected activity.
   */
  @Override
  public void injectMembers(CatalogDirectoryActivity instance) {
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    BaseActivity_MembersInjector.injectAccountUtil(instance, accountUtilProvider.get());
    BaseActivity_MembersInjector.injectScreenLauncherUtil(instance, screenLauncherUtilProvider.get());
    BaseActivity_MembersInjector.injectCommonMenu(instance, commonMenuProvider.get());
    BaseActivity_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    BaseActivity_MembersInjector.injectCastManager(instance, castManagerProvider.get());
    BaseActivity_MembersInjector.injectImageUtil(instance, imageUtilProvider.get());
    BaseActivity_MembersInjector.injectBaseViewModelFactory(instance, baseViewModelFactoryAndViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectBaseAnnotationRepository(instance, baseAnnotationRepositoryProvider.get());
    // The three fields set from here on are declared on CatalogDirectoryActivity itself, so they
    // are written by this class rather than through the base injector.
    injectGson(instance, gsonProvider.get());
    injectScreensRepository(instance, screensRepositoryProvider.get());
    // Second get() on the shared provider. See the field note for when this value can differ from
    // the one handed to the base view model factory earlier in this method.
    injectViewModelFactory(instance, baseViewModelFactoryAndViewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, which needs it to be visible from this package. A null gson is
   * stored as is, and a null instance throws NullPointerException at the write.
   */
  public static void injectGson(CatalogDirectoryActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectScreensRepository(CatalogDirectoryActivity instance,
      ScreensRepository screensRepository) {
    instance.screensRepository = screensRepository;
  }

  public static void injectViewModelFactory(CatalogDirectoryActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
