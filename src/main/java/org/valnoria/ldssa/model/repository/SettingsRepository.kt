/*
 * Wraps the user and device preference stores behind one repository that exposes stored values as
 * flows, reads single values by awaiting a flow's first emission, and writes either inside suspend
 * functions or fire-and-forget on the injected app scope. Settings objects are updated by reading
 * the current value, copying it with one field changed, and writing the whole object back.
 * Changing the preferred unit number first resets the unit program's fetch date, info hash and
 * sync token and cancels its alarm. Recent highlights are parsed from a stored string and padded
 * to five entries from the defaults.
 */
package org.valnoria.ldssa.model.repository

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.model.datastore.MusicXmlDisplayOptionsSettings
import org.valnoria.ldssa.model.datastore.UserPreferenceDataSource
import org.valnoria.ldssa.model.prefs.model.HighlightColorAndStyle
import org.valnoria.ldssa.ui.notification.alarm.DailyAlarmUtil
import org.valnoria.ldssa.ui.notification.alarm.UnitProgramAlarmUtil
import org.valnoria.ldssa.util.HighlightColorType
import org.valnoria.ldssa.util.HighlightStyleType
import org.valdaza.mobile.commons.data.ImageAssetId
import kotlin.math.min

class SettingsRepository(
    val userPreferenceDataSource: UserPreferenceDataSource,
    val devicePreferenceDataSource: DevicePreferenceDataSource,
    val dailyAlarmUtil: DailyAlarmUtil,
    val unitProgramAlarmUtil: UnitProgramAlarmUtil,
    private val appScope: CoroutineScope,
) {
    /**
     * The user store is cleared before the device store, so if the first call throws, the device
     * store is left untouched.
     */
    suspend fun clearAll() {
        userPreferenceDataSource.clearAll()
        devicePreferenceDataSource.clearAll()
    }

    /**
     * Returns at once without a handle, so callers cannot tell when clearing has finished.
     */
    fun clearAllAsync() {
        appScope.launch {
            clearAll()
        }
    }

    /**
     * Copies the current content display settings so that every field other than
     * enableOfflineSearch keeps its stored value.
     */
    fun setOfflineSearchEnabled(enabled: Boolean) {
        appScope.launch {
            devicePreferenceDataSource.displayOptionsContentSettingsPref.update(
                devicePreferenceDataSource.getDisplayOptionsContentSettingsSync().copy(
                    enableOfflineSearch = enabled
                )
            )
        }
    }

    /**
     * These flows come straight from the stores and emit the stored value and each later change to
     * whoever collects them.
     */
    val listModeFlow = devicePreferenceDataSource.listModePref.flow
    val audioPlaybackSpeedTypeFlow = devicePreferenceDataSource.audioPlaybackSpeedTypePref.flow
    val audioMusicPlaybackSpeedTypeFlow =
        devicePreferenceDataSource.audioMusicPlaybackSpeedTypePref.flow
    val audioVoiceTypeFlow = devicePreferenceDataSource.audioVoiceTypePref.flow
    val audioMusicVoiceTypeFlow = devicePreferenceDataSource.audioMusicVoiceTypePref.flow
    val contentDisplaySettingsFlow = devicePreferenceDataSource.displayOptionsContentSettingsPref.flow
    val preferredUnitNumberFlow = userPreferenceDataSource.preferredUnitNumber.flow

    /**
     * Suspends until the flow emits, then returns that current stored value.
     */
    suspend fun getAudioVoiceType() = audioVoiceTypeFlow.first()

    suspend fun getAudioMusicVoiceType() = audioMusicVoiceTypeFlow.first()

    /**
     * A stored null counts as empty, so setting "" over null changes nothing. Changing "123" to
     * "456" clears the fetch date, sets the hash to 0, nulls the token and cancels the alarm. The
     * new number is written in both cases.
     */
    fun setPreferredUnitNumberAsync(preferredUnitNumber: String) {
        appScope.launch {
            if (preferredUnitNumber != preferredUnitNumberFlow.first().orEmpty()) {
                userPreferenceDataSource.unitProgramLastFetchDatePref.setValue(null)
                setLastUnitProgramInfoHash(0)
                setUnitProgramSyncDataToken(null)
                unitProgramAlarmUtil.cancel()
            }
            userPreferenceDataSource.preferredUnitNumber.setValue(preferredUnitNumber)
        }
    }

    /**
     * Replaces the whole content display settings object with the one given.
     */
    fun setMusicXmlContentDisplaySettingsAsync(settings: MusicXmlDisplayOptionsSettings) {
        appScope.launch {
            devicePreferenceDataSource.displayOptionsContentSettingsPref.update(settings)
        }
    }

    suspend fun isLimitMobileNetwork() = devicePreferenceDataSource.limitMobileNetworkPref.flow.first()

    suspend fun getComeFollowMeWidgetImageAssetId(): ImageAssetId? =
        devicePreferenceDataSource.currentComeFollowMeWidgetImageAssetIdPref.flow.first()

    /**
     * setPreferredUnitNumberAsync writes 0 here as its reset value.
     */
    suspend fun setLastUnitProgramInfoHash(lastInfoHash: Int) {
        userPreferenceDataSource.lastUnitProgramInfoHashPref.setValue(lastInfoHash)
    }

    suspend fun setLastForceAllCatalogUpdateDate(lastUpdateDate: String?) {
        devicePreferenceDataSource.lastForceAllCatalogUpdateDatePref.setValue(lastUpdateDate)
    }

    suspend fun setLastForceAllContentUpdateDate(lastUpdateDate: String?) {
        devicePreferenceDataSource.lastForceAllContentUpdateDatePref.setValue(lastUpdateDate)
    }

    /**
     * Each access blocks the calling thread until the stored token has been read once, and only
     * then returns the flow.
     */
    val annotationsSyncDataTokenFlow
        get() = run {
            // make sure the stored token has been loaded before handing out the flow
            runBlocking { userPreferenceDataSource.annotationsSyncDataTokenPref.flow.first() }
            userPreferenceDataSource.annotationsSyncDataTokenPref.flow
        }
    val annotationSyncSummaryInfoFlow get() = userPreferenceDataSource.annotationSyncSummaryInfoPref.flow

    suspend fun setUnitProgramSyncDataToken(syncDataToken: String?) {
        userPreferenceDataSource.unitProgramSyncDataTokenPref.setValue(syncDataToken)
    }

    /**
     * Only selectedDays changes; the other Elders Quorum settings are copied from the current
     * value.
     */
    fun setEldersQuorumLessonSelectedDaysAsync(selectedDays: String) {
        appScope.launch {
            userPreferenceDataSource.eldersQuorumSettingsPref.update(
                userPreferenceDataSource.getEldersQuorumSettingsSync().copy(
                    selectedDays = selectedDays,
                )
            )
        }
    }

    fun setReliefSocietyLessonSelectedDaysAsync(selectedDays: String) {
        appScope.launch {
            userPreferenceDataSource.reliefSocietySettingsPref.update(
                userPreferenceDataSource.getReliefSocietySettingsSync().copy(
                    selectedDays = selectedDays,
                )
            )
        }
    }

    fun setSelectHymnsForSacramentMeetingsSelectedDaysAsync(selectedDays: String) {
        appScope.launch {
            userPreferenceDataSource.selectHymnsForSacramentMeetingsSettingsPref.update(
                userPreferenceDataSource.getSelectHymnsForSacramentMeetingsSettingsSync().copy(
                    selectedDays = selectedDays,
                )
            )
        }
    }

    /**
     * sendFeedback only chooses the log level, error when true and warning when false; nothing
     * else is done with it.
     */
    fun logLastSyncFailureAsync(message: String, sendFeedback: Boolean) {
        appScope.launch {
            if (sendFeedback) {
                Logger.e { "Last sync failure: $message" }
            } else {
                Logger.w { "Last sync failure: $message" }
            }
        }
    }

    /**
     * Returns the launched Job, so a caller can join it to wait for the write.
     */
    fun setCurrentAiSearchAssistantThreadIdAsync(currentThreadId: String) = appScope.launch {
        userPreferenceDataSource.currentAiSearchAssistantThreadIdPref.setValue(currentThreadId)
    }

    // Saved as comma separated "COLOR.STYLE" entries; missing entries are filled from the defaults
    suspend fun getRecentHighlights(): MutableList<HighlightColorAndStyle> {
        val highlights = mutableListOf<HighlightColorAndStyle>()
        try {
            // An input such as "YELLOW.FILL,RED.UNDERLINE," splits into three parts. dropLastWhile
            // then removes the trailing empty one, which leaves two entries.
            val savedRecentHighlights: String =
                devicePreferenceDataSource.recentHighlightsPref.flow.first()
            if (savedRecentHighlights.isNotBlank()) {
                val savedRecentHighlightsArray = savedRecentHighlights.split(",").dropLastWhile { it.isEmpty() }
                // At most five entries are read, which keeps the list size at five or below for
                // the padding step.
                for (i in 0 until min(savedRecentHighlightsArray.size, 5)) {
                    val savedRecentHighlightsColorAndStyle = savedRecentHighlightsArray[i].split(".").dropLastWhile { it.isEmpty() }
                    // Any entry that does not split into exactly one color and one style is
                    // skipped without an error.
                    if (savedRecentHighlightsColorAndStyle.size == 2) {
                        // valueOf throws for an unknown name. The catch below then stops parsing
                        // but keeps the entries already added.
                        val colorType = HighlightColorType.valueOf(savedRecentHighlightsColorAndStyle[0])
                        val styleType = HighlightStyleType.valueOf(savedRecentHighlightsColorAndStyle[1])
                        highlights += HighlightColorAndStyle(colorType, styleType)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to read RecentHighlights... falling back to default items" }
        }
        val defaults = DEFAULT_HIGHLIGHT_HISTORY_ITEMS.toMutableList()
        // Fills the remaining positions with the defaults at those same positions. With two parsed
        // entries, defaults 2 to 4 (GREEN, BLUE, PINK) are appended, so the result always holds
        // five.
        highlights += defaults.subList(highlights.size, 5)
        return highlights
    }

    companion object {
        /**
         * Needs at least five items, because getRecentHighlights takes subList up to index 5 from
         * this array.
         */
        val DEFAULT_HIGHLIGHT_HISTORY_ITEMS = arrayOf(
            HighlightColorAndStyle(HighlightColorType.YELLOW, HighlightStyleType.FILL),
            HighlightColorAndStyle(HighlightColorType.RED, HighlightStyleType.UNDERLINE),
            HighlightColorAndStyle(HighlightColorType.GREEN, HighlightStyleType.FILL),
            HighlightColorAndStyle(HighlightColorType.BLUE, HighlightStyleType.FILL),
            HighlightColorAndStyle(HighlightColorType.PINK, HighlightStyleType.FILL),
        )
    }
}
