/*
 * Keeps device-wide settings in a Preferences DataStore file named "device". Each setting is a
 * DatastorePrefItem built by a companion factory from a typed key in Keys plus a default or a pair
 * of conversions. Every item shares one DataStore, reached through the Context extension delegate.
 * On first use that store brings in the legacy SharedPreferences, and a corrupt file is replaced
 * with empty preferences, so every item then reads its fallback. Enum settings are stored by
 * constant name and parsed back with valueOf; the custom items read several keys into one settings
 * object. Because several items share keys, a write through one shows up in the others, and
 * clearAll and clearAnnotationsSyncDataToken edit that same store directly.
 */
package org.valnoria.ldssa.model.datastore

import android.app.Application
import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import java.util.UUID

import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.datastore.datastoreitem.DatastorePrefItem.Companion.create
import org.valnoria.ldssa.model.datastore.datastoreitem.DatastorePrefItem.Companion.createCustom
import org.valnoria.ldssa.model.datastore.datastoreitem.DatastorePrefItem.Companion.createEnum
import org.valnoria.ldssa.model.datastore.datastoreitem.DatastorePrefItem.Companion.createValueClass
import org.valnoria.ldssa.model.prefs.type.ContentBackgroundType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType

/**
 * Property initializers run in declaration order at construction, and the first one already reads
 * application.dataStore, so the DataStore instance exists once the constructor returns. File reads
 * and migrations still wait for the first data access. Keeping the Application also lets the text
 * size fallback read the tablet resource on every read rather than once.
 */
class DevicePreferenceDataSource(private val application: Application) {

    /**
     * The extension is declared inside the class so the migration can use application.packageName.
     * The delegate builds the store from the application context and reuses it on later accesses.
     * The migration copies entries from the SharedPreferences file named after the package with
     * the _preferences suffix, which is Android's default shared preferences name; this happens
     * before the first read of this store completes.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "device",
        produceMigrations = { applicationContext ->
            listOf(
                SharedPreferencesMigration(applicationContext, application.packageName + "_preferences"),
            )
        },
        corruptionHandler = ReplaceFileCorruptionHandler { ex ->
            LogUtil.error("PreferenceDataSource", "PreferenceDataStore is corrupt", ex)
            // Returning emptyPreferences makes the handler replace the unreadable contents, so
            // every item falls back to its default until new values are written. The exception is
            // only logged, not rethrown.
            emptyPreferences()
        }
    )

    /**
     * typeFunc gets the stored constant name, or null when the key is absent, and maps null to the
     * fallback. An empty store therefore reads SystemThemeType.DEFAULT.
     */
    val systemThemeTypePref = createEnum(
        dataStore = application.dataStore,
        key = Keys.SYSTEM_THEME_TYPE,
        typeFunc = { type -> type?.let { SystemThemeType.valueOf(it) } ?: SystemThemeType.DEFAULT }
    )

    /**
     * An absent entry reads as ThemeType.LIGHT.
     */
    val appThemeTypePref = createEnum(
        dataStore = application.dataStore,
        key = Keys.APP_THEME_TYPE,
        typeFunc = { type -> type?.let { ThemeType.valueOf(it) } ?: ThemeType.LIGHT }
    )

    /**
     * This item shares HTML_FONT_STYLE_TYPE with both display options content items, so a font
     * written through any of them shows up in all three reads.
     */
    val fontStyleTypePref = createEnum(
        dataStore = application.dataStore,
        key = Keys.HTML_FONT_STYLE_TYPE,
        typeFunc = { type -> type?.let { FontStyleType.valueOf(it) } ?: SettingsDefaults.FONT_STYLE }
    )

    /**
     * The fallback is worked out on each read from R.bool.tablet, so it follows the current
     * resource configuration. Example: with no stored value, or a name that is not a
     * ContentTextSizeType constant, a tablet gets L and other devices get M.
     * displayOptionsContentSettingsPref reads and writes the same key with the same fallback.
     */
    val contentTextSizeTypePref = createEnum(
        dataStore = application.dataStore,
        key = Keys.CONTENT_TEXT_SIZE_TYPE,
        typeFunc = { type ->
            val defaultSize = if (application.resources.getBoolean(R.bool.tablet)) ContentTextSizeType.L else ContentTextSizeType.M
            // missing or unknown stored values fall back to the default size
            type?.let { try { ContentTextSizeType.valueOf(it) } catch (e: IllegalArgumentException) { null } } ?: defaultSize
        }
    )

    /**
     * This item shares CONTENT_BACKGROUND_TYPE with displayOptionsContentSettingsPref; the PDF
     * sheet music backgrounds use separate keys.
     */
    val contentBackgroundTypePref = createEnum(
        dataStore = application.dataStore,
        key = Keys.CONTENT_BACKGROUND_TYPE,
        typeFunc = { type -> type?.let { ContentBackgroundType.valueOf(it) } ?: ContentBackgroundType.LIGHT }
    )

    /**
     * Plain items pair a typed key with a default of the same type, which stands in for an absent
     * entry, including after clearAll.
     */
    val listModePref = create(
        dataStore = application.dataStore,
        key = Keys.LIST_MODE,
        default = false
    )

