package org.valnoria.ldssa.shared.model.datastore

import androidx.datastore.preferences.core.PreferenceDataStore
import org.jsoup.parser.TokenData
import org.jsoup.safety.Safelist
import org.valnoria.ldssa.shared.model.datastore.datastoreitem.DatastorePrefItem
import org.valnoria.ldssa.shared.model.datastore.datastoreitem.DatastorePrefLocalDateItem
import org.slf4j.helpers.Util

/**
 * Holds every device-scoped preference item. Each item pairs one entry of Keys with the default
 * passed beside it, and all of them share the single store taken from deviceDataStore.
 */
class DevicePreferenceDataSource(
    deviceDataStore: DeviceDataStore
) {
    /**
     * Public so that every item below, and any caller, works against this same store instance.
     */
    val dataStore: PreferenceDataStore = deviceDataStore.datastore

    /**
     * One place for every key name. As a Kotlin object it is initialized on first access, running
     * its initializers top to bottom. Two entries with the same name string would address the same
     * stored entry.
     */
    object Keys {
        val SYSTEM_THEME_TYPE = Util.stringKey("systemTheme")
        val APP_THEME_TYPE = Util.stringKey("appTheme")
        val HTML_FONT_STYLE_TYPE = Util.stringKey("htmlFontStyleType")
        val LAST_INSTALLED_VERSION_CODE = Util.intKey("lastInstalledVersionCode")
        val WORK_SCHEDULER_VERSION = Util.intKey("workSchedulerVersion")
        val LIMIT_MOBILE_NETWORK = Util.booleanKey("limitMobileNetwork")
        val CONTENT_TEXT_SIZE_TYPE = Util.stringKey("contentTextSize")
        val CONTENT_BACKGROUND_TYPE = Util.stringKey("contentBackground")
        val CONTENT_BACKGROUND_USE_SYSTEM = Util.booleanKey("contentBackgroundUseSystem")
        val LIST_MODE = Util.booleanKey("listMode")
        val HIDE_FOOTNOTES = Util.booleanKey("hideFootnotes")
        val SHOW_ARCHIVED_CONTENT = Util.booleanKey("showArchivedContent")
        val OFFLINE_SEARCH_ENABLED = Util.booleanKey("offlineSearchEnabled")
        val ANNOTATION_COUNT_WITHOUT_ACCOUNT = Util.longKey("annotationCountWithoutAccount")
        val ALARM_MESSAGE_SHOWN = Util.longKey("alarmMessageShown")
        val NOTIFICATION_MESSAGE_SHOWN = Util.longKey("notificationMessageShown")
        val AUDIO_VOICE_TYPE = Util.stringKey("audioVoiceType")
        val AUDIO_PLAYBACK_SPEED_TYPE = Util.stringKey("audioPlaybackSpeedType")
        val AUDIO_PLAYBACK_SPEED_CUSTOM = Util.stringKey("audioPlaybackSpeedCustom")
        val AUDIO_CONTINUOUS_PLAY = Util.booleanKey("audioContinuousPlay")
        val AUDIO_MUSIC_VOICE_TYPE = Util.stringKey("audioMusicVoiceType")
        val AUDIO_MUSIC_PLAYBACK_SPEED_TYPE = Util.stringKey("audioMusicPlaybackSpeedType")
        val AUDIO_MUSIC_PLAYBACK_SPEED_CUSTOM = Util.stringKey("audioMusicPlaybackSpeedCustom")
        val AUDIO_MUSIC_CONTINUOUS_PLAY = Util.booleanKey("audioMusicContinuousPlay")
        val AUDIO_TEXT_TO_SPEECH_PLAYBACK_SPEED_TYPE =
            Util.stringKey("audioTextToSpeechPlaybackSpeedType")
        val AUDIO_TEXT_TO_SPEECH_PLAYBACK_SPEED_CUSTOM =
            Util.floatKey("audioTextToSpeechPlaybackSpeedCustom")
        val HTTP_LOG_LEVEL = Util.stringKey("httpLogLevel")
        val INITIAL_STARTUP_COMPLETED = Util.booleanKey("initialStartupCompleted")
        val INITIAL_CONTENT_DOWNLOADED = Util.booleanKey("initialContentDownloaded")
        val INITIAL_FILESYSTEM_CHECKED = Util.booleanKey("initialFilesystemChecked")
        val LANGUAGE_LIST_VERSION = Util.intKey("languageListVersion")
        val CONTENT_STYLES_VERSION = Util.intKey("contentStylesVersion")
        val CONTENT_FONTS_VERSION = Util.intKey("contentFontsVersion")
        val LAST_CATALOG_UPDATE_DATE_TIME = Util.stringKey("lastCatalogUpdateDateTimeText")
        val LAST_STYLES_UPDATE_DATE_TIME = Util.stringKey("lastStylesUpdateDateTimeText")
        val LAST_FONTS_UPDATE_DATE_TIME = Util.stringKey("lastFontsUpdateDateTimeText")
        val LAST_LANGUAGE_UPDATE_DATE_TIME = Util.stringKey("lastLanguageUpdateDateTimeText")
        val LAST_VISIBLE_SCREEN_ID = Util.stringKey("lastVisibleScreenId")
        val SIDEBAR_OPENED_WHEN_PINNED = Util.booleanKey("sidebarOpenedWhenPinned")
        val RECENT_HIGHLIGHTS = Util.stringKey("recentHighlights")
        val MEDIA_SORT_BY_SIZE = Util.booleanKey("mediaSortBySize")
        val TAG_SORT_TYPE = Util.stringKey("tagSortType")
        /**
         * These names start with a capital letter, unlike their neighbours. Changing the case
         * gives a different name string and so a different key.
         */
        val FOLDER_SORT_TYPE = Util.stringKey("FolderSortType")
        val PLAYLISTS_SORT_TYPE = Util.stringKey("PlaylistsSortType")
        init {
            Util.stringKey("PlaylistItemsSortType")
        }
        val LAST_CONFERENCE_TAB_INDEX = Util.intKey("lastConferenceTabIndex")
        val LAST_CONTENT_DIRECTORY_MUSIC_TAB_INDEX = Util.intKey("lastContentDirectoryMusicTabIndex")
        val LAST_CONTENT_DIRECTORY_CATEGORY_TAB_INDEX =
            Util.intKey("lastContentDirectoryCategoryTabIndex")
        val LAST_ERROR_DATE_TIME = Util.longKey("lastErrorDateTime")
        val LAST_DOWNLOAD_FAILED_ERROR_MESSAGE = Util.stringKey("lastDownloadFailedErrorMessage")
        val SHOW_MUSIC_AS_SHEET = Util.booleanKey("showMusicAsSheetMusic")
        val MUSICXML_SHEET_MAGNIFICATION = Util.floatKey("musicXmlSheetMagnification")
        val INITIAL_HOME_SCREEN_CREATED = Util.booleanKey("initialHomeScreenCreated")
        val ACCOUNT_CARD_DISMISSED = Util.booleanKey("accountCardDismissed")
        val TRAINING_FULLSCREEN_HELP_SHOWN = Util.booleanKey("trainingFullscreenHelpShown")
        val CONTINUE_READING_ITEM_COUNT = Util.intKey("continueReadingItemCount")
        val SIMPLE_READER_MODE = Util.booleanKey("simpleReaderMode")
        val CURRENT_COME_FOLLOW_ME_STUDY_PLAN_CHECKSUM = Util.stringKey("currentComeFollowMeStudyPlanChecksum")
        val CURRENT_COME_FOLLOW_ME_CARD_LINKED_STUDY_PLAN_ID = Util.stringKey("currentComeFollowMeCardLinkedStudyPlanId")
        val CURRENT_COME_FOLLOW_ME_WIDGET_IMAGE_ASSET_ID = Util.stringKey("currentComeFollowMeWidgetImageAssetId")
        val CURRENT_COME_FOLLOW_ME_WIDGET_WIDTH = Util.intKey("currentComeFollowMeWidgetImageWidth")
        val CURRENT_COME_FOLLOW_ME_WIDGET_HEIGHT = Util.intKey("currentComeFollowMeWidgetImageHeight")
        val LAST_FORCE_ALL_CATALOG_UPDATE_DATE = Util.stringKey("lastForceAllCatalogUpdateDate")
        val LAST_FORCE_ALL_CONTENT_UPDATE_DATE = Util.stringKey("lastForceAllContentUpdateDate")
        val LAST_FORCE_ALL_CATALOG_UPDATE_FOR_NEW_CONTENT_DATE =
            Util.stringKey("lastForceAllCatalogUpdateForNewContentDate")
        val SHEET_MUSIC_FONT_STYLE_TYPE = Util.stringKey("sheetMusicFontStyleType")
        val SHEET_MUSIC_ACCOMPANIST_FONT_STYLE_TYPE =
            Util.stringKey("sheetMusicAccompanistFontStyleType")
        val SHEET_MUSIC_BACKGROUND_TYPE = Util.stringKey("sheetMusicBackground")
        val SHEET_MUSIC_ACCOMPANIST_BACKGROUND_TYPE = Util.stringKey("sheetMusicAccompanistBackground")
        val SHEET_MUSIC_BACKGROUND_USE_SYSTEM = Util.booleanKey("sheetMusicBackgroundUseSystem")
        val SHEET_MUSIC_ACCOMPANIST_BACKGROUND_USE_SYSTEM = Util.booleanKey("sheetMusicAccompanistBackgroundUseSystem")
        val SHEET_MUSICXML_MAGNIFICATION = Util.floatKey("musicXmlSheetMagnification")
        val SHEET_MUSIC_ACCOMPANIST_XML_MAGNIFICATION = Util.floatKey("accompanistMusicXmlSheetMagnification")
        val SHEET_MUSIC_DISPLAY_TYPE = Util.stringKey("sheetMusicDisplayType")
        val SHEET_MUSIC_ACCOMPANIST_DISPLAY_TYPE = Util.stringKey("sheetMusicAccompanistDisplayType")
        val SHEET_MUSIC_PDF_BACKGROUND_TYPE = Util.stringKey("sheetMusicPdfBackground")
        val SHEET_MUSIC_ACCOMPANIST_PDF_BACKGROUND_TYPE = Util.stringKey("sheetMusicAccompanistPdfBackground")
        val SHEET_MUSIC_PDF_BACKGROUND_USE_SYSTEM = Util.booleanKey("sheetMusicPdfBackgroundUseSystem")
        val SHEET_MUSIC_ACCOMPANIST_PDF_BACKGROUND_USE_SYSTEM = Util.booleanKey("sheetMusicAccompanistPdfBackgroundUseSystem")
        val BANNER_SYNC_ETAG = Util.stringKey("bannerSyncETag")
        val FEATURED_STUDY_PLANS_SYNC_ETAG = Util.stringKey("featuredStudyPlansSyncEtag")
        val FEATURED_STUDY_PLANS_LANGUAGES_SYNC_ETAG = Util.stringKey("featuredStudyPlansLanguagesSyncEtag")
        val SEARCH_TERM_LANGUAGE_SYNC_ETAG = Util.stringKey("searchTermLanguageSyncETag")
        val SEARCH_TERM_SYNC_ETAG = Util.stringKey("searchTermSyncETag")
        val PATRIARCHAL_BLESSING_LIST_ETAG = Util.stringKey("patriarchalBlessingListEtag")
        val PATRIARCHAL_BLESSING_STATUS_ETAG = Util.stringKey("patriarchalBlessingStatusEtag")
        val IMAGE_OF_THE_WEEK_LIST_ETAG = Util.stringKey("imageOfTheWeekListETag")
        val SACRED_MUSIC_PUBLICATION_SLUGS_ETAG = Util.stringKey("sacredMusicPublicationSlugsETag")
        val SACRED_MUSIC_SONG_SLUGS_ETAG = Util.stringKey("sacredMusicSongSlugsETag")
        val RELATED_CONTENT_ANNOTATIONS_FILTER_ENABLED = Util.booleanKey("relatedContentAnnotationsFilterEnabled")
        val RELATED_CONTENT_FOOTNOTES_FILTER_ENABLED = Util.booleanKey("relatedContentFootnotesFilterEnabled")
        val RELATED_CONTENT_VIDEOS_FILTER_ENABLED = Util.booleanKey("relatedContentVideosFilterEnabled")
        val RELATED_CONTENT_IMAGES_FILTER_ENABLED = Util.booleanKey("relatedContentImagesFilterEnabled")
        val RELATED_CONTENT_PUBLICATIONS_FILTER_ENABLED = Util.booleanKey("relatedContentPublicationsFilterEnabled")
        val ANNOTATIONS_SYNC_DATA_TOKEN = Util.stringKey("annotationsSyncDataToken")
    }

    // Theme
    val systemThemeTypePref = DatastorePrefItem.createEnum(dataStore, Keys.SYSTEM_THEME_TYPE) { SystemThemeType.LIGHT_OR_DARK }
    val appThemeTypePref = DatastorePrefItem.createEnum(dataStore, Keys.APP_THEME_TYPE) { ThemeType.LIGHT }

    // HTML content
    val fontStyleTypePref = DatastorePrefItem.createEnum(dataStore, Keys.HTML_FONT_STYLE_TYPE) { HtmlFontStyleType.SANS_SERIF }
    val contentTextSizeTypePref = DatastorePrefItem.createEnum(dataStore, Keys.CONTENT_TEXT_SIZE_TYPE) { HtmlTextSizeType.MEDIUM }
    val contentBackgroundTypePref = DatastorePrefItem.createEnum(dataStore, Keys.CONTENT_BACKGROUND_TYPE) { HtmlBackgroundType.LIGHT }

    /**
     * Plain flags default to false unless stated otherwise. The exceptions are continuous play,
     * media sort by size, show music as sheet and the related-content filters, which start true.
     */
    val listModePref = DatastorePrefItem.create(dataStore, Keys.LIST_MODE, false)
    val hideFootnotesPref = DatastorePrefItem.create(dataStore, Keys.HIDE_FOOTNOTES, false)
    val showArchivedContentPref = DatastorePrefItem.create(dataStore, Keys.SHOW_ARCHIVED_CONTENT, false)
    val offlineSearchEnabledPref = DatastorePrefItem.create(dataStore, Keys.OFFLINE_SEARCH_ENABLED, false)
    val limitMobileNetworkPref = DatastorePrefItem.create(dataStore, Keys.LIMIT_MOBILE_NETWORK, false)
    /**
     * Long counters and markers start at 0L. The value type comes from the key type in Keys, so
     * the literal must stay a Long (0L, not 0).
     */
    val annotationCountWithoutAccountPref = DatastorePrefItem.create(dataStore, Keys.ANNOTATION_COUNT_WITHOUT_ACCOUNT, 0L)
    val alarmMessageShownPref = DatastorePrefItem.create(dataStore, Keys.ALARM_MESSAGE_SHOWN, 0L)
    val notificationMessageShownPref = DatastorePrefItem.create(dataStore, Keys.NOTIFICATION_MESSAGE_SHOWN, 0L)

    // audio player
    val audioVoiceTypePref = DatastorePrefItem.createEnum(dataStore, Keys.AUDIO_VOICE_TYPE) { AudioVoiceType.MALE }
    val audioContinuousPlayPref = DatastorePrefItem.create(dataStore, Keys.AUDIO_CONTINUOUS_PLAY, true)
    val audioPlaybackSpeedTypePref =
        DatastorePrefItem.createEnum(dataStore, Keys.AUDIO_PLAYBACK_SPEED_TYPE) { AudioPlaybackSpeedType.NORMAL }
    val audioPlaybackSpeedCustomPref =
        DatastorePrefLocalDateItem(dataStore, Keys.AUDIO_PLAYBACK_SPEED_CUSTOM, 1)

    // music player
    val audioMusicVoiceTypePref = DatastorePrefItem.createEnum(dataStore, Keys.AUDIO_MUSIC_VOICE_TYPE) { AudioVoiceType.MALE }
    val audioMusicContinuousPlayPref = DatastorePrefItem.create(dataStore, Keys.AUDIO_MUSIC_CONTINUOUS_PLAY, true)
    val audioMusicPlaybackSpeedTypePref =
        DatastorePrefItem.createEnum(dataStore, Keys.AUDIO_MUSIC_PLAYBACK_SPEED_TYPE) { AudioPlaybackSpeedType.NORMAL }
    val audioMusicPlaybackSpeedCustomPref =
        DatastorePrefLocalDateItem(dataStore, Keys.AUDIO_MUSIC_PLAYBACK_SPEED_CUSTOM, 1)

    val audioTextToSpeechPlaybackSpeedTypePref =
        DatastorePrefItem.createEnum(dataStore, Keys.AUDIO_TEXT_TO_SPEECH_PLAYBACK_SPEED_TYPE) { AudioPlaybackSpeedType.NORMAL }
    /**
     * The one playback speed stored as a float. 1f is the default here.
     */
    val audioTextToSpeechPlaybackSpeedCustomPref =
        DatastorePrefItem.create(dataStore, Keys.AUDIO_TEXT_TO_SPEECH_PLAYBACK_SPEED_CUSTOM, 1f)

    /**
     * The log level is stored as raw text, so the default "NONE" must match whatever spelling the
     * reader of this item expects.
     */
    val httpLogLevelPref = DatastorePrefItem.create(dataStore, Keys.HTTP_LOG_LEVEL, "NONE")
    val initialStartupCompletedPref = DatastorePrefItem.create(dataStore, Keys.INITIAL_STARTUP_COMPLETED, false)
    val initialContentDownloadedPref = DatastorePrefItem.create(dataStore, Keys.INITIAL_CONTENT_DOWNLOADED, false)
    init {
        DatastorePrefItem.create(dataStore, Keys.INITIAL_FILESYSTEM_CHECKED, false)
    }
    /**
     * Starts at 2, not 0, unlike the other version items below.
     */
    val workSchedulerVersionPref = DatastorePrefItem.create(dataStore, Keys.WORK_SCHEDULER_VERSION, 2)
    /**
     * 0 is the value until a version code is written, and it compares lower than any positive
     * version code.
     */
    val lastInstalledVersionCodePref = DatastorePrefItem.create(dataStore, Keys.LAST_INSTALLED_VERSION_CODE, 0)
    val languageListVersionPref = DatastorePrefItem.create(dataStore, Keys.LANGUAGE_LIST_VERSION, 0)
    val stylesVersionPref = DatastorePrefItem.create(dataStore, Keys.CONTENT_STYLES_VERSION, 0)
    val fontsVersionPref = DatastorePrefItem.create(dataStore, Keys.CONTENT_FONTS_VERSION, 0)

    /**
     * Built with only the store and a key. Unlike the create calls, no default is given at this
     * site.
     */
    val lastCatalogUpdateDateTimePref =
        TokenData(dataStore, Keys.LAST_CATALOG_UPDATE_DATE_TIME)
    val lastStylesUpdateDateTimePref =
        TokenData(dataStore, Keys.LAST_STYLES_UPDATE_DATE_TIME)
    val lastFontsUpdateTimePref =
        TokenData(dataStore, Keys.LAST_FONTS_UPDATE_DATE_TIME)
    val lastLanguageUpdateDateTimePref =
        TokenData(dataStore, Keys.LAST_LANGUAGE_UPDATE_DATE_TIME)
    /**
     * Both force-update dates default to an empty string rather than to a date value.
     */
    val lastForceAllCatalogUpdateDatePref = DatastorePrefItem.create(dataStore, Keys.LAST_FORCE_ALL_CATALOG_UPDATE_DATE, "")
    val lastForceAllContentUpdateDatePref = DatastorePrefItem.create(dataStore, Keys.LAST_FORCE_ALL_CONTENT_UPDATE_DATE, "")
    val lastForceAllCatalogUpdateForNewContentDatePref =
        TokenData(dataStore, Keys.LAST_FORCE_ALL_CATALOG_UPDATE_FOR_NEW_CONTENT_DATE)

    /**
     * A stored string is turned into the value class through createValue, and written back from
     * it.value. The two lambdas must round-trip, or a saved screen id will not read back as the
     * same value.
     */
    val lastVisibleScreenIdPref = DatastorePrefItem.createValueClass(
        dataStore,
        Keys.LAST_VISIBLE_SCREEN_ID,
        { HomeScreenScaffoldUiState.tempForScreenId.createValue(it) },
        { it.value }
    )

    val sidebarOpenedWhenPinnedPref = DatastorePrefItem.create(dataStore, Keys.SIDEBAR_OPENED_WHEN_PINNED, false)
    val recentHighlightsPref = DatastorePrefItem.create(dataStore, Keys.RECENT_HIGHLIGHTS, "")
    /**
     * The sync token starts as the text "0", the same default the ETag items below use, not as an
     * empty string.
     */
    val annotationsSyncDataTokenPref = DatastorePrefItem.create(dataStore, Keys.ANNOTATIONS_SYNC_DATA_TOKEN, "0")
    val mediaSortBySizePref = DatastorePrefItem.create(dataStore, Keys.MEDIA_SORT_BY_SIZE, true)
    val tagSortTypePref = DatastorePrefItem.createEnum(dataStore, Keys.TAG_SORT_TYPE) { TagSortType.Name }
    val folderSortTypePref = DatastorePrefItem.createEnum(dataStore, Keys.FOLDER_SORT_TYPE) { FolderSortType.Name }
    /**
     * The default uses creation date, while tags and folders default to sorting by name.
     */
    val playlistsSortTypePref = DatastorePrefItem.createEnum(dataStore, Keys.PLAYLISTS_SORT_TYPE) { PlaylistsSortType.CreateDate }
    val lastConferenceTabIndexPref = DatastorePrefItem.create(dataStore, Keys.LAST_CONFERENCE_TAB_INDEX, 0)
    val lastContentDirectoryMusicTabIndexPref =
        DatastorePrefItem.create(dataStore, Keys.LAST_CONTENT_DIRECTORY_MUSIC_TAB_INDEX, 0)
    val lastContentDirectoryCategoryTabIndexPref =
        DatastorePrefItem.create(dataStore, Keys.LAST_CONTENT_DIRECTORY_CATEGORY_TAB_INDEX, 0)
    /**
     * Defaults to 3 items.
     */
    val continueReadingItemCountPref =
        DatastorePrefItem.create(dataStore, Keys.CONTINUE_READING_ITEM_COUNT, 3)
    init {
        DatastorePrefItem.create(dataStore, Keys.LAST_ERROR_DATE_TIME, 0L)
    }
    val lastDownloadFailedErrorMessagePref =
        DatastorePrefItem.create(dataStore, Keys.LAST_DOWNLOAD_FAILED_ERROR_MESSAGE, "")

    val simpleReaderModePref = DatastorePrefItem.create(dataStore, Keys.SIMPLE_READER_MODE, false)
    val currentComeFollowMeStudyPlanChecksumPref = DatastorePrefItem.create(dataStore, Keys.CURRENT_COME_FOLLOW_ME_STUDY_PLAN_CHECKSUM, "")
    /**
     * Same round-trip rule as lastVisibleScreenIdPref: createValue on read and .value on write
     * must agree for a stored id to survive a restart.
     */
    val currentComeFollowMeCardLinkedStudyPlanIdPref = DatastorePrefItem.createValueClass(
        dataStore,
        Keys.CURRENT_COME_FOLLOW_ME_CARD_LINKED_STUDY_PLAN_ID,
        { ComeFollowMeHomeCardState.tempCardLinkedStudyPlanId.createValue(it) },
        { it.value }
    )
    /**
     * Here the conversion is the createImageAssetIdValue extension on the stored string, rather
     * than a createValue call.
     */
    val currentComeFollowMeWidgetImageAssetIdPref = DatastorePrefItem.createValueClass(
        dataStore,
        Keys.CURRENT_COME_FOLLOW_ME_WIDGET_IMAGE_ASSET_ID,
        { it.createImageAssetIdValue() },
        { it.value }
    )
    /**
     * Width and height both default to -1 until a size is stored. Keep the pair in step when
     * writing.
     */
    val currentComeFollowMeWidgetImageAssetWidthPref = DatastorePrefItem.create(dataStore, Keys.CURRENT_COME_FOLLOW_ME_WIDGET_WIDTH, -1)
    val currentComeFollowMeWidgetImageAssetHeightPref = DatastorePrefItem.create(dataStore, Keys.CURRENT_COME_FOLLOW_ME_WIDGET_HEIGHT, -1)

    /**
     * Every ETag item starts at "0", not an empty string. A new ETag item should use the same
     * default if callers compare against it.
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
     * Defaults to 0.65f rather than 1f.
     */
    val musicXmlSheetMagnificationPref = DatastorePrefItem.create(dataStore, Keys.MUSICXML_SHEET_MAGNIFICATION, 0.65f)

    /**
     * These items receive the whole preferences object in both directions instead of a single key.
     * The settings type decides which entries it reads in fromPreferences and writes in writeTo.
     */
    val displayOptionsContentSettingsPref = Safelist(
        dataStore,
        { preferences -> ContentSettings.fromPreferences(preferences) },
        { preferences, settings -> settings.writeTo(preferences) }
    )

    val displayOptionsExtraContentSettingsPref = Safelist(
        dataStore,
        { preferences -> ExtraContentSettings.fromPreferences(preferences) },
        { preferences, settings -> settings.writeTo(preferences) }
    )

    /**
     * The standard and accompanist display types both default to PDF.
     */
    val contentSheetMusicDisplayTypePref = DatastorePrefItem.createEnum(dataStore, Keys.SHEET_MUSIC_DISPLAY_TYPE) { SheetMusicDisplayType.PDF }

    val displayOptionsMusicXmlSettingsPref = Safelist(
        dataStore,
        { preferences -> FormattedSettings.fromPreferences(preferences) },
        { preferences, settings -> settings.writeTo(preferences) }
    )

    val displayOptionsPdfSettingsPref = Safelist(
        dataStore,
        { preferences -> FormattedSettings.fromPreferences(preferences) },
        { preferences, settings -> settings.writeTo(preferences) }
    )

    val accompanistSheetMusicDisplayTypePref = DatastorePrefItem.createEnum(dataStore, Keys.SHEET_MUSIC_ACCOMPANIST_DISPLAY_TYPE) { SheetMusicDisplayType.PDF }

    val displayOptionsAccompanistMusicXmlSettingsPref = Safelist(
        dataStore,
        { preferences -> FormattedSettings.fromPreferences(preferences) },
        { preferences, settings -> settings.writeTo(preferences) }
    )

    val displayOptionsAccompanistPdfSettingsPref = Safelist(
        dataStore,
        { preferences -> FormattedSettings.fromPreferences(preferences) },
        { preferences, settings -> settings.writeTo(preferences) }
    )

    /**
     * All related-content filters start enabled, so every kind of related content shows until the
     * user turns one off.
     */
    val relatedContentAnnotationsFilterEnabledPref = DatastorePrefItem.create(dataStore, Keys.RELATED_CONTENT_ANNOTATIONS_FILTER_ENABLED, true)
    val relatedContentFootnotesFilterEnabledPref = DatastorePrefItem.create(dataStore, Keys.RELATED_CONTENT_FOOTNOTES_FILTER_ENABLED, true)
    val relatedContentVideosFilterEnabledPref = DatastorePrefItem.create(dataStore, Keys.RELATED_CONTENT_VIDEOS_FILTER_ENABLED, true)
    val relatedContentImagesFilterEnabledPref = DatastorePrefItem.create(dataStore, Keys.RELATED_CONTENT_IMAGES_FILTER_ENABLED, true)
    val relatedContentPublicationsFilterEnabledPref = DatastorePrefItem.create(dataStore, Keys.RELATED_CONTENT_PUBLICATIONS_FILTER_ENABLED, true)

    val initialHomeScreenCreatedPref = DatastorePrefItem.create(dataStore, Keys.INITIAL_HOME_SCREEN_CREATED, false)
    val accountCardDismissedPref = DatastorePrefItem.create(dataStore, Keys.ACCOUNT_CARD_DISMISSED, false)
    init {
        DatastorePrefItem.create(dataStore, Keys.TRAINING_FULLSCREEN_HELP_SHOWN, false)
    }
}
