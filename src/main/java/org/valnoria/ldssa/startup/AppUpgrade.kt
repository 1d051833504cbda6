/*
 * Runs one-time data migrations when the app starts after being upgraded from an older build.
 * upgradeApp reads the last installed version code from device preferences, runs in ascending
 * order each step whose threshold is above that code, and then writes the current version code
 * back. Steps share the recreateSearchDatabase flag, so several of them can ask for the search
 * databases to be reset while the reset itself happens only once, after every step has run. The
 * steps change settings, files in the database and content directories, annotations, notification
 * channels and background work through the injected repositories and WorkScheduler.
 */
package org.valnoria.ldssa.startup

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.glance.appwidget.updateAll
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest

import co.touchlab.kermit.Logger

import coil3.util.languageIdLocaleMap

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.datastore.MusicXmlDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.db.search.SearchDatabaseRepository
import org.valnoria.ldssa.shared.model.db.types.HighlightAnnotationStyle
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.shared.model.domain.type.AppThemeType
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.addImageAssetIdToCustomCollections
import org.valnoria.ldssa.model.repository.HistoryRepository
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.LanguageNotificationRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
import org.valnoria.ldssa.ux.widget.comefollowme.ComeFollowMeWidget
import org.valnoria.ldssa.work.CleanupUpdateWorker
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ext.deleteQuietly
import org.valnoria.mobile.ext.moveTo

/**
 * Holds every collaborator a migration step may need; dispatcher is a plain constructor parameter
 * and is not kept as a property.
 */
