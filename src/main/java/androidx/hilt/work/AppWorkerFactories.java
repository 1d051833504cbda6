/*
 * Turns a worker factory's class id into one freshly built CoroutineWorker, with the worker's
 * dependencies taken from the singleton component reached through the factory's
 * this$0.singletonCImpl. createWorker reads workerFactory.$r8$classId once and picks a case. Each
 * case gathers the worker's collaborators, mostly through get() on the component's provider
 * fields, a few through component methods, and once by constructing a helper with new. It then
 * passes them, followed by the app context and the WorkerParameters, to the worker's constructor.
 * Ids 0 to 28 and 30 have their own cases, and every other id falls to the default. The class
 * keeps no state of its own; all shared objects come from the component.
 */
package androidx.hilt.work;

import android.app.Application;
import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import okio.FileSystem;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldssa.ApplicationContextModuleContextKt;
import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$SingletonCImpl;
import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1;
import org.valnoria.ldssa.download.DownloadedAudioProcessor;
import org.valnoria.ldssa.download.DownloadedVideoProcessor;
import org.valnoria.ldssa.inject.AppModule_ProvideGsonFactory;
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.DownloadedContentRepository;
import org.valnoria.ldssa.model.repository.HistoryRepository;
import org.valnoria.ldssa.model.repository.LanguageNotificationRepository;
import org.valnoria.ldssa.model.repository.MediaHistoryRepository;
import org.valnoria.ldssa.model.repository.SearchRepository;
import org.valnoria.ldssa.model.repository.UnitProgramRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.shared.analytics.Analytics;
import org.valnoria.ldssa.shared.model.db.search.SearchDatabaseRepository;
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository;
import org.valnoria.ldssa.shared.model.repository.CatalogRepository;
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository;
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository;
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository;
import org.valnoria.ldssa.shared.model.repository.SettingsRepository;
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository;
import org.valnoria.ldssa.shared.sync.annotation.AnnotationSync;
import org.valnoria.ldssa.shared.sync.sacredmusic.SacredMusicSync;
import org.valnoria.ldssa.shared.util.GLFileUtil;
import org.valnoria.ldssa.sync.banner.BannerSync;
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync;
import org.valnoria.ldssa.sync.featuredstudyplans.FeaturedStudyPlansSync;
import org.valnoria.ldssa.sync.imageoftheweek.ImageOfTheWeekSync;
import org.valnoria.ldssa.sync.patriarchalblessing.PatriarchalBlessingSync;
import org.valnoria.ldssa.sync.playlist.PlaylistSync;
import org.valnoria.ldssa.sync.searchterm.SearchTermSync;
import org.valnoria.ldssa.sync.sharedwithme.SharedWithMeSync;
import org.valnoria.ldssa.sync.streak.DailyStudyStreakSync;
import org.valnoria.ldssa.sync.tips.HelpTipsSync;
import org.valnoria.ldssa.sync.unitprogram.UnitProgramInfoSync;
import org.valnoria.ldssa.sync.unitprogram.UnitProgramSync;
import org.valnoria.ldssa.sync.user.UserInfoSync;
import org.valnoria.ldssa.ui.notification.alarm.StudyPlanAlarmUtil;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.CatalogAssetsUtil;
import org.valnoria.ldssa.util.FontsUpdateUtil;
import org.valnoria.ldssa.util.NotificationAnalyticsUtil;
import org.valnoria.ldssa.util.SearchAssistantAccessUtil;
import org.valnoria.ldssa.util.StylesUpdateUtil;
import org.valnoria.ldssa.util.VerseQuoteOfTheDayUtil;
import org.valnoria.ldssa.util.search.OfflineSearchUtil;
import org.valnoria.ldssa.work.AiSearchAssistantWorker;
import org.valnoria.ldssa.work.AnalyticsSearchWorker;
import org.valnoria.ldssa.work.AnalyticsWorker;
import org.valnoria.ldssa.work.AnnotationSyncWorker;
import org.valnoria.ldssa.work.CatalogUpdateWorker;
import org.valnoria.ldssa.work.CdnDataSyncWorker;
import org.valnoria.ldssa.work.CleanupUpdateWorker;
import org.valnoria.ldssa.work.ComeFollowMeSyncWorker;
import org.valnoria.ldssa.work.ContentItemBulkDownloadWorker;
import org.valnoria.ldssa.work.DailyStudyStreakSyncWorker;
import org.valnoria.ldssa.work.FontsUpdateWorker;
import org.valnoria.ldssa.work.FtsIndexWorker;
import org.valnoria.ldssa.work.FtsRemovalWorker;
import org.valnoria.ldssa.work.FtsUnindexWorker;
import org.valnoria.ldssa.work.HelpTipsUpdateWorker;
import org.valnoria.ldssa.work.ImageAssetIdMigrationWorker;
import org.valnoria.ldssa.work.ImageOfTheWeekUpdateWorker;
import org.valnoria.ldssa.work.LanguagesUpdateWorker;
import org.valnoria.ldssa.work.MobileCdnUpdateWorker;
import org.valnoria.ldssa.work.PatriarchalBlessingUpdateWorker;
import org.valnoria.ldssa.work.PlaylistSyncWorker;
import org.valnoria.ldssa.work.PushAppRegistrationWorker;
import org.valnoria.ldssa.work.ReminderAlarmWorker;
import org.valnoria.ldssa.work.RemoteConfigSyncWorker;
import org.valnoria.ldssa.work.SharedWithMeSyncWorker;
import org.valnoria.ldssa.work.StylesUpdateWorker;
import org.valnoria.ldssa.work.UnitProgramUpdateWorker;
import org.valnoria.ldssa.work.UserInfoUpdateWorker;
import org.valnoria.ldssa.work.VerseQuoteOfTheDayUpdateWorker;
import org.valnoria.mobile.download.DownloadManagerHelper;
import org.valnoria.pds.model.webservice.push.PushService;
import org.valnoria.pds.prefs.PdsSyncPrefs;
import org.slf4j.helpers.Util;