    val hideFootnotesPref = create(
        dataStore = application.dataStore,
        key = Keys.HIDE_FOOTNOTES,
        default = false
    )

    val showArchivedContentPref = create(
        dataStore = application.dataStore,
        key = Keys.SHOW_ARCHIVED_CONTENT,
        default = false
    )

    val offlineSearchEnabledPref = create(
        dataStore = application.dataStore,
        key = Keys.OFFLINE_SEARCH_ENABLED,
        default = false
    )

    val limitMobileNetworkPref = create(
        dataStore = application.dataStore,
        key = Keys.LIMIT_MOBILE_NETWORK,
        default = false
    )

    /**
     * The count is stored under a long key and reads 0L until a value is saved.
     */
    val annotationCountWithoutAccountPref = create(
        dataStore = application.dataStore,
        key = Keys.ANNOTATION_COUNT_WITHOUT_ACCOUNT,
        default = 0L
    )

    /**
     * The speech voice and the music voice use separate keys with the same
     * UserVoiceType.DEFAULT_TYPE fallback, so the two choices stay independent.
     */
    val audioVoiceTypePref = createEnum(
        dataStore = application.dataStore,
        key = Keys.AUDIO_VOICE_TYPE,
        typeFunc = { type -> type?.let { UserVoiceType.valueOf(it) } ?: UserVoiceType.DEFAULT_TYPE }
    )

    /**
     * Continuous play reads true while unset; the music counterpart below does the same under its
     * own key.
     */
    val audioContinuousPlayPref = create(
        dataStore = application.dataStore,
        key = Keys.AUDIO_CONTINUOUS_PLAY,
        default = true
    )

    /**
     * An absent speed type falls back to SettingsDefaults.AUDIO_PLAYBACK_SPEED_TYPE; the music
     * player's type has its own default constant.
     */
    val audioPlaybackSpeedTypePref = createEnum(
        dataStore = application.dataStore,
        key = Keys.AUDIO_PLAYBACK_SPEED_TYPE,
        typeFunc = { type -> type?.let { PlaybackSpeedType.valueOf(it) } ?: SettingsDefaults.AUDIO_PLAYBACK_SPEED_TYPE }
    )

    /**
     * The custom speed goes through createDouble over a string key, so the number is persisted as
     * text and converted by that factory. No default is passed here.
     */
    val audioPlaybackSpeedCustomPref = createDouble(
        dataStore = application.dataStore,
        key = Keys.AUDIO_PLAYBACK_SPEED_CUSTOM
    )

    val audioMusicVoiceTypePref = createEnum(
        dataStore = application.dataStore,
        key = Keys.AUDIO_MUSIC_VOICE_TYPE,
        typeFunc = { type -> type?.let { UserVoiceType.valueOf(it) } ?: UserVoiceType.DEFAULT_TYPE }
    )

    val audioMusicContinuousPlayPref = create(
        dataStore = application.dataStore,
        key = Keys.AUDIO_MUSIC_CONTINUOUS_PLAY,
        default = true
    )

    val audioMusicPlaybackSpeedTypePref = createEnum(
        dataStore = application.dataStore,
        key = Keys.AUDIO_MUSIC_PLAYBACK_SPEED_TYPE,
        typeFunc = { type -> type?.let { PlaybackSpeedType.valueOf(it) } ?: SettingsDefaults.AUDIO_MUSIC_PLAYBACK_SPEED_TYPE }
    )

    /**
     * This is the music counterpart of audioPlaybackSpeedCustomPref, kept under its own string
     * key.
     */
    val audioMusicPlaybackSpeedCustomPref = createDouble(
        dataStore = application.dataStore,
        key = Keys.AUDIO_MUSIC_PLAYBACK_SPEED_CUSTOM
    )

    /**
     * With no stored level, debug builds fall back to LogLevel.Headers and other builds to
     * LogLevel.None. BuildConfig.DEBUG is fixed at build time, so each build has one fallback.
     */
    val httpLogLevelPref = createEnum(
        dataStore = application.dataStore,
        key = Keys.HTTP_LOG_LEVEL,
        typeFunc = { type -> type?.let { LogLevel.valueOf(it) } ?: if (BuildConfig.DEBUG) LogLevel.Headers else LogLevel.None }
    )

    /**
     * The initial* flags read false until they are set, and they read false again after clearAll.
     */
    val initialStartupCompletedPref = create(
        dataStore = application.dataStore,
        key = Keys.INITIAL_STARTUP_COMPLETED,
        default = false
    )

    val initialContentDownloadedPref = create(
        dataStore = application.dataStore,
        key = Keys.INITIAL_CONTENT_DOWNLOADED,
        default = false
    )

    val initialFilesystemCheckedPref = create(
        dataStore = application.dataStore,
        key = Keys.INITIAL_FILESYSTEM_CHECKED,
        default = false
    )

    /**
     * This reads 2 while nothing is stored.
     */
    val workSchedulerVersionPref = create(
        dataStore = application.dataStore,
        key = Keys.WORK_SCHEDULER_VERSION,
        default = 2
    )

