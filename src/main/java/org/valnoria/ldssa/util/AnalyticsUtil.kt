/*
 * Turns app events into AnalyticEvent objects, each with an id, a scope level and string
 * parameters, and hands every one to the injected Analytics through logAnalytic. Methods that need
 * lookups in the catalog, content, language or help-tip repositories launch on appScope with
 * ioDispatcher and return at once. If such a lookup throws, that event is dropped and the caller
 * never learns of it. The remaining methods build and log on the caller's thread, and
 * trackDownloadedVideo suspends in the caller's coroutine. Companion extension properties and
 * small private helpers map domain enums and booleans to the analytics values. No call order is
 * required, and the only shared state is the injected dependencies.
 */
package org.valnoria.ldssa.util

import android.app.Application
import androidx.media3.common.MediaItem
import co.touchlab.kermit.Logger
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import io.ktor.http.toAnalyticsTextSize
import org.valnoria.ldssa.shared.model.domain.type.content.toContentTextSizeType
import org.valnoria.ldssa.shared.model.domain.type.content.toFontStyleType
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlan
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.model.repository.HelpTipsRepository
import org.valnoria.ldssa.model.repository.toAnalyticsAudioType
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.analytics.Analytic
import org.valnoria.ldssa.shared.analytics.ContentAnalytics
import org.valnoria.ldssa.shared.model.db.catalog.item.Item
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAndroidAutoItemPlayedSection
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioSettingStateType
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.gl.downloadqueueitem.DownloadQueueItem
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationUri
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAnnotationChangeType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAnnotationType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioSettingLocationType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsContentType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsDisplayOptionsBackground
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsDisplayOptionsFontType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsDisplayOptionsSheetMusicDisplayType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsHomeCardType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsNotificationType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsOverflowMenuItemType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsTipAccessMethodType
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.ux.content.item.DisplayOptionMode
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType

/**
 * Holds no mutable state of its own. Every event goes through analytics, and appScope with
 * ioDispatcher is the one scope used for fire-and-forget logging. The instance itself is passed
 * into SearchPerformed when a search is logged.
 */