/**
 * Builds the app's workers for WorkManager: the assisted factory that the library's
 * HiltWorkerFactory finds under a worker class name carries a class id, and the id picks the worker
 * type and the component's dependencies it gets. Kept apart from HiltWorkerFactory, whose name is
 * the library's own class.
 */
public final class AppWorkerFactories {
    /**
     * The private constructor leaves no way to create an instance, so createWorker is only ever
     * reached statically.
     */
    private AppWorkerFactories() {
    }

    /**
     * Returns a new worker on each call, because WorkManager expects a fresh instance for every run.
     */
    public static CoroutineWorker createWorker(DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1 workerFactory, Context appContext, WorkerParameters workerParameters) {
        // Every branch, the default included, assigns this local exactly once before break, so it
        // is definitely assigned at the return and, being the result of new, never null.
        CoroutineWorker worker;

        // The class id selects which worker the provider builds
        switch (workerFactory.$r8$classId) {
            // Id 0 builds an AiSearchAssistantWorker. Its one dependency comes from the
            // component's searchAssistantAccessUtil() method rather than a provider field, so that
            // method controls how the object is obtained.
            case 0: {
                SearchAssistantAccessUtil searchAssistantAccessUtil = workerFactory.this$0.singletonCImpl.searchAssistantAccessUtil();
                worker = new AiSearchAssistantWorker(searchAssistantAccessUtil, appContext, workerParameters);
                break;
            }
            // Id 1 builds a DailyStudyStreakSyncWorker around the object from
            // dailyStudyStreakSyncProvider. The cast narrows the provider's result to the type the
            // constructor takes.
            case 1: {
                DailyStudyStreakSync dailyStudyStreakSync = (DailyStudyStreakSync) workerFactory.this$0.singletonCImpl.dailyStudyStreakSyncProvider.get();
                worker = new DailyStudyStreakSyncWorker(dailyStudyStreakSync, appContext, workerParameters);
                break;
            }
            // Ids 2 and 3 fetch the same five dependencies in the same order and differ only in
            // the processor they build, audio here and video in the next case.
            case 2: {
                // The component is read into a local once, so the five lookups below go through
                // one reference instead of repeating the this$0 chain.
                DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = workerFactory.this$0.singletonCImpl;
                FileSystem fileSystem = (FileSystem) singletonCImpl.provideFilesystemProvider.get();
                // analyticsUtil() is a component method, not a provider field, unlike the four
                // other lookups in this case.
                AnalyticsUtil analyticsUtil = singletonCImpl.analyticsUtil();
                DownloadManagerHelper downloadManagerHelper = (DownloadManagerHelper) singletonCImpl.provideDownloadManagerHelperProvider.get();
                DownloadRepository downloadRepository = (DownloadRepository) singletonCImpl.downloadRepositoryProvider.get();
                GLFileUtil glFileUtil = (GLFileUtil) singletonCImpl.provideGLFileUtilProvider.get();
                // Arguments follow the constructor's order: filesystem, analytics, download
                // manager helper, download repository, GL file util, then the context and
                // parameters every worker receives last.
                worker = new DownloadedAudioProcessor(fileSystem, analyticsUtil, downloadManagerHelper, downloadRepository, glFileUtil, appContext, workerParameters);
                break;
            }
            // Same five lookups as id 2, feeding a DownloadedVideoProcessor instead of the audio
            // one.
            case 3: {
                DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = workerFactory.this$0.singletonCImpl;
                FileSystem fileSystem = (FileSystem) singletonCImpl.provideFilesystemProvider.get();
                AnalyticsUtil analyticsUtil = singletonCImpl.analyticsUtil();
                DownloadManagerHelper downloadManagerHelper = (DownloadManagerHelper) singletonCImpl.provideDownloadManagerHelperProvider.get();
                DownloadRepository downloadRepository = (DownloadRepository) singletonCImpl.downloadRepositoryProvider.get();
                GLFileUtil glFileUtil = (GLFileUtil) singletonCImpl.provideGLFileUtilProvider.get();
                worker = new DownloadedVideoProcessor(fileSystem, analyticsUtil, downloadManagerHelper, downloadRepository, glFileUtil, appContext, workerParameters);
                break;
            }
            // Id 4 builds a FontsUpdateWorker around the single object from
            // fontsUpdateUtilProvider. A factory whose class id is 4 therefore always yields this
            // worker type.
            case 4: {
                FontsUpdateUtil fontsUpdateUtil = (FontsUpdateUtil) workerFactory.this$0.singletonCImpl.fontsUpdateUtilProvider.get();
                worker = new FontsUpdateWorker(fontsUpdateUtil, appContext, workerParameters);
                break;
            }
            // Id 5 builds an FtsIndexWorker from four repositories, search database, downloaded
            // content, catalog and annotation, each taken from its provider field, plus a
            // dispatcher that does not come from the component.
            case 5: {
                DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = workerFactory.this$0.singletonCImpl;
                SearchDatabaseRepository searchDatabaseRepository = (SearchDatabaseRepository) singletonCImpl.provideSearchDatabaseRepositoryProvider.get();
                DownloadedContentRepository downloadedContentRepository = (DownloadedContentRepository) singletonCImpl.downloadedContentRepositoryProvider.get();
                CatalogRepository catalogRepository = (CatalogRepository) singletonCImpl.provideCatalogRepositoryProvider.get();
                AnnotationRepository annotationRepository = (AnnotationRepository) singletonCImpl.provideAnnotationRepositoryProvider.get();
                // The dispatcher comes from the static providesIODispatcher() call on each build,
                // not from a component provider. Case 23 gets its dispatcher the same way.
                CoroutineDispatcher dispatcher = AppModule_ProvideGsonFactory.providesIODispatcher();
                worker = new FtsIndexWorker(searchDatabaseRepository, downloadedContentRepository, catalogRepository, annotationRepository, dispatcher, appContext, workerParameters);
                break;
            }
            // Id 6 builds an FtsRemovalWorker whose only collaborator is the object from
            // offlineSearchUtilProvider.
            case 6: {
                OfflineSearchUtil offlineSearchUtil = (OfflineSearchUtil) workerFactory.this$0.singletonCImpl.offlineSearchUtilProvider.get();
                worker = new FtsRemovalWorker(offlineSearchUtil, appContext, workerParameters);
                break;
            }
            // Id 7 builds an FtsUnindexWorker. It reads the same
            // provideSearchDatabaseRepositoryProvider as id 5, plus searchRepositoryProvider. The
            // local singletonCImpl7 is just the same component under another name.
            case 7: {
                DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl7 = workerFactory.this$0.singletonCImpl;
                SearchDatabaseRepository searchDbRepository = (SearchDatabaseRepository) singletonCImpl7.provideSearchDatabaseRepositoryProvider.get();
                SearchRepository searchRepository = (SearchRepository) singletonCImpl7.searchRepositoryProvider.get();
                worker = new FtsUnindexWorker(searchDbRepository, searchRepository, appContext, workerParameters);
                break;
            }
            // Id 8 builds a HelpTipsUpdateWorker around the object from helpTipsSyncProvider.
            case 8: {
                HelpTipsSync helpTipsSync = (HelpTipsSync) workerFactory.this$0.singletonCImpl.helpTipsSyncProvider.get();
                worker = new HelpTipsUpdateWorker(helpTipsSync, appContext, workerParameters);
                break;
            }
            // Id 9 builds an ImageAssetIdMigrationWorker from four repositories. Three come from
            // provider fields, while the unit program repository comes from the component's
            // unitProgramRepository() method.
            case 9: {
                DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = workerFactory.this$0.singletonCImpl;
                StudyPlanRepository studyPlanRepository = (StudyPlanRepository) singletonCImpl.provideStudyPlanRepositoryProvider.get();
                CustomCollectionRepository customCollectionRepository = (CustomCollectionRepository) singletonCImpl.provideCustomCollectionRepositoryProvider.get();
                HistoryRepository historyRepository = (HistoryRepository) singletonCImpl.historyRepositoryProvider.get();
                UnitProgramRepository unitProgramRepository = singletonCImpl.unitProgramRepository();
                worker = new ImageAssetIdMigrationWorker(studyPlanRepository, customCollectionRepository, historyRepository, unitProgramRepository, appContext, workerParameters);
                break;
            }
            // Id 10 builds an ImageOfTheWeekUpdateWorker around the object from
            // imageOfTheWeekSyncProvider.
            case 10: {
                ImageOfTheWeekSync imageOfTheWeekSync = (ImageOfTheWeekSync) workerFactory.this$0.singletonCImpl.imageOfTheWeekSyncProvider.get();
                worker = new ImageOfTheWeekUpdateWorker(imageOfTheWeekSync, appContext, workerParameters);
                break;
            }
            // Id 11 builds a LanguagesUpdateWorker. languageRepositoryProvider is also read by ids
            // 21, 22 and 26.
            case 11: {
                LanguageRepository languageRepository = (LanguageRepository) workerFactory.this$0.singletonCImpl.languageRepositoryProvider.get();
                worker = new LanguagesUpdateWorker(languageRepository, appContext, workerParameters);
                break;
            }
            // Id 12 builds a MobileCdnUpdateWorker whose one dependency is the SacredMusicSync
            // from provideSacredMusicSyncProvider.
            case 12: {
                SacredMusicSync sacredMusicSync = (SacredMusicSync) workerFactory.this$0.singletonCImpl.provideSacredMusicSyncProvider.get();
                worker = new MobileCdnUpdateWorker(sacredMusicSync, appContext, workerParameters);
                break;
            }
            // Id 13 builds a PatriarchalBlessingUpdateWorker around the object from
            // patriarchalBlessingSyncProvider.
            case 13: {
                PatriarchalBlessingSync patriarchalBlessingSync = (PatriarchalBlessingSync) workerFactory.this$0.singletonCImpl.patriarchalBlessingSyncProvider.get();
                worker = new PatriarchalBlessingUpdateWorker(patriarchalBlessingSync, appContext, workerParameters);
                break;
            }
            // Id 14 builds a PlaylistSyncWorker from the dev settings repository, the playlist
            // sync and the authentication manager. Ids 17 and 24 use the same three-part shape
            // with a different sync object in the middle.
            case 14: {
                DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = workerFactory.this$0.singletonCImpl;
                DevSettingsRepository devSettingsRepository = (DevSettingsRepository) singletonCImpl.provideDevSettingsRepositoryProvider.get();
                PlaylistSync playlistSync = (PlaylistSync) singletonCImpl.playlistSyncProvider.get();
                AuthenticationManager authenticationManager = (AuthenticationManager) singletonCImpl.provideAuthenticationManagerProvider.get();
                worker = new PlaylistSyncWorker(devSettingsRepository, playlistSync, authenticationManager, appContext, workerParameters);
                break;
            }
            // Id 15 builds a ReminderAlarmWorker from the study plan alarm util and the study plan
            // repository. The local singletonCImpl16 is the same component.
            case 15: {
                DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl16 = workerFactory.this$0.singletonCImpl;
                StudyPlanAlarmUtil studyPlanAlarmUtil = (StudyPlanAlarmUtil) singletonCImpl16.studyPlanAlarmUtilProvider.get();
                StudyPlanRepository studyPlanRepository = (StudyPlanRepository) singletonCImpl16.provideStudyPlanRepositoryProvider.get();
                worker = new ReminderAlarmWorker(studyPlanAlarmUtil, studyPlanRepository, appContext, workerParameters);
                break;
            }
            // Id 16 builds a RemoteConfigSyncWorker around the object from remoteConfigProvider.
            case 16: {
                RemoteConfig remoteConfig = (RemoteConfig) workerFactory.this$0.singletonCImpl.remoteConfigProvider.get();
                worker = new RemoteConfigSyncWorker(remoteConfig, appContext, workerParameters);
                break;
            }
            // Id 17 builds a SharedWithMeSyncWorker. Its lookups match id 14 except that
            // sharedWithMeSyncProvider supplies the middle argument.
            case 17: {
                DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = workerFactory.this$0.singletonCImpl;
                DevSettingsRepository devSettingsRepository = (DevSettingsRepository) singletonCImpl.provideDevSettingsRepositoryProvider.get();
                SharedWithMeSync sharedWithMeSync = (SharedWithMeSync) singletonCImpl.sharedWithMeSyncProvider.get();
                AuthenticationManager authenticationManager = (AuthenticationManager) singletonCImpl.provideAuthenticationManagerProvider.get();
                worker = new SharedWithMeSyncWorker(devSettingsRepository, sharedWithMeSync, authenticationManager, appContext, workerParameters);
                break;
            }
            // Id 18 builds a StylesUpdateWorker around the object from stylesUpdateUtilProvider.
            case 18: {
                StylesUpdateUtil stylesUpdateUtil = (StylesUpdateUtil) workerFactory.this$0.singletonCImpl.stylesUpdateUtilProvider.get();
                worker = new StylesUpdateWorker(stylesUpdateUtil, appContext, workerParameters);
                break;
            }
            // Id 19 builds a UnitProgramUpdateWorker from two syncs, passed in the constructor's
            // order: the info sync first, then the program sync.
            case 19: {
                DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = workerFactory.this$0.singletonCImpl;
                UnitProgramInfoSync unitProgramInfoSync = (UnitProgramInfoSync) singletonCImpl.unitProgramInfoSyncProvider.get();
                UnitProgramSync unitProgramSync = (UnitProgramSync) singletonCImpl.unitProgramSyncProvider.get();
                worker = new UnitProgramUpdateWorker(unitProgramInfoSync, unitProgramSync, appContext, workerParameters);
                break;
            }
            // Id 20 builds a UserInfoUpdateWorker around the object from userInfoSyncProvider.
            case 20: {
                UserInfoSync userInfoSync = (UserInfoSync) workerFactory.this$0.singletonCImpl.userInfoSyncProvider.get();
                worker = new UserInfoUpdateWorker(userInfoSync, appContext, workerParameters);
                break;
            }
            // Id 21 builds an AnalyticsSearchWorker from the search repository, the analytics util
            // returned by the component method, and the language repository.
            case 21: {
                DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = workerFactory.this$0.singletonCImpl;
                SearchRepository searchRepository = (SearchRepository) singletonCImpl.searchRepositoryProvider.get();
                AnalyticsUtil analyticsUtil = singletonCImpl.analyticsUtil();
                LanguageRepository languageRepository = (LanguageRepository) singletonCImpl.languageRepositoryProvider.get();
                worker = new AnalyticsSearchWorker(searchRepository, analyticsUtil, languageRepository, appContext, workerParameters);
                break;
            }
            // Id 22 builds a VerseQuoteOfTheDayUpdateWorker from the verse quote util, the
            // language repository and the download catalog repository. The catalog repository
            // provider is shared with id 25.
            case 22: {
                DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = workerFactory.this$0.singletonCImpl;
                VerseQuoteOfTheDayUtil verseOfTheDayUtil = (VerseQuoteOfTheDayUtil) singletonCImpl.verseQuoteOfTheDayUtilProvider.get();
                LanguageRepository languageRepository = (LanguageRepository) singletonCImpl.languageRepositoryProvider.get();
                DownloadCatalogRepository downloadCatalogRepository = (DownloadCatalogRepository) singletonCImpl.provideDownloadCatalogRepositoryProvider.get();
                worker = new VerseQuoteOfTheDayUpdateWorker(verseOfTheDayUtil, languageRepository, downloadCatalogRepository, appContext, workerParameters);
                break;
            }
            // Id 23 is the only case that builds an intermediate object itself. It assembles a
            // NotificationAnalyticsUtil from seven inputs and hands that, with an Analytics, to an
            // AnalyticsWorker.
            case 23: {
                DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = workerFactory.this$0.singletonCImpl;
                // The Application passed to the helper is obtained from the component's
                // applicationContextModule, not from the appContext argument this method receives.
                Application application = Observable.getApplication(ApplicationContextModuleContextKt.getContext(singletonCImpl.applicationContextModule));
                Analytics analytics = (Analytics) singletonCImpl.provideAnalyticsProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get();
                StudyPlanRepository studyPlanRepository = (StudyPlanRepository) singletonCImpl.provideStudyPlanRepositoryProvider.get();
                LanguageNotificationRepository languageNotificationRepository = (LanguageNotificationRepository) singletonCImpl.languageNotificationRepositoryProvider.get();
                CoroutineDispatcher dispatcher = AppModule_ProvideGsonFactory.providesIODispatcher();
                // The coroutine scope comes from the component's providesCoroutineScopeProvider,
                // while the dispatcher above comes from the static call.
                CoroutineScope scope = (CoroutineScope) singletonCImpl.providesCoroutineScopeProvider.get();
                // Because of new, each AnalyticsWorker built here gets its own
                // NotificationAnalyticsUtil rather than one held by the component.
                NotificationAnalyticsUtil notificationAnalyticsUtil = new NotificationAnalyticsUtil(application, analytics, settingsRepository, studyPlanRepository, languageNotificationRepository, dispatcher, scope);
                // A second, separate get() on provideAnalyticsProvider supplies the Analytics the
                // worker takes directly, apart from the one given to the helper.
                Analytics analyticsLocal = (Analytics) singletonCImpl.provideAnalyticsProvider.get();
                worker = new AnalyticsWorker(notificationAnalyticsUtil, analyticsLocal, appContext, workerParameters);
                break;
            }
            // Id 24 builds an AnnotationSyncWorker with the same dev settings, sync and
            // authentication manager shape as ids 14 and 17, using the annotation sync.
            case 24: {
                DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = workerFactory.this$0.singletonCImpl;
                DevSettingsRepository devSettingsRepository = (DevSettingsRepository) singletonCImpl.provideDevSettingsRepositoryProvider.get();
                AnnotationSync annotationSync = (AnnotationSync) singletonCImpl.provideAnnotationSyncProvider.get();
                AuthenticationManager authenticationManager = (AuthenticationManager) singletonCImpl.provideAuthenticationManagerProvider.get();
                worker = new AnnotationSyncWorker(devSettingsRepository, annotationSync, authenticationManager, appContext, workerParameters);
                break;
            }
            // Id 25 builds a CatalogUpdateWorker from the catalog assets util and the download
            // catalog repository. catalogAssetsUtilProvider is also what the default case reads.
            case 25: {
                DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = workerFactory.this$0.singletonCImpl;
                CatalogAssetsUtil catalogAssetsUtil = (CatalogAssetsUtil) singletonCImpl.catalogAssetsUtilProvider.get();
                DownloadCatalogRepository downloadCatalogRepository = (DownloadCatalogRepository) singletonCImpl.provideDownloadCatalogRepositoryProvider.get();
                worker = new CatalogUpdateWorker(catalogAssetsUtil, downloadCatalogRepository, appContext, workerParameters);
                break;
            }
            // Id 26 builds a CdnDataSyncWorker from four lookups, passed in constructor order: the
            // language repository, then the banner, featured study plans and search term syncs.
            case 26: {
                DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = workerFactory.this$0.singletonCImpl;
                LanguageRepository languageRepository = (LanguageRepository) singletonCImpl.languageRepositoryProvider.get();
                BannerSync bannerSync = (BannerSync) singletonCImpl.bannerSyncProvider.get();
                FeaturedStudyPlansSync featuredStudyPlansSync = (FeaturedStudyPlansSync) singletonCImpl.featuredStudyPlansSyncProvider.get();
                SearchTermSync searchTermSync = (SearchTermSync) singletonCImpl.searchTermSyncProvider.get();
                worker = new CdnDataSyncWorker(languageRepository, bannerSync, featuredStudyPlansSync, searchTermSync, appContext, workerParameters);
                break;
            }
            // Id 27 builds a CleanupUpdateWorker from the history repository and the media history
            // repository.
            case 27: {
                DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = workerFactory.this$0.singletonCImpl;
                HistoryRepository historyRepository = (HistoryRepository) singletonCImpl.historyRepositoryProvider.get();
                MediaHistoryRepository mediaHistoryRepository = (MediaHistoryRepository) singletonCImpl.mediaHistoryRepositoryProvider.get();
                worker = new CleanupUpdateWorker(historyRepository, mediaHistoryRepository, appContext, workerParameters);
                break;
            }
            // Id 28 builds a ComeFollowMeSyncWorker around the object from
            // comeFollowMeSyncProvider.
            case 28: {
                ComeFollowMeSync comeFollowMeSync = (ComeFollowMeSync) workerFactory.this$0.singletonCImpl.comeFollowMeSyncProvider.get();
                worker = new ComeFollowMeSyncWorker(comeFollowMeSync, appContext, workerParameters);
                break;
            }
            // Id 30 builds a PushAppRegistrationWorker from the push service, the PDS sync prefs
            // and the authentication manager. The authentication manager provider is also read by
            // ids 14, 17 and 24.
            case 30: {
                DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = workerFactory.this$0.singletonCImpl;
                PushService pushService = (PushService) singletonCImpl.providePushServiceProvider.get();
                PdsSyncPrefs pdsSyncPrefs = (PdsSyncPrefs) singletonCImpl.providePdsSyncPrefsProvider.get();
                AuthenticationManager authenticationManager = (AuthenticationManager) singletonCImpl.provideAuthenticationManagerProvider.get();
                worker = new PushAppRegistrationWorker(pushService, pdsSyncPrefs, authenticationManager, appContext, workerParameters);
                break;
            }
            // Any class id without its own case lands here, including 29, ids above 30 and negative
            // ones. A factory with an unexpected id therefore builds a
            // ContentItemBulkDownloadWorker instead of failing.
            default: {
                // The fallback worker needs only the object from catalogAssetsUtilProvider, which
                // case 25 also reads.
                CatalogAssetsUtil catalogAssetsUtil = (CatalogAssetsUtil) workerFactory.this$0.singletonCImpl.catalogAssetsUtilProvider.get();
                worker = new ContentItemBulkDownloadWorker(catalogAssetsUtil, appContext, workerParameters);
                break;
            }
        }
        // Each call returns a new instance. For example, two calls with a factory whose class id
        // is 16 give two distinct RemoteConfigSyncWorker objects, each around whatever
        // remoteConfigProvider returned on that call.
        return worker;
    }
}
