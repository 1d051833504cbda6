/*
 * Keeps the app's per-user settings in one Preferences DataStore file named "user", and exposes
 * each setting as a typed item object built over that store. Keys gives every stored entry its
 * on-disk name and value type. The dataStore extension opens the file and falls back to empty
 * preferences if it is corrupt. Each property below pairs that single store with one key: plain
 * values go through DatastorePrefItem.create, wrapper types through createValueClass, and dates
 * and times through the LocalDateTime and LocalTime item classes over string keys. Because all
 * items share the same store, clearing it resets every one of them at once.
 */
package org.valnoria.ldssa.model.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import org.valnoria.ldssa.model.datastore.datastoreitem.DatastoreLocalDateTimePrefItem
import org.valnoria.ldssa.model.datastore.datastoreitem.DatastoreLocalTimePrefItem
import org.valnoria.ldssa.model.datastore.datastoreitem.DatastorePrefItem
import org.valnoria.ldssa.model.domain.inlinevalue.AiSearchThreadId
import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipRootId
import org.valnoria.ldssa.model.domain.inlinevalue.UnitNumber

/**
 * application is public because the clearAll extension in another file reaches the store through
 * it.
 */
class UserPreferenceDataSource(val application: Application) {

    /**
     * The string passed to each key factory is the name written to the file, and that string, not
     * the Kotlin constant, identifies the entry. The two differ in places:
     * ANNOTATION_SYNC_SUMMARY_INFO is stored as syncSummaryInfo. Changing a string leaves the
     * value saved under the old name unreachable.
     */
    object Keys {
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
        val ANNOTATION_SYNC_SUMMARY_INFO = stringPreferencesKey("syncSummaryInfo")
        val PREFERRED_UNIT_NUMBER = stringPreferencesKey("preferredUnitNumber")
        val LAST_UNIT_PROGRAM_INFO_HASH = intPreferencesKey("lastUnitProgramInfoHash")
        val LAST_UNIT_PROGRAM_SYNC_DATE_TIME = stringPreferencesKey("lastUnitProgramSyncDateTime")
        val UNIT_PROGRAM_SYNC_DATA_TOKEN = stringPreferencesKey("unitProgramSyncDataToken")
        val RECENT_HIGHLIGHTS_EXPANDED = booleanPreferencesKey("recentHighlightsExpanded")
        /**
         * Notification times are plain string keys, read and written through the LocalTime item
         * classes below, so code reading these keys directly gets the stored strings.
         */
        val QUOTE_OF_THE_DAY_NOTIFICATION_TIME = stringPreferencesKey("quoteOfTheDayNotificationTime")
        val VERSE_OF_THE_DAY_NOTIFICATION_TIME = stringPreferencesKey("verseOfTheDayNotificationTime")
        val DAILY_PRAYER_AND_GOSPEL_STUDY_NOTIFICATION_TIME = stringPreferencesKey("dailyPrayerAndGospelStudyNotificationTime")
        /**
         * Each weekly notification uses two keys: one string for its selected days and one for its
         * time.
         */
        val ELDERS_QUORUM_LESSON_SELECTED_DAYS = stringPreferencesKey("eldersQuorumLessonSelectedDays")
        val ELDERS_QUORUM_LESSON_NOTIFICATION_TIME = stringPreferencesKey("eldersQuorumLessonNotificationTime")
        val RELIEF_SOCIETY_LESSON_SELECTED_DAYS = stringPreferencesKey("reliefSocietyLessonSelectedDays")
        val RELIEF_SOCIETY_LESSON_NOTIFICATION_TIME = stringPreferencesKey("reliefSocietyLessonNotificationTime")
        val LIVE_EVENTS_NOTIFICATIONS = booleanPreferencesKey("showLiveEventsNotifications")
        val FEATURED_MESSAGES_NOTIFICATIONS = booleanPreferencesKey("showFeaturedMessagesNotifications")
        val SELECT_HYMNS_FOR_SACRAMENT_MEETINGS_SELECTED_DAYS = stringPreferencesKey("selectHymnsForSacramentMeetingsSelectedDays")
        val SELECT_HYMNS_FOR_SACRAMENT_MEETINGS_NOTIFICATION_TIME = stringPreferencesKey("selectHymnsForSacramentMeetingsNotificationTime")
        val SELECT_ELDERS_QUORUM_LESSONS_SELECTED_DAYS = stringPreferencesKey("selectEldersQuorumLessonsSelectedDays")
        val SELECT_ELDERS_QUORUM_LESSONS_NOTIFICATION_TIME = stringPreferencesKey("selectEldersQuorumLessonsNotificationTime")
        val SELECT_RELIEF_SOCIETY_LESSONS_SELECTED_DAYS = stringPreferencesKey("selectReliefSocietyLessonsSelectedDays")
        val SELECT_RELIEF_SOCIETY_LESSONS_NOTIFICATION_TIME = stringPreferencesKey("selectReliefSocietyLessonsNotificationTime")
        val TIP_OF_THE_WEEK_NOTIFICATION_ENABLED = booleanPreferencesKey("tipOfTheWeekEnabledNotificationEnabled")
        val CURRENT_AI_SEARCH_ASSISTANT_THREAD_ID = stringPreferencesKey("currentAiSearchAssistantThreadId")
        val SHOW_SEARCH_ASSISTANT_HELP_TIP = booleanPreferencesKey("showSearchAssistantHelpTip")
        val FIRESTORE_TOKEN = stringPreferencesKey("firestoreToken")
        val FIRESTORE_EXPIRE = longPreferencesKey("firestoreTokenExp")
        val USER_SERVICE_PHOTO_CREATED_MS = longPreferencesKey("userServicePhotoCreatedMs")
        val LAST_NOTIFIED_TIP_OF_THE_WEEK_ROOT_ID = stringPreferencesKey("lastNotifiedTipOfTheWeekRootId")
        val SEARCH_ASSISTANT_ACCESS_ENABLED = booleanPreferencesKey("searchAssistantAccessEnabled")
    }

