/*
 * Fills the injected fields of an AnnotationsActivity from fifteen providers that are stored when
 * the injector is built. The constructor and create take the providers in one fixed order and only
 * keep them. injectMembers asks each provider for one value and runs eleven
 * BaseActivity_MembersInjector setters for the inherited fields. It then runs this class's four
 * static setters for the share util, Gson, fragment factory and view-model factory fields. This
 * injector takes viewModelFactoryFactoryProvider last, while FeedbackActivity_MembersInjector
 * takes it twelfth, so argument positions cannot be copied between the two.
 */
package org.valnoria.ldssa.ux.annotations;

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
import org.valnoria.ldssa.util.ImageUtil;
import org.valnoria.ldssa.util.ScreenLauncherUtil;
import org.valnoria.ldssa.util.ShareUtil;
import org.valnoria.mobile.media.cast.CastManager;

public final class AnnotationsActivity_MembersInjector implements MembersInjector<AnnotationsActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Feeds the inherited base view-model factory field. It has the same type as
   * viewModelFactoryFactoryProvider, so only argument position tells the two apart. Swapping them
   * would still compile, but each field would get the other's provider.
   */
  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<ShareUtil> shareUtilProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  /**
   * Feeds the activity's own viewModelFactoryFactory field, which is set last of all in
   * injectMembers.
   */
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  /**
   * Only stores the fifteen providers and calls none of them, so nothing is resolved until
   * injectMembers runs. Each argument goes to the field of the same name, so callers must keep
   * this order.
   */
  public AnnotationsActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<ShareUtil> shareUtilProvider,
      Provider<Gson> gsonProvider, Provider<FragmentFactory> fragmentFactoryProvider,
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
    this.shareUtilProvider = shareUtilProvider;
    this.gsonProvider = gsonProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
  }

  /**
   * Returns the same injector the constructor builds, passing all fifteen providers through in the
   * same order.
   */
  public static MembersInjector<AnnotationsActivity> create(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<ShareUtil> shareUtilProvider,
      Provider<Gson> gsonProvider, Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new AnnotationsActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryFactoryProvider, baseAnnotationRepositoryProvider, screensRepositoryProvider, shareUtilProvider, gsonProvider, fragmentFactoryProvider, viewModelFactoryFactoryProvider);
  }

  @Override
  public void injectMembers(AnnotationsActivity instance) {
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
    injectShareUtil(instance, shareUtilProvider.get());
    injectGson(instance, gsonProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
  }

  /**
   * Writes the argument straight into the field with no null check. The field must be reachable
   * from this package for this to compile.
   */
  public static void injectShareUtil(AnnotationsActivity instance, ShareUtil shareUtil) {
    instance.shareUtil = shareUtil;
  }

  /**
   * Direct field write like the other setters, so a null Gson argument would leave the field null.
   */
  public static void injectGson(AnnotationsActivity instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Sets only the activity's own fragmentFactory field. Inherited fields are set through
   * BaseActivity_MembersInjector.
   */
  public static void injectFragmentFactory(AnnotationsActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  /**
   * Assigns the activity's own view-model factory field, which is distinct from the inherited one
   * set through injectBaseViewModelFactoryFactory.
   */
  public static void injectViewModelFactoryFactory(AnnotationsActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }
}
