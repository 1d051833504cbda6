/*
 * Fills a CatalogActivity's injected fields from sixteen providers. The static create builds the
 * injector from the same providers, in the same order as the constructor. injectMembers then calls
 * get() on every provider once and hands each value to a field setter. The first eleven values go
 * to the base-activity setters in BaseActivity_MembersInjector and the last five go to this
 * class's own static setters. The setters write the activity fields directly, so those fields must
 * be reachable from this package, and each setter can also be called alone to set a single field.
 */
package org.valnoria.ldssa.ux.catalog;

import androidx.fragment.app.FragmentFactory;

import com.google.gson.Gson;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.auth.AccountUtil;
import org.valnoria.ldssa.intent.ExternalIntents;
import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.ui.activity.BaseActivity_MembersInjector;
import org.valnoria.ldssa.ui.menu.CommonMenu;
import org.valnoria.ldssa.util.ContentItemUtil;
import org.valnoria.ldssa.util.ImageUtil;
import org.valnoria.ldssa.util.ScreenLauncherUtil;
import org.valnoria.mobile.media.cast.CastManager;

/**
 * Holds one provider per injected field. The providers are only stored here and are not asked for
 * values until injectMembers runs.
 */
public final class CatalogActivity_MembersInjector implements MembersInjector<CatalogActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Feeds the base activity's view-model factory field. It has the same type as
   * viewModelFactoryFactoryProvider, so the two are told apart only by their position among the
   * parameters.
   */
  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Feeds CatalogActivity's own viewModelFactoryFactory field, which is kept separate from the
   * base-class one even though both hold a SavedStateViewModelFactory.Factory.
   */
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<ContentItemUtil> contentItemUtilProvider;

  /**
   * Stores the providers without null checks, so a null provider only shows up as a
   * NullPointerException when injectMembers calls get() on it. Parameter order matters: the two
   * SavedStateViewModelFactory.Factory providers share a type, so swapping them still compiles but
   * puts each factory in the other's field.
   */
  public CatalogActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<ContentItemUtil> contentItemUtilProvider) {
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
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.contentItemUtilProvider = contentItemUtilProvider;
  }

  /**
   * Only forwards to the constructor and returns the result typed as
   * MembersInjector<CatalogActivity>. Its argument order mirrors the constructor's exactly, which
   * matters for the two providers of the same type.
   */
  public static MembersInjector<CatalogActivity> create(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<ContentItemUtil> contentItemUtilProvider) {
    return new CatalogActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryFactoryProvider, baseAnnotationRepositoryProvider, screensRepositoryProvider, gsonProvider, viewModelFactoryFactoryProvider, fragmentFactoryProvider, externalIntentsProvider, contentItemUtilProvider);
  }

  /**
   * Calls each provider's get() once per call, so injecting twice asks every provider again.
   * Whether the same objects come back depends on how each binding is scoped, not on this method.
   */
  @Override
  public void injectMembers(CatalogActivity instance) {
    // Base-class fields are filled first, through BaseActivity_MembersInjector's setters, rather
    // than by writing the base fields from this class.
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
    // The remaining five values go to fields declared on CatalogActivity itself.
    injectGson(instance, gsonProvider.get());
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectContentItemUtil(instance, contentItemUtilProvider.get());
  }

  /**
   * Each setter is a plain field write with no checks. It can be called on its own to set one
   * dependency without running the full injection.
   */
  public static void injectGson(CatalogActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectViewModelFactoryFactory(CatalogActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  public static void injectFragmentFactory(CatalogActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  public static void injectExternalIntents(CatalogActivity instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  public static void injectContentItemUtil(CatalogActivity instance,
      ContentItemUtil contentItemUtil) {
    instance.contentItemUtil = contentItemUtil;
  }
}