    /**
     * The version counters below read 0 until a version number is saved.
     */
    val lastInstalledVersionCodePref = create(
        dataStore = application.dataStore,
        key = Keys.LAST_INSTALLED_VERSION_CODE,
        default = 0
    )

    val languageListVersionPref = create(
        dataStore = application.dataStore,
        key = Keys.LANGUAGE_LIST_VERSION,
        default = 0
    )

    val stylesVersionPref = create(
        dataStore = application.dataStore,
        key = Keys.CONTENT_STYLES_VERSION,
        default = 0
    )

    val fontsVersionPref = create(
        dataStore = application.dataStore,
        key = Keys.CONTENT_FONTS_VERSION,
        default = 0
    )

    /**
     * These timestamps go through createLocalDateTime over string keys whose stored names end in
     * Text, so each date-time is kept as text and converted by that factory.
     */
    val lastCatalogUpdateDateTimePref = createLocalDateTime(
        dataStore = application.dataStore,
        key = Keys.LAST_CATALOG_UPDATE_DATE_TIME
    )

    val lastStylesUpdateDateTimePref = createLocalDateTime(
        dataStore = application.dataStore,
        key = Keys.LAST_STYLES_UPDATE_DATE_TIME
    )

    val lastFontsUpdateTimePref = createLocalDateTime(
        dataStore = application.dataStore,
        key = Keys.LAST_FONTS_UPDATE_DATE_TIME
    )

    val lastLanguageUpdateDateTimePref = createLocalDateTime(
        dataStore = application.dataStore,
        key = Keys.LAST_LANGUAGE_UPDATE_DATE_TIME
    )

    /**
     * These two force-update dates are plain strings that default to empty.
     * lastForceAllCatalogUpdateForNewContentDatePref below instead goes through
     * createLocalDateTime, so the stored text of each must stay in the form its own reader
     * expects.
     */
    val lastForceAllCatalogUpdateDatePref = create(
        dataStore = application.dataStore,
        key = Keys.LAST_FORCE_ALL_CATALOG_UPDATE_DATE,
        default = ""
    )

    val lastForceAllContentUpdateDatePref = create(
        dataStore = application.dataStore,
        key = Keys.LAST_FORCE_ALL_CONTENT_UPDATE_DATE,
        default = ""
    )

    val lastForceAllCatalogUpdateForNewContentDatePref = createLocalDateTime(
        dataStore = application.dataStore,
        key = Keys.LAST_FORCE_ALL_CATALOG_UPDATE_FOR_NEW_CONTENT_DATE
    )

    /**
     * The two positional lambdas convert in opposite directions: the first wraps the stored string
     * in ScreenId, and the second unwraps value for writing.
     */
    val lastVisibleScreenIdPref = createValueClass(
        dataStore = application.dataStore,
        key = Keys.LAST_VISIBLE_SCREEN_ID,
        { ScreenId(it) },
        { it.value }
    )

    val sidebarPinnedPref = create(
        dataStore = application.dataStore,
        key = Keys.SIDEBAR_PINNED,
        default = false
    )

    val sidebarOpenedWhenPinnedPref = create(
        dataStore = application.dataStore,
        key = Keys.SIDEBAR_OPENED_WHEN_PINNED,
        default = false
    )

    val recentHighlightsPref = create(
        dataStore = application.dataStore,
        key = Keys.RECENT_HIGHLIGHTS,
        default = ""
    )

    /**
     * The default is "0", the same value clearAnnotationsSyncDataToken writes, so a cleared token
     * and a never-set one read alike.
     */
    val annotationsSyncDataTokenPref = create(
        dataStore = application.dataStore,
        key = Keys.ANNOTATIONS_SYNC_DATA_TOKEN,
        default = "0"
    )

    val mediaSortBySizePref = create(
        dataStore = application.dataStore,
        key = Keys.MEDIA_SORT_BY_SIZE,
        default = true
    )

    /**
     * Tags are sorted by LAST_TAGGED_DATE until another sort type is saved; the notebook sort
     * below falls back to LAST_MODIFIED_DATE.
     */
    val tagSortTypePref = createEnum(
        dataStore = application.dataStore,
        key = Keys.TAG_SORT_TYPE,
        typeFunc = { type -> type?.let { TagSortType.valueOf(it) } ?: TagSortType.LAST_TAGGED_DATE }
    )

    val notebookSortTypePref = createEnum(
        dataStore = application.dataStore,
        key = Keys.NOTEBOOK_SORT_TYPE,
        typeFunc = { type -> type?.let { NotebookSortType.valueOf(it) } ?: NotebookSortType.LAST_MODIFIED_DATE }
    )

    /**
     * The tab indices read 0 until a tab position is saved, each under its own key.
     */
    val lastConferenceTabIndexPref = create(
        dataStore = application.dataStore,
        key = Keys.LAST_CONFERENCE_TAB_INDEX,
        default = 0
    )

    val lastContentDirectoryMusicTabIndexPref = create(
        dataStore = application.dataStore,
        key = Keys.LAST_CONTENT_DIRECTORY_MUSIC_TAB_INDEX,
        default = 0
    )

