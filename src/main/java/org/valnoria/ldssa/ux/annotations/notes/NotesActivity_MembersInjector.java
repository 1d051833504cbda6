/*
 * Fills the dependency fields of a NotesActivity from seventeen javax.inject providers. The
 * providers are only stored when the injector is built; injectMembers later calls get on each one
 * and writes the results into the activity. The eleven fields inherited from the base activity go
 * through BaseActivity_MembersInjector's static helpers. Then the six fields NotesActivity
 * declares are set through this class's own static inject methods. Those methods write the fields
 * directly and can also be called one at a time.
 */
package org.valnoria.ldssa.ux.annotations.notes;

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
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.ImageUtil;
import org.valnoria.ldssa.util.ScreenLauncherUtil;
import org.valnoria.ldssa.util.ShareUtil;
import org.valnoria.mobile.media.cast.CastManager;

public final class NotesActivity_MembersInjector implements MembersInjector<NotesActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Source for the base activity's view-model factory field. It has the same type as
   * viewModelFactoryFactoryProvider, so only argument position keeps the two apart.
   */
  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  /**
   * Source for the base activity's annotation repository field. It shares a type with
   * annotationRepositoryProvider, which fills the NotesActivity field of the same type. Nothing in
   * this class makes the two yield one instance.
   */
  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<ShareUtil> shareUtilProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  /**
   * Stores the seventeen providers as given, calling none of them and checking none for null. A
   * null provider shows up as a NullPointerException when injectMembers reaches it.
   */
  public NotesActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<ShareUtil> shareUtilProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<FragmentFactory> fragmentFactoryProvider,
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
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
  }

  /**
   * Passes its arguments to the constructor in the same order. Two pairs share a type: the
   * annotation repository providers and the view-model factory providers. Swapping either pair
   * compiles and fills the wrong fields.
   */
  public static MembersInjector<NotesActivity> create(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<ShareUtil> shareUtilProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new NotesActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryFactoryProvider, baseAnnotationRepositoryProvider, screensRepositoryProvider, shareUtilProvider, annotationRepositoryProvider, gsonProvider, analyticsUtilProvider, fragmentFactoryProvider, viewModelFactoryFactoryProvider);
  }

  /**
   * Each run calls get on all seventeen providers, so each injected activity gets whatever its
   * bindings hand out at that moment. Base fields are written before NotesActivity's own. If a get
   * throws, the fields already written stay set and the remaining ones keep their previous values.
   */
  @Override
  public void injectMembers(NotesActivity instance) {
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
    // From here on only NotesActivity's own fields are written, through the static helpers below.
    injectShareUtil(instance, shareUtilProvider.get());
    injectAnnotationRepository(instance, annotationRepositoryProvider.get());
    injectGson(instance, gsonProvider.get());
    injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, as each inject method that follows also does.
   * Each of these methods needs its field to be reachable from this package.
   */
  public static void injectShareUtil(NotesActivity instance, ShareUtil shareUtil) {
    instance.shareUtil = shareUtil;
  }

  public static void injectAnnotationRepository(NotesActivity instance,
      AnnotationRepository annotationRepository) {
    instance.annotationRepository = annotationRepository;
  }

  /**
   * Assigns the Gson instance as supplied; no configuration is applied to it here.
   */
  public static void injectGson(NotesActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAnalyticsUtil(NotesActivity instance, AnalyticsUtil analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  /**
   * A plain assignment; the value replaces anything already in the field.
   */
  public static void injectFragmentFactory(NotesActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  /**
   * Fills the activity's own view-model factory field, which is distinct from the base field set
   * by injectBaseViewModelFactoryFactory above.
   */
  public static void injectViewModelFactoryFactory(NotesActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }
}
