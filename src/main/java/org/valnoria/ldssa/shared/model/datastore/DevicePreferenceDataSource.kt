/*
 * Holds the app's device-level settings on one Preferences DataStore. The Keys object names each
 * stored entry and its type. The class turns those keys into property objects built by
 * DatastorePrefItem factories and a few wrapper classes. Enum, value-class and grouped
 * display-option items pass reading to DevPreferenceDataSourceMapper and cast its result, and
 * grouped items write through the private writer functions at the end, each setting several keys
 * on one MutablePreferences. Several keys are reached both by a single item and by a grouped
 * writer, so those views share stored values. Every item is built at construction from the
 * dataStore property, which therefore has to be initialized before them.
 */
package org.valnoria.ldssa.shared.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.model.datastore.datastoreitem.DatastorePrefCustomItem
import org.valnoria.ldssa.model.datastore.datastoreitem.DatastorePrefStringToFloat
import org.valnoria.ldssa.shared.model.datastore.datastoreitem.DatastorePrefInstantItem
import org.valnoria.ldssa.shared.model.datastore.datastoreitem.DatastorePrefItem
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.type.AppThemeType
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.ContentBackgroundType
import org.valnoria.ldssa.shared.model.domain.type.FolderSortType
import org.valnoria.ldssa.shared.model.domain.type.PlaylistsSortType
import org.valnoria.ldssa.shared.model.domain.type.SystemThemeType
import org.valnoria.ldssa.shared.model.domain.type.TagSortType
import org.valnoria.ldssa.shared.model.domain.type.content.ContentTextSizePrefType
import org.valnoria.ldssa.shared.model.domain.type.content.FontStylePrefType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaLibraryAudioPlaybackSpeedPrefType
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType

/**
 * Keeps no state beyond the items built around the one DataStore taken from DeviceDataStore at
 * construction. Its only methods are clearAnnotationsSyncDataToken and the private writers used by
 * the grouped display-option items.
 */