    val lastContentDirectoryCategoryTabIndexPref = create(
        dataStore = application.dataStore,
        key = Keys.LAST_CONTENT_DIRECTORY_CATEGORY_TAB_INDEX,
        default = 0
    )

    /**
     * This reads 3 until another count is stored.
     */
    val continueReadingItemCountPref = create(
        dataStore = application.dataStore,
        key = Keys.CONTINUE_READING_ITEM_COUNT,
        default = 3
    )

    /**
     * The value is a Long under a long key and reads 0L while unset.
     */
    val lastErrorDateTimeMillisPref = create(
        dataStore = application.dataStore,
        key = Keys.LAST_ERROR_DATE_TIME,
        default = 0L
    )

    val lastDownloadFailedErrorMessagePref = create(
        dataStore = application.dataStore,
        key = Keys.LAST_DOWNLOAD_FAILED_ERROR_MESSAGE,
        default = ""
    )

    val simpleReaderModePref = create(
        dataStore = application.dataStore,
        key = Keys.SIMPLE_READER_MODE,
        default = false
    )

    val currentComeFollowMeStudyPlanChecksumPref = create(
        dataStore = application.dataStore,
        key = Keys.CURRENT_COME_FOLLOW_ME_STUDY_PLAN_CHECKSUM,
        default = ""
    )

    /**
     * A null stored string stays null instead of being parsed, and a present one is parsed with
     * UUID.fromString. Writes use the UUID's toString, whose canonical form fromString reads back,
     * so the value round-trips.
     */
    val currentComeFollowMeCardLinkedStudyPlanIdPref = createValueClass(
        dataStore = application.dataStore,
        key = Keys.CURRENT_COME_FOLLOW_ME_CARD_LINKED_STUDY_PLAN_ID,
        { id -> id?.let { StudyPlanId(UUID.fromString(it)) } },
        { it.value.toString() }
    )

    /**
     * The pattern is the same for the image asset: a present string is wrapped in ContentId, null
     * stays null, and writes store value.
     */
    val currentComeFollowMeWidgetImageAssetIdPref = createValueClass(
        dataStore = application.dataStore,
        key = Keys.CURRENT_COME_FOLLOW_ME_WIDGET_IMAGE_ASSET_ID,
        { id -> id?.let { ContentId(it) } },
        { it.value }
    )

    /**
     * Width and height read -1 until saved. They sit under separate int keys, so each one is
     * written on its own.
     */
    val currentComeFollowMeWidgetImageAssetWidthPref = create(
        dataStore = application.dataStore,
        key = Keys.CURRENT_COME_FOLLOW_ME_WIDGET_WIDTH,
        default = -1
    )

    val currentComeFollowMeWidgetImageAssetHeightPref = create(
        dataStore = application.dataStore,
        key = Keys.CURRENT_COME_FOLLOW_ME_WIDGET_HEIGHT,
        default = -1
    )

    /**
     * Every ETag item defaults to the string "0", so reads return "0" until a tag has been saved.
     */
    val bannerSyncETagPref = create(
        dataStore = application.dataStore,
        key = Keys.BANNER_SYNC_ETAG,
        default = "0"
    )

    val featuredStudyPlansSyncETagPref = create(
        dataStore = application.dataStore,
        key = Keys.FEATURED_STUDY_PLANS_SYNC_ETAG,
        default = "0"
    )

    val featuredStudyPlansLanguagesSyncETagPref = create(
        dataStore = application.dataStore,
        key = Keys.FEATURED_STUDY_PLANS_LANGUAGES_SYNC_ETAG,
        default = "0"
    )

    val searchTermLanguageSyncETagPref = create(
        dataStore = application.dataStore,
        key = Keys.SEARCH_TERM_LANGUAGE_SYNC_ETAG,
        default = "0"
    )

    val searchTermSyncETagPref = create(
        dataStore = application.dataStore,
        key = Keys.SEARCH_TERM_SYNC_ETAG,
        default = "0"
    )

    val patriarchalBlessingListETagPref = create(
        dataStore = application.dataStore,
        key = Keys.PATRIARCHAL_BLESSING_LIST_ETAG,
        default = "0"
    )

    val patriarchalBlessingStatusETagPref = create(
        dataStore = application.dataStore,
        key = Keys.PATRIARCHAL_BLESSING_STATUS_ETAG,
        default = "0"
    )

    val showMusicAsSheetMusicPref = create(
        dataStore = application.dataStore,
        key = Keys.SHOW_MUSIC_AS_SHEET,
        default = true
    )

    /**
     * MUSICXML_SHEET_MAGNIFICATION and SHEET_MUSICXML_MAGNIFICATION both use the stored name
     * musicXmlSheetMagnification, so this item and displayOptionsMusicXmlSettingsPref read and
     * write one entry. While that entry is absent, this item yields 0.65f and the display options
     * item yields SettingsDefaults.ZOOM.
     */
    val musicXmlSheetMagnificationPref = create(
        dataStore = application.dataStore,
        key = Keys.MUSICXML_SHEET_MAGNIFICATION,
        default = 0.65f
    )