    /**
     * This is a member extension, so it can be used only where an instance of this class is the
     * receiver, as in clearAll. If reading the file throws a corruption error,
     * ReplaceFileCorruptionHandler replaces its content with emptyPreferences, so every item then
     * reads as if nothing had been stored.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "user",
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = {
                emptyPreferences()
            }
        )
    )

    /**
     * These initializers run in declaration order after the dataStore delegate above, which they
     * all read. Moving any of them above it would access the delegate before it is set. Every item
     * is built eagerly when this class is constructed, so the store is opened at that point. The
     * third argument to create is the value paired with the key; for example,
     * oktaUseCmisIdScopePref gets true, while the flag above it gets false.
     */
    val oktaScopeCheckCompletePref = DatastorePrefItem.create(application.dataStore, Keys.OKTA_SCOPE_CHECKED, false)
    val oktaUseCmisIdScopePref = DatastorePrefItem.create(application.dataStore, Keys.OKTA_USE_CMISID_SCOPE, true)
    /**
     * Both sync data tokens are paired with the string "0", while the other plain string items
     * here are paired with an empty string.
     */
    val annotationsSyncDataTokenPref = DatastorePrefItem.create(application.dataStore, Keys.ANNOTATIONS_SYNC_DATA_TOKEN, "0")
    /**
     * Date-time items are built directly from their constructors with only the store and key, not
     * through the create factory.
     */
    val lastAnnotationSyncDateTimePref = DatastoreLocalDateTimePrefItem(application.dataStore, Keys.LAST_ANNOTATION_SYNC_DATE_TIME)
    val miscSyncWarningDateTimePref = DatastoreLocalDateTimePrefItem(application.dataStore, Keys.MISC_SYNC_WARNING_DATE_TIME)
    val lastAnnotationFullSyncDateTimePref = DatastoreLocalDateTimePrefItem(application.dataStore, Keys.LAST_ANNOTATION_FULL_SYNC_DATE_TIME)
    val lastAnnotationSyncAttemptDateTimePref = DatastoreLocalDateTimePrefItem(application.dataStore, Keys.LAST_ANNOTATION_SYNC_ATTEMPT_DATE_TIME)
    val annotationSyncAlreadySent0TokenPref = DatastorePrefItem.create(application.dataStore, Keys.ANNOTATIONS_SYNC_ALREADY_SENT_0, false)
    val lastAnnotationSyncErrorCountPref = DatastorePrefItem.create(application.dataStore, Keys.LAST_ANNOTATION_SYNC_ERROR_COUNT, 0)
    val lastAnnotationSyncResultPref = DatastorePrefItem.create(application.dataStore, Keys.LAST_ANNOTATION_SYNC_RESULT, "")
    val lastAnnotationSyncResultDateTimePref = DatastoreLocalDateTimePrefItem(application.dataStore, Keys.LAST_ANNOTATION_SYNC_RESULT_DATE_TIME)
    val annotationSyncSummaryInfoPref = DatastorePrefItem.create(application.dataStore, Keys.ANNOTATION_SYNC_SUMMARY_INFO, "")
    /**
     * createValueClass stores the wrapper's inner string. The first lambda wraps a string read
     * from the store into a UnitNumber, and the second unwraps one for writing, returning null
     * when given null.
     */
    val preferredUnitNumber = DatastorePrefItem.createValueClass(application.dataStore, Keys.PREFERRED_UNIT_NUMBER, { UnitNumber(it) }, { it?.value })
    val lastUnitProgramInfoHashPref = DatastorePrefItem.create(application.dataStore, Keys.LAST_UNIT_PROGRAM_INFO_HASH, 0)
    val lastUnitProgramSyncDateTimePref = DatastoreLocalDateTimePrefItem(application.dataStore, Keys.LAST_UNIT_PROGRAM_SYNC_DATE_TIME)
    val unitProgramSyncDataTokenPref = DatastorePrefItem.create(application.dataStore, Keys.UNIT_PROGRAM_SYNC_DATA_TOKEN, "0")
    val recentHighlightsExpandedPref = DatastorePrefItem.create(application.dataStore, Keys.RECENT_HIGHLIGHTS_EXPANDED, false)
    /**
     * The daily notifications have only a time item. The lesson and hymn notifications further
     * down also have a selected-days string.
     */
    val quoteOfTheDayNotificationTimePref = DatastoreLocalTimePrefItem(application.dataStore, Keys.QUOTE_OF_THE_DAY_NOTIFICATION_TIME)
    val verseOfTheDayNotificationTimePref = DatastoreLocalTimePrefItem(application.dataStore, Keys.VERSE_OF_THE_DAY_NOTIFICATION_TIME)
    val dailyPrayerAndGospelStudyNotificationTimePref = DatastoreLocalTimePrefItem(application.dataStore, Keys.DAILY_PRAYER_AND_GOSPEL_STUDY_NOTIFICATION_TIME)
    val eldersQuorumLessonSelectedDaysPref = DatastorePrefItem.create(application.dataStore, Keys.ELDERS_QUORUM_LESSON_SELECTED_DAYS, "")
    val eldersQuorumLessonNotificationTimePref = DatastoreLocalTimePrefItem(application.dataStore, Keys.ELDERS_QUORUM_LESSON_NOTIFICATION_TIME)
    val reliefSocietyLessonSelectedDaysPref = DatastorePrefItem.create(application.dataStore, Keys.RELIEF_SOCIETY_LESSON_SELECTED_DAYS, "")
    val reliefSocietyLessonNotificationTimePref = DatastoreLocalTimePrefItem(application.dataStore, Keys.RELIEF_SOCIETY_LESSON_NOTIFICATION_TIME)
    /**
     * Live events is the only notification toggle here paired with true; featured messages and tip
     * of the week are paired with false.
     */
    val liveEventsNotificationEnabledPref = DatastorePrefItem.create(application.dataStore, Keys.LIVE_EVENTS_NOTIFICATIONS, true)
    val featuredMessagesNotificationEnabledPref = DatastorePrefItem.create(application.dataStore, Keys.FEATURED_MESSAGES_NOTIFICATIONS, false)
    val selectHymnsForSacramentMeetingsSelectedDaysPref = DatastorePrefItem.create(application.dataStore, Keys.SELECT_HYMNS_FOR_SACRAMENT_MEETINGS_SELECTED_DAYS, "")
    val selectHymnsForSacramentMeetingsNotificationTimePref = DatastoreLocalTimePrefItem(application.dataStore, Keys.SELECT_HYMNS_FOR_SACRAMENT_MEETINGS_NOTIFICATION_TIME)
    val selectEldersQuorumLessonsSelectedDaysPref = DatastorePrefItem.create(application.dataStore, Keys.SELECT_ELDERS_QUORUM_LESSONS_SELECTED_DAYS, "")
    val selectEldersQuorumLessonsNotificationTimePref = DatastoreLocalTimePrefItem(application.dataStore, Keys.SELECT_ELDERS_QUORUM_LESSONS_NOTIFICATION_TIME)
    val selectReliefSocietyLessonsSelectedDaysPref = DatastorePrefItem.create(application.dataStore, Keys.SELECT_RELIEF_SOCIETY_LESSONS_SELECTED_DAYS, "")
    val selectReliefSocietyLessonsNotificationTimePref = DatastoreLocalTimePrefItem(application.dataStore, Keys.SELECT_RELIEF_SOCIETY_LESSONS_NOTIFICATION_TIME)
    val tipOfTheWeekNotificationEnabledPref = DatastorePrefItem.create(application.dataStore, Keys.TIP_OF_THE_WEEK_NOTIFICATION_ENABLED, false)
    val firestoreToken = DatastorePrefItem.create(application.dataStore, Keys.FIRESTORE_TOKEN, "")
    /**
     * Both long items are paired with -1L rather than 0.
     */
    val firestoreTokenExpireSeconds = DatastorePrefItem.create(application.dataStore, Keys.FIRESTORE_EXPIRE, -1L)
    val userServicePhotoCreatedMs = DatastorePrefItem.create(application.dataStore, Keys.USER_SERVICE_PHOTO_CREATED_MS, -1L)
    /**
     * Uses the same wrap and unwrap pattern as preferredUnitNumber, here with HelpTipRootId and
     * then AiSearchThreadId over string keys.
     */
    val lastNotifiedTipOfTheWeekRootId = DatastorePrefItem.createValueClass(application.dataStore, Keys.LAST_NOTIFIED_TIP_OF_THE_WEEK_ROOT_ID, { HelpTipRootId(it) }, { it?.value })
    val currentAiSearchAssistantThreadId = DatastorePrefItem.createValueClass(application.dataStore, Keys.CURRENT_AI_SEARCH_ASSISTANT_THREAD_ID, { AiSearchThreadId(it) }, { it?.value })
    /**
     * The search assistant help tip is paired with true and search assistant access with false, so
     * the two flags start out opposite.
     */
    val showSearchAssistantHelpTipPref = DatastorePrefItem.create(application.dataStore, Keys.SHOW_SEARCH_ASSISTANT_HELP_TIP, true)
    val searchAssistantAccessEnabledPref = DatastorePrefItem.create(application.dataStore, Keys.SEARCH_ASSISTANT_ACCESS_ENABLED, false)
}
