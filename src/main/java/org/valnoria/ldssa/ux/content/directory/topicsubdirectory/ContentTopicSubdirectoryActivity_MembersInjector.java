/*
 * Fills the dependency fields of a ContentTopicSubdirectoryActivity from twenty providers that are
 * held from construction onward. The static create method and the constructor store the providers
 * in the order of their parameters. injectMembers then asks each provider for one value and hands
 * it to a setter. The first eleven values go through BaseActivity_MembersInjector's setters for
 * fields the activity inherits, and the last nine go through this class's own static setters,
 * which write the activity's fields directly. The static setters can also be called alone to set a
 * single field without touching the others.
 */
package org.valnoria.ldssa.ux.content.directory.topicsubdirectory;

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

/**
 * Holds no state besides the final provider fields, so one instance can inject any number of
 * activities, with each injectMembers call asking the providers again.
 */
public final class ContentTopicSubdirectoryActivity_MembersInjector implements MembersInjector<ContentTopicSubdirectoryActivity> {
  /**
   * Providers are kept rather than values, so nothing is resolved when this injector is built;
   * resolution happens only inside injectMembers.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * This field and viewModelFactoryFactoryProvider share the type
   * SavedStateViewModelFactory.Factory. This one feeds the field inherited from the base activity
   * and the other feeds the activity's own field, so swapping them would still compile but would
   * wire the wrong factory.
   */
  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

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
   * Stores the providers without checking them, so a null provider only fails later, when
   * injectMembers calls get on it. The two parameters of type SavedStateViewModelFactory.Factory
   * are told apart only by position.
   */
  public ContentTopicSubdirectoryActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider, Provider<CastManager> castManagerProvider,
      Provider<ImageUtil> imageUtilProvider,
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
    // Plain assignments in parameter order; the fields are final, so the set of providers cannot
    // change after construction.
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
   * Forwards its twenty arguments unchanged and in the same order to the constructor. The result
   * is typed as the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<ContentTopicSubdirectoryActivity> create(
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
    return new ContentTopicSubdirectoryActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryFactoryProvider, baseAnnotationRepositoryProvider, screensRepositoryProvider, viewModelFactoryFactoryProvider, catalogUtilProvider, catalogDirectoryMenuProvider, downloadManagerProvider, contentItemUtilProvider, downloadRepositoryProvider, gsonProvider, workSchedulerProvider, fragmentFactoryProvider);
  }

  /**
   * Order matters only for failures: get is called just before each setter. If a provider throws,
   * the fields before it stay set and the fields after it keep whatever values they had.
   */
  @Override
  public void injectMembers(ContentTopicSubdirectoryActivity instance) {
    // Inherited fields are set first, through the base activity's injector, starting with prefs.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    BaseActivity_MembersInjector.injectAccountUtil(instance, accountUtilProvider.get());
    BaseActivity_MembersInjector.injectScreenLauncherUtil(instance, screenLauncherUtilProvider.get());
    BaseActivity_MembersInjector.injectCommonMenu(instance, commonMenuProvider.get());
    BaseActivity_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    BaseActivity_MembersInjector.injectCastManager(instance, castManagerProvider.get());
    BaseActivity_MembersInjector.injectImageUtil(instance, imageUtilProvider.get());
    // The base provider's factory goes to the inherited field; the activity's own factory field,
    // set below, uses the separate provider of the same type.
    BaseActivity_MembersInjector.injectBaseViewModelFactoryFactory(instance, baseViewModelFactoryFactoryProvider.get());
    BaseActivity_MembersInjector.injectBaseAnnotationRepository(instance, baseAnnotationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectScreensRepository(instance, screensRepositoryProvider.get());
    // From here on, values go to fields declared on the activity itself and are written by this
    // class's static setters.
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
    injectCatalogUtil(instance, catalogUtilProvider.get());
    injectCatalogDirectoryMenu(instance, catalogDirectoryMenuProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectContentItemUtil(instance, contentItemUtilProvider.get());
    injectDownloadRepository(instance, downloadRepositoryProvider.get());
    injectGson(instance, gsonProvider.get());
    injectWorkScheduler(instance, workSchedulerProvider.get());
    // Last of the twenty calls. With two separate provider fields for
    // SavedStateViewModelFactory.Factory, every provider field is read exactly once per call.
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  /**
   * Each static setter writes one field with no null check, so passing null leaves that field
   * null. The field must be reachable from this package for the assignment to compile.
   */
  public static void injectViewModelFactoryFactory(ContentTopicSubdirectoryActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  public static void injectCatalogUtil(ContentTopicSubdirectoryActivity instance,
      CatalogUtil catalogUtil) {
    instance.catalogUtil = catalogUtil;
  }

  public static void injectCatalogDirectoryMenu(ContentTopicSubdirectoryActivity instance,
      CatalogDirectoryMenu catalogDirectoryMenu) {
    instance.catalogDirectoryMenu = catalogDirectoryMenu;
  }

  public static void injectDownloadManager(ContentTopicSubdirectoryActivity instance,
      GLDownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static void injectContentItemUtil(ContentTopicSubdirectoryActivity instance,
      ContentItemUtil contentItemUtil) {
    instance.contentItemUtil = contentItemUtil;
  }

  public static void injectDownloadRepository(ContentTopicSubdirectoryActivity instance,
      DownloadRepository downloadRepository) {
    instance.downloadRepository = downloadRepository;
  }

  /**
   * Stores whatever Gson instance the provider returned; sharing that instance between activities
   * depends on its binding.
   */
  public static void injectGson(ContentTopicSubdirectoryActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectWorkScheduler(ContentTopicSubdirectoryActivity instance,
      WorkScheduler workScheduler) {
    instance.workScheduler = workScheduler;
  }

  /**
   * Sets the FragmentFactory field like the other setters; nothing here attaches it to the
   * activity's fragment manager.
   */
  public static void injectFragmentFactory(ContentTopicSubdirectoryActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
