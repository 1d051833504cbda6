/*
 * Fills the injectable fields of a ContentActivity after the activity object exists, since Android
 * creates activities itself and they cannot take constructor arguments. It holds nineteen
 * providers. The first eleven feed fields declared on the base activity and are set through
 * BaseActivity_MembersInjector's static helpers; the last eight feed ContentActivity's own fields
 * through the static inject methods below. injectMembers resolves each provider at call time and
 * writes the base-class fields first. The public static inject methods let other code set a single
 * field without this object, the same way this class uses the base injector's helpers.
 */
package org.valnoria.ldssa.ux.content.item;

import androidx.fragment.app.FragmentFactory;

import com.google.gson.Gson;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.auth.AccountUtil;
import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager;
import org.valnoria.ldssa.media.texttospeech.TextToSpeechManager;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.HistoryRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.ui.activity.BaseActivity_MembersInjector;
import org.valnoria.ldssa.ui.menu.CommonMenu;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.ImageUtil;
import org.valnoria.ldssa.util.ScreenLauncherUtil;
import org.valnoria.ldssa.util.ShareUtil;
import org.valnoria.mobile.media.cast.CastManager;

/**
 * These suppressions only silence IDE spell-check and nullability inspections; they do not change
 * behaviour.
 */
@SuppressWarnings({"SpellCheckingInspection", "NullableProblems"})
public final class ContentActivity_MembersInjector implements MembersInjector<ContentActivity> {
  // The fields from here through screensRepositoryProvider serve base-activity fields. The fields
  // from shareUtilProvider onward serve ContentActivity's own fields.
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  // This has the same type as viewModelFactoryFactoryProvider below, and only position tells them
  // apart. Swapping them in the constructor or in create would still compile, but each activity
  // level would get the other's factory.
  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<ShareUtil> shareUtilProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<PlaylistManager> playlistManagerProvider;

  private final Provider<TextToSpeechManager> textToSpeechManagerProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  // Parameter order matters: the eleven base-activity providers come first and the eight
  // ContentActivity providers follow, matching the order in which injectMembers uses them.
  public ContentActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider, Provider<CastManager> castManagerProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<ShareUtil> shareUtilProvider,
      Provider<Gson> gsonProvider, Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PlaylistManager> playlistManagerProvider,
      Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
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
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.playlistManagerProvider = playlistManagerProvider;
    this.textToSpeechManagerProvider = textToSpeechManagerProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  // Builds a new injector on every call and returns it typed as the MembersInjector interface, so
  // callers depend only on injectMembers.
  public static MembersInjector<ContentActivity> create(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider, Provider<CastManager> castManagerProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<ShareUtil> shareUtilProvider,
      Provider<Gson> gsonProvider, Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PlaylistManager> playlistManagerProvider,
      Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new ContentActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryFactoryProvider, baseAnnotationRepositoryProvider, screensRepositoryProvider, shareUtilProvider, gsonProvider, historyRepositoryProvider, playlistManagerProvider, textToSpeechManagerProvider, fragmentFactoryProvider, viewModelFactoryFactoryProvider, analyticsUtilProvider);
  }

  // Call this after the activity object exists and before any code reads an injected field. Each
  // call resolves all nineteen providers again and overwrites every field.
  @Override
  public void injectMembers(ContentActivity instance) {
    // Fields declared on the base activity are set through BaseActivity_MembersInjector's helpers,
    // so only that class writes them directly.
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
    // From here on, the fields belong to ContentActivity itself and are set through this class's
    // own helpers.
    injectShareUtil(instance, shareUtilProvider.get());
    injectGson(instance, gsonProvider.get());
    injectHistoryRepository(instance, historyRepositoryProvider.get());
    injectPlaylistManager(instance, playlistManagerProvider.get());
    injectTextToSpeechManager(instance, textToSpeechManagerProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    // This is a separate field from the baseViewModelFactoryFactory set above, even though both
    // have the same type; each gets its own provider.
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
    injectAnalyticsUtil(instance, analyticsUtilProvider.get());
  }

  // Writes the field directly, so ContentActivity's field must be visible from this package rather
  // than private. A null argument is stored as given, with no check.
  public static void injectShareUtil(ContentActivity instance, ShareUtil shareUtil) {
    instance.shareUtil = shareUtil;
  }

  public static void injectGson(ContentActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectHistoryRepository(ContentActivity instance,
      HistoryRepository historyRepository) {
    instance.historyRepository = historyRepository;
  }

  public static void injectPlaylistManager(ContentActivity instance,
      PlaylistManager playlistManager) {
    instance.playlistManager = playlistManager;
  }

  public static void injectTextToSpeechManager(ContentActivity instance,
      TextToSpeechManager textToSpeechManager) {
    instance.textToSpeechManager = textToSpeechManager;
  }

  public static void injectFragmentFactory(ContentActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  // Follows the same pattern as the other setters: a direct field write with no check, which
  // replaces any earlier value.
  public static void injectViewModelFactoryFactory(ContentActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  public static void injectAnalyticsUtil(ContentActivity instance, AnalyticsUtil analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }
}
