/*
 * Builds an HTML diagnostic report of the signed-in account, app settings, downloaded content,
 * annotations, theme and device storage, and returns it as one string. feedbackHtml is the only
 * report entry point: it fills a single StringBuilder in a fixed order and calls the private
 * StringBuilder extensions at set points, so each section's position follows from where its call
 * sits. Every value is a snapshot taken from a suspending repository call or from the first
 * emission of a preference or repository flow, so callers must be in a coroutine. Lines are joined
 * with br tags and sections start with a bold header. No state is kept between calls apart from
 * the injected collaborators.
 */
package org.valnoria.ldssa.util

import android.app.Application
import android.content.res.Configuration
import android.os.Environment
import android.os.StatFs
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import okio.FileSystem
import org.valdaza.mobile.commons.util.LdsStorageUtil
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldsaccount.okta.util.CmisUtil
import org.valnoria.ldssa.auth.AuthenticationManagerUtil
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.DownloadedContentRepository
import org.valnoria.ldssa.model.repository.HistoryRepository
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.PatriarchalBlessingRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.StreaksRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.datastore.MusicXmlDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.datastore.PdfDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.shared.util.ext.nextDayOfWeek
import org.valnoria.ldssa.shared.util.ext.previousDayOfWeek
import org.valnoria.ldssa.ux.home.formatStorage

/**
 * Keeps no mutable state of its own, so each call to feedbackHtml reads every repository,
 * preference and file count again from scratch.
 */