class AnalyticsUtil(
    val analytics: Analytics,
    private val application: Application,
    private val annotationRepository: AnnotationRepository,
    private val catalogRepository: CatalogRepository,
    val contentRepository: ContentRepository,
    private val helpTipsRepository: HelpTipsRepository,
    val languageRepository: LanguageRepository,
    val mediaUtil: MediaUtil,
    val networkUtil: NetworkUtil,
    private val uriUtil: UriUtil,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
) {

    companion object {
        /**
         * The when has no else branch, so a new DisplayOptionMode value will not compile until it
         * is mapped here. MUSIC_XML_NO_OPTIONS reports SHEET_MUSIC and PDF_NO_OPTIONS reports PDF.
         */
        @get:JvmName("getFontSizeChangeContentType")
        val DisplayOptionMode.fontSizeChangeContentType: AnalyticsContentType
            get() = when (this) {
                DisplayOptionMode.CONTENT -> AnalyticsContentType.TEXT
                DisplayOptionMode.MUSIC_XML -> AnalyticsContentType.SHEET_MUSIC
                DisplayOptionMode.PDF -> AnalyticsContentType.PDF
                DisplayOptionMode.MUSIC_XML_NO_OPTIONS -> AnalyticsContentType.SHEET_MUSIC
                DisplayOptionMode.PDF_NO_OPTIONS -> AnalyticsContentType.PDF
            }

        /** Music items report SHEET_MUSIC, all others TEXT. */
        private val Item.contentType: AnalyticsContentType
            get() = if (type == ContentType.MUSIC) AnalyticsContentType.SHEET_MUSIC else AnalyticsContentType.TEXT

        /**
         * Gives the same table as fontSizeChangeContentType, but is private and feeds the Content
         * Type of the font-style, background and match-system-theme events. Changing one table
         * does not change the other.
         */
        private val DisplayOptionMode.contentType: AnalyticsContentType
            get() = when (this) {
                DisplayOptionMode.CONTENT -> AnalyticsContentType.TEXT
                DisplayOptionMode.MUSIC_XML -> AnalyticsContentType.SHEET_MUSIC
                DisplayOptionMode.PDF -> AnalyticsContentType.PDF
                DisplayOptionMode.MUSIC_XML_NO_OPTIONS -> AnalyticsContentType.SHEET_MUSIC
                DisplayOptionMode.PDF_NO_OPTIONS -> AnalyticsContentType.PDF
            }

        /**
         * The banner, the app guide and unknown cards all report FEATURED, so the event cannot tell them
         * apart; lesson-content cards report their quorum's or society's card.
         * The when has no else branch, so a new HomeScreenItemType must be mapped before it
         * compiles.
         */
        @get:JvmName("getHomeCardEditedTypeFromHomeScreenItemType")
        val HomeScreenItemType.homeCardEditedType: AnalyticsHomeCardType
            get() = when (this) {
                HomeScreenItemType.UNKNOWN -> AnalyticsHomeCardType.FEATURED
                HomeScreenItemType.BANNER -> AnalyticsHomeCardType.FEATURED
                HomeScreenItemType.APP_GUIDE -> AnalyticsHomeCardType.FEATURED
                HomeScreenItemType.ACCOUNT -> AnalyticsHomeCardType.ACCOUNT
                HomeScreenItemType.SACRAMENT_MEETING -> AnalyticsHomeCardType.SACRAMENT_MEETING
                HomeScreenItemType.CONTINUE_READING -> AnalyticsHomeCardType.CONTINUE_READING
                HomeScreenItemType.COME_FOLLOW_ME -> AnalyticsHomeCardType.COME_FOLLOW_ME
                // The weekly outline card is counted as a Come Follow Me card, so the two cannot
                // be told apart in this event.
                HomeScreenItemType.WEEKLY_OUTLINE -> AnalyticsHomeCardType.COME_FOLLOW_ME
                HomeScreenItemType.QUICK_LINKS -> AnalyticsHomeCardType.QUICK_LINK
                HomeScreenItemType.PLAYLISTS -> AnalyticsHomeCardType.PLAYLISTS
                HomeScreenItemType.ELDERS_QUORUM -> AnalyticsHomeCardType.ELDERS_QUORUM
                HomeScreenItemType.ELDERS_QUORUM_LESSON_CONTENT -> AnalyticsHomeCardType.ELDERS_QUORUM
                HomeScreenItemType.RELIEF_SOCIETY -> AnalyticsHomeCardType.RELIEF_SOCIETY
                HomeScreenItemType.RELIEF_SOCIETY_LESSON_CONTENT -> AnalyticsHomeCardType.RELIEF_SOCIETY
                HomeScreenItemType.CALLINGS -> AnalyticsHomeCardType.CALLING
                // Org messages share the CALLING value with the callings card.
                HomeScreenItemType.ORG_MESSAGES -> AnalyticsHomeCardType.CALLING
                HomeScreenItemType.STUDY_PLANS -> AnalyticsHomeCardType.STUDY_PLANS
                HomeScreenItemType.STUDY_TOOLS -> AnalyticsHomeCardType.STUDY_TOOLS
                HomeScreenItemType.PATRIARCHAL_BLESSING -> AnalyticsHomeCardType.PATRIARCHAL_BLESSING
                // The daily study card reports as STREAKS.
                HomeScreenItemType.DAILY_STUDY -> AnalyticsHomeCardType.STREAKS
                HomeScreenItemType.TIP_OF_THE_WEEK -> AnalyticsHomeCardType.HELP_TIP_OF_THE_WEEK
                HomeScreenItemType.IMAGE_OF_THE_WEEK -> AnalyticsHomeCardType.IMAGE_OF_THE_WEEK
                HomeScreenItemType.QUOTE_OF_THE_DAY -> AnalyticsHomeCardType.QUOTE_OF_THE_DAY
                HomeScreenItemType.VERSE_OF_THE_DAY -> AnalyticsHomeCardType.VERSE_OF_THE_DAY
            }

        /**
         * A separate but identical table for the removed event. For example, WEEKLY_OUTLINE maps
         * to COME_FOLLOW_ME in both, so an edit here must be repeated in homeCardEditedType to
         * keep added and removed events comparable.
         */
        @get:JvmName("getHomeCardRemovedTypeFromHomeScreenItemType")
        val HomeScreenItemType.homeCardRemovedType: AnalyticsHomeCardType
            get() = when (this) {
                HomeScreenItemType.UNKNOWN -> AnalyticsHomeCardType.FEATURED
                HomeScreenItemType.BANNER -> AnalyticsHomeCardType.FEATURED
                HomeScreenItemType.APP_GUIDE -> AnalyticsHomeCardType.FEATURED
                HomeScreenItemType.ACCOUNT -> AnalyticsHomeCardType.ACCOUNT
                HomeScreenItemType.SACRAMENT_MEETING -> AnalyticsHomeCardType.SACRAMENT_MEETING
                HomeScreenItemType.CONTINUE_READING -> AnalyticsHomeCardType.CONTINUE_READING
                HomeScreenItemType.COME_FOLLOW_ME -> AnalyticsHomeCardType.COME_FOLLOW_ME
                HomeScreenItemType.WEEKLY_OUTLINE -> AnalyticsHomeCardType.COME_FOLLOW_ME
                HomeScreenItemType.QUICK_LINKS -> AnalyticsHomeCardType.QUICK_LINK
                HomeScreenItemType.PLAYLISTS -> AnalyticsHomeCardType.PLAYLISTS
                HomeScreenItemType.ELDERS_QUORUM -> AnalyticsHomeCardType.ELDERS_QUORUM
                HomeScreenItemType.ELDERS_QUORUM_LESSON_CONTENT -> AnalyticsHomeCardType.ELDERS_QUORUM
                HomeScreenItemType.RELIEF_SOCIETY -> AnalyticsHomeCardType.RELIEF_SOCIETY
                HomeScreenItemType.RELIEF_SOCIETY_LESSON_CONTENT -> AnalyticsHomeCardType.RELIEF_SOCIETY
                HomeScreenItemType.CALLINGS -> AnalyticsHomeCardType.CALLING
                HomeScreenItemType.ORG_MESSAGES -> AnalyticsHomeCardType.CALLING
                HomeScreenItemType.STUDY_PLANS -> AnalyticsHomeCardType.STUDY_PLANS
                HomeScreenItemType.STUDY_TOOLS -> AnalyticsHomeCardType.STUDY_TOOLS
                HomeScreenItemType.PATRIARCHAL_BLESSING -> AnalyticsHomeCardType.PATRIARCHAL_BLESSING
                HomeScreenItemType.DAILY_STUDY -> AnalyticsHomeCardType.STREAKS
                HomeScreenItemType.TIP_OF_THE_WEEK -> AnalyticsHomeCardType.HELP_TIP_OF_THE_WEEK
                HomeScreenItemType.IMAGE_OF_THE_WEEK -> AnalyticsHomeCardType.IMAGE_OF_THE_WEEK
                HomeScreenItemType.QUOTE_OF_THE_DAY -> AnalyticsHomeCardType.QUOTE_OF_THE_DAY
                HomeScreenItemType.VERSE_OF_THE_DAY -> AnalyticsHomeCardType.VERSE_OF_THE_DAY
            }
    }

    /**
     * Booleans are sent capitalized, "True" or "False".
     */
    private val Boolean.valueForAnalytic: String
        get() = if (this) "True" else "False"

    // Analytics title of the publication a new-content notification URI belongs to
    private fun getNewContentTitle(uri: String): String {
        // An unrecognised URI yields an empty title, not an exception.
        val languageNotificationUri = LanguageNotificationUri.getByUri(uri) ?: return ""
        // The title is chosen by the enum entry's position, not its name. Reordering the
        // LanguageNotificationUri entries would change the reported titles, and any position past
        // 4 throws.
        return when (languageNotificationUri.ordinal) {
            0 -> "Liahona"
            1 -> "For the Strength of Youth"
            2 -> "Friend"
            3 -> "YA Weekly"
            4 -> "Other Content"
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Resolves the item and subitem ids from the player's MediaItem through mediaUtil and then
     * asks the content repository for the subitem's URI. The result is null when either step finds
     * nothing.
     */
    private suspend fun getSubitemUriFromMediaItem(mediaItem: MediaItem) =
        mediaUtil.resolveItemAndSubitemIdsFromMediaItem(mediaItem)?.let { itemSubitemData ->
            contentRepository.getSubitemUri(itemSubitemData.itemId, itemSubitemData.subitemId)
        }

    /** The accompanist's sheet music display type was changed in its display options. */
    fun reportDisplayOptionsSheetMusicDisplayType(type: AnalyticsDisplayOptionsSheetMusicDisplayType) {
        // Launched on appScope so the call returns immediately. The event is logged later on
        // ioDispatcher.
        appScope.launch(context = ioDispatcher) {
            analytics.logAnalytic(
                AnalyticEvent(
                    id = "Accompanist Mode Display Type Changed",
                    scopeLevel = AnalyticsScopeLevel.BUSINESS,
                    params = mapOf("Display Options Sheet Music Display Type" to type.value),
                ),
            )
        }
    }

    /**
     * Logs a change of the player's repeat mode on appScope. The mode is sent as its decimal
     * integer, for example 2 becomes "2".
     */
    fun logAudioPlayerRepeatModeChanged(repeatMode: Int, mediaItem: MediaItem) {
        appScope.launch(context = ioDispatcher) {
            val analyticEvent = AnalyticEvent(
                id = "Audio Player Repeat Mode Changed",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mutableMapOf<String, String>().apply {
                    put(
                        key = "Repeat Mode",
                        value = repeatMode.toString(),
                    )
                    // albumTitle is nullable, and Kotlin's toString on null gives the text "null",
                    // so a media item without an album title sends that text.
                    put(
                        key = "Publication Title",
                        value = mediaItem.mediaMetadata.albumTitle.toString(),
                    )
                },
            )
            analytics.logAnalytic(analyticEvent)
        }
    }

    /**
     * Logs a change of audio type from the given settings location. A null mediaItem simply omits
     * the Uri parameter.
     */
    fun logAudioTypeChanged(mediaItem: MediaItem?, audioType: String, settingLocation: AnalyticsAudioSettingLocationType) {
        appScope.launch(context = ioDispatcher) {
            val analyticEvent = AnalyticEvent(
                id = "Audio Type Changed",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mutableMapOf<String, String>().apply {
                    put(
                        key = "Audio Type",
                        value = audioType,
                    )
                    put(
                        key = "Setting Location",
                        value = settingLocation.value,
                    )
                    // Two null checks chain here: no media item, or a media item whose ids or URI
                    // cannot be resolved, both leave the Uri key out.
                    mediaItem?.let { getSubitemUriFromMediaItem(it) }?.let {
                        put(
                            key = "Uri",
                            value = it,
                        )
                    }
                },
            )
            analytics.logAnalytic(analyticEvent)
        }
    }

    /**
     * Logs a finished audio download on appScope. The title and audio type come straight from the
     * queue item, and only the URI needs a content-database lookup.
     */
    fun logAudioDownloaded(queueItem: DownloadQueueItem) {
        appScope.launch(context = ioDispatcher) {
            val analyticEvent = AnalyticEvent(
                id = "Audio Downloaded",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mutableMapOf<String, String>().apply {
                    put(
                        key = "Title",
                        value = queueItem.title,
                    )
                    put(
                        key = "Audio Type",
                        value = queueItem.audioType.toAnalyticsAudioType().value,
                    )
                    // Left out when the subitem has no uri in its content database.
                    contentRepository.getSubitemUri(queueItem.itemId, queueItem.subitemId)?.let {
                        put(
                            key = "Uri",
                            value = it,
                        )
                    }
                },
            )
            analytics.logAnalytic(analyticEvent)
        }
    }

    /**
     * A video download finished; runs on the caller's coroutine.
     */
    suspend fun trackDownloadedVideo(queueItem: DownloadQueueItem) {
        // No coroutine is launched here, so the lookup and logging run on whatever dispatcher the
        // caller's coroutine uses, and the caller waits for both.
        val analyticEvent = AnalyticEvent(
            id = "Video Downloaded",
            scopeLevel = AnalyticsScopeLevel.BUSINESS,
            params = mutableMapOf<String, String>().apply {
                put("Title", queueItem.title)
                // Left out when the subitem has no uri in its content database.
                contentRepository.getSubitemUri(queueItem.itemId, queueItem.subitemId)?.let { put("Uri", it) }
            },
        )
        analytics.logAnalytic(analyticEvent)
    }

    fun logContentAnnotatedSubItem(
        locale: LocaleIso3,
        subitemId: SubitemId,
        annotationType: AnalyticsAnnotationType,
        changeType: AnalyticsAnnotationChangeType,
    ) {
        appScope.launch(context = ioDispatcher) {
            // A missing item throws inside the launched coroutine. The event is then dropped,
            // and the exception goes to appScope's handling, not to the caller.
            val itemId = catalogRepository.getItemIdBySubitemId(locale, subitemId) ?: throw RuntimeException(
                "Item for subitemId $subitemId must exist",
            )

            // A null result here also throws and drops the event.
            val item = catalogRepository.getItem(LocaleAndItemId(itemId, locale)) ?: throw RuntimeException(
                "Item for subitemId $subitemId must exist",
            )
            // Built only after both lookups succeed, so a logged event always carries the parent
            // item's id and its content type.
            val analyticEvent = AnalyticEvent(
                id = "Content Annotated SubItem",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mutableMapOf<String, String>().apply {
                    put(
                        key = "Annotation Change Type",
                        value = changeType.value,
                    )
                    put(
                        key = "Annotation Type",
                        value = annotationType.value,
                    )
                    put(
                        key = "SubItemId",
                        value = subitemId.value,
                    )
                    put(
                        key = "ItemId",
                        value = itemId.value,
                    )
                    // Uses Item.contentType, so a music item reports SHEET_MUSIC and any other
                    // type reports TEXT.
                    put(
                        key = "Content Type",
                        value = item.contentType.value,
                    )
                },
            )
            analytics.logAnalytic(analyticEvent)
        }
    }

    /**
     * Runs on the caller's thread and compares the settings from when the sheet opened with those
     * at close, one field at a time. Each changed field logs its own event, so changing both font
     * and background logs two events, and closing with nothing changed logs none.
     */
    fun logContentDisplayOptionsClosed(
        systemDarkModeEnabled: Boolean,
        mode: DisplayOptionMode,
        initialDisplayOptionsSettings: ContentDisplayOptionsSettings,
        completedDisplayOptionsSettings: ContentDisplayOptionsSettings,
    ) {
        if (initialDisplayOptionsSettings.contentFontType != completedDisplayOptionsSettings.contentFontType) {
            // The new font style is chosen by position: the first entry reports SERIF, the second
            // SANS_SERIF, and any other position throws.
            val analyticsFontType = when (completedDisplayOptionsSettings.contentFontType.toFontStyleType().ordinal) {
                0 -> AnalyticsDisplayOptionsFontType.SERIF
                1 -> AnalyticsDisplayOptionsFontType.SANS_SERIF
                else -> throw NoWhenBranchMatchedException()
            }
            val analyticEvent = AnalyticEvent(
                id = "Font Style Changed",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mapOf(
                    "Content Type" to mode.contentType.value,
                    "Font Type" to analyticsFontType.value,
                ),
            )
            analytics.logAnalytic(analyticEvent)
        }

        // Delegates to the shared font-size logger with no magnification level, so no
        // Magnification Level key is sent from here.
        if (initialDisplayOptionsSettings.contentTextSizeType != completedDisplayOptionsSettings.contentTextSizeType) {
            logDisplayOptionsFontSizeChanged(
                mode.fontSizeChangeContentType,
                completedDisplayOptionsSettings.contentTextSizeType.toContentTextSizeType(),
            )
        }

        // Only a change of the stored background type triggers this event. Ticking the
        // system-theme box alone falls through to the check further down.
        if (initialDisplayOptionsSettings.contentBackgroundType != completedDisplayOptionsSettings.contentBackgroundType) {
            // Declared as var because the system-theme rule below may replace the value taken from
            // the stored background type.
            var analyticsBackground = when (completedDisplayOptionsSettings.contentBackgroundType.ordinal) {
                0 -> AnalyticsDisplayOptionsBackground.LIGHT
                1 -> AnalyticsDisplayOptionsBackground.DARK
                2 -> AnalyticsDisplayOptionsBackground.SEPIA
                3 -> AnalyticsDisplayOptionsBackground.DARK1
                4 -> AnalyticsDisplayOptionsBackground.DARK4
                5 -> AnalyticsDisplayOptionsBackground.GREY3
                6 -> AnalyticsDisplayOptionsBackground.GREY10
                else -> throw NoWhenBranchMatchedException()
            }
            // When following the system theme, the system's dark mode decides the reported background
            if (completedDisplayOptionsSettings.contentBackgroundUseSystem && systemDarkModeEnabled) {
                analyticsBackground = AnalyticsDisplayOptionsBackground.DARK
            } else if (completedDisplayOptionsSettings.contentBackgroundUseSystem && !systemDarkModeEnabled) {
                analyticsBackground = AnalyticsDisplayOptionsBackground.LIGHT
            }
            val analyticEvent = AnalyticEvent(
                id = "Reading Background Color Changed",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mapOf(
                    "Content Type" to mode.contentType.value,
                    "Background" to analyticsBackground.value,
                ),
            )
            analytics.logAnalytic(analyticEvent)
        }

        // Sends the new checkbox state as "True" or "False". When the background type also
        // changed, this event follows the background event.
        if (initialDisplayOptionsSettings.contentBackgroundUseSystem != completedDisplayOptionsSettings.contentBackgroundUseSystem) {
            val analyticEvent = AnalyticEvent(
                id = "Match System Theme Check Box Tapped",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mapOf(
                    "Content Type" to mode.contentType.value,
                    "Match System Theme" to completedDisplayOptionsSettings.contentBackgroundUseSystem.valueForAnalytic,
                ),
            )
            analytics.logAnalytic(analyticEvent)
        }
    }

    /**
     * Continuous play of spoken audio was switched in the audio player.
     */
    fun logAudioContinuousPlayChanged(enabled: Boolean) {
        logAudioContinuousPlayChanged(enabled, MediaUtil.SpeedType.SPOKEN)
    }

    /**
     * Continuous play of music was switched in the audio player.
     */
    fun logAudioMusicContinuousPlayChanged(enabled: Boolean) {
        logAudioContinuousPlayChanged(enabled, MediaUtil.SpeedType.MUSIC)
    }

    /**
     * Shared by the spoken and music entry points, which differ only in the Audio Type value.
     * Logged synchronously, and the Player value is always "Expanded player".
     */
    private fun logAudioContinuousPlayChanged(enabled: Boolean, audioType: MediaUtil.SpeedType) {
        val audioSettingStateType = if (enabled) AnalyticsAudioSettingStateType.ON else AnalyticsAudioSettingStateType.OFF
        analytics.logAnalytic(
            AnalyticEvent(
                id = "Audio Continuous Play Changed",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mapOf(
                    "Audio Setting State Type" to audioSettingStateType.value,
                    "Player" to "Expanded player",
                    "Audio Type" to audioType.analyticValue,
                ),
            )
        )
    }

    /**
     * The playback speed was changed in the audio player. A custom speed reports the speed of
     * SPEED_CUSTOM.
     */
    fun logAudioSpeedChanged(audioSpeed: MediaLibraryAudioPlaybackSpeedType, speedType: MediaUtil.SpeedType) {
        // A custom speed logs two events: first a parameterless DEV-scope marker, then the
        // business event below.
        if (audioSpeed == MediaLibraryAudioPlaybackSpeedType.SPEED_CUSTOM) {
            analytics.logAnalytic(AnalyticEvent("Custom Audio Speed Set", AnalyticsScopeLevel.DEV, null))
        }
        analytics.logAnalytic(
            AnalyticEvent(
                id = "Audio Playback Speed Changed",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mapOf(
                    "Player" to "Expanded player",
                    "Playback Speed" to audioSpeed.speed.toString(),
                    "Audio Type" to speedType.analyticValue,
                ),
            )
        )
    }

    /**
     * Exhaustive over SpeedType, so a new speed type will not compile until it gets a label here.
     */
    private val MediaUtil.SpeedType.analyticValue: String
        get() = when (this) {
            MediaUtil.SpeedType.SPOKEN -> "Spoken"
            MediaUtil.SpeedType.MUSIC -> "Music"
        }

    /**
     * The media item of the player was shared from its menu.
     */
    @Suppress("UNUSED_PARAMETER")
    fun shareMediaAction(screenId: ScreenId?) {
        // Sharing is recorded only as the SHARE overflow-menu event.
        logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.SHARE)
    }

    /**
     * An item finished installing (DEV scope).
     */
    fun logContentItemInstalled(item: Item) {
        // The event itself is built by ContentAnalytics.itemInstalled from the item's type name,
        // URI and title.
        analytics.logAnalytic(ContentAnalytics.itemInstalled(contentType = item.type.name, itemUri = item.uri, title = item.title))
    }

    /**
     * An item was played from one of the Android Auto sections.
     */
    fun logAndroidAutoItemPlayed(section: AnalyticsAndroidAutoItemPlayedSection, uri: String) {
        // LIBRARY and PLAYLISTS share the LibraryItemPlayed event id. Only the Section parameter
        // keeps them apart in the data.
        val analytic = when (section) {
            AnalyticsAndroidAutoItemPlayedSection.CONTINUE_LISTENING -> Analytic.AndroidAuto.ContinueListeningItemPlayed
            AnalyticsAndroidAutoItemPlayedSection.BOOKMARKS -> Analytic.AndroidAuto.BookmarkItemPlayed
            AnalyticsAndroidAutoItemPlayedSection.STUDY_PLANS -> Analytic.AndroidAuto.StudyPlanItemPlayed
            AnalyticsAndroidAutoItemPlayedSection.LIBRARY,
            AnalyticsAndroidAutoItemPlayedSection.PLAYLISTS,
            -> Analytic.AndroidAuto.LibraryItemPlayed
        }
        analytics.logAnalytic(
            AnalyticEvent(
                id = analytic.event,
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mapOf(
                    "Section" to section.value,
                    "Platform" to "Android Auto",
                    "URI" to uri,
                ),
            )
        )
    }

    /**
     * A study plan was created: the uri of its book, its type and the start of its schedule.
     */
    fun annotateAccessedItems(studyPlan: StudyPlan) {
        appScope.launch(context = ioDispatcher) {
            // The URI is null when the plan has no locale, has no book id, or the catalog has no
            // URI for that book. Each case is passed on as null to createAttributes.
            val studyPlanUri = studyPlan.locale?.let { locale -> studyPlan.bookId?.let { catalogRepository.getItemUriByItemId(locale, it) } }
            analytics.logAnalytic(
                AnalyticEvent(
                    id = Analytic.StudyPlan.Created.event,
                    scopeLevel = AnalyticsScopeLevel.BUSINESS,
                    params = Analytic.StudyPlan.Created.createAttributes(studyPlanUri, studyPlan.type.name, studyPlan.schedule?.startDate?.toString()),
                )
            )
        }
    }

    /**
     * A Topics and Questions item was opened.
     */
    fun logTopicsAndQuestionsContent(localeAndItemId: LocaleAndItemId, sourceType: CatalogItemSourceType) {
        logContentDirectoryViewed(localeAndItemId, sourceType, "Topics and Questions")
    }

    /**
     * A content directory (an item's table of contents) was opened.
     */
    fun logContentDirectory(localeAndItemId: LocaleAndItemId, sourceType: CatalogItemSourceType) {
        logContentDirectoryViewed(localeAndItemId, sourceType, "Directory")
    }

    /**
     * Shared by the directory and Topics and Questions views, which differ only in the View Type
     * value. The content group is the source type's enum name.
     */
    private fun logContentDirectoryViewed(localeAndItemId: LocaleAndItemId, sourceType: CatalogItemSourceType, viewType: String) {
        appScope.launch(context = ioDispatcher) {
            // A missing URI or title is sent as an empty string, so both keys are always present,
            // unlike the events that omit a key.
            val itemUri = catalogRepository.getItemUriByItemId(localeAndItemId.locale, localeAndItemId.itemId).orEmpty()
            val title = catalogRepository.getItemTitle(localeAndItemId).orEmpty()
            analytics.logAnalytic(
                AnalyticEvent(
                    id = "Content Viewed",
                    scopeLevel = AnalyticsScopeLevel.BUSINESS,
                    params = mapOf(
                        "Content Language" to localeAndItemId.locale.value,
                        "Item URI" to itemUri,
                        "Title" to title,
                        "Content Group" to sourceType.name,
                        "View Type" to viewType,
                    ),
                )
            )
        }
    }

    /**
     * Nothing is looked up, yet this is still launched on appScope, so it returns before the event
     * is logged.
     */
    fun logContinuousPlayChanged(enabled: Boolean, locationType: AnalyticsAudioSettingLocationType) {
        appScope.launch(context = ioDispatcher) {
            val analyticEvent = AnalyticEvent(
                id = "Continuous Play Changed",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mutableMapOf<String, String>().apply {
                    put(
                        key = "Enabled",
                        value = enabled.valueForAnalytic,
                    )
                    put(
                        key = "Setting Location",
                        value = locationType.value,
                    )
                },
            )
            analytics.logAnalytic(analyticEvent)
        }
    }

    /**
     * Logs synchronously. Text size is converted to its analytics value, and magnificationLevel
     * adds a key only when given.
     */
    fun logDisplayOptionsFontSizeChanged(contentType: AnalyticsContentType, contentTextSizeType: ContentTextSizeType, magnificationLevel: Float? = null) {
        val analyticsTextSize = contentTextSizeType.toAnalyticsTextSize()
        val analyticEvent = AnalyticEvent(
            id = "Font Size Changed",
            scopeLevel = AnalyticsScopeLevel.BUSINESS,
            params = mutableMapOf<String, String>().apply {
                put("Content Type", contentType.value)
                put("Text Size", analyticsTextSize.value)
                // For example, a level of 1.5f is sent as "1.5". A null level leaves the key out.
                magnificationLevel?.let { put("Magnification Level", it.toString()) }
            },
        )
        analytics.logAnalytic(analyticEvent)
    }

    fun logHomeCardAdded(type: HomeScreenItemType) {
        // As with a removed card, a failed mapping or logging call is only logged.
        try {
            val analyticEvent = AnalyticEvent(
                id = "Home Card Added",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mapOf("Home Card Type" to type.homeCardEditedType.value),
            )
            analytics.logAnalytic(analyticEvent)
        } catch (ex: Exception) {
            Logger.e(ex) { "Failed to Log Analytic logHomeCardAdded" }
        }
    }

    /**
     * Like logHomeCardAdded, any exception from the mapping or logging is caught and only written
     * to the log.
     */
    fun logHomeCardRemoved(type: HomeScreenItemType) {
        try {
            val analyticEvent = AnalyticEvent(
                id = "Home Card Removed",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mapOf("Home Card Type" to type.homeCardRemovedType.value),
            )
            analytics.logAnalytic(analyticEvent)
        } catch (ex: Exception) {
            Logger.e(ex) { "Failed to Log Analytic logHomeCardRemoved" }
        }
    }

    /**
     * Builds and logs the Search Performed event on the caller's thread. A null networkAvailable
     * means the connection is looked up now. Failures are only logged.
     */
    fun logSearchPerformed(
        networkAvailable: Boolean?,
        dateRangeFilter: String,
        contentLanguage: LocaleIso3,
        searchText: String,
        collectionsFilter: String,
        correctedSearchString: String,
        exactPhrase: Boolean,
        speakersFilter: String,
        spellingCorrected: Boolean,
        subFilter: String,
        topicsFilter: String,
    ) {
        // Creates a SearchPerformed for this instance with the given values and invokes it at
        // once, so all building and logging happen inside that call.
        SearchPerformed(
            networkAvailable, this, dateRangeFilter, contentLanguage, searchText, collectionsFilter, correctedSearchString,
            exactPhrase, speakersFilter, spellingCorrected, subFilter, topicsFilter,
        )()
    }

    /**
     * Logs synchronously with only the notification type, so no lookup can fail or be deferred.
     */
    fun logNotificationDelivered(analyticsNotificationType: AnalyticsNotificationType) {
        val analyticEvent = AnalyticEvent(
            id = "Notification Delivered",
            scopeLevel = AnalyticsScopeLevel.BUSINESS,
            params = mapOf("Notification Type" to analyticsNotificationType.value),
        )
        analytics.logAnalytic(analyticEvent)
    }

    /**
     * A notification was tapped. AnalyticsNotificationType has no entry for the reminder types, so
     * the type is sent by name; an empty title or uri leaves its key out, as in ContentAnalytics.tapped.
     */
    fun logNotificationTapped(notificationType: NotificationType, title: String, uri: String) {
        val analyticEvent = AnalyticEvent(
            id = "Notification Tapped",
            scopeLevel = AnalyticsScopeLevel.BUSINESS,
            params = buildMap {
                // The enum name is sent as is, not mapped through AnalyticsNotificationType.
                put("Notification Type", notificationType.name)
                if (title.isNotEmpty()) put("Notification New Content Type", title)
                if (uri.isNotEmpty()) put("URI", uri)
            },
        )
        analytics.logAnalytic(analyticEvent)
    }

    /**
     * Exceptions while building or logging are caught and written to the log, so menu handling is
     * never interrupted by analytics.
     */
    fun logOverflowMenuItemTapped(analyticsOverflowMenuItemType: AnalyticsOverflowMenuItemType) {
        try {
            val analyticEvent = AnalyticEvent(
                id = "Overflow Menu Item Tapped",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mapOf("Overflow Menu Item Type" to analyticsOverflowMenuItemType.value),
            )
            analytics.logAnalytic(analyticEvent)
        } catch (ex: Exception) {
            Logger.e(ex) { "Failed to Log Analytic logOverflowMenuItemTapped" }
        }
    }

    /**
     * Logs the publication Play button on appScope. The item is looked up in the device locale,
     * not in the content language.
     */
    fun logPublicationPlayButtonTapped(itemId: ItemId, audioType: AudioPlaybackVoiceType) {
        appScope.launch(context = ioDispatcher) {
            val locale = languageRepository.getDeviceLocale()
            // If the item is absent in that locale, requireNotNull throws inside the coroutine and
            // the event is not logged.
            val item = requireNotNull(catalogRepository.getItem(LocaleAndItemId(itemId, locale)))
            val analyticEvent = AnalyticEvent(
                id = "Play Button Tapped",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mutableMapOf<String, String>().apply {
                    put("Publication Title", item.title)
                    put("Subtype", item.type.name)
                    // Only music items add a song count, the number of subitem ids of the item in
                    // the device locale. For example, 12 subitems send "12".
                    if (item.type == ContentType.MUSIC) put("Number of Songs", catalogRepository.getSubitemIdsByItemId(locale, itemId).size.toString())
                    put("Content Type", item.contentType.value)
                    put("Audio Type", audioType.toAnalyticsAudioType().value)
                },
            )
            analytics.logAnalytic(analyticEvent)
        }
    }

    /**
     * Same lookup and failure behaviour as the Play button event, but without the song count.
     */
    fun logPublicationShuffleButtonTapped(itemId: ItemId, audioType: AudioPlaybackVoiceType) {
        appScope.launch(context = ioDispatcher) {
            val locale = languageRepository.getDeviceLocale()
            val item = requireNotNull(catalogRepository.getItem(LocaleAndItemId(itemId, locale)))
            val analyticEvent = AnalyticEvent(
                id = "Shuffle Button Tapped",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mutableMapOf<String, String>().apply {
                    put("Publication Title", item.title)
                    put("Subtype", item.type.name)
                    put("Content Type", item.contentType.value)
                    put("Audio Type", audioType.toAnalyticsAudioType().value)
                },
            )
            analytics.logAnalytic(analyticEvent)
        }
    }

    /**
     * Logs a viewed help tip with its section title, looked up in the given locale on appScope.
     */
    fun logTipViewed(iso3: LocaleIso3, helpTip: HelpTip, analyticsTipAccessMethodType: AnalyticsTipAccessMethodType) {
        appScope.launch(context = ioDispatcher) {
            val analyticEvent = AnalyticEvent(
                id = "Tip Viewed",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mutableMapOf<String, String>().apply {
                    // The section lookup runs inside the attribute builder. A missing section
                    // throws out of the coroutine and drops the whole event.
                    val section = helpTipsRepository
                        .getTipCollectionByIdFlow(iso3, helpTip.tipCollectionId).firstOrNull() ?: throw RuntimeException(
                        "HelpTipCollection for iso3 $iso3 and tipCollectionId ${helpTip.tipCollectionId} should not be null",
                    )

                    put("Tip Section Title", section.title)
                    // The access method is added only after the section lookup succeeds, so a
                    // logged event always has both keys.
                    put("Tip Access Method", analyticsTipAccessMethodType.value)
                },
            )
            analytics.logAnalytic(analyticEvent)
        }
    }
}