    /**
     * This item combines four keys into one ContentDisplayOptionsSettings. Each enum read wraps
     * valueOf in a catch, so an unrecognised name falls back like a missing one; for example, a
     * stored background that is not a ContentBackgroundType constant reads as LIGHT. The text size
     * fallback repeats the tablet check from contentTextSizeTypePref, and useSystemBackground
     * reads true when absent. saveKey writes every field, with enums stored by name, so the
     * single-value items on the same keys see the change.
     */
    val displayOptionsContentSettingsPref = createCustom(
        dataStore = application.dataStore,
        getKey = { preferences ->
            ContentDisplayOptionsSettings(
                textSize = preferences[Keys.CONTENT_TEXT_SIZE_TYPE]?.let { try { ContentTextSizeType.valueOf(it) } catch (e: IllegalArgumentException) { null } } ?: if (application.resources.getBoolean(R.bool.tablet)) ContentTextSizeType.L else ContentTextSizeType.M,
                background = preferences[Keys.CONTENT_BACKGROUND_TYPE]?.let { try { ContentBackgroundType.valueOf(it) } catch (e: IllegalArgumentException) { null } } ?: ContentBackgroundType.LIGHT,
                useSystemBackground = preferences[Keys.CONTENT_BACKGROUND_USE_SYSTEM] ?: true,
                fontStyle = preferences[Keys.HTML_FONT_STYLE_TYPE]?.let { try { FontStyleType.valueOf(it) } catch (e: IllegalArgumentException) { null } } ?: SettingsDefaults.FONT_STYLE,
            )
        },
        saveKey = { preferences, value ->
            preferences[Keys.CONTENT_TEXT_SIZE_TYPE] = value.textSize.name
            preferences[Keys.CONTENT_BACKGROUND_TYPE] = value.background.name
            preferences[Keys.CONTENT_BACKGROUND_USE_SYSTEM] = value.useSystemBackground
            preferences[Keys.HTML_FONT_STYLE_TYPE] = value.fontStyle.name
        },
    )

    /**
     * This builds a second settings object from the same text size and font keys. The text size is
     * passed through convertZoomToExtraContentFontSize, falling back to SettingsDefaults.ZOOM, and
     * the font falls back to SERIF rather than SettingsDefaults.FONT_STYLE. saveKey does nothing,
     * so this item only reflects values that other items write under those keys.
     */
    val displayOptionsExtraContentSettingsPref = createCustom(
        dataStore = application.dataStore,
        getKey = { preferences ->
            ExtraContentDisplayOptionsSettings(
                textSize = preferences[Keys.CONTENT_TEXT_SIZE_TYPE]?.let { ContentTextSizeType.valueOf(it) }?.convertZoomToExtraContentFontSize() ?: SettingsDefaults.ZOOM,
                fontStyle = preferences[Keys.HTML_FONT_STYLE_TYPE]?.let { FontStyleType.valueOf(it) } ?: FontStyleType.SERIF,
            )
        },
        saveKey = { _, _ -> },
    )

    /**
     * The display type reads Pdf until another type is stored; the accompanist part has its own
     * key with the same fallback.
     */
    val contentSheetMusicDisplayTypePref = createEnum(
        dataStore = application.dataStore,
        key = Keys.SHEET_MUSIC_DISPLAY_TYPE,
        typeFunc = { type -> type?.let { SheetMusicDisplayType.valueOf(it) } ?: SheetMusicDisplayType.Pdf }
    )

    /**
     * This wraps the shared magnification float; musicXmlSheetMagnificationPref is the other item
     * on the same stored entry.
     */
    val displayOptionsMusicXmlSettingsPref = createCustom(
        dataStore = application.dataStore,
        getKey = { MusicXmlDisplayOptionsSettings(it[Keys.SHEET_MUSICXML_MAGNIFICATION] ?: SettingsDefaults.ZOOM) },
        saveKey = { preferences, value -> preferences[Keys.SHEET_MUSICXML_MAGNIFICATION] = value.musicXmlSheetMagnification },
    )

    /**
     * PDF sheet music keeps background and use-system keys apart from the content reader's,
     * falling back to LIGHT and true. The positional arguments are background first, then
     * useSystemBackground, and saveKey writes both.
     */
    val displayOptionsPdfSettingsPref = createCustom(
        dataStore = application.dataStore,
        getKey = { PdfDisplayOptionsSettings(it[Keys.SHEET_MUSIC_PDF_BACKGROUND_TYPE]?.let { ContentBackgroundType.valueOf(it) } ?: ContentBackgroundType.LIGHT, it[Keys.SHEET_MUSIC_PDF_BACKGROUND_USE_SYSTEM] ?: true) },
        saveKey = { preferences, value ->
            preferences[Keys.SHEET_MUSIC_PDF_BACKGROUND_TYPE] = value.background.name
            preferences[Keys.SHEET_MUSIC_PDF_BACKGROUND_USE_SYSTEM] = value.useSystemBackground
        },
    )

    val accompanistSheetMusicDisplayTypePref = createEnum(
        dataStore = application.dataStore,
        key = Keys.SHEET_MUSIC_ACCOMPANIST_DISPLAY_TYPE,
        typeFunc = { type -> type?.let { SheetMusicDisplayType.valueOf(it) } ?: SheetMusicDisplayType.Pdf }
    )

