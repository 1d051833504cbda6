/*
 * Fills the injectable fields of a SearchActivity after the activity object already exists. It
 * keeps seventeen Providers, the first eleven for fields inherited from the base activity and the
 * last six for fields declared on SearchActivity. injectMembers resolves each Provider once and
 * hands the value to a setter. Inherited fields go through BaseActivity_MembersInjector and the
 * activity's own fields through the static setters below. Until injectMembers has run on an
 * instance, every one of these fields keeps its default of null.
 */
package org.valnoria.ldssa.ux.search;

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
import org.valnoria.ldssa.search.SearchUtil;
import org.valnoria.ldssa.ui.activity.BaseActivity_MembersInjector;
import org.valnoria.ldssa.ui.menu.CommonMenu;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.ImageUtil;
import org.valnoria.ldssa.util.ScreenLauncherUtil;
import org.valnoria.mobile.media.cast.CastManager;
import org.valnoria.mobile.util.LdsKeyboardUtil;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Feeds the base activity's view-model factory field; it has the same type as
   * viewModelFactoryFactoryProvider but fills a different field.
   */
  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LdsKeyboardUtil> keyboardUtilProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  /**
   * Fills SearchActivity's own viewModelFactoryFactory. It is kept separate from
   * baseViewModelFactoryFactoryProvider even though both carry the same type.
   */
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  private final Provider<SearchUtil> searchUtilProvider;

  /**
   * Parameter order must match the field list exactly. The two SavedStateViewModelFactory.Factory
   * Providers share one type, so swapping them would still compile but would fill the base field
   * and the subclass field the wrong way round.
   */
  public SearchActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider, Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<FragmentFactory> fragmentFactoryProvider, Provider<SearchUtil> searchUtilProvider) {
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
    this.keyboardUtilProvider = keyboardUtilProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.searchUtilProvider = searchUtilProvider;
  }

  /**
   * Static entry point with the same seventeen parameters in the same order as the constructor. It
   * returns the injector under the MembersInjector interface.
   */
  public static MembersInjector<SearchActivity> create(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider, Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<FragmentFactory> fragmentFactoryProvider, Provider<SearchUtil> searchUtilProvider) {
    return new SearchActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryFactoryProvider, baseAnnotationRepositoryProvider, screensRepositoryProvider, gsonProvider, keyboardUtilProvider, analyticsUtilProvider, viewModelFactoryFactoryProvider, fragmentFactoryProvider, searchUtilProvider);
  }

  /**
   * Inherited fields are set before the subclass fields. Each Provider's get() is called exactly
   * once per injection, so injecting the same activity twice asks every Provider again and
   * overwrites all seventeen fields.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    // The BaseActivity_MembersInjector setters fill the fields declared on the base activity that
    // SearchActivity extends. This injector reuses them instead of writing those fields itself.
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
    // From here on, the values go into fields declared on SearchActivity itself, using the static
    // setters defined below.
    injectGson(instance, gsonProvider.get());
    injectKeyboardUtil(instance, keyboardUtilProvider.get());
    injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectSearchUtil(instance, searchUtilProvider.get());
  }

  /**
   * Each static setter writes the field directly, so the field cannot be private and must be
   * visible from this package. No null check is made, and a null argument is stored as is.
   */
  public static void injectGson(SearchActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectKeyboardUtil(SearchActivity instance, LdsKeyboardUtil keyboardUtil) {
    instance.keyboardUtil = keyboardUtil;
  }

  public static void injectAnalyticsUtil(SearchActivity instance, AnalyticsUtil analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  public static void injectViewModelFactoryFactory(SearchActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  /**
   * Only stores the reference on the activity; anything that uses the FragmentFactory has to read
   * this field after injection has run.
   */
  public static void injectFragmentFactory(SearchActivity instance, FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  /**
   * Last field set by injectMembers. Tests can call this setter on its own to place a substitute
   * SearchUtil.
   */
  public static void injectSearchUtil(SearchActivity instance, SearchUtil searchUtil) {
    instance.searchUtil = searchUtil;
  }
}
