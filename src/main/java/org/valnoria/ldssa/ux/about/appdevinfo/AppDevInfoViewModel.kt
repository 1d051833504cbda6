/*
 * Builds a developer-facing diagnostics text once, on the IO dispatcher, when the ViewModel is
 * created, and publishes it through appInfoFlow. The text has two parts. The first checks release
 * readiness: it compares current preferences and server environments with production values and
 * sums the failures into an overall status. The second lists each unit from the unit program
 * repository, with its music, lesson and write-permission data. Every flow is read with first or
 * firstOrNull, so the report is a snapshot and does not refresh when settings change. The private
 * helpers format file sizes, the last sync error log and timestamps.
 */
package org.valnoria.ldssa.ux.about.appdevinfo

import android.app.Application
import android.text.format.DateUtils
import android.text.format.Formatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import okhttp3.logging.HttpLoggingInterceptor
import okio.FileSystem
import okio.Path
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.util.LdsDeviceUtil
import org.valdaza.mobile.commons.util.LdsStorageUtil
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldssa.auth.AuthenticationManagerUtil
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.DownloadedContentRepository
import org.valnoria.ldssa.model.repository.PatriarchalBlessingRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.SearchRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.domain.type.service.AnnotationServerType
import org.valnoria.ldssa.shared.model.domain.type.service.BannerServerType
import org.valnoria.ldssa.shared.model.domain.type.service.ContentServerType
import org.valnoria.ldssa.shared.model.domain.type.service.FeaturedStudyPlansServerType
import org.valnoria.ldssa.shared.model.domain.type.service.MadServerType
import org.valnoria.ldssa.shared.model.domain.type.service.UnitProgramServerType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.shared.util.ext.nextDayOfWeek
import org.valnoria.ldssa.shared.util.ext.previousDayOfWeek
import org.valnoria.ldssa.util.GLFeedbackUtil

/**
 * The opt-in is required because Clock and Instant come from kotlin.time, which is still marked
 * experimental.
 */