    /**
     * The accompanist MusicXML zoom has its own stored name, so it does not share the entry used
     * by the main sheet items.
     */
    val displayOptionsAccompanistMusicXmlSettingsPref = createCustom(
        dataStore = application.dataStore,
        getKey = { MusicXmlDisplayOptionsSettings(it[Keys.SHEET_MUSIC_ACCOMPANIST_XML_MAGNIFICATION] ?: SettingsDefaults.ZOOM) },
        saveKey = { preferences, value -> preferences[Keys.SHEET_MUSIC_ACCOMPANIST_XML_MAGNIFICATION] = value.musicXmlSheetMagnification },
    )

    /**
     * This mirrors displayOptionsPdfSettingsPref on the accompanist keys, so each part keeps its
     * own PDF background choice.
     */
    val displayOptionsAccompanistPdfSettingsPref = createCustom(
        dataStore = application.dataStore,
        getKey = { PdfDisplayOptionsSettings(it[Keys.SHEET_MUSIC_ACCOMPANIST_PDF_BACKGROUND_TYPE]?.let { ContentBackgroundType.valueOf(it) } ?: ContentBackgroundType.LIGHT, it[Keys.SHEET_MUSIC_ACCOMPANIST_PDF_BACKGROUND_USE_SYSTEM] ?: true) },
        saveKey = { preferences, value ->
            preferences[Keys.SHEET_MUSIC_ACCOMPANIST_PDF_BACKGROUND_TYPE] = value.background.name
            preferences[Keys.SHEET_MUSIC_ACCOMPANIST_PDF_BACKGROUND_USE_SYSTEM] = value.useSystemBackground
        },
    )

    /**
     * The related-content filter flags all read true until they are switched off, each under its
     * own key.
     */
    val relatedContentAnnotationsFilterEnabledPref = create(
        dataStore = application.dataStore,
        key = Keys.RELATED_CONTENT_ANNOTATIONS_FILTER_ENABLED,
        default = true
    )

    val relatedContentFootnotesFilterEnabledPref = create(
        dataStore = application.dataStore,
        key = Keys.RELATED_CONTENT_FOOTNOTES_FILTER_ENABLED,
        default = true
    )

    val relatedContentVideosFilterEnabledPref = create(
        dataStore = application.dataStore,
        key = Keys.RELATED_CONTENT_VIDEOS_FILTER_ENABLED,
        default = true
    )

    val relatedContentImagesFilterEnabledPref = create(
        dataStore = application.dataStore,
        key = Keys.RELATED_CONTENT_IMAGES_FILTER_ENABLED,
        default = true
    )

    val relatedContentPublicationsFilterEnabledPref = create(
        dataStore = application.dataStore,
        key = Keys.RELATED_CONTENT_PUBLICATIONS_FILTER_ENABLED,
        default = true
    )

    /**
     * These one-time flags read false until set, and again after clearAll.
     */
    val initialHomeScreenCreatedPref = create(
        dataStore = application.dataStore,
        key = Keys.INITIAL_HOME_SCREEN_CREATED,
        default = false
    )

    val accountCardDismissedPref = create(
        dataStore = application.dataStore,
        key = Keys.ACCOUNT_CARD_DISMISSED,
        default = false
    )

    val trainingFullscreenHelpShownPref = create(
        dataStore = application.dataStore,
        key = Keys.TRAINING_FULLSCREEN_HELP_SHOWN,
        default = false
    )

    /**
     * This removes every key, so each item reads its default afterwards. The delegate works from
     * the application context, so any Context passed here reaches the same store the items use.
     */
    suspend fun clearAll(context: Context) {
        context.dataStore.edit { it.clear() }
    }

    /**
     * This resets only the sync token, to the "0" that annotationsSyncDataTokenPref returns when
     * empty, and leaves every other key as it is.
     */
    suspend fun clearAnnotationsSyncDataToken() {
        application.dataStore.edit { it[Keys.ANNOTATIONS_SYNC_DATA_TOKEN] = "0" }
    }


    /**
     * The string given to each key factory is the name persisted in the file, and the factory
     * fixes the stored value type. Renaming a key or changing its type detaches it from values
     * already saved. Names are case-sensitive.
     */
    object Keys {
        val SYSTEM_THEME_TYPE = stringPreferencesKey("systemTheme")
        val APP_THEME_TYPE = stringPreferencesKey("appTheme")
        val HTML_FONT_STYLE_TYPE = stringPreferencesKey("htmlFontStyleType")
        val LAST_INSTALLED_VERSION_CODE = intPreferencesKey("lastInstalledVersionCode")
        val WORK_SCHEDULER_VERSION = intPreferencesKey("workSchedulerVersion")
        val LIMIT_MOBILE_NETWORK = booleanPreferencesKey("limitMobileNetwork")

        /**
         * These content keys are shared by the single-value items and
         * displayOptionsContentSettingsPref; only that settings item reads and writes
         * CONTENT_BACKGROUND_USE_SYSTEM.
         */
        val CONTENT_TEXT_SIZE_TYPE = stringPreferencesKey("contentTextSize")
        val CONTENT_BACKGROUND_TYPE = stringPreferencesKey("contentBackground")
        val CONTENT_BACKGROUND_USE_SYSTEM = booleanPreferencesKey("contentBackgroundUseSystem")