class DevicePreferenceDataSource(
    deviceDataStore: DeviceDataStore
) {
    /**
     * Declared before every item because Kotlin runs property initializers from top to bottom. An
     * item declared above this line would receive a dataStore that is not yet set. It is public,
     * so callers can reach the raw store next to the typed items.
     */
    val dataStore: DataStore<Preferences> = deviceDataStore.datastore

    /**
     * The name strings are the identities under which values are stored. Renaming one leaves the
     * old value unread under its former name. DataStore Preferences tells entries apart by name,
     * so keys of different types must not share a string. As a Kotlin object, it is initialized
     * the first time any key is accessed.
     */
    object Keys {
        val SYSTEM_THEME_TYPE = stringPreferencesKey("systemTheme")
        val APP_THEME_TYPE = stringPreferencesKey("appTheme")
        val HTML_FONT_STYLE_TYPE = stringPreferencesKey("htmlFontStyleType")
        val LAST_INSTALLED_VERSION_CODE = intPreferencesKey("lastInstalledVersionCode")
        val WORK_SCHEDULER_VERSION = intPreferencesKey("workSchedulerVersion")
        val LIMIT_MOBILE_NETWORK = booleanPreferencesKey("limitMobileNetwork")
        val CONTENT_TEXT_SIZE_TYPE = stringPreferencesKey("contentTextSize")
        val CONTENT_BACKGROUND_TYPE = stringPreferencesKey("contentBackground")
        val CONTENT_BACKGROUND_USE_SYSTEM = booleanPreferencesKey("contentBackgroundUseSystem")
        val LIST_MODE = booleanPreferencesKey("listMode")
        val HIDE_FOOTNOTES = booleanPreferencesKey("hideFootnotes")
        val SHOW_ARCHIVED_CONTENT = booleanPreferencesKey("showArchivedContent")
        val OFFLINE_SEARCH_ENABLED = booleanPreferencesKey("offlineSearchEnabled")
        val ANNOTATION_COUNT_WITHOUT_ACCOUNT = longPreferencesKey("annotationCountWithoutAccount")
        val ALARM_MESSAGE_SHOWN = longPreferencesKey("alarmMessageShown")
        val NOTIFICATION_MESSAGE_SHOWN = longPreferencesKey("notificationMessageShown")
        val AUDIO_VOICE_TYPE = stringPreferencesKey("audioVoiceType")
        val AUDIO_PLAYBACK_SPEED_TYPE = stringPreferencesKey("audioPlaybackSpeedType")
        /**
         * Custom speeds for the audio and music players are stored as text under string keys,
         * unlike the text-to-speech custom speed, which has a float key. That is why the two
         * player items wrap these keys with DatastorePrefStringToFloat instead of a float
         * DatastorePrefItem.
         */
        val AUDIO_PLAYBACK_SPEED_CUSTOM = stringPreferencesKey("audioPlaybackSpeedCustom")
        val AUDIO_CONTINUOUS_PLAY = booleanPreferencesKey("audioContinuousPlay")
        val AUDIO_MUSIC_VOICE_TYPE = stringPreferencesKey("audioMusicVoiceType")
        val AUDIO_MUSIC_PLAYBACK_SPEED_TYPE = stringPreferencesKey("audioMusicPlaybackSpeedType")
        val AUDIO_MUSIC_PLAYBACK_SPEED_CUSTOM = stringPreferencesKey("audioMusicPlaybackSpeedCustom")
        val AUDIO_MUSIC_CONTINUOUS_PLAY = booleanPreferencesKey("audioMusicContinuousPlay")
        val AUDIO_TEXT_TO_SPEECH_PLAYBACK_SPEED_TYPE =
            stringPreferencesKey("audioTextToSpeechPlaybackSpeedType")
        val AUDIO_TEXT_TO_SPEECH_PLAYBACK_SPEED_CUSTOM =
            floatPreferencesKey("audioTextToSpeechPlaybackSpeedCustom")
        val HTTP_LOG_LEVEL = stringPreferencesKey("httpLogLevel")
        val INITIAL_STARTUP_COMPLETED = booleanPreferencesKey("initialStartupCompleted")
        val INITIAL_CONTENT_DOWNLOADED = booleanPreferencesKey("initialContentDownloaded")
        val INITIAL_FILESYSTEM_CHECKED = booleanPreferencesKey("initialFilesystemChecked")
        val LANGUAGE_LIST_VERSION = intPreferencesKey("languageListVersion")
        val CONTENT_STYLES_VERSION = intPreferencesKey("contentStylesVersion")
        val CONTENT_FONTS_VERSION = intPreferencesKey("contentFontsVersion")
        /**
         * All four update times are text keys. The items built from them go through
         * DatastorePrefInstantItem instead of being read as raw strings.
         */
        val LAST_CATALOG_UPDATE_DATE_TIME = stringPreferencesKey("lastCatalogUpdateDateTimeText")
        val LAST_STYLES_UPDATE_DATE_TIME = stringPreferencesKey("lastStylesUpdateDateTimeText")
        val LAST_FONTS_UPDATE_DATE_TIME = stringPreferencesKey("lastFontsUpdateDateTimeText")
        val LAST_LANGUAGE_UPDATE_DATE_TIME = stringPreferencesKey("lastLanguageUpdateDateTimeText")
        val LAST_VISIBLE_SCREEN_ID = stringPreferencesKey("lastVisibleScreenId")
        val SIDEBAR_PINNED = booleanPreferencesKey("sidebarPinned")
        val SIDEBAR_OPENED_WHEN_PINNED = booleanPreferencesKey("sidebarOpenedWhenPinned")
        val RECENT_HIGHLIGHTS = stringPreferencesKey("recentHighlights")
        val MEDIA_SORT_BY_SIZE = booleanPreferencesKey("mediaSortBySize")
        val TAG_SORT_TYPE = stringPreferencesKey("tagSortType")
        /**
         * These two names start with a capital letter, unlike the other key names. The stored
         * entry matches the string exactly, so the capitalisation must stay as written or earlier
         * values are lost.
         */
        val FOLDER_SORT_TYPE = stringPreferencesKey("FolderSortType")
        val PLAYLISTS_SORT_TYPE = stringPreferencesKey("PlaylistsSortType")
        init {
            stringPreferencesKey("PlaylistItemsSortType")
        }
        val LAST_CONFERENCE_TAB_INDEX = intPreferencesKey("lastConferenceTabIndex")
        val LAST_CONTENT_DIRECTORY_MUSIC_TAB_INDEX = intPreferencesKey("lastContentDirectoryMusicTabIndex")
        val LAST_CONTENT_DIRECTORY_CATEGORY_TAB_INDEX =
            intPreferencesKey("lastContentDirectoryCategoryTabIndex")
        val LAST_ERROR_DATE_TIME = longPreferencesKey("lastErrorDateTime")
        val LAST_DOWNLOAD_FAILED_ERROR_MESSAGE = stringPreferencesKey("lastDownloadFailedErrorMessage")
        val SHOW_MUSIC_AS_SHEET = booleanPreferencesKey("showMusicAsSheetMusic")
        /**
         * Its name string is reused by SHEET_MUSICXML_MAGNIFICATION further down, with the same
         * float type.
         */
        val MUSICXML_SHEET_MAGNIFICATION = floatPreferencesKey("musicXmlSheetMagnification")
        val INITIAL_HOME_SCREEN_CREATED = booleanPreferencesKey("initialHomeScreenCreated")
        val COPYRIGHT_INITIALIZED = booleanPreferencesKey("copyrightInitialized")
        val VERSION_INITIALIZED = booleanPreferencesKey("versionInitialized")
        val ACCOUNT_CARD_DISMISSED = booleanPreferencesKey("accountCardDismissed")
        val TRAINING_FULLSCREEN_HELP_SHOWN = booleanPreferencesKey("trainingFullscreenHelpShown")
        val CONTINUE_READING_ITEM_COUNT = intPreferencesKey("continueReadingItemCount")
        val SIMPLE_READER_MODE = booleanPreferencesKey("simpleReaderMode")
        val CURRENT_COME_FOLLOW_ME_STUDY_PLAN_CHECKSUM = stringPreferencesKey("currentComeFollowMeStudyPlanChecksum")
        val CURRENT_COME_FOLLOW_ME_CARD_LINKED_STUDY_PLAN_ID = stringPreferencesKey("currentComeFollowMeCardLinkedStudyPlanId")
        val CURRENT_COME_FOLLOW_ME_WIDGET_IMAGE_ASSET_ID = stringPreferencesKey("currentComeFollowMeWidgetImageAssetId")
        val CURRENT_COME_FOLLOW_ME_WIDGET_WIDTH = intPreferencesKey("currentComeFollowMeWidgetImageWidth")
        val CURRENT_COME_FOLLOW_ME_WIDGET_HEIGHT = intPreferencesKey("currentComeFollowMeWidgetImageHeight")
        /**
         * All three force-update keys are strings. The first two become plain string items, while
         * the third is read through DatastorePrefInstantItem.
         */
        val LAST_FORCE_ALL_CATALOG_UPDATE_DATE = stringPreferencesKey("lastForceAllCatalogUpdateDate")
        val LAST_FORCE_ALL_CONTENT_UPDATE_DATE = stringPreferencesKey("lastForceAllContentUpdateDate")
        val LAST_FORCE_ALL_CATALOG_UPDATE_FOR_NEW_CONTENT_DATE =
            stringPreferencesKey("lastForceAllCatalogUpdateForNewContentDate")
        /**
         * Every sheet-music setting has an accompanist twin under a separate name. The plain
         * writers and the accompanist writers fill disjoint sets of keys, so saving one view never
         * changes the other.
         */
        val SHEET_MUSIC_FONT_STYLE_TYPE = stringPreferencesKey("sheetMusicFontStyleType")
        val SHEET_MUSIC_ACCOMPANIST_FONT_STYLE_TYPE =
            stringPreferencesKey("sheetMusicAccompanistFontStyleType")
        val SHEET_MUSIC_BACKGROUND_TYPE = stringPreferencesKey("sheetMusicBackground")
        val SHEET_MUSIC_ACCOMPANIST_BACKGROUND_TYPE = stringPreferencesKey("sheetMusicAccompanistBackground")
        val SHEET_MUSIC_BACKGROUND_USE_SYSTEM = booleanPreferencesKey("sheetMusicBackgroundUseSystem")
        val SHEET_MUSIC_ACCOMPANIST_BACKGROUND_USE_SYSTEM = booleanPreferencesKey("sheetMusicAccompanistBackgroundUseSystem")
        val SHEET_MUSICXML_MAGNIFICATION = floatPreferencesKey("musicXmlSheetMagnification")
        val SHEET_MUSIC_ACCOMPANIST_XML_MAGNIFICATION = floatPreferencesKey("accompanistMusicXmlSheetMagnification")
        val SHEET_MUSIC_DISPLAY_TYPE = stringPreferencesKey("sheetMusicDisplayType")
        val SHEET_MUSIC_ACCOMPANIST_DISPLAY_TYPE = stringPreferencesKey("sheetMusicAccompanistDisplayType")
        val SHEET_MUSIC_PDF_BACKGROUND_TYPE = stringPreferencesKey("sheetMusicPdfBackground")
        val SHEET_MUSIC_ACCOMPANIST_PDF_BACKGROUND_TYPE = stringPreferencesKey("sheetMusicAccompanistPdfBackground")
        val SHEET_MUSIC_PDF_BACKGROUND_USE_SYSTEM = booleanPreferencesKey("sheetMusicPdfBackgroundUseSystem")
        val SHEET_MUSIC_ACCOMPANIST_PDF_BACKGROUND_USE_SYSTEM = booleanPreferencesKey("sheetMusicAccompanistPdfBackgroundUseSystem")
        /**
         * Sync tag keys. Every item built from them is created with "0" passed after the key, the
         * same string clearAnnotationsSyncDataToken writes for its own token.
         */
        val BANNER_SYNC_ETAG = stringPreferencesKey("bannerSyncETag")
        val FEATURED_STUDY_PLANS_SYNC_ETAG = stringPreferencesKey("featuredStudyPlansSyncEtag")
        val FEATURED_STUDY_PLANS_LANGUAGES_SYNC_ETAG = stringPreferencesKey("featuredStudyPlansLanguagesSyncEtag")
        val SEARCH_TERM_LANGUAGE_SYNC_ETAG = stringPreferencesKey("searchTermLanguageSyncETag")
        val SEARCH_TERM_SYNC_ETAG = stringPreferencesKey("searchTermSyncETag")
        val PATRIARCHAL_BLESSING_LIST_ETAG = stringPreferencesKey("patriarchalBlessingListEtag")
        val PATRIARCHAL_BLESSING_STATUS_ETAG = stringPreferencesKey("patriarchalBlessingStatusEtag")
        val IMAGE_OF_THE_WEEK_LIST_ETAG = stringPreferencesKey("imageOfTheWeekListETag")
        val SACRED_MUSIC_PUBLICATION_SLUGS_ETAG = stringPreferencesKey("sacredMusicPublicationSlugsETag")
        val SACRED_MUSIC_SONG_SLUGS_ETAG = stringPreferencesKey("sacredMusicSongSlugsETag")
        val RELATED_CONTENT_ANNOTATIONS_FILTER_ENABLED = booleanPreferencesKey("relatedContentAnnotationsFilterEnabled")
        val RELATED_CONTENT_FOOTNOTES_FILTER_ENABLED = booleanPreferencesKey("relatedContentFootnotesFilterEnabled")
        val RELATED_CONTENT_VIDEOS_FILTER_ENABLED = booleanPreferencesKey("relatedContentVideosFilterEnabled")
        val RELATED_CONTENT_IMAGES_FILTER_ENABLED = booleanPreferencesKey("relatedContentImagesFilterEnabled")
        val RELATED_CONTENT_PUBLICATIONS_FILTER_ENABLED = booleanPreferencesKey("relatedContentPublicationsFilterEnabled")
        val ANNOTATIONS_SYNC_DATA_TOKEN = stringPreferencesKey("annotationsSyncDataToken")
    }

    // Theme
    val systemThemeTypePref = DatastorePrefItem.createEnum(dataStore, Keys.SYSTEM_THEME_TYPE) { DevPreferenceDataSourceMapper(4)(it) as SystemThemeType }
    /**
     * Like the system theme item above, this enum item's reader hands the raw stored value to a
     * new DevPreferenceDataSourceMapper instance and casts the result. If the mapper returns
     * another type, the cast throws ClassCastException when the lambda runs.
     */
    val appThemeTypePref = DatastorePrefItem.createEnum(dataStore, Keys.APP_THEME_TYPE) { DevPreferenceDataSourceMapper(6)(it) as AppThemeType }

    // HTML content
    val fontStyleTypePref = DatastorePrefItem.createEnum(dataStore, Keys.HTML_FONT_STYLE_TYPE) { DevPreferenceDataSourceMapper(14)(it) as FontStylePrefType }
    /**
     * This item, the font style item above and the background item below use the same keys that
     * writeContentSettings sets. A change saved through displayOptionsContentSettingsPref is seen
     * here, and the reverse.
     */
    val contentTextSizeTypePref = DatastorePrefItem.createEnum(dataStore, Keys.CONTENT_TEXT_SIZE_TYPE) { DevPreferenceDataSourceMapper(16)(it) as ContentTextSizePrefType }
    val contentBackgroundTypePref = DatastorePrefItem.createEnum(dataStore, Keys.CONTENT_BACKGROUND_TYPE) { DevPreferenceDataSourceMapper(17)(it) as ContentBackgroundType }

    val listModePref = DatastorePrefItem.create(dataStore, Keys.LIST_MODE, false)
    /**
     * Shares its key with writeExtraContentSettings, so this item and
     * displayOptionsExtraContentSettingsPref hold one stored boolean.
     */
    val hideFootnotesPref = DatastorePrefItem.create(dataStore, Keys.HIDE_FOOTNOTES, false)
    val showArchivedContentPref = DatastorePrefItem.create(dataStore, Keys.SHOW_ARCHIVED_CONTENT, false)
    val offlineSearchEnabledPref = DatastorePrefItem.create(dataStore, Keys.OFFLINE_SEARCH_ENABLED, false)
    val limitMobileNetworkPref = DatastorePrefItem.create(dataStore, Keys.LIMIT_MOBILE_NETWORK, false)
    /**
     * The three counters are long keys and are created with 0L, matching the key's Long type.
     */
    val annotationCountWithoutAccountPref = DatastorePrefItem.create(dataStore, Keys.ANNOTATION_COUNT_WITHOUT_ACCOUNT, 0L)
    val alarmMessageShownPref = DatastorePrefItem.create(dataStore, Keys.ALARM_MESSAGE_SHOWN, 0L)
    val notificationMessageShownPref = DatastorePrefItem.create(dataStore, Keys.NOTIFICATION_MESSAGE_SHOWN, 0L)

    // audio player
    val audioVoiceTypePref = DatastorePrefItem.createEnum(dataStore, Keys.AUDIO_VOICE_TYPE) { DevPreferenceDataSourceMapper(18)(it) as AudioPlaybackVoiceType }
    /**
     * Continuous play is created with true, while most boolean items in this class are created
     * with false.
     */
    val audioContinuousPlayPref = DatastorePrefItem.create(dataStore, Keys.AUDIO_CONTINUOUS_PLAY, true)
    val audioPlaybackSpeedTypePref =
        DatastorePrefItem.createEnum(dataStore, Keys.AUDIO_PLAYBACK_SPEED_TYPE) { DevPreferenceDataSourceMapper(19)(it) as MediaLibraryAudioPlaybackSpeedPrefType }
    /**
     * The key is a string key, so this item goes through DatastorePrefStringToFloat instead of a
     * float DatastorePrefItem.
     */
    val audioPlaybackSpeedCustomPref =
        DatastorePrefStringToFloat(dataStore, Keys.AUDIO_PLAYBACK_SPEED_CUSTOM)

    // music player
    val audioMusicVoiceTypePref = DatastorePrefItem.createEnum(dataStore, Keys.AUDIO_MUSIC_VOICE_TYPE) { DevPreferenceDataSourceMapper(21)(it) as AudioPlaybackVoiceType }
    val audioMusicContinuousPlayPref = DatastorePrefItem.create(dataStore, Keys.AUDIO_MUSIC_CONTINUOUS_PLAY, true)
    /**
     * The music player keeps its own voice, speed and continuous-play keys apart from the audio
     * player. Changing one player's speed leaves the other's stored speed unchanged.
     */
    val audioMusicPlaybackSpeedTypePref =
        DatastorePrefItem.createEnum(dataStore, Keys.AUDIO_MUSIC_PLAYBACK_SPEED_TYPE) { DevPreferenceDataSourceMapper(22)(it) as MediaLibraryAudioPlaybackSpeedPrefType }
    val audioMusicPlaybackSpeedCustomPref =
        DatastorePrefStringToFloat(dataStore, Keys.AUDIO_MUSIC_PLAYBACK_SPEED_CUSTOM)

    /**
     * Text-to-speech has its own speed type key. Its custom speed item uses a native float key
     * created with 1f, so it needs no string conversion.
     */
    val audioTextToSpeechPlaybackSpeedTypePref =
        DatastorePrefItem.createEnum(dataStore, Keys.AUDIO_TEXT_TO_SPEECH_PLAYBACK_SPEED_TYPE) { DevPreferenceDataSourceMapper(23)(it) as MediaLibraryAudioPlaybackSpeedPrefType }
    val audioTextToSpeechPlaybackSpeedCustomPref =
        DatastorePrefItem.create(dataStore, Keys.AUDIO_TEXT_TO_SPEECH_PLAYBACK_SPEED_CUSTOM, 1f)

    /**
     * The HTTP log level is a free string created with "NONE", not an enum item. Nothing here
     * checks that a stored value names a real level.
     */
    val httpLogLevelPref = DatastorePrefItem.create(dataStore, Keys.HTTP_LOG_LEVEL, "NONE")
    val initialStartupCompletedPref = DatastorePrefItem.create(dataStore, Keys.INITIAL_STARTUP_COMPLETED, false)
    val initialContentDownloadedPref = DatastorePrefItem.create(dataStore, Keys.INITIAL_CONTENT_DOWNLOADED, false)
    init {
        DatastorePrefItem.create(dataStore, Keys.INITIAL_FILESYSTEM_CHECKED, false)
    }
    /**
     * Created with 2, while the other version counters below are created with 0.
     */
    val workSchedulerVersionPref = DatastorePrefItem.create(dataStore, Keys.WORK_SCHEDULER_VERSION, 2)
    val lastInstalledVersionCodePref = DatastorePrefItem.create(dataStore, Keys.LAST_INSTALLED_VERSION_CODE, 0)
    val languageListVersionPref = DatastorePrefItem.create(dataStore, Keys.LANGUAGE_LIST_VERSION, 0)
    val stylesVersionPref = DatastorePrefItem.create(dataStore, Keys.CONTENT_STYLES_VERSION, 0)
    val fontsVersionPref = DatastorePrefItem.create(dataStore, Keys.CONTENT_FONTS_VERSION, 0)

    /**
     * Each update time pairs a string key with DatastorePrefInstantItem, so reading and writing go
     * through that class instead of a raw string item.
     */
    val lastCatalogUpdateDateTimePref =
        DatastorePrefInstantItem(dataStore, Keys.LAST_CATALOG_UPDATE_DATE_TIME)
    val lastStylesUpdateDateTimePref =
        DatastorePrefInstantItem(dataStore, Keys.LAST_STYLES_UPDATE_DATE_TIME)
    val lastFontsUpdateTimePref =
        DatastorePrefInstantItem(dataStore, Keys.LAST_FONTS_UPDATE_DATE_TIME)
    val lastLanguageUpdateDateTimePref =
        DatastorePrefInstantItem(dataStore, Keys.LAST_LANGUAGE_UPDATE_DATE_TIME)
    /**
     * These two dates are raw strings created with "", so callers get the text exactly as stored.
     * The next item also sits on a string key but goes through DatastorePrefInstantItem.
     */
    val lastForceAllCatalogUpdateDatePref = DatastorePrefItem.create(dataStore, Keys.LAST_FORCE_ALL_CATALOG_UPDATE_DATE, "")
    val lastForceAllContentUpdateDatePref = DatastorePrefItem.create(dataStore, Keys.LAST_FORCE_ALL_CONTENT_UPDATE_DATE, "")
    val lastForceAllCatalogUpdateForNewContentDatePref =
        DatastorePrefInstantItem(dataStore, Keys.LAST_FORCE_ALL_CATALOG_UPDATE_FOR_NEW_CONTENT_DATE)

    /**
     * A value-class item takes two lambdas. The reader hands the stored string to a
     * DevPreferenceDataSourceMapper instance and casts the result to ScreenId, and the writer
     * stores the wrapper's value property. A round trip therefore depends on the mapper rebuilding
     * the id from exactly that string.
     */
    val lastVisibleScreenIdPref = DatastorePrefItem.createValueClass(
        dataStore,
        Keys.LAST_VISIBLE_SCREEN_ID,
        { DevPreferenceDataSourceMapper(11)(it) as ScreenId },
        { it.value }
    )

    val sidebarPinnedPref = DatastorePrefItem.create(dataStore, Keys.SIDEBAR_PINNED, false)
    val sidebarOpenedWhenPinnedPref = DatastorePrefItem.create(dataStore, Keys.SIDEBAR_OPENED_WHEN_PINNED, false)
    /**
     * Recent highlights are held as one string created with "". Any structure inside that text is
     * left to the callers that read and write it.
     */
    val recentHighlightsPref = DatastorePrefItem.create(dataStore, Keys.RECENT_HIGHLIGHTS, "")
    /**
     * Created with "0", the same string clearAnnotationsSyncDataToken writes. A cleared token and
     * one that was never set hold the same text.
     */
    val annotationsSyncDataTokenPref = DatastorePrefItem.create(dataStore, Keys.ANNOTATIONS_SYNC_DATA_TOKEN, "0")

    /**
     * Resets the token by writing "0" through the item instead of removing the key. Readers then
     * see the same text they would see for a token never stored.
     */
    suspend fun clearAnnotationsSyncDataToken() {
        annotationsSyncDataTokenPref.setValue("0")
    }

    val mediaSortBySizePref = DatastorePrefItem.create(dataStore, Keys.MEDIA_SORT_BY_SIZE, true)
    /**
     * The tag, folder and playlist sort items follow the enum pattern. Each builds its own mapper
     * instance and casts to its sort type.
     */
    val tagSortTypePref = DatastorePrefItem.createEnum(dataStore, Keys.TAG_SORT_TYPE) { DevPreferenceDataSourceMapper(24)(it) as TagSortType }
    val folderSortTypePref = DatastorePrefItem.createEnum(dataStore, Keys.FOLDER_SORT_TYPE) { DevPreferenceDataSourceMapper(25)(it) as FolderSortType }
    val playlistsSortTypePref = DatastorePrefItem.createEnum(dataStore, Keys.PLAYLISTS_SORT_TYPE) { DevPreferenceDataSourceMapper(26)(it) as PlaylistsSortType }
    /**
     * Tab indexes are created with 0. Nothing in this class limits them to the number of tabs a
     * screen actually has.
     */
    val lastConferenceTabIndexPref = DatastorePrefItem.create(dataStore, Keys.LAST_CONFERENCE_TAB_INDEX, 0)
    val lastContentDirectoryMusicTabIndexPref =
        DatastorePrefItem.create(dataStore, Keys.LAST_CONTENT_DIRECTORY_MUSIC_TAB_INDEX, 0)
    val lastContentDirectoryCategoryTabIndexPref =
        DatastorePrefItem.create(dataStore, Keys.LAST_CONTENT_DIRECTORY_CATEGORY_TAB_INDEX, 0)
    val continueReadingItemCountPref =
        DatastorePrefItem.create(dataStore, Keys.CONTINUE_READING_ITEM_COUNT, 3)
    init {
        DatastorePrefItem.create(dataStore, Keys.LAST_ERROR_DATE_TIME, 0L)
    }
    val lastDownloadFailedErrorMessagePref =
        DatastorePrefItem.create(dataStore, Keys.LAST_DOWNLOAD_FAILED_ERROR_MESSAGE, "")

    val simpleReaderModePref = DatastorePrefItem.create(dataStore, Keys.SIMPLE_READER_MODE, false)
    /**
     * Come Follow Me card and widget state: a checksum string, two value-class ids built the same
     * way as lastVisibleScreenIdPref, and the widget image's width and height.
     */
    val currentComeFollowMeStudyPlanChecksumPref = DatastorePrefItem.create(dataStore, Keys.CURRENT_COME_FOLLOW_ME_STUDY_PLAN_CHECKSUM, "")
    val currentComeFollowMeCardLinkedStudyPlanIdPref = DatastorePrefItem.createValueClass(
        dataStore,
        Keys.CURRENT_COME_FOLLOW_ME_CARD_LINKED_STUDY_PLAN_ID,
        { DevPreferenceDataSourceMapper(27)(it) as StudyPlanId },
        { it.value }
    )
    /**
     * Same two-lambda shape as the study plan id item above. The reader casts the mapper result to
     * ImageAssetId, and the writer stores its value property.
     */
    val currentComeFollowMeWidgetImageAssetIdPref = DatastorePrefItem.createValueClass(
        dataStore,
        Keys.CURRENT_COME_FOLLOW_ME_WIDGET_IMAGE_ASSET_ID,
        { DevPreferenceDataSourceMapper(29)(it) as ImageAssetId },
        { it.value }
    )
    /**
     * Width and height are created with -1, unlike the 0 passed to the counters and tab indexes in
     * this class.
     */
    val currentComeFollowMeWidgetImageAssetWidthPref = DatastorePrefItem.create(dataStore, Keys.CURRENT_COME_FOLLOW_ME_WIDGET_WIDTH, -1)
    val currentComeFollowMeWidgetImageAssetHeightPref = DatastorePrefItem.create(dataStore, Keys.CURRENT_COME_FOLLOW_ME_WIDGET_HEIGHT, -1)

    /**
     * Each sync tag item is created with "0" passed after its key.
     */
    val bannerSyncETagPref = DatastorePrefItem.create(dataStore, Keys.BANNER_SYNC_ETAG, "0")
    val featuredStudyPlansSyncETagPref = DatastorePrefItem.create(dataStore, Keys.FEATURED_STUDY_PLANS_SYNC_ETAG, "0")
    val featuredStudyPlansLanguagesSyncETagPref = DatastorePrefItem.create(dataStore, Keys.FEATURED_STUDY_PLANS_LANGUAGES_SYNC_ETAG, "0")
    val searchTermLanguageSyncETagPref = DatastorePrefItem.create(dataStore, Keys.SEARCH_TERM_LANGUAGE_SYNC_ETAG, "0")
    val searchTermSyncETagPref = DatastorePrefItem.create(dataStore, Keys.SEARCH_TERM_SYNC_ETAG, "0")
    val patriarchalBlessingListETagPref = DatastorePrefItem.create(dataStore, Keys.PATRIARCHAL_BLESSING_LIST_ETAG, "0")
    val patriarchalBlessingStatusETagPref = DatastorePrefItem.create(dataStore, Keys.PATRIARCHAL_BLESSING_STATUS_ETAG, "0")
    val imageOfTheWeekListETagPref = DatastorePrefItem.create(dataStore, Keys.IMAGE_OF_THE_WEEK_LIST_ETAG, "0")
    val sacredMusicPublicationSlugsETagPref = DatastorePrefItem.create(dataStore, Keys.SACRED_MUSIC_PUBLICATION_SLUGS_ETAG, "0")
    val sacredMusicSongsSlugsETagPref = DatastorePrefItem.create(dataStore, Keys.SACRED_MUSIC_SONG_SLUGS_ETAG, "0")

    val showMusicAsSheetMusicPref = DatastorePrefItem.create(dataStore, Keys.SHOW_MUSIC_AS_SHEET, true)
    /**
     * MUSICXML_SHEET_MAGNIFICATION and SHEET_MUSICXML_MAGNIFICATION name the same float entry.
     * This item therefore returns whatever writeMusicXmlSettings last stored there, and it is
     * created with 0.65f.
     */
    val musicXmlSheetMagnificationPref = DatastorePrefItem.create(dataStore, Keys.MUSICXML_SHEET_MAGNIFICATION, 0.65f)

    /**
     * A grouped item. Its reader receives the whole Preferences and returns whatever a
     * DevPreferenceDataSourceMapper instance builds from it. Its writer casts the settings to
     * ContentDisplayOptionsSettings and sets four keys through writeContentSettings. Passing any
     * other settings type makes that cast throw ClassCastException.
     */
    val displayOptionsContentSettingsPref = DatastorePrefCustomItem(
        dataStore,
        { preferences -> DevPreferenceDataSourceMapper(5)(preferences) },
        { preferences, settings -> writeContentSettings(preferences, settings as ContentDisplayOptionsSettings) }
    )

    /**
     * Wraps the single hide-footnotes key in the grouped shape. This item and hideFootnotesPref
     * read and write one stored boolean.
     */
    val displayOptionsExtraContentSettingsPref = DatastorePrefCustomItem(
        dataStore,
        { preferences -> DevPreferenceDataSourceMapper(7)(preferences) },
        { preferences, settings -> writeExtraContentSettings(preferences, settings as ContentDisplayOptionsExtraSettings) }
    )

    /**
     * Its key is also set by writeMusicXmlSettings and writePdfSettings. The display type chosen
     * here or in either grouped item is one stored value, and the last write replaces the others.
     */
    val contentSheetMusicDisplayTypePref = DatastorePrefItem.createEnum(dataStore, Keys.SHEET_MUSIC_DISPLAY_TYPE) { DevPreferenceDataSourceMapper(8)(it) as SheetMusicDisplayType }

    /**
     * Writes the five plain sheet-music keys through writeMusicXmlSettings. The magnification it
     * stores is the entry musicXmlSheetMagnificationPref reads.
     */
    val displayOptionsMusicXmlSettingsPref = DatastorePrefCustomItem(
        dataStore,
        { preferences -> DevPreferenceDataSourceMapper(9)(preferences) },
        { preferences, settings -> writeMusicXmlSettings(preferences, settings as MusicXmlDisplayOptionsSettings) }
    )

    /**
     * PDF settings keep their own background keys but share the display type key with the MusicXML
     * item. Saving either group overwrites the display type the other one last saved.
     */
    val displayOptionsPdfSettingsPref = DatastorePrefCustomItem(
        dataStore,
        { preferences -> DevPreferenceDataSourceMapper(10)(preferences) },
        { preferences, settings -> writePdfSettings(preferences, settings as PdfDisplayOptionsSettings) }
    )

    /**
     * Shares its key with writeAccompanistMusicXmlSettings and writeAccompanistPdfSettings. The
     * accompanist display type is one stored value across all three.
     */
    val accompanistSheetMusicDisplayTypePref = DatastorePrefItem.createEnum(dataStore, Keys.SHEET_MUSIC_ACCOMPANIST_DISPLAY_TYPE) { DevPreferenceDataSourceMapper(12)(it) as SheetMusicDisplayType }

    /**
     * Accompanist twin of the MusicXML item. It writes only accompanist keys, so it never touches
     * the plain sheet-music values.
     */
    val displayOptionsAccompanistMusicXmlSettingsPref = DatastorePrefCustomItem(
        dataStore,
        { preferences -> DevPreferenceDataSourceMapper(13)(preferences) },
        { preferences, settings -> writeAccompanistMusicXmlSettings(preferences, settings as MusicXmlDisplayOptionsSettings) }
    )

    /**
     * Accompanist twin of the PDF item. It uses the accompanist PDF background keys and the
     * accompanist display type key.
     */
    val displayOptionsAccompanistPdfSettingsPref = DatastorePrefCustomItem(
        dataStore,
        { preferences -> DevPreferenceDataSourceMapper(15)(preferences) },
        { preferences, settings -> writeAccompanistPdfSettings(preferences, settings as PdfDisplayOptionsSettings) }
    )

    /**
     * The five related-content filters are each created with true, so every filter starts enabled
     * unless a value has been stored.
     */
    val relatedContentAnnotationsFilterEnabledPref = DatastorePrefItem.create(dataStore, Keys.RELATED_CONTENT_ANNOTATIONS_FILTER_ENABLED, true)
    val relatedContentFootnotesFilterEnabledPref = DatastorePrefItem.create(dataStore, Keys.RELATED_CONTENT_FOOTNOTES_FILTER_ENABLED, true)
    val relatedContentVideosFilterEnabledPref = DatastorePrefItem.create(dataStore, Keys.RELATED_CONTENT_VIDEOS_FILTER_ENABLED, true)
    val relatedContentImagesFilterEnabledPref = DatastorePrefItem.create(dataStore, Keys.RELATED_CONTENT_IMAGES_FILTER_ENABLED, true)
    val relatedContentPublicationsFilterEnabledPref = DatastorePrefItem.create(dataStore, Keys.RELATED_CONTENT_PUBLICATIONS_FILTER_ENABLED, true)

    /**
     * One-time flags, each created with false and set by callers once the matching step has run.
     */
    val initialHomeScreenCreatedPref = DatastorePrefItem.create(dataStore, Keys.INITIAL_HOME_SCREEN_CREATED, false)
    val copyrightInitializedPref = DatastorePrefItem.create(dataStore, Keys.COPYRIGHT_INITIALIZED, false)
    val versionInitializedPref = DatastorePrefItem.create(dataStore, Keys.VERSION_INITIALIZED, false)
    val accountCardDismissedPref = DatastorePrefItem.create(dataStore, Keys.ACCOUNT_CARD_DISMISSED, false)
    val trainingFullscreenHelpShownPref = DatastorePrefItem.create(dataStore, Keys.TRAINING_FULLSCREEN_HELP_SHOWN, false)

    /**
     * The writers of the display option items: each stores every field of the settings under the
     * key that DevPreferenceDataSourceMapper reads it back from.
     */
    private fun writeContentSettings(preferences: MutablePreferences, settings: ContentDisplayOptionsSettings) {
        // Enums are stored as their declared constant names. Renaming a constant changes the text
        // written from then on, while values saved earlier keep the old name.
        preferences[Keys.CONTENT_TEXT_SIZE_TYPE] = settings.contentTextSizeType.name
        preferences[Keys.CONTENT_BACKGROUND_TYPE] = settings.contentBackgroundType.name
        preferences[Keys.CONTENT_BACKGROUND_USE_SYSTEM] = settings.contentBackgroundUseSystem
        // The content font is stored under the HTML font style key, the same key fontStyleTypePref
        // reads.
        preferences[Keys.HTML_FONT_STYLE_TYPE] = settings.contentFontType.name
    }

    private fun writeExtraContentSettings(preferences: MutablePreferences, settings: ContentDisplayOptionsExtraSettings) {
        // Only the hide-footnotes flag is written, whatever else the settings object carries.
        preferences[Keys.HIDE_FOOTNOTES] = settings.hideFootnotes
    }

    private fun writeMusicXmlSettings(preferences: MutablePreferences, settings: MusicXmlDisplayOptionsSettings) {
        preferences[Keys.SHEET_MUSIC_BACKGROUND_TYPE] = settings.sheetMusicBackgroundType.name
        preferences[Keys.SHEET_MUSIC_BACKGROUND_USE_SYSTEM] = settings.sheetMusicBackgroundUseSystem
        preferences[Keys.SHEET_MUSIC_FONT_STYLE_TYPE] = settings.sheetMusicFontType.name
        // This key's name matches MUSICXML_SHEET_MAGNIFICATION, so the value set here is what
        // musicXmlSheetMagnificationPref returns.
        preferences[Keys.SHEET_MUSICXML_MAGNIFICATION] = settings.sheetMusicXmlMagnification
        preferences[Keys.SHEET_MUSIC_DISPLAY_TYPE] = settings.sheetMusicDisplayType.name
    }

    /**
     * Mirrors writeMusicXmlSettings field for field, swapping each key for its accompanist twin.
     * Adding a field to one writer without the other leaves the two views out of step.
     */
    private fun writeAccompanistMusicXmlSettings(preferences: MutablePreferences, settings: MusicXmlDisplayOptionsSettings) {
        preferences[Keys.SHEET_MUSIC_ACCOMPANIST_BACKGROUND_TYPE] = settings.sheetMusicBackgroundType.name
        preferences[Keys.SHEET_MUSIC_ACCOMPANIST_BACKGROUND_USE_SYSTEM] = settings.sheetMusicBackgroundUseSystem
        preferences[Keys.SHEET_MUSIC_ACCOMPANIST_FONT_STYLE_TYPE] = settings.sheetMusicFontType.name
        preferences[Keys.SHEET_MUSIC_ACCOMPANIST_XML_MAGNIFICATION] = settings.sheetMusicXmlMagnification
        preferences[Keys.SHEET_MUSIC_ACCOMPANIST_DISPLAY_TYPE] = settings.sheetMusicDisplayType.name
    }

    /**
     * Stores the settings' content background fields under the PDF keys, keeping the PDF
     * background apart from the MusicXML background. Both views still write the same display type
     * key.
     */
    private fun writePdfSettings(preferences: MutablePreferences, settings: PdfDisplayOptionsSettings) {
        preferences[Keys.SHEET_MUSIC_PDF_BACKGROUND_TYPE] = settings.contentBackgroundType.name
        preferences[Keys.SHEET_MUSIC_PDF_BACKGROUND_USE_SYSTEM] = settings.contentBackgroundUseSystem
        preferences[Keys.SHEET_MUSIC_DISPLAY_TYPE] = settings.sheetMusicDisplayType.name
    }

    /**
     * Same three fields as writePdfSettings, written under the accompanist PDF keys and the
     * accompanist display type key that writeAccompanistMusicXmlSettings also sets.
     */
    private fun writeAccompanistPdfSettings(preferences: MutablePreferences, settings: PdfDisplayOptionsSettings) {
        preferences[Keys.SHEET_MUSIC_ACCOMPANIST_PDF_BACKGROUND_TYPE] = settings.contentBackgroundType.name
        preferences[Keys.SHEET_MUSIC_ACCOMPANIST_PDF_BACKGROUND_USE_SYSTEM] = settings.contentBackgroundUseSystem
        preferences[Keys.SHEET_MUSIC_ACCOMPANIST_DISPLAY_TYPE] = settings.sheetMusicDisplayType.name
    }
}
