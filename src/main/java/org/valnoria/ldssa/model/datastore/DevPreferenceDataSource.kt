/*
 * Keeps developer and testing settings in a Preferences DataStore file and exposes each setting as
 * a ready-made item bound to one typed key. Every item is built on the same application.dataStore,
 * so all of them read and write one file. If that file is corrupt, it is replaced with empty
 * preferences and each item falls back to its own default. Flags use boolean keys. Version
 * numbers, limits, enum choices, dates and times all sit on string keys. Keys holds the persisted
 * names, and the companion names the file.
 */
package org.valnoria.ldssa.model.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import org.valnoria.ldssa.model.datastore.datastoreitem.DatastoreLocalDatePrefItem
import org.valnoria.ldssa.model.datastore.datastoreitem.DatastoreLocalTimePrefItem
import org.valnoria.ldssa.model.datastore.datastoreitem.DatastorePrefItem

/**
 * Needs only the Application. All items are created when an instance is constructed, in
 * declaration order, so the dataStore delegate above must already exist when the first item reads
 * application.dataStore.
 */
class DevPreferenceDataSource(application: Application) {

    // Declared first so the delegate exists before the preference items below use it
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = DATASTORE_DEV,
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
    )

    /**
     * The third argument is the default and has the key's value type: DEVELOPER_MODE is a boolean
     * key, so the default is false. A string key, such as the one on the line after next, takes a
     * String default instead.
     */
    val developerModePref = DatastorePrefItem.create(application.dataStore, Keys.DEVELOPER_MODE, false)
    val developerModeLitePref = DatastorePrefItem.create(application.dataStore, Keys.DEVELOPER_MODE_LITE, false)
    /**
     * Versions are kept as text with the default "0", so any code that needs a number must parse
     * the string. Changing this key to a numeric key type would leave values already stored under
     * the string type unreadable through the new key.
     */
    val forceLocalLeaderCatalogVersionPref = DatastorePrefItem.create(application.dataStore, Keys.FORCE_LOCAL_LEADER_CATALOG_VERSION, "0")
    val forceNoRolesPref = DatastorePrefItem.create(application.dataStore, Keys.FORCE_NO_ROLES, false)
    val force0TokenPref = DatastorePrefItem.create(application.dataStore, Keys.FORCE_0_TOKEN, false)
    val languageListVersionPref = DatastorePrefItem.create(application.dataStore, Keys.LANGUAGE_LIST_VERSION, "0")
    val stylesVersionPref = DatastorePrefItem.create(application.dataStore, Keys.STYLES_VERSION, "0")
    val fontsVersionPref = DatastorePrefItem.create(application.dataStore, Keys.FONTS_VERSION, "0")
    val forceWorkManagerMinIntervalPref = DatastorePrefItem.create(application.dataStore, Keys.FORCE_WORK_MANAGER_MIN_INTERVAL, false)
    /**
     * Both character limits follow the same text-storage pattern, with the string "-1" as their
     * default; nothing in this class parses or checks the value.
     */
    val titleMaxCharactersPref = DatastorePrefItem.create(application.dataStore, Keys.TITLE_MAX_CHARACTERS, "-1")
    val documentMaxCharactersPref = DatastorePrefItem.create(application.dataStore, Keys.DOCUMENT_MAX_CHARACTERS, "-1")
    /**
     * createEnum gets no default argument. The lambda turns the stored constant name back into a
     * ContentServerType with valueOf, which throws IllegalArgumentException for a name that
     * matches no constant. Renaming or removing a constant therefore makes values saved under the
     * old name fail in this lambda. The same pattern is used by every other createEnum item below.
     */
    val contentServerTypePref = DatastorePrefItem.createEnum(application.dataStore, Keys.CONTENT_SERVER_TYPE) { ContentServerType.valueOf(it) }
    val madServerTypePref = DatastorePrefItem.createEnum(application.dataStore, Keys.MAD_SERVER_TYPE) { MadServerType.valueOf(it) }
    val annotationServerTypePref = DatastorePrefItem.createEnum(application.dataStore, Keys.ANNOTATION_SERVER_TYPE) { AnnotationServerType.valueOf(it) }
    val unitProgramServerTypePref = DatastorePrefItem.createEnum(application.dataStore, Keys.UNIT_PROGRAM_SERVER_TYPE) { UnitProgramServerType.valueOf(it) }
    val featuredStudyPlansServerTypePref = DatastorePrefItem.createEnum(application.dataStore, Keys.FEATURED_STUDY_PLANS_SERVER_TYPE) { FeaturedStudyPlansServerType.valueOf(it) }
    val patriarchalBlessingServerTypePref = DatastorePrefItem.createEnum(application.dataStore, Keys.PATRIARCHAL_BLESSING_SERVER_TYPE) { PatriarchalBlessingServerType.valueOf(it) }
    val bannerServerTypePref = DatastorePrefItem.createEnum(application.dataStore, Keys.BANNER_SERVER_TYPE) { BannerServerType.valueOf(it) }
    /**
     * The flag and the date on the next lines are separate entries, so a stored date stays in the
     * file while the flag is false.
     */
    val bannerEnableCustomDatePref = DatastorePrefItem.create(application.dataStore, Keys.BANNER_ENABLE_CUSTOM_DATE, false)
    /**
     * Date and time items use their own item classes and take only the DataStore and a string key,
     * with no default argument.
     */
    val bannerCustomDatePref = DatastoreLocalDatePrefItem(application.dataStore, Keys.BANNER_CUSTOM_DATE)
    val bannerCustomTimePref = DatastoreLocalTimePrefItem(application.dataStore, Keys.BANNER_CUSTOM_TIME)
    val bannerUseSmallerCardsPref = DatastorePrefItem.create(application.dataStore, Keys.BANNER_USE_SMALLER_CARDS, false)
    /**
     * All alarm ids share one string entry with an empty default; any joining or splitting of the
     * ids happens outside this class.
     */
    val bannerEventsNotificationAlarmIdsPref = DatastorePrefItem.create(application.dataStore, Keys.BANNER_EVENTS_NOTIFICATION_ALARM_IDS, "")
    val comeFollowMeCardEnableCustomDatePref = DatastorePrefItem.create(application.dataStore, Keys.COME_FOLLOW_ME_CARD_ENABLE_CUSTOM_DATE, false)
    /**
     * A separate date entry from the banner's, so the two custom dates can differ.
     */
    val comeFollowMeCardCustomDatePref = DatastoreLocalDatePrefItem(application.dataStore, Keys.COME_FOLLOW_ME_CARD_CUSTOM_DATE)
    val lastDbMigrationMessagePref = DatastorePrefItem.create(application.dataStore, Keys.LAST_DB_MIGRATION_MESSAGE, "")
    val watchEventLiveStreamPref = DatastorePrefItem.create(application.dataStore, Keys.WATCH_EVENT_LIVESTREAM, false)
    val lastDownloadedVideoUrlPref = DatastorePrefItem.create(application.dataStore, Keys.LAST_DOWNLOADED_VIDEO_URL, "")
    val forceContentChangeEnvironmentPref = DatastorePrefItem.create(application.dataStore, Keys.FORCE_CONTENT_CHANGE_ENVIRONMENT, false)
    val prototypeTypePref = DatastorePrefItem.createEnum(application.dataStore, Keys.PROTOTYPE_TYPE) { PrototypeType.valueOf(it) }
    /**
     * The default is the string "10000", kept as text like the other numeric values here.
     */
    val forceSearchQueryLimitPref = DatastorePrefItem.create(application.dataStore, Keys.FORCE_SEARCH_QUERY_LIMIT, "10000")
    val searchServerTypePref = DatastorePrefItem.createEnum(application.dataStore, Keys.SEARCH_SERVER_TYPE) { SearchServerType.valueOf(it) }
    val searchSpellCheckEnabledPref = DatastorePrefItem.create(application.dataStore, Keys.SEARCH_SPELL_CHECK_ENABLED, false)
    val selectedSearchRankIdPref = DatastorePrefItem.create(application.dataStore, Keys.SELECTED_SEARCH_RANK_ID, "")
    /**
     * Defaults to true, unlike most flags here, so this one is on until a developer turns it off.
     */
    val annotationSyncEnabledPref = DatastorePrefItem.create(application.dataStore, Keys.ANNOTATION_SYNC_ENABLED, true)
    val debugAnalyticsInLogcatEnabledPref = DatastorePrefItem.create(application.dataStore, Keys.DEBUG_ANALYTICS_IN_LOGCAT, false)
    val disableContentCssPref = DatastorePrefItem.create(application.dataStore, Keys.DISABLE_CONTENT_CSS, false)
    val enableUpsProxyPref = DatastorePrefItem.create(application.dataStore, Keys.ENABLE_UPS_PROXY, false)
    /**
     * Like the other items in this group, this holds a DatastorePrefItem even though its name
     * lacks the Pref suffix.
     */
    val upsUseCmisIdForProxy = DatastorePrefItem.create(application.dataStore, Keys.UPS_USE_CMISID_FOR_PROXY, false)
    val upsUseFakeUnitName = DatastorePrefItem.create(application.dataStore, Keys.UPS_USE_FAKE_UNIT_NAME, false)
    /**
     * Stored as the constant name of UpsTestUnit, converted back through valueOf when read.
     */
    val upsTestUnitIdPref = DatastorePrefItem.createEnum(application.dataStore, Keys.UPS_PROXY_UNIT) { UpsTestUnit.valueOf(it) }
    val upsTestCallingPref = DatastorePrefItem.createEnum(application.dataStore, Keys.UPS_PROXY_CALLING) { UpsTestCalling.valueOf(it) }
    /**
     * A free-form string with an empty default, unlike the enum-backed unit and calling choices
     * just above.
     */
    val upsTestCmisId = DatastorePrefItem.create(application.dataStore, Keys.UPS_PROXY_CMISID, "")
    val enableHomeScreenCardsAlwaysPref = DatastorePrefItem.create(application.dataStore, Keys.UPS_HOME_SCREEN_CARDS_ALWAYS_ENABLED, false)
    val enablePatriarchalBlessingTestingPref = DatastorePrefItem.create(application.dataStore, Keys.PATRIARCHAL_BLESSING_TESTING_ENABLED, false)
    /**
     * This item and the next both use PbTestType but have separate keys, so the two test choices
     * are stored and changed independently.
     */
    val patriarchalBlessingTestTypePref = DatastorePrefItem.createEnum(application.dataStore, Keys.PATRIARCHAL_BLESSING_TEST_TYPE) { PbTestType.valueOf(it) }
    val patriarchalBlessingStatusTestTypePref = DatastorePrefItem.createEnum(application.dataStore, Keys.PATRIARCHAL_BLESSING_STATUS_TEST_TYPE) { PbTestType.valueOf(it) }
    /**
     * Also defaults to true.
     */
    val fakeFirestoreSyncEnabled = DatastorePrefItem.create(application.dataStore, Keys.FAKE_FIRESTORE_SYNC_ENABLED, true)
    val enableExtraThemesPref = DatastorePrefItem.create(application.dataStore, Keys.ENABLE_EXTRA_THEMES, false)
    val oktaForceNoCmisIdScopePref = DatastorePrefItem.create(application.dataStore, Keys.OKTA_FORCE_NO_CIMISID, false)
    val forceEnableAiSearchAssistantPref = DatastorePrefItem.create(application.dataStore, Keys.FORCE_ENABLE_AI_SEARCH_ASSISTANT, false)

    /**
     * The strings passed to the key builders are the names written into the file. Renaming a
     * Kotlin constant is harmless, but changing a string orphans the value stored under the old
     * name. Each name must be unique within this file, because Preferences matches keys by name.
     */
    object Keys {
        // Boolean keys here back items built with Boolean defaults; a key's type and its item's
        // value type have to match.
        val DEVELOPER_MODE = booleanPreferencesKey("developerMode")
        val DEVELOPER_MODE_LITE = booleanPreferencesKey("developerModeLite")
        val FORCE_LOCAL_LEADER_CATALOG_VERSION = stringPreferencesKey("forceLocalLeaderCatalogVersion")
        val FORCE_NO_ROLES = booleanPreferencesKey("forceNoRoles")
        val FORCE_0_TOKEN = booleanPreferencesKey("force0Token")
        val LANGUAGE_LIST_VERSION = stringPreferencesKey("languageListVersion")
        val STYLES_VERSION = stringPreferencesKey("stylesVersion")
        val FONTS_VERSION = stringPreferencesKey("fontsVersion")
        val FORCE_WORK_MANAGER_MIN_INTERVAL = booleanPreferencesKey("forceWorkManagerMinInterval")
        val TITLE_MAX_CHARACTERS = stringPreferencesKey("titleMaxCharacters")
        val DOCUMENT_MAX_CHARACTERS = stringPreferencesKey("documentMaxCharacters")
        val WATCH_EVENT_LIVESTREAM = booleanPreferencesKey("watchEventLiveStream")
        val PROTOTYPE_TYPE = stringPreferencesKey("prototypeType")
        val FORCE_SEARCH_QUERY_LIMIT = stringPreferencesKey("forceSearchQueryLimit")
        val SEARCH_SERVER_TYPE = stringPreferencesKey("searchServerType")
        val SEARCH_SPELL_CHECK_ENABLED = booleanPreferencesKey("searchSpellCheckEnabled")
        val SELECTED_SEARCH_RANK_ID = stringPreferencesKey("selectedSearchRankId")
        val CONTENT_SERVER_TYPE = stringPreferencesKey("contentServerType")
        val MAD_SERVER_TYPE = stringPreferencesKey("madServerType")
        val ANNOTATION_SERVER_TYPE = stringPreferencesKey("annotationServerType")
        val UNIT_PROGRAM_SERVER_TYPE = stringPreferencesKey("unitProgramServerType")
        val FEATURED_STUDY_PLANS_SERVER_TYPE = stringPreferencesKey("featuredStudyPlansServerType")
        val PATRIARCHAL_BLESSING_SERVER_TYPE = stringPreferencesKey("patriarchalBlessingServerType")
        val BANNER_SERVER_TYPE = stringPreferencesKey("bannerServerType")
        val BANNER_ENABLE_CUSTOM_DATE = booleanPreferencesKey("bannerEnableCustomDate")
        // The date and time items sit on plain string keys, so the stored text is whatever those
        // item classes write.
        val BANNER_CUSTOM_DATE = stringPreferencesKey("bannerCustomDate")
        val BANNER_CUSTOM_TIME = stringPreferencesKey("bannerCustomTime")
        val BANNER_USE_SMALLER_CARDS = booleanPreferencesKey("bannerUseSmallerCards")
        val BANNER_EVENTS_NOTIFICATION_ALARM_IDS = stringPreferencesKey("bannerEventsNotificationAlarmIds")
        val COME_FOLLOW_ME_CARD_ENABLE_CUSTOM_DATE = booleanPreferencesKey("comeFollowMeCardEnableCustomDate")
        val COME_FOLLOW_ME_CARD_CUSTOM_DATE = stringPreferencesKey("comeFollowMeCardCustomDate")
        val LAST_DB_MIGRATION_MESSAGE = stringPreferencesKey("lastDbMigrationMessage")
        val LAST_DOWNLOADED_VIDEO_URL = stringPreferencesKey("lastDownloadedVideoUrl")
        val FORCE_CONTENT_CHANGE_ENVIRONMENT = booleanPreferencesKey("forceContentChangeEnvironment")
        val ANNOTATION_SYNC_ENABLED = booleanPreferencesKey("annotationSyncEnabled")
        val DEBUG_ANALYTICS_IN_LOGCAT = booleanPreferencesKey("debugAnalyticsInLogcat")
        val DISABLE_CONTENT_CSS = booleanPreferencesKey("disableContentCss")
        val PATRIARCHAL_BLESSING_TESTING_ENABLED = booleanPreferencesKey("patriarchalBlessingTestingEnabled")
        // The stored name "patriarchalBlessingTest" does not mirror the constant name. Values
        // saved so far live under this exact string, so it has to stay as written.
        val PATRIARCHAL_BLESSING_TEST_TYPE = stringPreferencesKey("patriarchalBlessingTest")
        val PATRIARCHAL_BLESSING_STATUS_TEST_TYPE = stringPreferencesKey("patriarchalBlessingStatusTestType")
        val ENABLE_UPS_PROXY = booleanPreferencesKey("enableUpsProxy")
        val UPS_USE_CMISID_FOR_PROXY = booleanPreferencesKey("upsUseCmisidForProxy")
        val UPS_USE_FAKE_UNIT_NAME = booleanPreferencesKey("upsUseFakeUnitName")
        val FAKE_FIRESTORE_SYNC_ENABLED = booleanPreferencesKey("fakeFirestoreSyncEnabled")
        val UPS_PROXY_UNIT = stringPreferencesKey("upsProxyUnit")
        val UPS_PROXY_CALLING = stringPreferencesKey("upsProxyCalling")
        val UPS_PROXY_CMISID = stringPreferencesKey("upsProxyCmisid")
        // The stored name puts "enable" first and does not mirror the constant; keep the string
        // unchanged to keep reading saved values.
        val UPS_HOME_SCREEN_CARDS_ALWAYS_ENABLED = booleanPreferencesKey("enableUpsHomeScreenCardsAlways")
        val ENABLE_EXTRA_THEMES = booleanPreferencesKey("enableExtraThemes")
        // The stored name ends in "Pref" and differs from the constant; like every key string, it
        // is what identifies the saved value.
        val OKTA_FORCE_NO_CIMISID = booleanPreferencesKey("oktaForceNoCmisIdScopePref")
        val FORCE_ENABLE_AI_SEARCH_ASSISTANT = booleanPreferencesKey("forceEnableAiSearchAssistant")
    }

    companion object {
        /**
         * The file name handed to preferencesDataStore, which keeps the data as
         * "dev.preferences_pb" in the app's datastore directory. Changing this string makes every
         * item start from its default in a new, empty file.
         */
        private const val DATASTORE_DEV = "dev"
    }
}
