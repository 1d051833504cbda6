/*
 * Gathers developer and testing preferences into typed items that all read and write one
 * DataStore, taken from the DevDataStore passed to the constructor. Keys names every entry and
 * fixes its storage type: flags use Boolean keys, while versions, limits, ids, dates, times and
 * enum choices are all kept as strings. Each public property pairs one key with a default or a
 * parser through DatastorePrefItem.create, DatastorePrefItem.createEnum or the local date and time
 * item classes. All items are built once, in declaration order, when the class is constructed, and
 * the class keeps no state beyond the shared store reference.
 */
package org.valnoria.ldssa.shared.model.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import org.valnoria.ldssa.shared.model.datastore.datastoreitem.DatastorePrefItem
import org.valnoria.ldssa.shared.model.datastore.datastoreitem.DatastorePrefLocalDateItem
import org.valnoria.ldssa.shared.model.datastore.datastoreitem.DatastorePrefLocalTimeItem
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType
import org.valnoria.ldssa.shared.model.domain.type.dev.PatriarchalBlessingTestType
import org.valnoria.ldssa.shared.model.domain.type.dev.PrototypeType
import org.valnoria.ldssa.shared.model.domain.type.service.AnnotationServerType
import org.valnoria.ldssa.shared.model.domain.type.service.BannerServerType
import org.valnoria.ldssa.shared.model.domain.type.service.ContentServerType
import org.valnoria.ldssa.shared.model.domain.type.service.FeaturedStudyPlansServerType
import org.valnoria.ldssa.shared.model.domain.type.service.MadServerType
import org.valnoria.ldssa.shared.model.domain.type.service.PatriarchalBlessingServerType
import org.valnoria.ldssa.shared.model.domain.type.service.SearchServerType
import org.valnoria.ldssa.shared.model.domain.type.service.UnitProgramServerType

