/*
 * Gathers the user's stored preferences into typed items that all share one Preferences DataStore
 * taken from UserDataStore. Each public property pairs a private key from Keys with a wrapper.
 * DatastorePrefItem holds plain values with a default, DatastorePrefInstantItem and
 * DatastorePrefLocalTimeItem hold time values, and createValueClass maps domain value classes to
 * raw strings. Callers read and write through those items instead of touching keys, since Keys is
 * private. Every item writes into the same store, so the quoted key names, not the property names,
 * decide which saved entry each item sees.
 */
package org.valnoria.ldssa.shared.model.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import org.valnoria.ldssa.shared.model.datastore.datastoreitem.DatastorePrefInstantItem
import org.valnoria.ldssa.shared.model.datastore.datastoreitem.DatastorePrefItem
import org.valnoria.ldssa.shared.model.datastore.datastoreitem.DatastorePrefLocalTimeItem
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.HelpTipRootId
import org.valnoria.ldssa.shared.model.domain.UnitNumber

/**
 * Built around a UserDataStore, of which only the datastore is kept; the constructor parameter is
 * not a property, so nothing else from UserDataStore is reachable through this class.
 */
class UserPreferenceDataSource(
    userDataStore: UserDataStore,
) {
    /**
     * Must stay above the items: Kotlin runs property initializers top to bottom, so placing this
     * after them would hand every item a null store during construction.
     */
    val dataStore: DataStore<Preferences> = userDataStore.datastore

    /**
     * The two Okta flags start opposite, with the scope check false and the CMIS id scope true,
     * until something stores otherwise.
     */
    val oktaScopeCheckCompletePref = DatastorePrefItem.create(dataStore, Keys.OKTA_SCOPE_CHECKED, false)
    val oktaUseCmisIdScopePref = DatastorePrefItem.create(dataStore, Keys.OKTA_USE_CMISID_SCOPE, true)
    /**
     * This token and the playlist, shared-with-me and unit program tokens all default to the
     * string "0", so the four sync tokens share one starting value.
     */
    val annotationsSyncDataTokenPref = DatastorePrefItem.create(dataStore, Keys.ANNOTATIONS_SYNC_DATA_TOKEN, "0")
    /**
     * Instant items get only a string key and no default, so each time stamp is kept as a string
     * entry; the conversion to and from Instant happens inside DatastorePrefInstantItem.
     */
    val lastAnnotationSyncDateTimePref = DatastorePrefInstantItem(dataStore, Keys.LAST_ANNOTATION_SYNC_DATE_TIME)
    val miscSyncWarningDateTimePref = DatastorePrefInstantItem(dataStore, Keys.MISC_SYNC_WARNING_DATE_TIME)
    val lastAnnotationFullSyncDateTimePref = DatastorePrefInstantItem(dataStore, Keys.LAST_ANNOTATION_FULL_SYNC_DATE_TIME)
    val lastAnnotationSyncAttemptDateTimePref = DatastorePrefInstantItem(dataStore, Keys.LAST_ANNOTATION_SYNC_ATTEMPT_DATE_TIME)
    /**
     * The stored name ends in "0Token" while the constant ends in SENT_0, so search for the quoted
     * string when tracing saved data.
     */
    val annotationSyncAlreadySent0TokenPref = DatastorePrefItem.create(dataStore, Keys.ANNOTATIONS_SYNC_ALREADY_SENT_0, false)
    /**
     * The count defaults to 0 under an int key; changing the key type while keeping the name would
     * not match values already saved as ints.
     */
    val lastAnnotationSyncErrorCountPref = DatastorePrefItem.create(dataStore, Keys.LAST_ANNOTATION_SYNC_ERROR_COUNT, 0)
    /**
     * The result text and its time stamp are separate entries written by separate items, so
     * updating one does not touch the other.
     */
    val lastAnnotationSyncResultPref = DatastorePrefItem.create(dataStore, Keys.LAST_ANNOTATION_SYNC_RESULT, "")
    val lastAnnotationSyncResultDateTimePref = DatastorePrefInstantItem(dataStore, Keys.LAST_ANNOTATION_SYNC_RESULT_DATE_TIME)
    val annotationSyncSummaryInfoPref = DatastorePrefItem.create(dataStore, Keys.ANNOTATION_SYNC_SUMMARY_INFO, "")
    /**
     * On a string key, the first lambda wraps the raw string into UnitNumber on read and the
     * second unwraps it with value on write, so the saved form is exactly UnitNumber.value.
     */
    val preferredUnitNumber = DatastorePrefItem.createValueClass(dataStore, Keys.PREFERRED_UNIT_NUMBER, { UnitNumber(it) }, { it.value })

    // Playlist Sync
    val lastPlaylistSyncDateTimePref = DatastorePrefInstantItem(dataStore, Keys.LAST_PLAYLIST_SYNC_DATE_TIME)
    val playlistSyncDataTokenPref = DatastorePrefItem.create(dataStore, Keys.PLAYLIST_SYNC_DATA_TOKEN, "0")

    // Shared With Me Sync
    val sharedWithMeSyncDataTokenPref = DatastorePrefItem.create(dataStore, Keys.SHARED_WITH_ME_SYNC_DATA_TOKEN, "0")

    // Unit Program Sync
    val lastUnitProgramInfoHashPref = DatastorePrefItem.create(dataStore, Keys.LAST_UNIT_PROGRAM_INFO_HASH, 0)
    /**
     * Unit program sync spreads over three entries: the int hash above (default 0), this time
     * stamp and the token below; each item writes only its own entry.
     */
    val lastUnitProgramSyncDateTimePref = DatastorePrefInstantItem(dataStore, Keys.LAST_UNIT_PROGRAM_SYNC_DATE_TIME)
    val unitProgramSyncDataTokenPref = DatastorePrefItem.create(dataStore, Keys.UNIT_PROGRAM_SYNC_DATA_TOKEN, "0")

    /**
     * A plain boolean under its own key that starts false.
     */
    val recentHighlightsExpandedPref = DatastorePrefItem.create(dataStore, Keys.RECENT_HIGHLIGHTS_EXPANDED, false)

    // Notifications
    val quoteOfTheDayNotificationTimePref = DatastorePrefLocalTimeItem(dataStore, Keys.QUOTE_OF_THE_DAY_NOTIFICATION_TIME)
    /**
     * Like the quote-of-the-day item above, the time-of-day items take no default and are saved
     * under string keys; DatastorePrefLocalTimeItem does the conversion.
     */
    val verseOfTheDayNotificationTimePref = DatastorePrefLocalTimeItem(dataStore, Keys.VERSE_OF_THE_DAY_NOTIFICATION_TIME)
    val dailyPrayerAndGospelStudyNotificationTimePref = DatastorePrefLocalTimeItem(dataStore, Keys.DAILY_PRAYER_AND_GOSPEL_STUDY_NOTIFICATION_TIME)
    /**
     * The selected days are one string that defaults to empty, and each lesson or hymn reminder
     * pairs such a string with its own time item on the next line.
     */
    val eldersQuorumLessonSelectedDaysPref = DatastorePrefItem.create(dataStore, Keys.ELDERS_QUORUM_LESSON_SELECTED_DAYS, "")
    val eldersQuorumLessonNotificationTimePref = DatastorePrefLocalTimeItem(dataStore, Keys.ELDERS_QUORUM_LESSON_NOTIFICATION_TIME)
    val reliefSocietyLessonSelectedDaysPref = DatastorePrefItem.create(dataStore, Keys.RELIEF_SOCIETY_LESSON_SELECTED_DAYS, "")
    val reliefSocietyLessonNotificationTimePref = DatastorePrefLocalTimeItem(dataStore, Keys.RELIEF_SOCIETY_LESSON_NOTIFICATION_TIME)
    /**
     * Live events is the only notification switch here that defaults to true; featured messages
     * and tip of the week both start false.
     */
    val liveEventsNotificationEnabledPref = DatastorePrefItem.create(dataStore, Keys.LIVE_EVENTS_NOTIFICATIONS, true)
    val featuredMessagesNotificationEnabledPref = DatastorePrefItem.create(dataStore, Keys.FEATURED_MESSAGES_NOTIFICATIONS, false)
    val selectHymnsForSacramentMeetingsSelectedDaysPref = DatastorePrefItem.create(dataStore, Keys.SELECT_HYMNS_FOR_SACRAMENT_MEETINGS_SELECTED_DAYS, "")
    val selectHymnsForSacramentMeetingsNotificationTimePref = DatastorePrefLocalTimeItem(dataStore, Keys.SELECT_HYMNS_FOR_SACRAMENT_MEETINGS_NOTIFICATION_TIME)
    val selectEldersQuorumLessonsSelectedDaysPref = DatastorePrefItem.create(dataStore, Keys.SELECT_ELDERS_QUORUM_LESSONS_SELECTED_DAYS, "")
    val selectEldersQuorumLessonsNotificationTimePref = DatastorePrefLocalTimeItem(dataStore, Keys.SELECT_ELDERS_QUORUM_LESSONS_NOTIFICATION_TIME)
    val selectReliefSocietyLessonsSelectedDaysPref = DatastorePrefItem.create(dataStore, Keys.SELECT_RELIEF_SOCIETY_LESSONS_SELECTED_DAYS, "")
    val selectReliefSocietyLessonsNotificationTimePref = DatastorePrefLocalTimeItem(dataStore, Keys.SELECT_RELIEF_SOCIETY_LESSONS_NOTIFICATION_TIME)
    val tipOfTheWeekNotificationEnabledPref = DatastorePrefItem.create(dataStore, Keys.TIP_OF_THE_WEEK_NOTIFICATION_ENABLED, false)

    // Firestore Token
    val firestoreToken = DatastorePrefItem.create(dataStore, Keys.FIRESTORE_TOKEN, "")
    /**
     * The expiry is a long saved as "firestoreTokenExp", and its default of -1L is negative, so it
     * can never equal a real seconds count of zero or more. The token beside it is a separate
     * entry, so writing one does not update the other.
     */
    val firestoreTokenExpireSeconds = DatastorePrefItem.create(dataStore, Keys.FIRESTORE_EXPIRE, -1L)

    // User Service Photo Created Ms
    val userServicePhotoCreatedMs = DatastorePrefItem.create(dataStore, Keys.USER_SERVICE_PHOTO_CREATED_MS, -1L)

    // Last Notified Tip of the Week Item
    val lastNotifiedTipOfTheWeekRootId = DatastorePrefItem.createValueClass(dataStore, Keys.LAST_NOTIFIED_TIP_OF_THE_WEEK_ROOT_ID, { HelpTipRootId(it) }, { it.value })

    // AI Search Assistant
    val currentAiSearchAssistantThreadId = DatastorePrefItem.createValueClass(dataStore, Keys.CURRENT_AI_SEARCH_ASSISTANT_THREAD_ID, { AiSearchThreadId(it) }, { it.value })
    /**
     * The assistant help tip defaults to shown (true) while assistant access defaults to false;
     * the thread id above is a value class saved as its raw string.
     */
    val showSearchAssistantHelpTipPref = DatastorePrefItem.create(dataStore, Keys.SHOW_SEARCH_ASSISTANT_HELP_TIP, true)
    val searchAssistantAccessEnabledPref = DatastorePrefItem.create(dataStore, Keys.SEARCH_ASSISTANT_ACCESS_ENABLED, false)

    // Last sync failure: when it happened (epoch milliseconds, 0 before any), its message and
    // whether it was a full sync.
    val lastSyncFailureDate = DatastorePrefItem.create(dataStore, Keys.LAST_SYNC_FAILURE_DATE, 0L)
    val lastSyncFailureMessage = DatastorePrefItem.create(dataStore, Keys.LAST_SYNC_FAILURE_MESSAGE, "")
    val lastSyncFailureWasFullSync = DatastorePrefItem.create(dataStore, Keys.LAST_SYNC_FAILURE_WAS_FULL_SYNC, false)

    /**
     * A private abstract holder whose constants all sit in the companion, so it is never
     * instantiated and only this class can reach the keys. The companion is initialized on first
     * use, which is the first item initializer that names a key.
     */
    private abstract class Keys {
        companion object {
            /**
             * The quoted strings are the names saved in the store. Renaming one leaves earlier
             * values under the old name, where the items no longer find them, and two constants
             * with the same string would share one entry.
             */
            val OKTA_SCOPE_CHECKED = booleanPreferencesKey("oktaScopeCheckComplete")
            val OKTA_USE_CMISID_SCOPE = booleanPreferencesKey("oktaUseCmisidScope")
            val LAST_ANNOTATION_SYNC_DATE_TIME = stringPreferencesKey("lastAnnotationSyncDateTime")
            val MISC_SYNC_WARNING_DATE_TIME = stringPreferencesKey("miscSyncWarningDateTime")
            val LAST_ANNOTATION_FULL_SYNC_DATE_TIME = stringPreferencesKey("lastAnnotationFullSyncDateTime")
            val LAST_ANNOTATION_SYNC_ATTEMPT_DATE_TIME = stringPreferencesKey("lastAnnotationSyncAttemptDateTime")
            val ANNOTATIONS_SYNC_DATA_TOKEN = stringPreferencesKey("annotationsSyncDataToken")
            val ANNOTATIONS_SYNC_ALREADY_SENT_0 = booleanPreferencesKey("annotationSyncAlreadySent0Token")
            val LAST_ANNOTATION_SYNC_ERROR_COUNT = intPreferencesKey("lastAnnotationSyncErrorCount")
            val LAST_ANNOTATION_SYNC_RESULT = stringPreferencesKey("lastAnnotationSyncResult")
            val LAST_ANNOTATION_SYNC_RESULT_DATE_TIME = stringPreferencesKey("lastAnnotationSyncResultDateTime")
            /**
             * The saved name "syncSummaryInfo" drops the annotation part of the constant; the
             * string, not the constant, must stay fixed for saved data to load.
             */
            val ANNOTATION_SYNC_SUMMARY_INFO = stringPreferencesKey("syncSummaryInfo")
            val LAST_PLAYLIST_SYNC_DATE_TIME = stringPreferencesKey("lastPlaylistSyncDateTime")
            val PLAYLIST_SYNC_DATA_TOKEN = stringPreferencesKey("playlistSyncDataToken")
            val SHARED_WITH_ME_SYNC_DATA_TOKEN = stringPreferencesKey("sharedWithMeSyncDataToken")
            val PREFERRED_UNIT_NUMBER = stringPreferencesKey("preferredUnitNumber")
            val LAST_UNIT_PROGRAM_INFO_HASH = intPreferencesKey("lastUnitProgramInfoHash")
            val LAST_UNIT_PROGRAM_SYNC_DATE_TIME = stringPreferencesKey("lastUnitProgramSyncDateTime")
            val UNIT_PROGRAM_SYNC_DATA_TOKEN = stringPreferencesKey("unitProgramSyncDataToken")
            val RECENT_HIGHLIGHTS_EXPANDED = booleanPreferencesKey("recentHighlightsExpanded")
            val QUOTE_OF_THE_DAY_NOTIFICATION_TIME = stringPreferencesKey("quoteOfTheDayNotificationTime")
            val VERSE_OF_THE_DAY_NOTIFICATION_TIME = stringPreferencesKey("verseOfTheDayNotificationTime")
            val DAILY_PRAYER_AND_GOSPEL_STUDY_NOTIFICATION_TIME = stringPreferencesKey("dailyPrayerAndGospelStudyNotificationTime")
            val ELDERS_QUORUM_LESSON_SELECTED_DAYS = stringPreferencesKey("eldersQuorumLessonSelectedDays")
            val ELDERS_QUORUM_LESSON_NOTIFICATION_TIME = stringPreferencesKey("eldersQuorumLessonNotificationTime")
            val RELIEF_SOCIETY_LESSON_SELECTED_DAYS = stringPreferencesKey("reliefSocietyLessonSelectedDays")
            val RELIEF_SOCIETY_LESSON_NOTIFICATION_TIME = stringPreferencesKey("reliefSocietyLessonNotificationTime")
            /**
             * Saved under "showLiveEventsNotifications" and the next key under
             * "showFeaturedMessagesNotifications", both with a prefix the constant names lack.
             */
            val LIVE_EVENTS_NOTIFICATIONS = booleanPreferencesKey("showLiveEventsNotifications")
            val FEATURED_MESSAGES_NOTIFICATIONS = booleanPreferencesKey("showFeaturedMessagesNotifications")
            val SELECT_HYMNS_FOR_SACRAMENT_MEETINGS_SELECTED_DAYS = stringPreferencesKey("selectHymnsForSacramentMeetingsSelectedDays")
            val SELECT_HYMNS_FOR_SACRAMENT_MEETINGS_NOTIFICATION_TIME = stringPreferencesKey("selectHymnsForSacramentMeetingsNotificationTime")
            val SELECT_ELDERS_QUORUM_LESSONS_SELECTED_DAYS = stringPreferencesKey("selectEldersQuorumLessonsSelectedDays")
            val SELECT_ELDERS_QUORUM_LESSONS_NOTIFICATION_TIME = stringPreferencesKey("selectEldersQuorumLessonsNotificationTime")
            val SELECT_RELIEF_SOCIETY_LESSONS_SELECTED_DAYS = stringPreferencesKey("selectReliefSocietyLessonsSelectedDays")
            val SELECT_RELIEF_SOCIETY_LESSONS_NOTIFICATION_TIME = stringPreferencesKey("selectReliefSocietyLessonsNotificationTime")
            /**
             * The saved name repeats "Enabled"; it must stay exactly as written for stored values
             * to load.
             */
            val TIP_OF_THE_WEEK_NOTIFICATION_ENABLED = booleanPreferencesKey("tipOfTheWeekEnabledNotificationEnabled")
            val CURRENT_AI_SEARCH_ASSISTANT_THREAD_ID = stringPreferencesKey("currentAiSearchAssistantThreadId")
            val SHOW_SEARCH_ASSISTANT_HELP_TIP = booleanPreferencesKey("showSearchAssistantHelpTip")
            val FIRESTORE_TOKEN = stringPreferencesKey("firestoreToken")
            val FIRESTORE_EXPIRE = longPreferencesKey("firestoreTokenExp")
            val USER_SERVICE_PHOTO_CREATED_MS = longPreferencesKey("userServicePhotoCreatedMs")
            val LAST_NOTIFIED_TIP_OF_THE_WEEK_ROOT_ID = stringPreferencesKey("lastNotifiedTipOfTheWeekRootId")
            val SEARCH_ASSISTANT_ACCESS_ENABLED = booleanPreferencesKey("searchAssistantAccessEnabled")
            /**
             * A long key, matching the 0L epoch-milliseconds default its item is given above.
             */
            val LAST_SYNC_FAILURE_DATE = longPreferencesKey("lastSyncFailureDate")
            val LAST_SYNC_FAILURE_MESSAGE = stringPreferencesKey("lastSyncFailureMessage")
            val LAST_SYNC_FAILURE_WAS_FULL_SYNC = booleanPreferencesKey("lastSyncFailureWasFullSync")
        }
    }
}
