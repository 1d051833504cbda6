/*
 * Fills the dependency fields of a ConferenceSubdirectoryActivity from twenty stored Providers. A
 * caller gets an injector through create or the constructor, then calls injectMembers with a built
 * activity. That method takes one value from each provider and hands the first eleven to the
 * static setters of BaseActivity_MembersInjector. It hands the remaining nine to the static
 * setters in this class, each of which assigns one field declared on the activity. The only state
 * is the set of final providers, so one injector can serve many activities.
 */
package org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory;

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
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.ui.activity.BaseActivity_MembersInjector;
import org.valnoria.ldssa.ui.menu.CatalogDirectoryMenu;
import org.valnoria.ldssa.ui.menu.CommonMenu;
import org.valnoria.ldssa.util.CatalogUtil;
import org.valnoria.ldssa.util.ContentItemUtil;
import org.valnoria.ldssa.util.ImageUtil;
import org.valnoria.ldssa.util.ScreenLauncherUtil;
import org.valnoria.ldssa.work.WorkScheduler;
import org.valnoria.mobile.media.cast.CastManager;

public final class ConferenceSubdirectoryActivity_MembersInjector implements MembersInjector<ConferenceSubdirectoryActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Provider for the inherited view-model factory field. It has the same type as
   * viewModelFactoryFactoryProvider, which fills a different field on the subclass.
   */
  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  /**
   * Same type as baseViewModelFactoryFactoryProvider. The two providers stay separate, so the base
   * and subclass fields can receive different objects.
   */
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<CatalogUtil> catalogUtilProvider;

  private final Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider;

  private final Provider<GLDownloadManager> downloadManagerProvider;

  private final Provider<ContentItemUtil> contentItemUtilProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  /**
   * Stores the twenty providers without resolving any of them, so dependency lookup waits until
   * injectMembers. Binding is positional. The ninth and twelfth parameters share the
   * SavedStateViewModelFactory.Factory type, so reordering them would compile but feed each field
   * the other's provider.
   */
  public ConferenceSubdirectoryActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<CatalogUtil> catalogUtilProvider,
      Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<DownloadRepository> downloadRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<WorkScheduler> workSchedulerProvider,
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
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.catalogUtilProvider = catalogUtilProvider;
    this.catalogDirectoryMenuProvider = catalogDirectoryMenuProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.contentItemUtilProvider = contentItemUtilProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  /**
   * Static entry point that forwards all twenty arguments, in constructor order, to a new
   * injector. The result is typed as the MembersInjector interface.
   */
  public static MembersInjector<ConferenceSubdirectoryActivity> create(
      Provider<Prefs> prefsProvider, Provider<InternalIntents> internalIntentsProvider,
      Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<CatalogUtil> catalogUtilProvider,
      Provider<CatalogDirectoryMenu> catalogDirectoryMenuProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<DownloadRepository> downloadRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    return new ConferenceSubdirectoryActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryFactoryProvider, baseAnnotationRepositoryProvider, screensRepositoryProvider, viewModelFactoryFactoryProvider, catalogUtilProvider, catalogDirectoryMenuProvider, downloadManagerProvider, contentItemUtilProvider, downloadRepositoryProvider, gsonProvider, workSchedulerProvider, fragmentFactoryProvider);
  }

  /**
   * Resolves every provider exactly once per call and assigns each value as returned, without null
   * checks. Injecting the same activity again re-resolves all twenty. That replaces each field
   * with whatever the binding yields on that call, which may be a new object or the same shared
   * one.
   */
  @Override
  public void injectMembers(ConferenceSubdirectoryActivity instance) {
    // Base-class fields are set first, in this fixed order of eleven calls.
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
    // From here on the setters belong to this class and target fields declared on
    // ConferenceSubdirectoryActivity. They run only after every inherited field is set.
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
    injectCatalogUtil(instance, catalogUtilProvider.get());
    injectCatalogDirectoryMenu(instance, catalogDirectoryMenuProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectContentItemUtil(instance, contentItemUtilProvider.get());
    injectDownloadRepository(instance, downloadRepositoryProvider.get());
    injectGson(instance, gsonProvider.get());
    injectWorkScheduler(instance, workSchedulerProvider.get());
    // The last assignment, so fragmentFactory is the final field to be filled before injectMembers
    // returns.
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  /**
   * Writes the subclass field, not the inherited one set through
   * injectBaseViewModelFactoryFactory. A null instance throws NullPointerException at the
   * assignment.
   */
  public static void injectViewModelFactoryFactory(ConferenceSubdirectoryActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  /**
   * Like every setter below, a static method that assigns the field directly, so the field must be
   * reachable from this package. It can be used without an injector instance.
   */
  public static void injectCatalogUtil(ConferenceSubdirectoryActivity instance,
      CatalogUtil catalogUtil) {
    instance.catalogUtil = catalogUtil;
  }

  public static void injectCatalogDirectoryMenu(ConferenceSubdirectoryActivity instance,
      CatalogDirectoryMenu catalogDirectoryMenu) {
    instance.catalogDirectoryMenu = catalogDirectoryMenu;
  }

  /**
   * The parameter type is GLDownloadManager while the field is named downloadManager. The value is
   * stored as given.
   */
  public static void injectDownloadManager(ConferenceSubdirectoryActivity instance,
      GLDownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static void injectContentItemUtil(ConferenceSubdirectoryActivity instance,
      ContentItemUtil contentItemUtil) {
    instance.contentItemUtil = contentItemUtil;
  }

  /**
   * Sets downloadRepository on the activity. This is separate from the DownloadRepository that the
   * view-model factory in this package resolves for the view model.
   */
  public static void injectDownloadRepository(ConferenceSubdirectoryActivity instance,
      DownloadRepository downloadRepository) {
    instance.downloadRepository = downloadRepository;
  }

  /**
   * Assigns the Gson instance as given.
   */
  public static void injectGson(ConferenceSubdirectoryActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectWorkScheduler(ConferenceSubdirectoryActivity instance,
      WorkScheduler workScheduler) {
    instance.workScheduler = workScheduler;
  }

  /**
   * Assigns the FragmentFactory that fragmentFactoryProvider supplied during injectMembers. This
   * is the last of the subclass setters.
   */
  public static void injectFragmentFactory(ConferenceSubdirectoryActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