class DevPreferenceDataSource(
    devDataStore: DevDataStore
) {
    /**
     * The string given to each key factory is the name the value is saved under, not the Kotlin
     * property name. Changing a string makes values saved under the old name unreachable, and two
     * keys with the same string would share one stored entry. Several saved names differ from
     * their property names, for example PATRIARCHAL_BLESSING_TEST_TYPE is saved as
     * "patriarchalBlessingTest" and VERTICAL_RELATED_CONTENT_ENABLED as
     * "enableVerticalRelatedContent".
     */
    object Keys {
        val DEVELOPER_MODE = booleanPreferencesKey("developerMode")
        val DEVELOPER_MODE_LITE = booleanPreferencesKey("developerModeLite")
        val FORCE_LOCAL_LEADER_CATALOG_VERSION = stringPreferencesKey("forceLocalLeaderCatalogVersion")
        val FORCE_NO_ROLES = booleanPreferencesKey("forceNoRoles")
        val FORCE_0_TOKEN = booleanPreferencesKey("force0Token")
        /**
         * The version keys are string keys, so versions are stored and returned as text; the
         * matching items below all pass "0" as their default.
         */
        val LANGUAGE_LIST_VERSION = stringPreferencesKey("languageListVersion")
        val STYLES_VERSION = stringPreferencesKey("stylesVersion")
        val FONTS_VERSION = stringPreferencesKey("fontsVersion")
        val FORCE_WORK_MANAGER_MIN_INTERVAL = booleanPreferencesKey("forceWorkManagerMinInterval")
        /**
         * The character limits are string keys too, so callers get text and must convert it
         * themselves.
         */
        val TITLE_MAX_CHARACTERS = stringPreferencesKey("titleMaxCharacters")
        val DOCUMENT_MAX_CHARACTERS = stringPreferencesKey("documentMaxCharacters")
        val WATCH_EVENT_LIVESTREAM = booleanPreferencesKey("watchEventLiveStream")
        /**
         * Enum choices like this one are stored as strings and turned back into enum values by the
         * parser handed to createEnum below.
         */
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
        /**
         * Stored as strings; converting them to date and time values is left to
         * DatastorePrefLocalDateItem and DatastorePrefLocalTimeItem below.
         */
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
        val PATRIARCHAL_BLESSING_TEST_TYPE = stringPreferencesKey("patriarchalBlessingTest")
        val PATRIARCHAL_BLESSING_STATUS_TEST_TYPE = stringPreferencesKey("patriarchalBlessingStatusTestType")
        val VERTICAL_RELATED_CONTENT_ENABLED = booleanPreferencesKey("enableVerticalRelatedContent")
        val ENABLE_UPS_PROXY = booleanPreferencesKey("enableUpsProxy")
        val UPS_USE_CMISID_FOR_PROXY = booleanPreferencesKey("upsUseCmisidForProxy")
        val UPS_USE_FAKE_UNIT_NAME = booleanPreferencesKey("upsUseFakeUnitName")
        val FAKE_FIRESTORE_SYNC_ENABLED = booleanPreferencesKey("fakeFirestoreSyncEnabled")
        val UPS_PROXY_UNIT = stringPreferencesKey("upsProxyUnit")
        val UPS_PROXY_CALLING = stringPreferencesKey("upsProxyCalling")
        val UPS_PROXY_CMISID = stringPreferencesKey("upsProxyCmisid")
        val UPS_HOME_SCREEN_CARDS_ALWAYS_ENABLED = booleanPreferencesKey("enableUpsHomeScreenCardsAlways")
        val ENABLE_EXTRA_THEMES = booleanPreferencesKey("enableExtraThemes")
        val OKTA_FORCE_NO_CIMISID = booleanPreferencesKey("oktaForceNoCmisIdScopePref")
        val FORCE_ENABLE_AI_SEARCH_ASSISTANT = booleanPreferencesKey("forceEnableAiSearchAssistant")
        val IMAGE_OF_THE_WEEK_ENABLE_CUSTOM_DATE = booleanPreferencesKey("imageOfTheWeekEnableCustomDate")
        val IMAGE_OF_THE_WEEK_CUSTOM_DATE = stringPreferencesKey("imageOfTheWeekCustomDate")
    }

    /**
     * Every item below is built from this one reference, so all of them share the same store. It
     * must stay declared above the items, because Kotlin runs property initializers in declaration
     * order and an item created before this line would get a reference that is not yet assigned.
     */
    private val datastore = devDataStore.datastore

    val developerModePref = DatastorePrefItem.create<Boolean>(datastore, Keys.DEVELOPER_MODE, false)
    val developerModeLitePref = DatastorePrefItem.create<Boolean>(datastore, Keys.DEVELOPER_MODE_LITE, false)
    val forceLocalLeaderCatalogVersionPref = DatastorePrefItem.create<String>(
        datastore,
        Keys.FORCE_LOCAL_LEADER_CATALOG_VERSION,
        "0"
    )
    val forceNoRolesPref = DatastorePrefItem.create<Boolean>(datastore, Keys.FORCE_NO_ROLES, false)
    val force0TokenPref = DatastorePrefItem.create<Boolean>(datastore, Keys.FORCE_0_TOKEN, false)
    val languageListVersionPref = DatastorePrefItem.create<String>(datastore, Keys.LANGUAGE_LIST_VERSION, "0")
    val stylesVersionPref = DatastorePrefItem.create<String>(datastore, Keys.STYLES_VERSION, "0")
    val fontsVersionPref = DatastorePrefItem.create<String>(datastore, Keys.FONTS_VERSION, "0")
    val forceWorkManagerMinIntervalPref = DatastorePrefItem.create<Boolean>(
        datastore,
        Keys.FORCE_WORK_MANAGER_MIN_INTERVAL,
        false
    )
    /**
     * The default "-1" is passed as a string because the key is a string key; any numeric reading
     * is up to the caller.
     */
    val titleMaxCharactersPref = DatastorePrefItem.create<String>(datastore, Keys.TITLE_MAX_CHARACTERS, "-1")
    val documentMaxCharactersPref = DatastorePrefItem.create<String>(datastore, Keys.DOCUMENT_MAX_CHARACTERS, "-1")
    /**
     * Enum items that have a fromStorage parser pass it as a function reference, while the three
     * server types below inline their own parser lambdas.
     */
    val contentServerTypePref = DatastorePrefItem.createEnum(datastore, Keys.CONTENT_SERVER_TYPE, ContentServerType::fromStorage)
    val madServerTypePref = DatastorePrefItem.createEnum(datastore, Keys.MAD_SERVER_TYPE, MadServerType::fromStorage)
    val annotationServerTypePref = DatastorePrefItem.createEnum(datastore, Keys.ANNOTATION_SERVER_TYPE, AnnotationServerType::fromStorage)
    val unitProgramServerTypePref = DatastorePrefItem.createEnum(datastore, Keys.UNIT_PROGRAM_SERVER_TYPE, UnitProgramServerType::fromStorage)
    /**
     * Enum valueOf matches the exact constant name, letter case included, so a stored name that
     * differs only in case also ends up as PROD. The null check keeps a null input from reaching
     * valueOf.
     */
    val featuredStudyPlansServerTypePref = DatastorePrefItem.createEnum(
        datastore,
        Keys.FEATURED_STUDY_PLANS_SERVER_TYPE,
        {
            // Unknown or missing stored names fall back to PROD
            var type = FeaturedStudyPlansServerType.PROD
            if (it != null) {
                try {
                    type = FeaturedStudyPlansServerType.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    // Ignored
                }
            }
            type
        }
    )
    /**
     * Same parsing as the featured study plans lambda above: null, or any name that is not exactly
     * a PatriarchalBlessingServerType constant, yields PROD.
     */
    val patriarchalBlessingServerTypePref = DatastorePrefItem.createEnum(
        datastore,
        Keys.PATRIARCHAL_BLESSING_SERVER_TYPE,
        {
            var type = PatriarchalBlessingServerType.PROD
            if (it != null) {
                try {
                    // valueOf throws IllegalArgumentException for an unknown name, and the catch
                    // leaves type at its PROD starting value. For example, a name saved before a
                    // constant was renamed quietly maps to PROD.
                    type = PatriarchalBlessingServerType.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    // Ignored
                }
            }
            type
        }
    )
    /**
     * Same pattern for BannerServerType, with PROD on null or unknown names.
     */
    val bannerServerTypePref = DatastorePrefItem.createEnum(
        datastore,
        Keys.BANNER_SERVER_TYPE,
        {
            var type = BannerServerType.PROD
            if (it != null) {
                try {
                    type = BannerServerType.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    // Ignored
                }
            }
            type
        }
    )
    val bannerEnableCustomDatePref = DatastorePrefItem.create<Boolean>(
        datastore,
        Keys.BANNER_ENABLE_CUSTOM_DATE,
        false
    )
    /**
     * The date and time items take only the store and the key, with no default argument, unlike
     * the DatastorePrefItem factories.
     */
    val bannerCustomDatePref = DatastorePrefLocalDateItem(datastore, Keys.BANNER_CUSTOM_DATE)
    val bannerCustomTimePref = DatastorePrefLocalTimeItem(datastore, Keys.BANNER_CUSTOM_TIME)
    val bannerUseSmallerCardsPref = DatastorePrefItem.create<Boolean>(
        datastore,
        Keys.BANNER_USE_SMALLER_CARDS,
        false
    )
    /**
     * All alarm ids share this one string entry, with the empty string as its default.
     */
    val bannerEventsNotificationAlarmIdsPref = DatastorePrefItem.create<String>(datastore, Keys.BANNER_EVENTS_NOTIFICATION_ALARM_IDS, "")
    val comeFollowMeCardEnableCustomDatePref = DatastorePrefItem.create<Boolean>(
        datastore,
        Keys.COME_FOLLOW_ME_CARD_ENABLE_CUSTOM_DATE,
        false
    )
    val comeFollowMeCardCustomDatePref = DatastorePrefLocalDateItem(datastore, Keys.COME_FOLLOW_ME_CARD_CUSTOM_DATE)
    val lastDbMigrationMessagePref = DatastorePrefItem.create<String>(datastore, Keys.LAST_DB_MIGRATION_MESSAGE, "")
    val watchEventLiveStreamPref = DatastorePrefItem.create<Boolean>(datastore, Keys.WATCH_EVENT_LIVESTREAM, false)
    val lastDownloadedVideoUrlPref = DatastorePrefItem.create<String>(datastore, Keys.LAST_DOWNLOADED_VIDEO_URL, "")
    val forceContentChangeEnvironmentPref = DatastorePrefItem.create<Boolean>(datastore, Keys.FORCE_CONTENT_CHANGE_ENVIRONMENT, false)
    val prototypeTypePref = DatastorePrefItem.createEnum(datastore, Keys.PROTOTYPE_TYPE, PrototypeType::fromStorage)
    /**
     * The default "10000" is passed as text, like the other numeric settings kept under string
     * keys here.
     */
    val forceSearchQueryLimitPref = DatastorePrefItem.create<String>(datastore, Keys.FORCE_SEARCH_QUERY_LIMIT, "10000")
    val searchServerTypePref = DatastorePrefItem.createEnum(datastore, Keys.SEARCH_SERVER_TYPE, SearchServerType::fromStorage)
    val searchSpellCheckEnabledPref = DatastorePrefItem.create<Boolean>(datastore, Keys.SEARCH_SPELL_CHECK_ENABLED, false)
    val selectedSearchRankIdPref = DatastorePrefItem.create<String>(datastore, Keys.SELECTED_SEARCH_RANK_ID, "")
    /**
     * One of only two Boolean items in this class whose default is true; the other is the fake
     * sync flag near the end.
     */
    val annotationSyncEnabledPref = DatastorePrefItem.create<Boolean>(datastore, Keys.ANNOTATION_SYNC_ENABLED, true)
    val debugAnalyticsInLogcatEnabledPref = DatastorePrefItem.create<Boolean>(datastore, Keys.DEBUG_ANALYTICS_IN_LOGCAT, false)
    val disableContentCssPref = DatastorePrefItem.create<Boolean>(datastore, Keys.DISABLE_CONTENT_CSS, false)
    val enableUpsProxyPref = DatastorePrefItem.create<Boolean>(datastore, Keys.ENABLE_UPS_PROXY, false)
    val upsUseCmisIdForProxy = DatastorePrefItem.create<Boolean>(datastore, Keys.UPS_USE_CMISID_FOR_PROXY, false)
    val upsUseFakeUnitName = DatastorePrefItem.create<Boolean>(datastore, Keys.UPS_USE_FAKE_UNIT_NAME, false)
    /**
     * This item writes under UPS_PROXY_UNIT, saved as "upsProxyUnit", although the property name
     * says test unit id; the next item likewise uses UPS_PROXY_CALLING. Parsing is done by the
     * fromStorage functions of UpsTestUnit and UpsProxyCalling.
     */
    val upsTestUnitIdPref = DatastorePrefItem.createEnum(datastore, Keys.UPS_PROXY_UNIT, UpsTestUnit::fromStorage)
    val upsTestCallingPref = DatastorePrefItem.createEnum(datastore, Keys.UPS_PROXY_CALLING, UpsProxyCalling::fromStorage)
    /**
     * A plain string with an empty default, unlike the two enum-backed items above it.
     */
    val upsTestCmisId = DatastorePrefItem.create<String>(datastore, Keys.UPS_PROXY_CMISID, "")
    val enableHomeScreenCardsAlwaysPref = DatastorePrefItem.create<Boolean>(datastore, Keys.UPS_HOME_SCREEN_CARDS_ALWAYS_ENABLED, false)
    val enablePatriarchalBlessingTestingPref = DatastorePrefItem.create<Boolean>(
        datastore,
        Keys.PATRIARCHAL_BLESSING_TESTING_ENABLED,
        false
    )

    val patriarchalBlessingTestTypePref = DatastorePrefItem.createEnum(
        datastore,
        Keys.PATRIARCHAL_BLESSING_TEST_TYPE,
        PatriarchalBlessingTestType::fromStorage
    )

    /**
     * PatriarchalBlessingStatusType comes from the domain patriarchalblessing package rather than
     * the dev package used by the test type above, but it is parsed the same way through its own
     * fromStorage.
     */
    val patriarchalBlessingStatusTestTypePref = DatastorePrefItem.createEnum(
        datastore,
        Keys.PATRIARCHAL_BLESSING_STATUS_TEST_TYPE,
        PatriarchalBlessingStatusType::fromStorage
    )

    val verticalRelatedContentEnabledPref = DatastorePrefItem.create<Boolean>(
        datastore,
        Keys.VERTICAL_RELATED_CONTENT_ENABLED,
        false
    )
    val imageOfTheWeekEnableCustomDatePref = DatastorePrefItem.create<Boolean>(
        datastore,
        Keys.IMAGE_OF_THE_WEEK_ENABLE_CUSTOM_DATE,
        false
    )
    /**
     * A third local date item, stored under a string key like the banner and come-follow-me dates.
     */
    val imageOfTheWeekCustomDatePref = DatastorePrefLocalDateItem(datastore, Keys.IMAGE_OF_THE_WEEK_CUSTOM_DATE)
    val fakeFirestoreSyncEnabled = DatastorePrefItem.create<Boolean>(
        datastore,
        Keys.FAKE_FIRESTORE_SYNC_ENABLED,
        true
    )
    val enableExtraThemesPref = DatastorePrefItem.create<Boolean>(datastore, Keys.ENABLE_EXTRA_THEMES, false)
    val oktaForceNoCmisIdScopePref = DatastorePrefItem.create<Boolean>(datastore, Keys.OKTA_FORCE_NO_CIMISID, false)
    val forceEnableAiSearchAssistantPref = DatastorePrefItem.create<Boolean>(datastore, Keys.FORCE_ENABLE_AI_SEARCH_ASSISTANT, false)
}