class GLFeedbackUtil(
    private val application: Application,
    private val fileSystem: FileSystem,
    private val settingsRepository: SettingsRepository,
    private val authenticationManager: AuthenticationManager,
    private val authenticationManagerUtil: AuthenticationManagerUtil,
    private val oauthConfiguration: OauthConfiguration,
    private val languageRepository: LanguageRepository,
    private val downloadRepository: DownloadRepository,
    private val downloadedContentRepository: DownloadedContentRepository,
    private val fileUtil: GLFileUtil,
    private val catalogRepository: CatalogRepository,
    private val annotationRepository: AnnotationRepository,
    private val customCollectionRepository: CustomCollectionRepository,
    private val studyPlanRepository: StudyPlanRepository,
    private val screensRepository: ScreensRepository,
    private val ldsStorageUtil: LdsStorageUtil,
    private val downloadCatalogRepository: DownloadCatalogRepository,
    private val unitProgramRepository: UnitProgramRepository,
    private val homeScreenRepository: HomeScreenRepository,
    private val historyRepository: HistoryRepository,
    private val streaksRepository: StreaksRepository,
    private val patriarchalBlessingRepository: PatriarchalBlessingRepository,
    private val oauthPrefs: OauthPrefs,
    private val remoteConfig: RemoteConfig,
) {
    /**
     * A null timestamp prints as an empty string. Any other value uses Instant.toString, which
     * gives ISO-8601 text in UTC.
     */
    private fun Instant?.formatDateTimeText() = this?.toString() ?: ""
    /**
     * Same as formatDateTimeText, but a null prints as <never>. The Updates section and the
     * blessing request date use this form.
     */
    private fun Instant?.formatDateTimeOrNever() = this?.toString() ?: "<never>"

    /**
     * Reads only the first emission of each flow. firstOrNull yields null when a flow completes
     * without emitting, and that null falls back to an empty list, so the card lines then print
     * [].
     */
    private suspend fun StringBuilder.addHomeScreenInfo() {
        this
            .append("<b>Home Screen</b>")

        val enabledHomeScreenItems = homeScreenRepository.getEnabledHomeScreenItemsFlow().firstOrNull() ?: emptyList()
        val disabledHomeScreenItems = homeScreenRepository.getDisabledHomeScreenItemsFlow().firstOrNull() ?: emptyList()

        this
            .append("<br/>Enabled Cards: ")
            .append(enabledHomeScreenItems.map { it.homeScreenItemType })
            .append("<br/>Disabled Cards: ")
            .append(disabledHomeScreenItems.map { it.homeScreenItemType })

        // The whole streak line, including its leading blank line, is skipped when the summary
        // flow emits null or emits nothing.
        streaksRepository.getDailyStudyStreakSummaryFlow().firstOrNull()?.let {
            this
                .append("<br/><br/>Streak (current/longest): ")
                .append("${it.currentStreak} / ${it.longestStreak}")
        }
        // The trailing blank line separates this block from whatever section is appended next.
        this
            .append("<br/><br/>")
    }

    /**
     * Writes one block per unit: its identity, meeting times, music and lesson counts, and write
     * permissions. Every figure comes from the first emission of a unitProgramRepository flow.
     */
    private suspend fun StringBuilder.addUnitInfo() {
        val units = unitProgramRepository.getAllUnitsFlow().firstOrNull()
        // Returns before the header is written, so a null list and an empty list both leave no
        // Unit Info section at all.
        if (units.isNullOrEmpty()) return

        this
            .append("<b>Unit Info</b>")

        // Both dates come from separate Clock readings converted in the device's current time
        // zone. previousDayOfWeek is called with its default argument. Together the two dates
        // bound the window used below for the next-Sunday music count.
        val nextSunday = Clock.System.now().previousDayOfWeek().toLocalDateTime(TimeZone.currentSystemDefault()).date
        val laterSunday = Clock.System.now().nextDayOfWeek(DayOfWeek.SUNDAY).toLocalDateTime(TimeZone.currentSystemDefault()).date

        units.forEach { unit ->
            val isHomeUnit = unit.isHomeUnit
            val unitNumber = unit.unitNumber
            val isVisitingUnit = unit.isVisitingUnit
            // The home check comes first, so a unit flagged as both home and visiting is reported
            // as Home Unit. A unit with neither flag is reported as Unknown Unit.
            val unitType = if (isHomeUnit) "Home Unit" else if (isVisitingUnit) "Visiting Unit" else "Unknown Unit"
            this
                .append("<br/>")
                .append("Name: ${unit.name} (${unitNumber.value} / $unitType)")
                .append("<br/>")
                .append("Sacrament Start Time: ${unit.sacramentStartTime}")
                .append("<br/>")
                .append("Block Start Time: ${unit.blockStartTime}")

            // The meeting-day line appears only when the unit has a meeting day set.
            unit.meetingDayOfWeek?.let {
                this
                    .append("<br/>")
                    .append("Meeting Day: $it")
            }

            // The full music list for the unit is fetched once. Its size is the total count, and
            // the same list is filtered below instead of being queried again.
            val musicCount = unitProgramRepository.getAllSacramentMeetingMusicForUnitNumberFlow(unitNumber, "").firstOrNull() ?: emptyList()
            this
                .append("<br/>")
                .append("Music Count: ${musicCount.size}")
                .append("<br/>")

            // Keeps entries dated strictly after nextSunday and on or before laterSunday. For
            // example, if nextSunday is day D and laterSunday is D+7, an entry on D is excluded
            // and an entry on D+7 is counted.
            val musicCountNextSunday = musicCount.filter { it.date > nextSunday && it.date <= laterSunday }
            this
                .append("Next Sunday Music Count: ${musicCountNextSunday.size}")

            // The same repository query runs twice, once for each meeting type. Only the size of
            // each returned list is reported.
            val eqLessonCount = unitProgramRepository.getEldersQuorumAndReliefSocietyLessonTopicsForUpcomingWeekFlow(unit.unitNumber, UnitProgramItemType.ELDERS_QUORUM_MEETING).firstOrNull() ?: emptyList()
            this
                .append("<br/>")
                .append("Next Sunday EQ Lesson Count: ${eqLessonCount.size}")

            val rsLessonCount = unitProgramRepository.getEldersQuorumAndReliefSocietyLessonTopicsForUpcomingWeekFlow(unit.unitNumber, UnitProgramItemType.RELIEF_SOCIETY_MEETING).firstOrNull() ?: emptyList()
            this
                .append("<br/>")
                .append("Next Sunday RS Lesson Count: ${rsLessonCount.size}")

            // Each permission shows the first value its flow emits. A flow that completes without
            // emitting prints false.
            this
                .append("<br/>")
                .append("Music write: ${unitProgramRepository.hasHymnsWritePermissionsFlow(unit.unitNumber).firstOrNull() ?: false}")
                .append("<br/>")
                .append("EQ write: ${unitProgramRepository.hasEldersQuorumWritePermissionsFlow(unit.unitNumber).firstOrNull() ?: false}")
                .append("<br/>")
                .append("RS write: ${unitProgramRepository.hasReliefSocietyWritePermissionsFlow(unit.unitNumber).firstOrNull() ?: false}")
                .append("<br/><br/>")
        }

        // Each unit block already ends with a blank line, so this adds more spacing before the
        // next section.
        this
            .append("<br/><br/>")
    }

    /**
     * Every preference read here uses first(), which suspends until the flow emits and throws
     * NoSuchElementException if the flow completes empty, so one such flow aborts the whole
     * report. Section order follows the call order: account, home screen, units, settings, audio,
     * updates, catalogs, styles, annotations, search, AI assistant, study plans, blessing, theme,
     * content, then storage.
     */
    suspend fun feedbackHtml(): String {
        val buffer = StringBuilder().apply {
            append("<b>Church Account</b>")
            val signInState = authenticationManager.getSignInState()
            // Any sign-in state other than the three named ones is shown as Not signed in.
            val signInStateString = when (signInState) {
                SignInState.SIGNED_IN -> "Signed in"
                SignInState.SIGNED_OUT -> "Signed out"
                SignInState.EXPIRED -> "Signed in - Expired Credentials"
                else -> "Not signed in"
            }
            append("<br/>")
                .append("Signin status: $signInStateString")
            // Token expiry details are appended only for the signed-in and expired states.
            if (signInState == SignInState.SIGNED_IN || signInState == SignInState.EXPIRED) {
                append("<br/>").append("Token expire info: ${authenticationManager.getTokenExpireInfo()}")
            }

            // A missing CMIS id prints "no id", and a missing username or display name prints an
            // empty string, so these lines always appear.
            val churchId = authenticationManager.getChurchCmisId()?.value ?: "no id"
            append("<br/>").append("Username: ${authenticationManager.getCurrentUsername()?.value ?: ""} (${churchId})")
            append("<br/>").append("Display Name: ${authenticationManager.getUserDisplayName()?.value ?: ""}")

            authenticationManager.getCurrentUsername()

            // This line uses the full-sync timestamp from getLastAnnotationSync. The Updates
            // section later reports a different preference, lastAnnotationSyncDateTimePref.
            append("<br/>").append("Last sync success: ${getLastAnnotationSync()}")
            append("<br/>").append("Last sync result date: ${settingsRepository.userPreferenceDataSource.lastAnnotationSyncResultDateTimePref.flow.first().formatDateTimeText()}")
            append("<br/>").append("Last sync result: ${settingsRepository.userPreferenceDataSource.lastAnnotationSyncResultPref.flow.first()}")
            // These three lines report the CID scope setting, whether the stored token carries the
            // CMIS id, and whether the configured OAuth scope string contains the text cmisid,
            // which is a plain substring test.
            append("<br/>Use CID: ${authenticationManagerUtil.useCmisIdScope()}")
            // The leading newline only changes the raw text. The visible line break comes from the
            // br tag.
            append("\n<br/>Token contains CID: ${CmisUtil.signedInTokenContainsCmisId(oauthPrefs)}")
            append("\n<br/>Config uses CID: ${oauthConfiguration.scope.contains("cmisid")}")
            append("\n<br/><br/>")

            // The home screen and unit sections are placed here, between the account block and the
            // app settings.
            addHomeScreenInfo()
            addUnitInfo()

            append("<b>Gospel Library</b><br/>")
            append("Limit Mobile Network Use: ${settingsRepository.isLimitMobileNetwork()}")
            append("<br/>Content Background Color: ${settingsRepository.devicePreferenceDataSource.contentBackgroundTypePref.flow.first()}")

            append("<br/><br/><b>Audio</b><br/>")
            append("Preferred audio voice: ${settingsRepository.devicePreferenceDataSource.audioVoiceTypePref.flow.first()}")
            append("<br/>")
            append("Preferred music audio voice: ${settingsRepository.devicePreferenceDataSource.audioMusicVoiceTypePref.flow.first()}")

            append("<br/><br/><b>Updates</b><br/>")
            append("Last annotation sync: ${settingsRepository.userPreferenceDataSource.lastAnnotationSyncDateTimePref.flow.first().formatDateTimeOrNever()}")
            append("<br/>")
            append("Last catalog check: ${settingsRepository.devicePreferenceDataSource.lastCatalogUpdateDateTimePref.flow.first().formatDateTimeOrNever()}")
            append("<br/>")
            append("Last styles check: ${settingsRepository.devicePreferenceDataSource.lastStylesUpdateDateTimePref.flow.first().formatDateTimeOrNever()}")
            append("<br/>")
            append("Last fonts check: ${settingsRepository.devicePreferenceDataSource.lastFontsUpdateTimePref.flow.first().formatDateTimeOrNever()}")
            append("<br/>")
            append("Last languages check: ${settingsRepository.devicePreferenceDataSource.lastLanguageUpdateDateTimePref.flow.first().formatDateTimeOrNever()}")

            append("<br/><br/><b>Installed Catalogs</b>")
            // Writes one line per downloaded catalog locale, giving its native language name,
            // installed version, forced core version and locale id. When there are no locales, the
            // header stands alone.
            val catalogLocales = downloadCatalogRepository.getDownloadedCatalogLocales()
            catalogLocales.forEach { locale ->
                append("<br/>${languageRepository.getLanguageNativeNameByLocale(locale)} (installed version: ${catalogRepository.getVersion(locale)}; forced: ${downloadCatalogRepository.getForceCoreVersion(locale)}; id: ${locale.value})")
            }

            append("<br/><br/>")
            append("<b>Installed Styles/Fonts/Etc.</b>")
            val stylesDir = fileUtil.getStylesDirectory()
            // Each styles subfolder is counted only if it exists, and otherwise counts as 0.
            // okio's list returns only direct children, so files in nested folders are not
            // counted.
            val stylesCssCount = fileSystem.takeIf { it.exists(stylesDir.resolve("css")) }?.list(stylesDir.resolve("css"))?.size ?: 0
            val stylesJsCount = fileSystem.takeIf { it.exists(stylesDir.resolve("js")) }?.list(stylesDir.resolve("js"))?.size ?: 0
            val stylesImageCount = fileSystem.takeIf { it.exists(stylesDir.resolve("images")) }?.list(stylesDir.resolve("images"))?.size ?: 0
            append("<br/>Styles version: ${settingsRepository.devicePreferenceDataSource.stylesVersionPref.flow.first()} (counts: css: $stylesCssCount; js: $stylesJsCount; images: $stylesImageCount)")
            append("<br/>Fonts version: ${settingsRepository.devicePreferenceDataSource.fontsVersionPref.flow.first()} (count: ${fileSystem.list(fileUtil.getFontsDirectory()).size})")
            append("<br/>Languages version: ${settingsRepository.devicePreferenceDataSource.languageListVersionPref.flow.first()}")

            append("<br/><br/><b>Annotations</b><br/>")
            append("Total annotations: ${annotationRepository.getAnnotationCount()}")
            append("<br/>Unsynced annotations: ${annotationRepository.getUnsyncedAnnotationCount()}")
            append("<br/>Bookmarks: ${annotationRepository.getBookmarkCount()}")
            append("<br/>Highlights: ${annotationRepository.getHighlightCount()} / Segments: ${annotationRepository.getHighlightSegmentCount()}")
            append("<br/>Notes: ${annotationRepository.getNoteCount()}")
            append("<br/>Annotations with links: ${annotationRepository.getAnnotationCountMatchingWithLinks()}")
            append("<br/>Tags: ${annotationRepository.getTagCount()} / Annotations with tags: ${annotationRepository.getAnnotationCountMatchingWithTags()}")
            append("<br/>Notebooks: ${annotationRepository.getFolderCount()}")
            append("<br/>Notes in notebooks: ${annotationRepository.getFolderAnnotationCount()}")

            append("<br/>Custom Collections: ${customCollectionRepository.getCustomCollectionCount()}")
            append("<br/>Study Plans: ${studyPlanRepository.getStudyPlanCount()}")

            append("<br/><br/><b>Search</b>")
            val downloadCount = downloadRepository.getContentItemCount()
            // The indexed figure is the downloaded count minus the unindexed count. For example,
            // 40 downloaded items with 5 unindexed prints 35/40.
            val indexedCount = downloadedContentRepository.getUnindexedContentItemCount()
            append("<br/>Indexed books: ${downloadCount - indexedCount}/$downloadCount")
            append("<br/>FTS Offline Search Enabled: ${settingsRepository.devicePreferenceDataSource.offlineSearchEnabledPref.flow.first()}")

            append("<br/><br/><b>AI Search Assistant</b><br/>")
            // Remote config flags are read by their string keys and printed as booleans, next to
            // the user's own access preference.
            append("Enabled: ${remoteConfig.getBoolean("enableAiSearchAssistant")}")
            append("<br/>Maintenance Enabled: ${remoteConfig.getBoolean("enableAiSearchAssistantMaintenanceMode")}")
            append("<br/>User Access Enabled: ${settingsRepository.userPreferenceDataSource.searchAssistantAccessEnabledPref.flow.first()}")

            append("<br/><br/><b>Study Plans</b><br/>")
            append("Total study plans: ${studyPlanRepository.getStudyPlanCount()}")

            append("<br/><br/><b>Patriarchal Blessing</b><br/>")
            append("Has Blessing: ${patriarchalBlessingRepository.patriarchalBlessingExists()}")
            // The first emitted status may be null, which prints the Never Requested line.
            // Otherwise the request date goes through formatDateTimeOrNever.
            val patriarchalBlessingStatus = patriarchalBlessingRepository.getPatriarchalBlessingStatusFlow().first()
            patriarchalBlessingStatus?.let {
                append("<br/>Status: ${it.status} (request date: ${it.requestDate.formatDateTimeOrNever()})")
            } ?: append("<br/>Status: Never Requested (null status)")

            append("<br/><br/>")
            // Theme and content sections are appended between the blessing section and the storage
            // figures.
            showThemeInfo()
            showContentInfo()
            // The internal total comes from LdsStorageUtil, while the available bytes come from
            // StatFs on the data directory. formatStorage receives them as total, then available.
            val internalTotal = LdsStorageUtil.getTotalInternalStorageSize()
            val internalAvailable = Environment.getDataDirectory().let {
                StatFs(it.path).availableBytes
            }
            val internalStorage = formatStorage(internalTotal, internalAvailable)
            append("<br/>")
            append("Internal storage: $internalStorage")

            // Both external figures come from LdsStorageUtil, unlike the internal pair above.
            val externalTotal = LdsStorageUtil.getTotalExternalStorageSize()
            val externalAvailable = LdsStorageUtil.getAvailableExternalStorageSize()
            val externalStorage = formatStorage(externalTotal, externalAvailable)
            append("<br/>")
            append("External storage: $externalStorage")

            // The value is interpolated into the text directly, so the line shows whatever string
            // form the returned directory object has.
            val externalAnnotationsDirectory = fileUtil.getDownloadsDirExternal()
            append("<br/>")
            append("External Download directory: $externalAnnotationsDirectory")

            append("<br/>")
            append("Last download error: ${settingsRepository.devicePreferenceDataSource.lastDownloadFailedErrorMessagePref.flow.first()}")

            append("<br/><br/>")
        }
        return buffer.toString()
    }

    /**
     * Public, and also used in the account section above. A null full-sync timestamp prints Never;
     * any other value prints its Instant.toString form.
     */
    suspend fun getLastAnnotationSync(): String {
        return settingsRepository.userPreferenceDataSource.lastAnnotationFullSyncDateTimePref.flow.first()?.toString() ?: "Never"
    }

    /**
     * Lists the downloaded item count, the last visible screen and the most recent history
     * entries. The screen line is skipped when getLastVisibleScreen returns null.
     */
    private suspend fun StringBuilder.showContentInfo() {
        append("<b>Content</b>")
        append("<br/>")
        append("Downloaded books: ${downloadRepository.getContentItemCount()}")

        screensRepository.getLastVisibleScreen()?.let {
            append("<br/>")
            // A null subtitle prints as nothing after the slash.
            append("Last visible title: ${it.title} / ${it.subtitle ?: ""}")
        }

        append("<br/><br/>")
        append("Last History Items")
        // History entries are numbered from 0, in the order getMostRecentHistory returns them.
        historyRepository.getMostRecentHistory().forEachIndexed { i, history ->
            append("<br/>")
            append("$i: ${history.title} / ${history.subtitle}")
        }
        append("<br/>")
    }

    /**
     * Reports the Android night-mode flag alongside the app's theme setting and the background
     * types stored for web content, PDF and MusicXML display.
     */
    private suspend fun StringBuilder.showThemeInfo() {
        append("<b>Theme</b>")
        append("<br/>")
        // Masking uiMode keeps only the night-mode bits. Only UI_MODE_NIGHT_YES reads as DARK, so
        // both NIGHT_NO and NIGHT_UNDEFINED print LIGHT.
        val isDarkMode = (application.resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        append("Android System: ${if (isDarkMode) "DARK" else "LIGHT"}")
        append("<br/>")
        append("Gospel Library: ${settingsRepository.devicePreferenceDataSource.systemThemeTypePref.flow.first()}")
        append("<br/>")
        // Each cast requires the stored settings object to be of the named display-settings type.
        // Any other type throws ClassCastException and ends the whole report.
        append("Content/Web: ${(settingsRepository.contentDisplaySettingsFlow.first() as ContentDisplayOptionsSettings).contentBackgroundType}")
        append("<br/>")
        append("PDF: ${(settingsRepository.devicePreferenceDataSource.displayOptionsPdfSettingsPref.flow.first() as PdfDisplayOptionsSettings).contentBackgroundType}")
        append("<br/>")
        append("Music XML: ${(settingsRepository.devicePreferenceDataSource.displayOptionsMusicXmlSettingsPref.flow.first() as MusicXmlDisplayOptionsSettings).sheetMusicBackgroundType}")
        append("<br/><br/>")
    }
}
