/*
 * Stores and reads the app's settings through two preference data sources: one for the user and
 * one for the device. Reads come back either as flows or as one-time snapshots taken with first().
 * Writes come either as suspend setters the caller waits on or as Async variants launched in
 * appScope. Changes to unit program days call back into the injected alarm functions, so the
 * schedule follows the stored values. Recent highlights are kept as one comma-separated
 * "color.style" string, which is parsed on read and padded with five defaults.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalTime
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.datastore.MusicXmlDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.datastore.UserPreferenceDataSource
import org.valnoria.ldssa.shared.model.datastore.datastoreitem.DatastorePrefItem
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaLibraryAudioPlaybackSpeedPrefType
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType
import org.valdaza.mobile.commons.data.ImageAssetId

/**
 * Alarm scheduling comes in as plain function parameters, so this class calls them but does not
 * schedule anything itself. appScope runs every fire-and-forget write, so those writes can outlive
 * the caller.
 */
class SettingsRepository(
    val userPreferenceDataSource: UserPreferenceDataSource,
    val devicePreferenceDataSource: DevicePreferenceDataSource,
    val setupUnitProgramAlarm: (SelectedDaysOfWeek, LocalTime?, NotificationType) -> Unit,
    val setupDailyAlarm: (LocalTime?, NotificationType) -> Unit,
    val appScope: CoroutineScope,
) {
    /**
     * Returns before anything is written. In one coroutine, it first redoes all five unit program
     * alarms from the stored days and times, then stores the unit number, which may be null.
     */
    fun setPreferredUnitNumberAsync(unitNumber: UnitNumber?) {
        appScope.launch {
            setupUnitProgramAlarms()
            userPreferenceDataSource.preferredUnitNumber.setValue(unitNumber)
        }
    }

    /**
     * Clears the user store first, then the device store. If the first edit throws, the exception
     * propagates and the device store is left untouched.
     */
    suspend fun clearAll() {
        userPreferenceDataSource.dataStore.edit { it.clear() }
        devicePreferenceDataSource.dataStore.edit { it.clear() }
    }

    /**
     * Each access goes through the getter, which returns the data source's flow rather than a
     * cached copy.
     */
    val preferredUnitNumberFlow
        get() = userPreferenceDataSource.preferredUnitNumber.flow

    val contentDisplaySettingsFlow
        get() = devicePreferenceDataSource.displayOptionsContentSettingsPref.flow

    val annotationSyncSummaryInfoFlow
        get() = userPreferenceDataSource.annotationSyncSummaryInfoPref.flow

    /**
     * Sets up every unit program alarm again from its stored days and time.
     */
    private suspend fun setupUnitProgramAlarms() {
        // Each alarm pairs a days preference with its matching time preference and notification
        // type. first() takes the current stored value, so alarms use a snapshot and do not follow
        // later changes.
        val prefs = userPreferenceDataSource
        setupUnitProgramAlarm(SelectedDaysOfWeek.parseDbString(prefs.eldersQuorumLessonSelectedDaysPref.flow.first()), prefs.eldersQuorumLessonNotificationTimePref.flow.first(), NotificationType.ELDERS_QUORUM_MEMBER)
        setupUnitProgramAlarm(SelectedDaysOfWeek.parseDbString(prefs.reliefSocietyLessonSelectedDaysPref.flow.first()), prefs.reliefSocietyLessonNotificationTimePref.flow.first(), NotificationType.RELIEF_SOCIETY_MEMBER)
        setupUnitProgramAlarm(SelectedDaysOfWeek.parseDbString(prefs.selectEldersQuorumLessonsSelectedDaysPref.flow.first()), prefs.selectEldersQuorumLessonsNotificationTimePref.flow.first(), NotificationType.ELDERS_QUORUM_ADMIN)
        setupUnitProgramAlarm(SelectedDaysOfWeek.parseDbString(prefs.selectHymnsForSacramentMeetingsSelectedDaysPref.flow.first()), prefs.selectHymnsForSacramentMeetingsNotificationTimePref.flow.first(), NotificationType.HYMNS_ADMIN)
        setupUnitProgramAlarm(SelectedDaysOfWeek.parseDbString(prefs.selectReliefSocietyLessonsSelectedDaysPref.flow.first()), prefs.selectReliefSocietyLessonsNotificationTimePref.flow.first(), NotificationType.RELIEF_SOCIETY_ADMIN)
    }

    val fontsVersionFlow
        get() = devicePreferenceDataSource.fontsVersionPref.flow

    /**
     * The work runs on appScope; the launched Job is returned, so a caller may join it.
     */
    fun setInitialHomeScreenCreatedAsync() = appScope.launch { `SettingsRepository$clearAllAsync$1`(this@SettingsRepository, 3)(this) }

    /**
     * False makes the next startup set up the home screen again (StartupUtil.initHomePage).
     */
    suspend fun setHomeScreenInitialized(initialized: Boolean) =
        devicePreferenceDataSource.initialHomeScreenCreatedPref.setValue(initialized)

    /**
     * Suspends until the device preference is written.
     */
    suspend fun setCopyrightInitialized(initialized: Boolean) =
        devicePreferenceDataSource.copyrightInitializedPref.setValue(initialized)

    suspend fun setVersionInitialized(initialized: Boolean) =
        devicePreferenceDataSource.versionInitializedPref.setValue(initialized)

    fun setLastInstalledVersionCodeAsync() = appScope.launch { `SettingsRepository$clearAllAsync$1`(this@SettingsRepository, 5)(this) }

    /**
     * True after an update from an older version until AppUpgrade has run and stored the current
     * version code (the one setLastInstalledVersionCodeAsync writes). A fresh install, with no
     * stored code, needs no migration.
     */
    suspend fun requiresMigration(): Boolean {
        // Zero counts as "no stored code". For example, 700000 gives true, 752036 gives false and
        // 0 gives false.
        val lastInstalledVersionCode = devicePreferenceDataSource.lastInstalledVersionCodePref.flow.first()
        return lastInstalledVersionCode != 0 && lastInstalledVersionCode < 752036
    }

    /**
     * Fire-and-forget: the caller gets the Job, and the instant is handed over as passed.
     */
    fun setLastUnitProgramSyncAttemptDateTimeAsync(dateTime: kotlin.time.Instant) = appScope.launch { SetLastFontsUpdateDateTimeAsync(this@SettingsRepository, dateTime, 6)() }

    /**
     * Resets the error count of the annotation sync before a new sync counts its errors.
     */
    fun clearAnnotationSyncSettingsAsync() = appScope.launch { `SettingsRepository$clearAllAsync$1`(this@SettingsRepository, 4)(this) }

    /**
     * Stores the whole settings object in one write, replacing the previous value.
     */
    fun setMusicXmlContentDisplaySettingsAsync(settings: MusicXmlDisplayOptionsSettings) = appScope.launch { devicePreferenceDataSource.displayOptionsMusicXmlSettingsPref.setValue(settings) }

    /**
     * Fire-and-forget on appScope; the caller gets the Job.
     */
    fun setFontsVersionAsync(version: Int) = appScope.launch { SetFontsVersionAsync(this@SettingsRepository, version, 0)() }

    fun setLastFontsUpdateDateTimeAsync(dateTime: kotlin.time.Instant) = appScope.launch { SetLastFontsUpdateDateTimeAsync(this@SettingsRepository, dateTime, 0)() }

    /**
     * Unlike most other async setters here, this one returns Unit, so a caller cannot wait for the
     * write.
     */
    fun setOfflineSearchEnabled(enabled: Boolean) {
        appScope.launch {
            devicePreferenceDataSource.offlineSearchEnabledPref.setValue(enabled)
        }
    }

    /**
     * The days string is parsed from the argument itself rather than read back, while the time is
     * read from the store.
     */
    fun setReliefSocietyLessonSelectedDaysAsync(selectedDays: String) {
        appScope.launch {
            userPreferenceDataSource.reliefSocietyLessonSelectedDaysPref.setValue(
                selectedDays,
            )
            // The alarm is set up only after the new days are stored, in the same coroutine.
            setupUnitProgramAlarm(
                SelectedDaysOfWeek.parseDbString(selectedDays),
                userPreferenceDataSource.reliefSocietyLessonNotificationTimePref.flow.first(),
                NotificationType.RELIEF_SOCIETY_MEMBER,
            )
        }
    }

    /**
     * Selecting hymns is scheduled under HYMNS_ADMIN; the days are stored before the alarm is set
     * up.
     */
    fun setSelectHymnsForSacramentMeetingsSelectedDaysAsync(selectedDays: String) {
        appScope.launch {
            userPreferenceDataSource.selectHymnsForSacramentMeetingsSelectedDaysPref.setValue(
                selectedDays,
            )
            setupUnitProgramAlarm(
                SelectedDaysOfWeek.parseDbString(selectedDays),
                userPreferenceDataSource.selectHymnsForSacramentMeetingsNotificationTimePref.flow.first(),
                NotificationType.HYMNS_ADMIN,
            )
        }
    }

    /**
     * Member-side elders quorum lessons use ELDERS_QUORUM_MEMBER, not the ADMIN type used for
     * selecting lessons.
     */
    fun setEldersQuorumLessonSelectedDaysAsync(selectedDays: String) {
        appScope.launch {
            userPreferenceDataSource.eldersQuorumLessonSelectedDaysPref.setValue(
                selectedDays,
            )
            setupUnitProgramAlarm(
                SelectedDaysOfWeek.parseDbString(selectedDays),
                userPreferenceDataSource.eldersQuorumLessonNotificationTimePref.flow.first(),
                NotificationType.ELDERS_QUORUM_MEMBER,
            )
        }
    }

    fun setCurrentAiSearchAssistantThreadIdAsync(aiSearchAssistantThreadId: AiSearchThreadId?) =
        appScope.launch {
            // A null id is passed through as is.
            userPreferenceDataSource.currentAiSearchAssistantThreadId.setValue(
                aiSearchAssistantThreadId,
            )
        }

    /**
     * Suspends, so a sync can wait until the new token is stored before going on.
     */
    suspend fun setUnitProgramSyncDataToken(unitProgramSyncDataToken: String?) {
        userPreferenceDataSource.unitProgramSyncDataTokenPref.setValue(unitProgramSyncDataToken)
    }

    fun logLastSyncFailureAsync(
        exceptionMessage: String,
        fullSyncFailure: Boolean,
    ) {
        appScope.launch {
            // The three values are written by separate calls in this order: time in epoch
            // milliseconds from the system clock, then message, then whether it was a full sync.
            userPreferenceDataSource.lastSyncFailureDate.setValue(Clock.System.now().toEpochMilliseconds())
            userPreferenceDataSource.lastSyncFailureMessage.setValue(exceptionMessage)
            userPreferenceDataSource.lastSyncFailureWasFullSync.setValue(fullSyncFailure)
        }
    }

    /**
     * Whether the "time with God" mode is on; kept on the device and off until turned on.
     */
    val timeWithGodModePref = DatastorePrefItem.create(devicePreferenceDataSource.dataStore, booleanPreferencesKey("timeWithGodMode"), false)

    /**
     * Whether the related content filters help tip was shown; kept on the device.
     */
    val relatedContentFiltersHelpTipShownPref = DatastorePrefItem.create(devicePreferenceDataSource.dataStore, booleanPreferencesKey("relatedContentFiltersHelpTipShown"), false)

    /**
     * Only ever sets true; nothing in this class sets it back to false.
     */
    suspend fun setRelatedContentFiltersHelpTipShown() = relatedContentFiltersHelpTipShownPref.setValue(true)

    fun setMediaSortBySizeAsync(sortBySize: Boolean) = appScope.launch { devicePreferenceDataSource.mediaSortBySizePref.setValue(sortBySize) }

    val showArchivedContentFlow
        get() = devicePreferenceDataSource.showArchivedContentPref.flow

    suspend fun updateAudioContinuousPlayPref(enabled: Boolean) =
        devicePreferenceDataSource.audioContinuousPlayPref.setValue(enabled)

    suspend fun updateAudioMusicContinuousPlayPref(enabled: Boolean) =
        devicePreferenceDataSource.audioMusicContinuousPlayPref.setValue(enabled)

    /**
     * Unlike the getter-based flows above, these four are read once when the repository is built
     * and kept as fields.
     */
    val audioPlaybackSpeedTypeFlow = devicePreferenceDataSource.audioPlaybackSpeedTypePref.flow

    val audioMusicPlaybackSpeedTypeFlow = devicePreferenceDataSource.audioMusicPlaybackSpeedTypePref.flow

    val audioTextToSpeechPlaybackSpeedTypeFlow = devicePreferenceDataSource.audioTextToSpeechPlaybackSpeedTypePref.flow

    val audioTextToSpeechPlaybackSpeedCustomFlow = devicePreferenceDataSource.audioTextToSpeechPlaybackSpeedCustomPref.flow

    suspend fun setAudioMusicPlaybackSpeedType(mediaLibraryAudioPlaybackSpeedType: MediaLibraryAudioPlaybackSpeedPrefType) =
        devicePreferenceDataSource.audioMusicPlaybackSpeedTypePref.setValue(
            mediaLibraryAudioPlaybackSpeedType,
        )

    suspend fun setAudioPlaybackSpeedType(mediaLibraryAudioPlaybackSpeedType: MediaLibraryAudioPlaybackSpeedPrefType) =
        devicePreferenceDataSource.audioPlaybackSpeedTypePref.setValue(
            mediaLibraryAudioPlaybackSpeedType,
        )

    val listModeFlow
        get() = devicePreferenceDataSource.listModePref.flow

    /**
     * One-time read of the current value; later changes are not seen.
     */
    suspend fun getAudioVoiceType() =
        devicePreferenceDataSource.audioVoiceTypePref.flow.first()

    suspend fun getAudioMusicVoiceType() =
        devicePreferenceDataSource.audioMusicVoiceTypePref.flow.first()

    suspend fun getRecentHighlights(): List<HighlightColorAndStyle> {
        // Sized for the five entries that are returned on every path.
        val recentHighlights = ArrayList<HighlightColorAndStyle>(MAX_RECENT_HIGHLIGHTS)
        try {
            val recentHighlightsText = devicePreferenceDataSource.recentHighlightsPref.flow.first()
            // A blank string skips parsing, so the result is exactly the five defaults.
            if (recentHighlightsText.isNotBlank()) {
                // The text is split on ","; a trailing comma leaves an empty last piece, which
                // dropLastWhile removes. For example, "RED.FILL,BLUE.UNDERLINE," gives two
                // entries.
                recentHighlightsText.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    .take(MAX_RECENT_HIGHLIGHTS)
                    .forEach { highlightColorType ->
                        val split = highlightColorType.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        // Entries without exactly one "." separating two parts are skipped
                        // silently.
                        if (split.size == 2) {
                            // valueOf throws on an unknown name; the catch below then stops
                            // parsing at that entry.
                            val color = HighlightColorType.valueOf(split[0])
                            val style = HighlightStyleType.valueOf(split[1])
                            recentHighlights.add(HighlightColorAndStyle(color, style))
                        }
                    }
            }
        } catch (e: Exception) {
            // Logged at error level through Kermit; the method still returns a full list.
            Logger.e(
                e,
            ) { "Failed to read RecentHighlights... falling back to default items" }
        }

        // items read before a failure are kept; the rest is filled up with the defaults
        return recentHighlights.apply {
            // take(5) keeps size within 0..5, so the range is valid. With two entries read,
            // subList(2, 5) adds the last three defaults: GREEN FILL, BLUE FILL, PINK FILL.
            addAll(DEFAULT_HIGHLIGHT_HISTORY_ITEMS.toList().subList(size, MAX_RECENT_HIGHLIGHTS))
        }
    }


    /**
     * Puts the color and style first in the recent highlights, without repeating it, and stores
     * the first five as "color.style," entries.
     */
    suspend fun saveRecentHighlight(colorAndStyle: HighlightColorAndStyle) {
        // Example: the current list is Y.F, R.U, G.F, B.F, P.F. Saving B.F gives B.F, Y.F, R.U,
        // G.F, P.F. Saving a new RED FILL makes six entries, and take(5) drops P.F.
        val recentHighlights = listOf(colorAndStyle) + getRecentHighlights().filter { it != colorAndStyle }
        // Each entry ends with its own ",", so the string ends with a comma, which
        // getRecentHighlights drops. Each part is written through string templates, so it only
        // reads back if that string form matches the name valueOf accepts.
        devicePreferenceDataSource.recentHighlightsPref.setValue(
            recentHighlights.take(MAX_RECENT_HIGHLIGHTS).joinToString(separator = "") { "${it.color}.${it.style}," },
        )
    }
    /**
     * A snapshot of the current setting, read with first().
     */
    suspend fun isLimitMobileNetwork() =
        devicePreferenceDataSource.limitMobileNetworkPref.flow.first()

    /**
     * May be null; returns the stored asset id as read.
     */
    suspend fun getComeFollowMeWidgetImageAssetId(): ImageAssetId? =
        devicePreferenceDataSource.currentComeFollowMeWidgetImageAssetIdPref.flow.first()

    /**
     * Stores the given string as is, without parsing it.
     */
    suspend fun setLastForceAllCatalogUpdateDate(last: String) {
        devicePreferenceDataSource.lastForceAllCatalogUpdateDatePref.setValue(last)
    }

    suspend fun setLastForceAllContentUpdateDate(last: String) {
        devicePreferenceDataSource.lastForceAllContentUpdateDatePref.setValue(last)
    }

    /**
     * Stores the given Int as is.
     */
    suspend fun setLastUnitProgramInfoHash(last: Int) {
        userPreferenceDataSource.lastUnitProgramInfoHashPref.setValue(last)
    }

    /**
     * Read through a getter on each access, like the other flow properties.
     */
    val annotationsSyncDataTokenFlow
        get() = userPreferenceDataSource.annotationsSyncDataTokenPref.flow

    companion object {
        /**
         * Caps both how many entries are parsed and how many are stored.
         */
        private const val MAX_RECENT_HIGHLIGHTS = 5
        /**
         * Must keep at least five entries, because getRecentHighlights takes defaults by position
         * up to index 5.
         */
        private val DEFAULT_HIGHLIGHT_HISTORY_ITEMS = arrayOf(
            HighlightColorAndStyle(HighlightColorType.YELLOW, HighlightStyleType.FILL),
            HighlightColorAndStyle(HighlightColorType.RED, HighlightStyleType.UNDERLINE),
            HighlightColorAndStyle(HighlightColorType.GREEN, HighlightStyleType.FILL),
            HighlightColorAndStyle(HighlightColorType.BLUE, HighlightStyleType.FILL),
            HighlightColorAndStyle(HighlightColorType.PINK, HighlightStyleType.FILL),
        )
    }
}
