/*
 * Fills the injected fields of a ContentDirectoryActivity through Dagger's MembersInjector
 * interface. It holds eighteen Providers, captured once in the constructor or through the static
 * create method. Each injectMembers call asks every Provider for a value. The first eleven values
 * go to the BaseActivity_MembersInjector static helpers, which set the fields the activity
 * inherits. The remaining seven go to this class's own static helpers, which assign
 * ContentDirectoryActivity's fields directly. Until injectMembers has run on an activity, this
 * class has set none of those fields, so the activity must be injected before it reads them.
 */
package org.valnoria.ldssa.ux.content;

import androidx.fragment.app.FragmentFactory;

import com.google.gson.Gson;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.auth.AccountUtil;
import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.ui.activity.BaseActivity_MembersInjector;
import org.valnoria.ldssa.ui.menu.CommonMenu;
import org.valnoria.ldssa.util.ImageUtil;
import org.valnoria.ldssa.util.RelatedAudioAvailableUtil;
import org.valnoria.ldssa.util.ScreenLauncherUtil;
import org.valnoria.ldssa.util.UriUtil;
import org.valnoria.mobile.media.cast.CastManager;

public final class ContentDirectoryActivity_MembersInjector implements MembersInjector<ContentDirectoryActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Feeds the inherited base-class field through injectBaseViewModelFactoryFactory.
   * viewModelFactoryFactoryProvider, which has the same type, feeds the activity's own
   * viewModelFactoryFactory field instead.
   */
  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<RelatedAudioAvailableUtil> relatedAudioAvailableUtilProvider;

  private final Provider<UriUtil> uriUtilProvider;

  /**
   * Shares its type with baseViewModelFactoryFactoryProvider, so the compiler cannot catch these
   * two being passed in swapped positions to the constructor or create. A swap would quietly put
   * each Provider's value into the other field.
   */
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<GLDownloadManager> downloadManagerProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  /**
   * Arguments are positional, and their order must match the field assignments below. The
   * inherited-field Providers come first, then the activity's own.
   */
  public ContentDirectoryActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider, Provider<CastManager> castManagerProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<RelatedAudioAvailableUtil> relatedAudioAvailableUtilProvider,
      Provider<UriUtil> uriUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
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
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.relatedAudioAvailableUtilProvider = relatedAudioAvailableUtilProvider;
    this.uriUtilProvider = uriUtilProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor. It takes the same eighteen Providers in the
   * same order and returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<ContentDirectoryActivity> create(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider, Provider<CastManager> castManagerProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<RelatedAudioAvailableUtil> relatedAudioAvailableUtilProvider,
      Provider<UriUtil> uriUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    return new ContentDirectoryActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryFactoryProvider, baseAnnotationRepositoryProvider, screensRepositoryProvider, gsonProvider, contentRepositoryProvider, relatedAudioAvailableUtilProvider, uriUtilProvider, viewModelFactoryFactoryProvider, downloadManagerProvider, fragmentFactoryProvider);
  }

  /**
   * Calls get on each Provider exactly once per activity passed in. Whether two activities receive
   * the same object therefore depends on how each Provider is bound, not on this class.
   */
  @Override
  public void injectMembers(ContentDirectoryActivity instance) {
    // Inherited fields are set first by delegating to the base class injector's static helpers, so
    // the base class's members are filled by the same code that handles any other BaseActivity.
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
    // From here on only fields declared by ContentDirectoryActivity are set. They go through the
    // static helpers below rather than direct assignment inside this method.
    injectGson(instance, gsonProvider.get());
    injectContentRepository(instance, contentRepositoryProvider.get());
    injectRelatedAudioAvailableUtil(instance, relatedAudioAvailableUtilProvider.get());
    injectUriUtil(instance, uriUtilProvider.get());
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  /**
   * Assigns the field directly, which the language allows only because the field is not private
   * and this class shares the activity's package. Making the field private would break this line.
   * Like the other helpers, it is public and static so it can be called without an injector
   * instance, the same way this class calls BaseActivity_MembersInjector above.
   */
  public static void injectGson(ContentDirectoryActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectContentRepository(ContentDirectoryActivity instance,
      ContentRepository contentRepository) {
    instance.contentRepository = contentRepository;
  }

  public static void injectRelatedAudioAvailableUtil(ContentDirectoryActivity instance,
      RelatedAudioAvailableUtil relatedAudioAvailableUtil) {
    instance.relatedAudioAvailableUtil = relatedAudioAvailableUtil;
  }

  public static void injectUriUtil(ContentDirectoryActivity instance, UriUtil uriUtil) {
    instance.uriUtil = uriUtil;
  }

  public static void injectViewModelFactoryFactory(ContentDirectoryActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  /**
   * The same GLDownloadManager type is also passed to ContentDirectoryActivityViewModel through
   * its assisted factory. Whether the activity and its view model end up with one shared instance
   * depends on the binding behind each Provider.
   */
  public static void injectDownloadManager(ContentDirectoryActivity instance,
      GLDownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  /**
   * The last field set in injectMembers. No ordering among these seven own-field helpers is
   * enforced here, since each writes a separate field.
   */
  public static void injectFragmentFactory(ContentDirectoryActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
