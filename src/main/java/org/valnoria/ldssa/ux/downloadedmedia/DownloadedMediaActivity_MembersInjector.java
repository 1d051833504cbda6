/*
 * Fills the dependency fields of a DownloadedMediaActivity from seventeen Dagger providers.
 * Construction, directly or through create, only stores the providers. injectMembers fetches a
 * value from each, hands the first eleven to BaseActivity_MembersInjector for fields the activity
 * inherits, and then sets the activity's six own fields through the static inject methods at the
 * end. The activity's fields stay at their defaults until injectMembers is applied to it.
 */
package org.valnoria.ldssa.ux.downloadedmedia;

import androidx.fragment.app.FragmentFactory;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.auth.AccountUtil;
import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.MediaRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.ui.activity.BaseActivity_MembersInjector;
import org.valnoria.ldssa.ui.menu.CommonMenu;
import org.valnoria.ldssa.util.GLFileUtil;
import org.valnoria.ldssa.util.ImageUtil;
import org.valnoria.ldssa.util.ScreenLauncherUtil;
import org.valnoria.mobile.media.cast.CastManager;

public final class DownloadedMediaActivity_MembersInjector implements MembersInjector<DownloadedMediaActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  /**
   * Carries the GLFileUtil value for the activity's fileUtil field; the provider is named after
   * the field, not the type.
   */
  private final Provider<GLFileUtil> fileUtilProvider;

  private final Provider<PlaylistManager> playlistManagerProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  /**
   * Shares its type with baseViewModelFactoryFactoryProvider but feeds the activity's own
   * viewModelFactoryFactory field rather than the inherited one. Swapping the two would still
   * compile and would wire the wrong object into each field.
   */
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  /**
   * Only stores the seventeen providers; none is called or null-checked here, so a missing
   * provider fails only when injectMembers calls get on it. The parameters are positional and must
   * follow the order of create and of the fields.
   */
  public DownloadedMediaActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<GLFileUtil> fileUtilProvider,
      Provider<PlaylistManager> playlistManagerProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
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
    this.fileUtilProvider = fileUtilProvider;
    this.playlistManagerProvider = playlistManagerProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  /**
   * Static entry that forwards the same seventeen providers, in the same order, to the constructor
   * and returns the result as a MembersInjector.
   */
  public static MembersInjector<DownloadedMediaActivity> create(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<GLFileUtil> fileUtilProvider,
      Provider<PlaylistManager> playlistManagerProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    return new DownloadedMediaActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryFactoryProvider, baseAnnotationRepositoryProvider, screensRepositoryProvider, fileUtilProvider, playlistManagerProvider, mediaRepositoryProvider, contentRepositoryProvider, viewModelFactoryFactoryProvider, fragmentFactoryProvider);
  }

  /**
   * Each run calls get once on every provider, so whether two injections receive the same objects
   * depends on each provider's binding. Assignments run top to bottom, so an exception from one
   * provider leaves that field and all later ones unset.
   */
  @Override
  public void injectMembers(DownloadedMediaActivity instance) {
    // The eleven inherited fields are set first through BaseActivity_MembersInjector. The same
    // eleven calls, in the same order, appear in SelectCustomCollectionActivity_MembersInjector,
    // so a change to the inherited fields touches both.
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
    // From here on, the activity's own six fields are set by the static helpers of this class.
    // Those helpers write the fields directly, so the fields must be visible to this package.
    injectFileUtil(instance, fileUtilProvider.get());
    injectPlaylistManager(instance, playlistManagerProvider.get());
    injectMediaRepository(instance, mediaRepositoryProvider.get());
    injectContentRepository(instance, contentRepositoryProvider.get());
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  /**
   * Public static setter that assigns its argument to one activity field as given, null included,
   * and can be called without an injector instance; the helpers below work the same way.
   */
  public static void injectFileUtil(DownloadedMediaActivity instance, GLFileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  /**
   * Sets the PlaylistManager field; the PlaylistManager type is also a dependency of
   * DownloadedMediaViewModel through its assisted factory.
   */
  public static void injectPlaylistManager(DownloadedMediaActivity instance,
      PlaylistManager playlistManager) {
    instance.playlistManager = playlistManager;
  }

  public static void injectMediaRepository(DownloadedMediaActivity instance,
      MediaRepository mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }

  public static void injectContentRepository(DownloadedMediaActivity instance,
      ContentRepository contentRepository) {
    instance.contentRepository = contentRepository;
  }

  /**
   * Writes the activity's own view model factory, which is separate from the inherited field set
   * through injectBaseViewModelFactoryFactory.
   */
  public static void injectViewModelFactoryFactory(DownloadedMediaActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  /**
   * Assigns the FragmentFactory, the last field injectMembers sets.
   */
  public static void injectFragmentFactory(DownloadedMediaActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