        val LIST_MODE = booleanPreferencesKey("listMode")
        val HIDE_FOOTNOTES = booleanPreferencesKey("hideFootnotes")
        val SHOW_ARCHIVED_CONTENT = booleanPreferencesKey("showArchivedContent")
        val OFFLINE_SEARCH_ENABLED = booleanPreferencesKey("offlineSearchEnabled")

        val ANNOTATION_COUNT_WITHOUT_ACCOUNT = longPreferencesKey("annotationCountWithoutAccount")

        val AUDIO_VOICE_TYPE = stringPreferencesKey("audioVoiceType")
        val AUDIO_PLAYBACK_SPEED_TYPE = stringPreferencesKey("audioPlaybackSpeedType")
        /**
         * The custom speed keys are string keys even though the items built on them use
         * createDouble.
         */
        val AUDIO_PLAYBACK_SPEED_CUSTOM = stringPreferencesKey("audioPlaybackSpeedCustom")
        val AUDIO_CONTINUOUS_PLAY = booleanPreferencesKey("audioContinuousPlay")

        val AUDIO_MUSIC_VOICE_TYPE = stringPreferencesKey("audioMusicVoiceType")
        val AUDIO_MUSIC_PLAYBACK_SPEED_TYPE = stringPreferencesKey("audioMusicPlaybackSpeedType")
        val AUDIO_MUSIC_PLAYBACK_SPEED_CUSTOM = stringPreferencesKey("audioMusicPlaybackSpeedCustom")
        val AUDIO_MUSIC_CONTINUOUS_PLAY = booleanPreferencesKey("audioMusicContinuousPlay")

        val HTTP_LOG_LEVEL = stringPreferencesKey("httpLogLevel")

        val INITIAL_STARTUP_COMPLETED = booleanPreferencesKey("initialStartupCompleted")
        val INITIAL_CONTENT_DOWNLOADED = booleanPreferencesKey("initialContentDownloaded")
        val INITIAL_FILESYSTEM_CHECKED = booleanPreferencesKey("initialFilesystemChecked")

        val LANGUAGE_LIST_VERSION = intPreferencesKey("languageListVersion")
        val CONTENT_STYLES_VERSION = intPreferencesKey("contentStylesVersion")
        val CONTENT_FONTS_VERSION = intPreferencesKey("contentFontsVersion")

        /**
         * These date-time keys hold text that createLocalDateTime converts.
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
         * This stored name starts with a capital letter, unlike its neighbours, and must keep that
         * spelling to find values already saved.
         */
        val NOTEBOOK_SORT_TYPE = stringPreferencesKey("NotebookSortType")

        val LAST_CONFERENCE_TAB_INDEX = intPreferencesKey("lastConferenceTabIndex")
        val LAST_CONTENT_DIRECTORY_MUSIC_TAB_INDEX = intPreferencesKey("lastContentDirectoryMusicTabIndex")
        val LAST_CONTENT_DIRECTORY_CATEGORY_TAB_INDEX = intPreferencesKey("lastContentDirectoryCategoryTabIndex")

        val LAST_ERROR_DATE_TIME = longPreferencesKey("lastErrorDateTime")
        val LAST_DOWNLOAD_FAILED_ERROR_MESSAGE = stringPreferencesKey("lastDownloadFailedErrorMessage")

        val SHOW_MUSIC_AS_SHEET = booleanPreferencesKey("showMusicAsSheetMusic")

        /**
         * This key has the same stored name as SHEET_MUSICXML_MAGNIFICATION, so both keys address
         * one float entry.
         */
        val MUSICXML_SHEET_MAGNIFICATION = floatPreferencesKey("musicXmlSheetMagnification")

        val INITIAL_HOME_SCREEN_CREATED = booleanPreferencesKey("initialHomeScreenCreated")

        val ACCOUNT_CARD_DISMISSED = booleanPreferencesKey("accountCardDismissed")

        val TRAINING_FULLSCREEN_HELP_SHOWN = booleanPreferencesKey("trainingFullscreenHelpShown")

        val CONTINUE_READING_ITEM_COUNT = intPreferencesKey("continueReadingItemCount")

        val SIMPLE_READER_MODE = booleanPreferencesKey("simpleReaderMode")

        val CURRENT_COME_FOLLOW_ME_STUDY_PLAN_CHECKSUM = stringPreferencesKey("currentComeFollowMeStudyPlanChecksum")
        val CURRENT_COME_FOLLOW_ME_CARD_LINKED_STUDY_PLAN_ID = stringPreferencesKey("currentComeFollowMeCardLinkedStudyPlanId")
        val CURRENT_COME_FOLLOW_ME_WIDGET_IMAGE_ASSET_ID = stringPreferencesKey("currentComeFollowMeWidgetImageAssetId")
        /**
         * The stored names include Image even though the constants do not; the names, not the
         * constants, locate saved values.
         */
        val CURRENT_COME_FOLLOW_ME_WIDGET_WIDTH = intPreferencesKey("currentComeFollowMeWidgetImageWidth")
        val CURRENT_COME_FOLLOW_ME_WIDGET_HEIGHT = intPreferencesKey("currentComeFollowMeWidgetImageHeight")

