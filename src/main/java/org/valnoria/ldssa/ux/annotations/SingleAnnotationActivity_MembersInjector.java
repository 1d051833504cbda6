/*
 * Fills the injectable fields of a SingleAnnotationActivity that was created elsewhere. The
 * constructor or create() stores fifteen providers, and injectMembers then pulls one value from
 * each and writes it in. Eleven of them go through the static setters of
 * BaseActivity_MembersInjector for the inherited fields, and four go through this class's own
 * static setters. Nothing is fetched before injectMembers runs, so each provider's own binding
 * decides whether a value is fresh or shared.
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
import org.valnoria.mobile.media.cast.CastManager;

public final class SingleAnnotationActivity_MembersInjector
    implements MembersInjector<SingleAnnotationActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Source for the inherited view model factory field. It has the same type as
   * viewModelFactoryFactoryProvider, so only its constructor position keeps the two apart.
   */
  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  /**
   * Source for the inherited annotation repository field. It is distinct from
   * annotationRepositoryProvider, which fills the activity's own field of the same type.
   */
  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  /**
   * Only stores the providers and never calls get() here, so building this injector builds no
   * dependency. Arguments are matched by position. Passing the two AnnotationRepository providers,
   * or the two SavedStateViewModelFactory.Factory providers, in swapped order still compiles, but
   * the base and own fields then receive each other's values.
   */
  public SingleAnnotationActivity_MembersInjector(
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<Gson> gsonProvider,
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
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  /**
   * Static entry point that forwards its arguments unchanged and in the same order to the
   * constructor, so the same positional pairing rule applies to its callers.
   */
  public static MembersInjector<SingleAnnotationActivity> create(
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    return new SingleAnnotationActivity_MembersInjector(
        prefsProvider,
        internalIntentsProvider,
        accountUtilProvider,
        screenLauncherUtilProvider,
        commonMenuProvider,
        catalogRepositoryProvider,
        castManagerProvider,
        imageUtilProvider,
        baseViewModelFactoryFactoryProvider,
        baseAnnotationRepositoryProvider,
        screensRepositoryProvider,
        annotationRepositoryProvider,
        gsonProvider,
        viewModelFactoryFactoryProvider,
        fragmentFactoryProvider);
  }

  /**
   * Calls get() once per provider on every invocation, so injecting two activities asks each
   * provider twice. A second call on the same activity overwrites all fifteen fields.
   */
  @Override
  public void injectMembers(SingleAnnotationActivity instance) {
    // The inherited BaseActivity fields come first, so all base-class wiring is in place before
    // the four fields declared on the activity itself are set.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseActivity_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    BaseActivity_MembersInjector.injectAccountUtil(instance, accountUtilProvider.get());
    BaseActivity_MembersInjector.injectScreenLauncherUtil(
        instance, screenLauncherUtilProvider.get());
    BaseActivity_MembersInjector.injectCommonMenu(instance, commonMenuProvider.get());
    BaseActivity_MembersInjector.injectCatalogRepository(
        instance, catalogRepositoryProvider.get());
    BaseActivity_MembersInjector.injectCastManager(instance, castManagerProvider.get());
    BaseActivity_MembersInjector.injectImageUtil(instance, imageUtilProvider.get());
    BaseActivity_MembersInjector.injectBaseViewModelFactoryFactory(
        instance, baseViewModelFactoryFactoryProvider.get());
    BaseActivity_MembersInjector.injectBaseAnnotationRepository(
        instance, baseAnnotationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectScreensRepository(
        instance, screensRepositoryProvider.get());
    // The activity's own fields. annotationRepositoryProvider and viewModelFactoryFactoryProvider
    // are read here, while their same-typed base counterparts were read above.
    injectAnnotationRepository(instance, annotationRepositoryProvider.get());
    injectGson(instance, gsonProvider.get());
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  /**
   * Static setters like this one write the field directly with no null check, so the target field
   * must be reachable from this package, and a null argument leaves the field null. They can be
   * called on their own, without an injector instance.
   */
  public static void injectAnnotationRepository(
      SingleAnnotationActivity instance, AnnotationRepository annotationRepository) {
    instance.annotationRepository = annotationRepository;
  }

  public static void injectGson(SingleAnnotationActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectViewModelFactoryFactory(
      SingleAnnotationActivity instance, SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  public static void injectFragmentFactory(
      SingleAnnotationActivity instance, FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
