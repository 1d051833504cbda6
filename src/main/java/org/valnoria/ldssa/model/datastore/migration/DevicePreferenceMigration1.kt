/*
 * Migrates stored device preferences in one of two modes, chosen by variant. Variant 0, used by
 * INSTANCE for version 0 to 1, returns the preferences unchanged as a fresh copy. Any other
 * variant, used by audioInstance for 1 to 2, reads the legacy audioVoiceType and
 * audioPlaybackSpeed string keys and writes their converted values under the keys in
 * DevicePreferenceDataSource.Keys. The legacy keys stay in place, because values are only added.
 */
package org.valnoria.ldssa.model.datastore.migration

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.glance.stringKey
import org.valnoria.ldssa.model.datastore.DevicePreferenceDataSource.Keys
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType
import org.valnoria.mobile.datastore.PreferenceMigration

class DevicePreferenceMigration1(
    oldVersion: Int,
    newVersion: Int,
    private val variant: Int,
) : PreferenceMigration(
    oldVersion = oldVersion,
    newVersion = newVersion,
) {
    override fun migrate(preferences: MutablePreferences): Preferences = when (variant) {
        0 -> preferences.toMutablePreferences().toPreferences()
        else -> {
            val mutablePreferences = preferences.toMutablePreferences()
            /**
             * Migrate the legacy audio prefs to the new keys
             */
            (mutablePreferences[stringKey("audioVoiceType")] as String?)?.let {
                // Maps the legacy text to an enum and stores its name, so any text other than male
                // or female becomes DEFAULT.
                val value = when (it) {
                    "male" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_MALE
                    "female" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_FEMALE
                    else -> AudioPlaybackVoiceType.DEFAULT
                }
                mutablePreferences[Keys.AUDIO_VOICE_TYPE] = value.name
            }
            (mutablePreferences[stringKey("audioPlaybackSpeed")] as String?)?.let {
                val playbackSpeed = try {
                    it.toFloatOrNull()
                } catch (e: NumberFormatException) {
                    null
                }
                // A stored value that does not parse as a float writes nothing.
                if (playbackSpeed != null) {
                    // Rounds the parsed speed to a preset by checking upper bounds in order. For
                    // example, 1.4 is above 1.3 and at most 1.6, so it maps to SPEED_1_5. Anything
                    // above 3.5 falls back to SPEED_1_0.
                    val type = when {
                        playbackSpeed <= 0.6f -> MediaLibraryAudioPlaybackSpeedType.SPEED_0_5
                        playbackSpeed <= 0.8f -> MediaLibraryAudioPlaybackSpeedType.SPEED_0_75
                        playbackSpeed <= 1.1f -> MediaLibraryAudioPlaybackSpeedType.SPEED_1_0
                        playbackSpeed <= 1.3f -> MediaLibraryAudioPlaybackSpeedType.SPEED_1_25
                        playbackSpeed <= 1.6f -> MediaLibraryAudioPlaybackSpeedType.SPEED_1_5
                        playbackSpeed <= 1.8f -> MediaLibraryAudioPlaybackSpeedType.SPEED_1_75
                        playbackSpeed <= 2.1f -> MediaLibraryAudioPlaybackSpeedType.SPEED_2_0
                        playbackSpeed <= 2.3f -> MediaLibraryAudioPlaybackSpeedType.SPEED_2_25
                        playbackSpeed <= 2.6f -> MediaLibraryAudioPlaybackSpeedType.SPEED_2_5
                        playbackSpeed <= 2.8f -> MediaLibraryAudioPlaybackSpeedType.SPEED_2_75
                        playbackSpeed <= 3.5f -> MediaLibraryAudioPlaybackSpeedType.SPEED_3_0
                        else -> MediaLibraryAudioPlaybackSpeedType.SPEED_1_0
                    }
                    mutablePreferences[Keys.AUDIO_PLAYBACK_SPEED_TYPE] = type.toString()
                    // The exact speed is kept as a custom value only when it is not 1, so 1.4
                    // stores both SPEED_1_5 and 1.4.
                    if (playbackSpeed != 1f) {
                        mutablePreferences[Keys.AUDIO_PLAYBACK_SPEED_CUSTOM] = playbackSpeed.toString()
                    }
                }
            }
            mutablePreferences.toPreferences()
        }
    }

    companion object {
        @JvmField
        val INSTANCE = DevicePreferenceMigration1(
            oldVersion = 0,
            newVersion = 1,
            variant = 0,
        )

        @JvmField
        val audioInstance = DevicePreferenceMigration1(
            oldVersion = 1,
            newVersion = 2,
            variant = 1,
        )
    }
}
