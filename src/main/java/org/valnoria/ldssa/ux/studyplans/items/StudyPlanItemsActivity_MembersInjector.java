/*
 * Fills the dependency fields of a StudyPlanItemsActivity after the object exists, reading one
 * value from each of fifteen providers and writing it into the activity. The first eleven values
 * go through the static setters of BaseActivity_MembersInjector. The last four go through this
 * class's own static setters, which assign the activity's fields directly. Those setters are
 * public and static, so another injector can reuse them the same way this one reuses the base
 * setters. The activity's gson, uriUtil, viewModelFactoryFactory and fragmentFactory fields must
 * stay visible to this package for the direct assignments to compile.
 */
package org.valnoria.ldssa.ux.studyplans.items;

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
import org.valnoria.ldssa.util.UriUtil;
import org.valnoria.mobile.media.cast.CastManager;

public final class StudyPlanItemsActivity_MembersInjector implements MembersInjector<StudyPlanItemsActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Shares its type with viewModelFactoryFactoryProvider, so the compiler cannot tell the two
   * apart; the first feeds the base setter and the second this activity's own field, and swapping
   * them in the constructor or in create would still compile while silently exchanging the two
   * values.
   */
  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UriUtil> uriUtilProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  /**
   * Stores each provider in the field of the same name; the parameter order is shared with create
   * and must be kept when a dependency is added.
   */
  public StudyPlanItemsActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider, Provider<CastManager> castManagerProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<UriUtil> uriUtilProvider,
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
    this.gsonProvider = gsonProvider;
    this.uriUtilProvider = uriUtilProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface, so callers depend only on
   * injectMembers and not on this concrete class.
   */
  public static MembersInjector<StudyPlanItemsActivity> create(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider, Provider<CastManager> castManagerProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<UriUtil> uriUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    return new StudyPlanItemsActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryFactoryProvider, baseAnnotationRepositoryProvider, screensRepositoryProvider, gsonProvider, uriUtilProvider, viewModelFactoryFactoryProvider, fragmentFactoryProvider);
  }

  /**
   * Calls get on each provider exactly once per call, so a provider that returns a new object each
   * time gives each activity its own instance. The eleven base setters run before the activity's
   * own four. Returned values are stored without null checks, and injecting the same activity
   * again overwrites all fifteen fields.
   */
  @Override
  public void injectMembers(StudyPlanItemsActivity instance) {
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
    injectGson(instance, gsonProvider.get());
    injectUriUtil(instance, uriUtilProvider.get());
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  /**
   * Plain field assignment with no checks; a second call replaces the previous value.
   */
  public static void injectGson(StudyPlanItemsActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectUriUtil(StudyPlanItemsActivity instance, UriUtil uriUtil) {
    instance.uriUtil = uriUtil;
  }

  /**
   * Sets the activity's own view-model factory, which is kept apart from the one given to
   * injectBaseViewModelFactoryFactory even though both have the same type.
   */
  public static void injectViewModelFactoryFactory(StudyPlanItemsActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  public static void injectFragmentFactory(StudyPlanItemsActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
