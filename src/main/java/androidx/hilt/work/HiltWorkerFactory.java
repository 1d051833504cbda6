/*
 * Builds WorkManager workers by looking up a provider keyed on the requested worker class name,
 * then passing what that provider yields, along with the context and parameters, to
 * AppWorkerFactories.createWorker. The map is supplied once at construction and is only read
 * afterwards. Each createWorker call does one lookup and, on a hit, one provider.get() call. A
 * name with no entry produces null, which under the WorkerFactory contract means this factory does
 * not handle that worker.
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
import org.valnoria.ldssa.work.ReminderAlarmWorker;
import org.valnoria.ldssa.work.RemoteConfigSyncWorker;
import org.valnoria.ldssa.work.SharedWithMeSyncWorker;
import org.valnoria.ldssa.work.StylesUpdateWorker;
import org.valnoria.ldssa.work.UnitProgramUpdateWorker;
import org.valnoria.ldssa.work.UserInfoUpdateWorker;
import org.valnoria.ldssa.work.VerseQuoteOfTheDayUpdateWorker;
import org.valnoria.mobile.download.DownloadManagerHelper;
import org.slf4j.helpers.Util;

public final class HiltWorkerFactory extends WorkerFactory {
    /**
     * Raw map from worker class name strings to Provider objects. It is read with get and never
     * written here. The constructor stores the caller's map reference rather than a copy, so later
     * lookups see any changes the caller makes to it.
     */
    public final Map mWorkerFactories;

    /**
     * Keys must be in the form WorkManager passes as workerClassName, which is the worker's fully
     * qualified class name. A key in any other form never matches.
     */
    public HiltWorkerFactory(Map workerFactories) {
        this.mWorkerFactories = workerFactories;
    }

    @Override
    public final ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        // The class name is the only lookup key, and appContext and workerParameters play no part
        // in choosing the provider. A null value stored under a present key is handled the same as
        // a missing key.
        Provider provider = (Provider) this.mWorkerFactories.get(workerClassName);
        if (provider == null) {
            // Returning null instead of throwing lets WorkManager fall back to its default
            // reflection-based creation. For example, a request for a name absent from the map
            // ends here with null, and no provider is touched.
            return null;
        }

        // Every provider reached here must yield exactly this type. Anything else fails the cast
        // with a ClassCastException, which propagates out of createWorker instead of returning
        // null. get() is called again on every createWorker call, so whether instances are shared
        // across calls depends on the provider.
        DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1 workerFactory = (DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1) provider.get();
        // The appContext and workerParameters received from WorkManager are passed through
        // unchanged. Whatever AppWorkerFactories.createWorker returns, including null, is returned
        // as is.
        return AppWorkerFactories.createWorker(workerFactory, appContext, workerParameters);
    }
}