public class AppUpgrade(
    private val application: Application,
    private val glDatabase: GlDatabase,
    private val annotationRepository: AnnotationRepository,
    private val homeScreenRepository: HomeScreenRepository,
    private val languageNotificationRepository: LanguageNotificationRepository,
    private val searchDatabaseRepository: SearchDatabaseRepository,
    private val studyPlanRepository: StudyPlanRepository,
    private val customCollectionRepository: CustomCollectionRepository,
    private val historyRepository: HistoryRepository,
    private val settingsRepository: SettingsRepository,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    private val fileUtil: GLFileUtil,
    private val remoteConfig: RemoteConfig,
    private val workScheduler: WorkScheduler,
    private val crashlytics: FirebaseCrashlytics,
    private val authenticationManager: AuthenticationManager,
    dispatcher: CoroutineDispatcher,
) {
    /**
     * Several steps set this during one upgradeApp call and it is read once at the end; for
     * example migrateTo540 and the 670010 branch both set it, yet resetSearchDatabases is still
     * called only once.
     */
    private var recreateSearchDatabase: Boolean = false

    public suspend fun upgradeApp() {
        val lastInstalledVersionCode = settingsRepository.devicePreferenceDataSource.lastInstalledVersionCodePref.flow.first()
        // Zero means no version has been stored yet, which is treated as a fresh install: the
        // current version is recorded and no migration runs.
        if (lastInstalledVersionCode == 0) {
            Logger.i { "Skipping app upgrade on fresh install" }
            settingsRepository.setLastInstalledVersionCodeAsync()
            return
        }

        // Each branch is independent, so an older install also runs every later branch. Example: a
        // stored code of 630500 skips the first four checks, then runs migrateTo631, 640, 660 and
        // 670 (which sets the reset flag), the 692010 and 693000 syncs, the 700100 block, 711 and
        // 740.
        if (lastInstalledVersionCode < 50000) {
            // Below 50000, settings, the sign-in, the content directory, the database folder and
            // the cache are all wiped, and the later migrations still run afterwards against that
            // emptied state.
            clearData()
        }
        if (lastInstalledVersionCode < 54400) {
            migrateTo540()
        }
        // This branch requests the search reset itself, while migrateTo540 sets the same flag from
        // inside the step.
        if (lastInstalledVersionCode < 512010) {
            migrateTo512000()
            recreateSearchDatabase = true
        }
        // No data migration happens here; only the search databases are rebuilt.
        if (lastInstalledVersionCode < 620027) {
            recreateSearchDatabase = true
        }
        if (lastInstalledVersionCode < 630020) {
            migrateTo630()
        }
        if (lastInstalledVersionCode < 631010) {
            migrateTo631()
        }
        if (lastInstalledVersionCode < 640210) {
            migrateTo640()
        }
        if (lastInstalledVersionCode < 660000) {
            migrateTo660()
        }
        if (lastInstalledVersionCode < 670010) {
            migrateTo670()
            recreateSearchDatabase = true
        }
        if (lastInstalledVersionCode < 692010) {
            Logger.e { "Gospel Library 6.9.2 update" }
            workScheduler.scheduleComeFollowMeSync(true)
        }
        if (lastInstalledVersionCode < 693000) {
            Logger.e { "Gospel Library 6.9.3 update" }
            workScheduler.scheduleHelpTipsSync(WorkScheduler.Delay.NONE)
        }
        // addImageAssetIdToStudyPlans is also called through migrateTo670, so an install below
        // 670010 runs it twice.
        if (lastInstalledVersionCode < 700100) {
            workScheduler.scheduleComeFollowMeSync(true)
            workScheduler.scheduleCdnDataUpdate()
            studyPlanRepository.addImageAssetIdToStudyPlans()
        }
        if (lastInstalledVersionCode < 711000) {
            migrateTo711()
        }
        if (lastInstalledVersionCode < 740000) {
            migrateTo740()
        }

        // The reset runs after all migrations and at most once per call, however many steps asked
        // for it.
        if (recreateSearchDatabase) {
            searchDatabaseRepository.resetSearchDatabases(false)
        }

        // Written last: if any step throws, this line is not reached, the old code stays stored
        // and the pending steps run again on the next launch.
        settingsRepository.setLastInstalledVersionCodeAsync()
    }

    private suspend fun clearData() {
        Logger.i { "Performing CLEAR DATA..." }
        settingsRepository.clearAll()
        authenticationManager.signOut()
        fileUtil.getDirectory(null).toFile().deleteQuietly()
        // The databases folder is found by asking for the path of a placeholder database name and
        // taking its parent; no database with that name is created.
        application.getDatabasePath("dummy").parentFile.deleteQuietly()
        application.cacheDir.deleteQuietly()
    }

    private suspend fun migrateTo512000() {
        Logger.e { "Gospel Library 5.12.0 update" }
        fixAnnotations()

        val dbFolder = application.getDatabasePath("dummy").parentFile
        // Only files whose names start with catalog- are considered.
        val catalogLanguageIdFiles = dbFolder.listFiles()
            .filter { it.name.startsWith("catalog-") }
        val localeMap = languageIdLocaleMap

        // Each name is cut down to its trailing number: catalog-12.db gives 12.db after
        // substringAfterLast('-'), then 12 after substringBefore('.'). A known id moves the file
        // to catalog-<locale>.db in the same folder.
        catalogLanguageIdFiles.forEach { catalogLanguageIdFile ->
            catalogLanguageIdFile.name
                .substringAfterLast('-')
                .substringBefore('.')
                .toIntOrNull()
                ?.let { catalogLanguageId ->
                    localeMap[catalogLanguageId]?.let { locale ->
                        catalogLanguageIdFile.moveTo(File(dbFolder, "catalog-$locale.db"), true)
                    } ?: run {
                        // When the parsed id has no entry in the locale map, the file is deleted
                        // rather than kept under its old name.
                        catalogLanguageIdFile.deleteQuietly()
                        Logger.e { "Failed to file locale for catalogLanguageId [$catalogLanguageId]" }
                    }
                }
                ?: run {
                    // Reached when the number part is not an integer; catalog-en.db yields en,
                    // toIntOrNull returns null, and the file is deleted.
                    catalogLanguageIdFile.deleteQuietly()
                    Logger.e { "Failed to find catalogId for file [${catalogLanguageIdFile.name}]" }
                }
        }
    }

    private suspend fun migrateTo540() {
        Logger.e { "Gospel Library 5.4.0 update" }

        // The returned note count is not used.
        annotationRepository.getNoteCount()

        recreateSearchDatabase = true
    }

    private suspend fun migrateTo630() {
        Logger.e { "Gospel Library 6.3.0 update" }
        // The directory that getDirectory returns for "pdf" is deleted.
        fileUtil.getDirectory("pdf").toFile().deleteQuietly()

        // Notification channels exist only from API 26 (O), so older devices skip the channel
        // deletion.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.deleteNotificationChannel(Notifications.OFFLINE_CHANNEL_ID)
            notificationManager.deleteNotificationChannel(Notifications.CATALOG_CHANNEL_ID)
        }

        // previously downloaded catalogs should show their notifications after upgrade
        glDatabase.downloadedCatalogDao().findAllLocales().forEach { locale ->
            languageNotificationRepository.createLanguageNotification(locale)
        }
    }

    private suspend fun migrateTo631() {
        Logger.e { "Gospel Library 6.3.1 update" }

        // Book downloads are requested again before the cleanup work is queued.
        catalogAssetsUtil.reDownloadBooks()

        // The cleanup worker runs once, only on an unmetered network, and gets empty input data.
        val cleanupRequest = OneTimeWorkRequest.Builder(CleanupUpdateWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).build())
            .setInputData(Data.Builder().build())
            .build()
        workScheduler.workManager.enqueue(cleanupRequest)
    }

    private suspend fun migrateTo640() {
        Logger.e { "Gospel Library 6.4.0 update" }

        //Force Blue theme on upgrade
        settingsRepository.devicePreferenceDataSource.appThemeTypePref.setValue(AppThemeType.BLUE)

        // store the current force update dates if none are set yet
        if (settingsRepository.devicePreferenceDataSource.lastForceAllCatalogUpdateDatePref.flow.first().isBlank()) {
            // The date is filled only when the stored value is blank, so an existing date is kept;
            // it comes from the remote config key of the same name.
            val updateDate = remoteConfig.getString("forceAllCatalogUpdateDate")
            settingsRepository.setLastForceAllCatalogUpdateDate(updateDate)
        }
        // Same rule as the catalog date, applied to the content update date.
        if (settingsRepository.devicePreferenceDataSource.lastForceAllContentUpdateDatePref.flow.first().isBlank()) {
            val updateDate = remoteConfig.getString("forceAllContentUpdateDate")
            settingsRepository.setLastForceAllContentUpdateDate(updateDate)
        }
    }

    private suspend fun migrateTo660() {
        Logger.e { "Gospel Library 6.6.0 update" }

        // Offline search is switched off and FTS removal is scheduled as background work.
        settingsRepository.setOfflineSearchEnabled(false)
        workScheduler.scheduleFtsRemoval()

        (settingsRepository.contentDisplaySettingsFlow.first() as ContentDisplayOptionsSettings).let { contentDisplaySettings ->
            val musicXmlContentDisplaySettings = MusicXmlDisplayOptionsSettings(
                sheetMusicBackgroundType = contentDisplaySettings.contentBackgroundType,
                sheetMusicBackgroundUseSystem = contentDisplaySettings.contentBackgroundUseSystem,
                sheetMusicFontType = contentDisplaySettings.contentFontType,
                sheetMusicXmlMagnification = 0.65f,
                sheetMusicDisplayType = SheetMusicDisplayType.RESPONSIVE,
            )
            // The new sheet music settings reuse the content background, the system-background
            // flag and the font, with magnification fixed at 0.65 and the responsive display type.
            settingsRepository.setMusicXmlContentDisplaySettingsAsync(musicXmlContentDisplaySettings)
        }

        // Study plans are turned on for the home screen whatever the user chose before.
        homeScreenRepository.updateHomeScreenItemEnabled(HomeScreenItemType.STUDY_PLANS, true)
    }

    private suspend fun migrateTo670() {
        Logger.e { "Gospel Library 6.7.0 update" }

        // The sync is scheduled before the widgets are refreshed and user data gets image asset
        // ids.
        workScheduler.scheduleComeFollowMeSync(true)

        // Refresh all Come Follow Me widgets
        ComeFollowMeWidget().updateAll(application.applicationContext)

        // Study plans, custom collections and history items get image asset ids here.
        migrateUserDataToImageAssetId()
    }

    private suspend fun migrateTo711() {
        // Signed-out users skip this step, and because the version code is still updated at the
        // end, it will not run for them on a later launch.
        if (authenticationManager.getSignInState() != SignInState.SIGNED_IN) return

        // The stored hash, sync token and preferred unit are cleared before an immediate unit
        // program sync is scheduled.
        settingsRepository.setLastUnitProgramInfoHash(0)
        settingsRepository.setUnitProgramSyncDataToken("0")
        settingsRepository.setPreferredUnitNumberAsync(null)
        workScheduler.scheduleUnitProgramSync(WorkScheduler.Delay.NONE)
    }

    private suspend fun migrateTo740() {
        // As with migrateTo711, only signed-in users get the sync, and the step is not retried
        // later.
        if (authenticationManager.getSignInState() != SignInState.SIGNED_IN) return

        workScheduler.schedulePatriarchalBlessingSync()
    }

    private suspend fun deleteInvalidAnnotations() {
        // Collects the ids of annotations that have no document id and deletes them one at a time
        // through the repository.
        val invalidAnnotationsWithoutDocId = annotationRepository.userDataDatabase.annotationDao().findAnnotationsWithoutDocIdSuspend()
        if (invalidAnnotationsWithoutDocId.isNotEmpty()) {
            Logger.d { "Invalid Highlights (count: ${invalidAnnotationsWithoutDocId.size})" }
        }
        if (invalidAnnotationsWithoutDocId.size > 0) {
            invalidAnnotationsWithoutDocId.forEach { annotationId ->
                annotationRepository.deleteAnnotation(annotationId)
            }
        }
    }

    private suspend fun fixAnnotations() {
        fixSelectionHighlights()
        // Selection highlights are recolored first, and only then are annotations without a
        // document id deleted.
        deleteInvalidAnnotations()
    }

    private suspend fun fixSelectionHighlights() {
        // Each id is loaded as a full annotation; ids the repository cannot resolve are skipped.
        val selectionAnnotationIds = annotationRepository.userDataDatabase.highlightDao().findSelectionHighlightAnnotationIds()
        val size = selectionAnnotationIds.size
        Logger.d { "Fixing Selection Highlights (count: $size)" }
        if (size > 0) {
            // Only the count is sent to Crashlytics, as a log line.
            crashlytics.log("$size")
            Logger.e { "FixedSelectionHighlights" }
            selectionAnnotationIds.forEach { annotationId ->
                annotationRepository.getFullAnnotationByAnnotationId(annotationId)?.also { annotation ->
                    annotation.setAllHighlightColors(HighlightColorType.YELLOW, HighlightAnnotationStyle.FILL)

                    // Annotations without a locale are recolored in memory only and never saved.
                    val locale = annotation.locale ?: return@also
                    annotationRepository.saveAnnotation(locale, annotation, true)
                }
            }
        }
    }

    /**
     * The three repositories are updated in turn, each through its own addImageAssetId call.
     */
    private suspend fun migrateUserDataToImageAssetId() {
        // StudyPlans
        studyPlanRepository.addImageAssetIdToStudyPlans()

        // CustomCollections
        customCollectionRepository.addImageAssetIdToCustomCollections()

        // HistoryItems
        historyRepository.addImageAssetIdToHistoryItems()
    }
}