        val LAST_FORCE_ALL_CATALOG_UPDATE_DATE = stringPreferencesKey("lastForceAllCatalogUpdateDate")
        val LAST_FORCE_ALL_CONTENT_UPDATE_DATE = stringPreferencesKey("lastForceAllContentUpdateDate")
        val LAST_FORCE_ALL_CATALOG_UPDATE_FOR_NEW_CONTENT_DATE = stringPreferencesKey("lastForceAllCatalogUpdateForNewContentDate")

        val SHEET_MUSIC_FONT_STYLE_TYPE = stringPreferencesKey("sheetMusicFontStyleType")
        val SHEET_MUSIC_ACCOMPANIST_FONT_STYLE_TYPE = stringPreferencesKey("sheetMusicAccompanistFontStyleType")
        val SHEET_MUSIC_BACKGROUND_TYPE = stringPreferencesKey("sheetMusicBackground")
        val SHEET_MUSIC_ACCOMPANIST_BACKGROUND_TYPE = stringPreferencesKey("sheetMusicAccompanistBackground")
        val SHEET_MUSIC_BACKGROUND_USE_SYSTEM = booleanPreferencesKey("sheetMusicBackgroundUseSystem")
        val SHEET_MUSIC_ACCOMPANIST_BACKGROUND_USE_SYSTEM = booleanPreferencesKey("sheetMusicAccompanistBackgroundUseSystem")
        /**
         * This key shares the stored name musicXmlSheetMagnification with
         * MUSICXML_SHEET_MAGNIFICATION above.
         */
        val SHEET_MUSICXML_MAGNIFICATION = floatPreferencesKey("musicXmlSheetMagnification")
        val SHEET_MUSIC_ACCOMPANIST_XML_MAGNIFICATION = floatPreferencesKey("accompanistMusicXmlSheetMagnification")
        val SHEET_MUSIC_DISPLAY_TYPE = stringPreferencesKey("sheetMusicDisplayType")
        val SHEET_MUSIC_ACCOMPANIST_DISPLAY_TYPE = stringPreferencesKey("sheetMusicAccompanistDisplayType")
        val SHEET_MUSIC_PDF_BACKGROUND_TYPE = stringPreferencesKey("sheetMusicPdfBackground")
        val SHEET_MUSIC_ACCOMPANIST_PDF_BACKGROUND_TYPE = stringPreferencesKey("sheetMusicAccompanistPdfBackground")
        val SHEET_MUSIC_PDF_BACKGROUND_USE_SYSTEM = booleanPreferencesKey("sheetMusicPdfBackgroundUseSystem")
        val SHEET_MUSIC_ACCOMPANIST_PDF_BACKGROUND_USE_SYSTEM = booleanPreferencesKey("sheetMusicAccompanistPdfBackgroundUseSystem")

        val BANNER_SYNC_ETAG = stringPreferencesKey("bannerSyncETag")

        /**
         * The featured study plan and patriarchal blessing names end in Etag, while the banner and
         * search term names use ETag. Each spelling must stay as written.
         */
        val FEATURED_STUDY_PLANS_SYNC_ETAG = stringPreferencesKey("featuredStudyPlansSyncEtag")
        val FEATURED_STUDY_PLANS_LANGUAGES_SYNC_ETAG = stringPreferencesKey("featuredStudyPlansLanguagesSyncEtag")

        val SEARCH_TERM_LANGUAGE_SYNC_ETAG = stringPreferencesKey("searchTermLanguageSyncETag")
        val SEARCH_TERM_SYNC_ETAG = stringPreferencesKey("searchTermSyncETag")

        val PATRIARCHAL_BLESSING_LIST_ETAG = stringPreferencesKey("patriarchalBlessingListEtag")
        val PATRIARCHAL_BLESSING_STATUS_ETAG = stringPreferencesKey("patriarchalBlessingStatusEtag")

        val RELATED_CONTENT_ANNOTATIONS_FILTER_ENABLED = booleanPreferencesKey("relatedContentAnnotationsFilterEnabled")
        val RELATED_CONTENT_FOOTNOTES_FILTER_ENABLED = booleanPreferencesKey("relatedContentFootnotesFilterEnabled")
        val RELATED_CONTENT_VIDEOS_FILTER_ENABLED = booleanPreferencesKey("relatedContentVideosFilterEnabled")
        val RELATED_CONTENT_IMAGES_FILTER_ENABLED = booleanPreferencesKey("relatedContentImagesFilterEnabled")
        val RELATED_CONTENT_PUBLICATIONS_FILTER_ENABLED = booleanPreferencesKey("relatedContentPublicationsFilterEnabled")

        /**
         * This key is the one both annotationsSyncDataTokenPref and clearAnnotationsSyncDataToken
         * use.
         */
        val ANNOTATIONS_SYNC_DATA_TOKEN = stringPreferencesKey("annotationsSyncDataToken")
    }
}
