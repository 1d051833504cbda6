/*
 * Fills the dependency fields of a CustomCollectionDirectoryActivity from sixteen stored Provider
 * objects, following Dagger's MembersInjector contract. The constructor, or the matching static
 * create method, captures the providers once. Each later injectMembers call asks every provider
 * for a value and hands it to an assignment helper. Eleven values go into fields inherited from
 * the base activity through BaseActivity_MembersInjector. The other five go into the activity's
 * own fields through this class's static inject methods, which can also be called one at a time.
 */
package org.valnoria.ldssa.ux.customcollection.items;

import androidx.fragment.app.FragmentFactory;

import com.google.gson.Gson;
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
import org.valnoria.ldssa.util.ContentItemDownloadUtil;
import org.valnoria.ldssa.util.CustomCollectionUtil;
import org.valnoria.ldssa.util.ImageUtil;
import org.valnoria.ldssa.util.ScreenLauncherUtil;
import org.valnoria.mobile.media.cast.CastManager;

public final class CustomCollectionDirectoryActivity_MembersInjector implements MembersInjector<CustomCollectionDirectoryActivity> {
  /**
   * Providers from here through screensRepositoryProvider serve the inherited base activity
   * fields; the ones after it serve fields declared on CustomCollectionDirectoryActivity itself.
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
   * Has the same type as viewModelFactoryFactoryProvider below but fills a different field: this
   * one goes to the base activity's factory and the other to the activity's own, so the two must
   * not be swapped.
   */
  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  private final Provider<CustomCollectionUtil> customCollectionUtilProvider;

  /**
   * Stores each provider as given without calling get, so nothing is resolved until injectMembers
   * runs. The two SavedStateViewModelFactory.Factory parameters share a type, so the compiler
   * cannot catch them passed in the wrong order. The ninth argument feeds the base field and the
   * fourteenth feeds the activity's own.
   */
  public CustomCollectionDirectoryActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<CustomCollectionUtil> customCollectionUtilProvider) {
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
    this.gsonProvider = gsonProvider;
    this.contentItemDownloadUtilProvider = contentItemDownloadUtilProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.customCollectionUtilProvider = customCollectionUtilProvider;
  }

  /**
   * Static entry point with the same parameter list and order as the constructor; it returns a new
   * injector on every call and adds nothing else.
   */
  public static MembersInjector<CustomCollectionDirectoryActivity> create(
      Provider<Prefs> prefsProvider, Provider<InternalIntents> internalIntentsProvider,
      Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<CustomCollectionUtil> customCollectionUtilProvider) {
    return new CustomCollectionDirectoryActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryFactoryProvider, baseAnnotationRepositoryProvider, screensRepositoryProvider, gsonProvider, contentItemDownloadUtilProvider, viewModelFactoryFactoryProvider, fragmentFactoryProvider, customCollectionUtilProvider);
  }

  /**
   * Calls get on every provider exactly once per invocation, so whether the activity receives a
   * fresh object or a shared one depends on how each provider was bound. This method checks no
   * value for null; it passes each one straight on.
   */
  @Override
  public void injectMembers(CustomCollectionDirectoryActivity instance) {
    // Inherited fields are filled first, before any field declared on the subclass; a provider
    // that throws here leaves every later field unset.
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
    // From here on, values go to fields of CustomCollectionDirectoryActivity itself, through the
    // static helpers below.
    injectGson(instance, gsonProvider.get());
    injectContentItemDownloadUtil(instance, contentItemDownloadUtilProvider.get());
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectCustomCollectionUtil(instance, customCollectionUtilProvider.get());
  }

  /**
   * Plain field assignment with no other effect. It compiles only while the gson field on the
   * activity is reachable from this package, that is, not private. The four helpers below follow
   * the same pattern.
   */
  public static void injectGson(CustomCollectionDirectoryActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectContentItemDownloadUtil(CustomCollectionDirectoryActivity instance,
      ContentItemDownloadUtil contentItemDownloadUtil) {
    instance.contentItemDownloadUtil = contentItemDownloadUtil;
  }

  /**
   * Fills the activity's own view model factory field, which is separate from the base one set
   * through injectBaseViewModelFactoryFactory above.
   */
  public static void injectViewModelFactoryFactory(CustomCollectionDirectoryActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  public static void injectFragmentFactory(CustomCollectionDirectoryActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  public static void injectCustomCollectionUtil(CustomCollectionDirectoryActivity instance,
      CustomCollectionUtil customCollectionUtil) {
    instance.customCollectionUtil = customCollectionUtil;
  }
}