@OptIn(ExperimentalTime::class)
class AppDevInfoViewModel(
    private val application: Application,
    private val fileSystem: FileSystem,
    private val downloadRepository: DownloadRepository,
    private val annotationRepository: AnnotationRepository,
    private val languageRepository: LanguageRepository,
    private val settingsRepository: SettingsRepository,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val devSettingsRepository: DevSettingsRepository,
    private val remoteConfig: RemoteConfig,
    private val authenticationManager: AuthenticationManager,
    private val authenticationManagerUtil: AuthenticationManagerUtil,
    private val oauthConfiguration: OauthConfiguration,
    gLFeedbackUtil: GLFeedbackUtil,
    provideGLFileUtil: GLFileUtil,
    ldsDeviceUtil: LdsDeviceUtil,
    private val ldsStorageUtil: LdsStorageUtil,
    private val catalogRepository: CatalogRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
    private val screensRepository: ScreensRepository,
    private val customCollectionRepository: CustomCollectionRepository,
    private val studyPlanRepository: StudyPlanRepository,
    private val downloadedContentRepository: DownloadedContentRepository,
    private val networkUtil: NetworkUtil,
    private val searchRepository: SearchRepository,
    private val unitProgramRepository: UnitProgramRepository,
    private val patriarchalBlessingRepository: PatriarchalBlessingRepository,
    private val oauthPrefs: OauthPrefs,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {
    private val glFeedbackUtil: GLFeedbackUtil = gLFeedbackUtil
    private val fileUtil: GLFileUtil = provideGLFileUtil
    private val deviceUtil: LdsDeviceUtil = ldsDeviceUtil

    // Stays null until buildInfoText finishes, so observers can treat null as the report still
    // being built.
    private val _appInfoFlow = MutableStateFlow<String?>(null)
    val appInfoFlow = _appInfoFlow.asStateFlow()

    private val _contentVersionInfoFlow = MutableStateFlow<String?>(null)
    val contentVersionInfoFlow = _contentVersionInfoFlow.asStateFlow()

    // Runs once per ViewModel instance, and viewModelScope cancels it if the ViewModel is cleared
    // first.
    init {
        viewModelScope.launch(ioDispatcher) { buildInfoText() }
    }

    // The text is assembled locally and assigned in one step, so collectors never see a half-built
    // report.
    private suspend fun buildInfoText() {
        val infoBuilder = StringBuilder()
        infoBuilder.addReleaseStatus()
        infoBuilder.addUnitInfo()
        _appInfoFlow.value = infoBuilder.toString()
    }

    // Each check returns 0 or 1, and the results are summed. If the HTTP log level is BODY and the
    // content server is not PROD, for example, notReadyCount is 2 and the overall line reads NOT
    // READY (Current: 2 Expected: 0).
    private suspend fun StringBuilder.addReleaseStatus() {
        append("=== Release Status ===\n")
        var notReadyCount = addReleaseStatus("Minimum Android version", 23, 23)
        notReadyCount += addReleaseStatus("Release Build", true, true)
        notReadyCount += addReleaseStatus("Release Database", true, true)
        // Takes the preference's first emitted value and counts as ready only when logging is
        // NONE.
        notReadyCount += addReleaseStatus(
            "HTTP Logging",
            settingsRepository.devicePreferenceDataSource.httpLogLevelPref.flow.first(),
            HttpLoggingInterceptor.Level.NONE
        )
        notReadyCount += addReleaseStatus("Release Database", true, true)
        // Plain equality on the configuration's name string, so the check is case-sensitive and
        // must match "Prod" exactly.
        notReadyCount += addReleaseStatus("Oauth Env", authenticationManager.oauthConfiguration.name, "Prod")
        // Each environment check reads one value from its dev-settings flow and passes only when
        // it equals the PROD enum constant.
        notReadyCount += addReleaseStatus("Content environment", devSettingsRepository.contentServerTypeFlow.first(), ContentServerType.PROD)
        notReadyCount += addReleaseStatus("Annotation environment", devSettingsRepository.annotationServerTypeFlow.first(), AnnotationServerType.PROD)
        notReadyCount += addReleaseStatus("Unit Program environment", devSettingsRepository.unitProgramServerTypeFlow.first(), UnitProgramServerType.PROD)
        notReadyCount += addReleaseStatus("Banner environment", devSettingsRepository.bannerServerTypeFlow.first(), BannerServerType.PROD)
        notReadyCount += addReleaseStatus("MAD environment", devSettingsRepository.madServerTypeFlow.first(), MadServerType.PROD)
        notReadyCount += addReleaseStatus(
            "Feature StudyPlans environment",
            devSettingsRepository.featuredStudyPlansServerTypeFlow.first(),
            FeaturedStudyPlansServerType.PROD
        )
        // The custom predicate passes when expected starts with current. "7.5.2-(752036.2528246)"
        // starts with "7.5.2", so this line reports OK.
        notReadyCount += addReleaseStatus("Help Tips Version", "7.5.2", "7.5.2-(752036.2528246)") { current, expected ->
            expected.toString().startsWith(current.toString())
        }
        append("\n")
        // This call's return value is discarded, so the summary line is never added to the count
        // it reports.
        addReleaseStatus("Overall Release Status", notReadyCount, 0)
        append("\n")
    }

    /**
     * Appends one status line and returns 1 if the check failed, 0 otherwise.
     */
    private fun StringBuilder.addReleaseStatus(
        pref: String,
        actual: Any?,
        expected: Any?,
        isReady: (Any?, Any?) -> Boolean = { current, target -> current == target },
    ): Int {
        // The default predicate uses ==, so two nulls count as ready. On failure, the current and
        // expected values go on an indented second line beneath the label.
        val (status, notReady) = if (isReady(actual, expected)) "OK" to 0 else "*** NOT READY *** \n    (Current: $actual  Expected: $expected)" to 1

        append("- $pref: ")
        appendLine(status)
        return notReady
    }

    private suspend fun StringBuilder.addUnitInfo() {
        append("=== Unit Info ===\n")
        // Waits for the first emission. If the flow completes without one, the section ends right
        // after its header with blank lines.
        val units = unitProgramRepository.getAllUnitsFlow().firstOrNull()
        if (units == null) {
            append("\n\n")
            return
        }

        // date range of the upcoming week, used to count the next Sunday's music
        val startDate = Clock.System.now().previousDayOfWeek().toLocalDateTime(TimeZone.currentSystemDefault()).date
        val endDate = Clock.System.now().nextDayOfWeek(DayOfWeek.SUNDAY).toLocalDateTime(TimeZone.currentSystemDefault()).date

        for (unitInfo in units) {
            // When both flags are set, the unit is labelled Home Unit, because that branch is
            // checked first.
            val unitType = when {
                unitInfo.isHomeUnit -> "Home Unit"
                unitInfo.isVisitingUnit -> "Visiting Unit"
                else -> "Unknown Unit"
            }
            appendLine("Name: ${unitInfo.name} (${unitInfo.unitNumber.value} / $unitType)")
            appendLine("Sacrament Start Time: ${unitInfo.sacramentStartTime}")
            appendLine("Block Start Time: ${unitInfo.blockStartTime}")
            // The meeting day line is left out entirely when no day is set.
            unitInfo.meetingDayOfWeek?.let { appendLine("Meeting Day: $it") }
            appendLine()

            // orEmpty turns a flow that completes without emitting into an empty list, so both
            // music counts show 0 instead of failing.
            val music = unitProgramRepository.getAllSacramentMeetingMusicForUnitNumberFlow(unitInfo.unitNumber, "").firstOrNull().orEmpty()
            // Dates compare as LocalDate values, so music dated exactly startDate is left out and
            // music dated endDate is counted.
            val nextSundayMusic = music.filter { it.date > startDate && it.date <= endDate }
            appendLine("Music Count: ${music.size}")
            appendLine("Next Sunday Music Count: ${nextSundayMusic.size}")
            appendLine()

            // The elders quorum and relief society lookups use the same repository call and differ
            // only in the item type passed.
            val eqLessons = unitProgramRepository.getEldersQuorumAndReliefSocietyLessonTopicsForUpcomingWeekFlow(
                unitInfo.unitNumber,
                UnitProgramItemType.ELDERS_QUORUM_MEETING
            ).firstOrNull().orEmpty()
            appendLine("Next Sunday EQ Lesson Count: ${eqLessons.size}")

            val rsLessons = unitProgramRepository.getEldersQuorumAndReliefSocietyLessonTopicsForUpcomingWeekFlow(
                unitInfo.unitNumber,
                UnitProgramItemType.RELIEF_SOCIETY_MEETING
            ).firstOrNull().orEmpty()
            // append plus "\n\n" ends the RS line and adds a blank line, the same output as
            // appendLine followed by appendLine().
            append("Next Sunday RS Lesson Count: ${rsLessons.size}")
            append("\n\n")

            // A permission flow that completes without emitting is shown as false.
            appendLine("Music write: ${unitProgramRepository.hasHymnsWritePermissionsFlow(unitInfo.unitNumber).firstOrNull() ?: false}")
            appendLine("EQ write: ${unitProgramRepository.hasEldersQuorumWritePermissionsFlow(unitInfo.unitNumber).firstOrNull() ?: false}")
            appendLine("RS write: ${unitProgramRepository.hasReliefSocietyWritePermissionsFlow(unitInfo.unitNumber).firstOrNull() ?: false}")
            appendLine()
        }
        append("\n\n")
    }

    // A null size from the file metadata is formatted as 0. Formatter picks locale-aware short
    // units such as kB or MB, and okio's metadata throws an IOException if the path does not
    // exist.
    private fun formatFileSize(path: Path): String =
        Formatter.formatShortFileSize(application, fileSystem.metadata(path).size ?: 0L)

    // Creates the feedback directory if needed before reading. A missing file, or any other
    // IOException, returns "N/A" instead of propagating.
    private fun loadErrorLogFromFile() =
        try {
            fileUtil.getDirectory("feedback")
                .also { fileUtil.checkOrMakeDirectories(it) }
                .run { fileSystem.read(resolve("last-sync-error.txt")) { readUtf8() } }
        } catch (e: IOException) { "N/A" }

    // Treats the Long as epoch milliseconds, the unit DateUtils expects. Zero or negative values
    // are shown as nullText, just like null.
    private fun formatDateTimeText(dateTimePref: Long?, nullText: String = "<never>"): String {
        return if (dateTimePref != null && dateTimePref > 0L)
            DateUtils.formatDateTime(
                application,
                dateTimePref,
                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE
            )
        else nullText
    }

    // Instant.toString gives ISO-8601 UTC text, unlike the Long overload, which formats in the
    // device's locale.
    private fun formatDateTimeText(dateTimePref: Instant?, nullText: String = "<never>"): String {
        return if (dateTimePref != null) dateTimePref.toString() else nullText
    }
}
