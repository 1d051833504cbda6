/*
 * Fills the dependency fields of a StudyPlansActivity from a set of providers, using Dagger's
 * members-injection interface. The constructor or the static create method stores seventeen
 * providers. Each call to injectMembers asks every provider for a value once and passes it to a
 * static setter. The first eleven values go through the base-activity injector's setters, and the
 * last six go through this class's own setters, which write the activity's fields directly. The
 * injector keeps no per-activity state, so one instance can serve any number of activities.
 */
package org.valnoria.ldssa.ux.studyplans.plans;

import androidx.fragment.app.FragmentFactory;
import androidx.work.WorkManager;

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
import org.valnoria.ldssa.util.StudyPlanUtil;
import org.valnoria.ldssa.work.WorkScheduler;
import org.valnoria.mobile.media.cast.CastManager;

public final class StudyPlansActivity_MembersInjector implements MembersInjector<StudyPlansActivity> {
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
   * viewModelFactoryFactoryProvider below, so the two are told apart only by their position in the
   * constructor.
   */
  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<WorkManager> workManagerProvider;

  /**
   * Feeds this activity's own view-model factory field. It is kept apart from the base one, so
   * each of the two fields receives the result of its own get() call.
   */
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<StudyPlanUtil> studyPlanUtilProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  /**
   * Takes the providers in a fixed order and only stores them. No provider is queried here, so
   * nothing is resolved until injectMembers runs. Two parameters share the type
   * Provider<SavedStateViewModelFactory.Factory>, so swapping them would still compile but would
   * cross the base and subclass factory fields.
   */
  public StudyPlansActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<WorkManager> workManagerProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<StudyPlanUtil> studyPlanUtilProvider,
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
    this.workSchedulerProvider = workSchedulerProvider;
    this.workManagerProvider = workManagerProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.studyPlanUtilProvider = studyPlanUtilProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  /**
   * Static entry point that does the same as the constructor, with the same parameter order.
   * Callers that build this injector by hand must keep that order, because the two same-typed
   * factory providers cannot be checked by the compiler.
   */
  public static MembersInjector<StudyPlansActivity> create(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<WorkManager> workManagerProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<StudyPlanUtil> studyPlanUtilProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    return new StudyPlansActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryFactoryProvider, baseAnnotationRepositoryProvider, screensRepositoryProvider, gsonProvider, workSchedulerProvider, workManagerProvider, viewModelFactoryFactoryProvider, studyPlanUtilProvider, fragmentFactoryProvider);
  }

  /**
   * Calls get() on each provider exactly once per activity. A binding without a scope therefore
   * gives this activity its own new object, while a scoped binding gives back its shared instance.
   * There is no null check: if a provider yields null, the matching field is left null. The
   * base-class members are set before the six declared on this activity.
   */
  @Override
  public void injectMembers(StudyPlansActivity instance) {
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
    // From here on the setters belong to this class. Each writes one field and reads nothing else,
    // so their order among themselves does not change the result.
    injectGson(instance, gsonProvider.get());
    injectWorkScheduler(instance, workSchedulerProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
    injectStudyPlanUtil(instance, studyPlanUtilProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  /**
   * The setters are public and static, so any injector can set a single field without an injector
   * instance, in the same way this class calls the base-activity setters. They assign the field
   * directly, so the activity's field must be visible within this package.
   */
  public static void injectGson(StudyPlansActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectWorkScheduler(StudyPlansActivity instance, WorkScheduler workScheduler) {
    instance.workScheduler = workScheduler;
  }

  public static void injectWorkManager(StudyPlansActivity instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectViewModelFactoryFactory(StudyPlansActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  public static void injectStudyPlanUtil(StudyPlansActivity instance,
      StudyPlanUtil studyPlanUtil) {
    instance.studyPlanUtil = studyPlanUtil;
  }

  /**
   * Last of the six setters. Like the others it overwrites whatever the field held, so calling
   * injectMembers twice replaces every injected reference with fresh provider results.
   */
  public static void injectFragmentFactory(StudyPlansActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
