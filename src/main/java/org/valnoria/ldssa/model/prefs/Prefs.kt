package org.valnoria.ldssa.model.prefs

import android.app.Application
import androidx.core.content.edit
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldssa.model.prefs.model.CdnConfigServerType
import org.valnoria.ldssa.model.prefs.model.HighlightColorAndStyle
import org.valnoria.ldssa.model.prefs.model.TipsServerType
import org.valnoria.ldssa.model.prefs.type.AppThemeType
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.model.prefs.type.SearchConferenceSortType
import org.valnoria.ldssa.model.prefs.type.SearchMagazinesSortType
import org.valnoria.ldssa.model.prefs.type.SearchNotesSortType
import org.valnoria.ldssa.model.prefs.type.SearchScripturesSortType
import org.valnoria.ldssa.model.prefs.type.SystemThemeType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType
import org.valnoria.mobile.prefs.PrefsContainer
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType

/**
 * The app's settings kept in the default SharedPreferences, each under its property name.
 */
@Singleton
class Prefs @Inject constructor(application: Application) : PrefsContainer() {

    init {
        init(application)
    }

    // display
    var appTheme: AppThemeType by EnumPref(AppThemeType.BLUE)
    var systemTheme: SystemThemeType by EnumPref(SystemThemeType.SYSTEM_DEFAULT)
    var listMode: Boolean by SharedPref(false)
    var showArchivedContent: Boolean by SharedPref(false)
    var hideFootnotes: Boolean by SharedPref(false)
    var showMusicAsSheet: Boolean by SharedPref(true)
    var sidebarPinned: Boolean by SharedPref(false)
    var screensInOverview: Boolean by SharedPref(false)
    var overrideContentFonts: Boolean by SharedPref(false)
    var lastContentDirectoryTabPosition: Int by SharedPref(0)
    var lastConferenceTabIndex: Int by SharedPref(0)
    var textSize: ContentTextSizeType by EnumPref(ContentTextSizeType.M)
    private var lastVisibleScreenIdValue: String by SharedPref("", "lastVisibleScreenId")
    val lastVisibleScreenId: String get() = lastVisibleScreenIdValue

    fun setLastVisibleScreenId(screenId: String) {
        lastVisibleScreenIdValue = screenId
    }

    // audio
    var audioVoice: AudioPlaybackVoiceType by EnumPref(AudioPlaybackVoiceType.DEFAULT)
    var audioPlaybackSpeed: Float by SharedPref(1.0f)
    var audioContinuousPlay: Boolean by SharedPref(true)
    var mobileNetworkLimited: Boolean by SharedPref(false)

    // search
    var searchConferenceSortType: SearchConferenceSortType by EnumPref(SearchConferenceSortType.RELEVANCE)
    var searchMagazinesSortType: SearchMagazinesSortType by EnumPref(SearchMagazinesSortType.RELEVANCE)
    var searchNotesSortType: SearchNotesSortType by EnumPref(SearchNotesSortType.RELEVANCE)
    var searchScripturesSortType: SearchScripturesSortType by EnumPref(SearchScripturesSortType.RELEVANCE)

    // startup and updates
    var lastInstalledVersionCode: Int by SharedPref(0)
    var initialContentDownloaded: Boolean by SharedPref(false)
    var initialRemoteConfigComplete: Boolean by SharedPref(false)
    var initialFilesytemChecked: Boolean by SharedPref(false)
    var catalogAndroidDownloadId: Long by SharedPref(0L)
    var lastCatalogUpdateCheckTs: Long by SharedPref(0L)
    var lastTipsUpdateCheckTs: Long by SharedPref(0L)
    var lastViewedWelcomeTipsAppVersion: String by SharedPref("")
    var welcomeTipsViewed: Boolean by SharedPref(false)

    // events
    var cdnConfigServerType: CdnConfigServerType by EnumPref(CdnConfigServerType.PROD)
    var cdnConfigUpcomingEvents: String by SharedPref("")
    var cdnUpcomingEventsNotificationAlarmIds: String by SharedPref("")
    var overrideEventJsonEnabled: Boolean by SharedPref(false)
    var overrideEventJson: String by SharedPref("")

    // developer
    var developerMode: Boolean by SharedPref(false)
    var developerTipsVersion: String by SharedPref("0")
    var forceContentChangeEnv: Boolean by SharedPref(false)
    var forceTipsContentChangeEnv: Boolean by SharedPref(false)
    var tipsContentServerType: TipsServerType by EnumPref(TipsServerType.PROD)

    // sign-in kept by versions before 5.x
    var legacyUsername: String by SharedPref("")
    var legacyPassword: String by SharedPref("")

    // sync
    var pdsSyncEnabled: Boolean by SharedPref(true)
    var lastPdsSyncTs: Long by SharedPref(0L)
    var lastPdsFullSyncTime: Long by SharedPref(0L)
    var lastPdsSyncErrorCount: Int by SharedPref(0)
    private var lastPdsSyncFailureMessage: String by SharedPref("")
    private var lastPdsSyncFailureTs: Long by SharedPref(0L)
    private var lastSyncFailureMessage: String by SharedPref("")
    private var lastSyncFailureTs: Long by SharedPref(0L)
    private var annotationsSyncDataToken: String by SharedPref("0")
    private var lastAnnotationSyncTs: Long by SharedPref(0L)

    /**
     * Keeps the failure's message and time, and counts it towards the errors since the last good
     * PDS sync.
     */
    fun logLastPdsSyncFailure(message: String) {
        lastPdsSyncFailureMessage = message
        lastPdsSyncFailureTs = System.currentTimeMillis()
        lastPdsSyncErrorCount += 1
    }

    fun logLastSyncFailure(message: String) {
        lastSyncFailureMessage = message
        lastSyncFailureTs = System.currentTimeMillis()
    }

    /**
     * Makes the next annotation sync start over from the beginning.
     */
    fun resetAnnotationSyncPrefs() {
        annotationsSyncDataToken = "0"
        lastAnnotationSyncTs = 0L
    }

    /**
     * The last highlight colors and styles used, newest first, as "COLOR.STYLE" entries separated
     * by commas; entries that can't be read are skipped and the list is filled up to
     * [MAX_RECENT_HIGHLIGHTS] from the defaults.
     */
    val recentHighlights: List<HighlightColorAndStyle>
        get() {
            val highlights = preferenceManager.getString(KEY_RECENT_HIGHLIGHTS, null).orEmpty()
                .split(",")
                .mapNotNull { entry ->
                    val colorAndStyle = entry.split(".")
                    if (colorAndStyle.size != 2) return@mapNotNull null
                    val color = HighlightColorType.entries.firstOrNull { it.name == colorAndStyle[0] }
                    val style = HighlightStyleType.entries.firstOrNull { it.name == colorAndStyle[1] }
                    if (color == null || style == null) null else HighlightColorAndStyle(color, style)
                }
                .take(MAX_RECENT_HIGHLIGHTS)
            return highlights + DEFAULT_RECENT_HIGHLIGHTS.subList(highlights.size, MAX_RECENT_HIGHLIGHTS)
        }

    fun resetRecentHighlights() {
        preferenceManager.edit { remove(KEY_RECENT_HIGHLIGHTS) }
    }

    fun clear() {
        clearAll()
    }

    companion object {
        private const val KEY_RECENT_HIGHLIGHTS = "recentHighlights"
        private const val MAX_RECENT_HIGHLIGHTS = 5
        private val DEFAULT_RECENT_HIGHLIGHTS = listOf(
            HighlightColorAndStyle(HighlightColorType.YELLOW, HighlightStyleType.FILL),
            HighlightColorAndStyle(HighlightColorType.RED, HighlightStyleType.UNDERLINE),
            HighlightColorAndStyle(HighlightColorType.GREEN, HighlightStyleType.FILL),
            HighlightColorAndStyle(HighlightColorType.BLUE, HighlightStyleType.FILL),
            HighlightColorAndStyle(HighlightColorType.PINK, HighlightStyleType.FILL),
        )
    }
}
