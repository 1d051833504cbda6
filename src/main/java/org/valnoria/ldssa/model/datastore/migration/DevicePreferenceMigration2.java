/*
 * Converts version-1 device preferences to the version-2 format. The free-text voice setting
 * becomes one of three voice-type names. The numeric playback-speed text becomes a preset speed
 * name, plus the exact speed when it differs from 1.0. A key that is absent leaves its version-2
 * counterpart unwritten.
 */
package org.valnoria.ldssa.model.datastore.migration;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.LazyKt__LazyKt;
import kotlin.reflect.TypesJVMKt;
import kotlin.text.StringsKt__StringNumberConversionsKt;

import org.valnoria.ldssa.model.datastore.DevicePreferenceDataSource$Keys;
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType;
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType;
import org.valnoria.mobile.datastore.PreferenceMigration;

public final class DevicePreferenceMigration2 extends PreferenceMigration
{
    /**
     * Shared migration from version 1 to version 2, built in the static block.
     */
    public static final DevicePreferenceMigration2 INSTANCE;
    
    public DevicePreferenceMigration2(final int fromVersion, final int toVersion) {
        super(fromVersion, toVersion);
    }
    
    @Override
    public final MutablePreferences migrate(final Preferences preferences) {
        // All edits go into this mutable form and are returned as Preferences at the end.
        final MutablePreferences mutablePreferences = preferences.toMutablePreferences();
        final String s = (String) mutablePreferences.get(TypesJVMKt.stringKey("audioVoiceType"));
        // With no stored voice value, AUDIO_VOICE_TYPE is left as it was.
        if (s != null) {
            String voiceType;
            // Only the exact strings "male" and "female" map to spoken voices; any other stored
            // text becomes DEFAULT.
            if (LazyKt__LazyKt.areEqual(s, "male")) {
                AudioPlaybackVoiceType.Companion.getClass();
                voiceType = "AUDIO_SPOKEN_MALE";
            }
            else if (LazyKt__LazyKt.areEqual(s, "female")) {
                AudioPlaybackVoiceType.Companion.getClass();
                voiceType = "AUDIO_SPOKEN_FEMALE";
            }
            else {
                AudioPlaybackVoiceType.Companion.getClass();
                voiceType = "DEFAULT";
            }
            mutablePreferences.set(DevicePreferenceDataSource$Keys.AUDIO_VOICE_TYPE, voiceType);
        }
        // Missing text and text that does not parse as a float both give a null speed, so, for
        // example, "fast" writes no speed keys at all.
        final String speedValue = (String) mutablePreferences.get(TypesJVMKt.stringKey("audioPlaybackSpeed"));
        Float speed;
        if (speedValue != null) {
            speed = StringsKt__StringNumberConversionsKt.toFloatOrNull(speedValue);
        }
        else {
            speed = null;
        }
        // Each threshold sits between two presets, so a value goes to the nearest one. For
        // example, 0.9 is above 0.8 and within 1.1, giving SPEED_1_0, and 1.4 gives SPEED_1_5.
        // Zero or a negative value gives SPEED_0_5, and 4.0, being above 3.5, drops back to
        // SPEED_1_0.
        if (speed != null) {
            // Map the old free-form speed to the nearest preset; anything else falls back to normal speed
            final MediaLibraryAudioPlaybackSpeedType speedType = speed.floatValue() <= 0.6F
                    ? MediaLibraryAudioPlaybackSpeedType.SPEED_0_5
                    : speed.floatValue() <= 0.8F ? MediaLibraryAudioPlaybackSpeedType.SPEED_0_75
                    : speed.floatValue() <= 1.1F ? MediaLibraryAudioPlaybackSpeedType.SPEED_1_0
                    : speed.floatValue() <= 1.3F ? MediaLibraryAudioPlaybackSpeedType.SPEED_1_25
                    : speed.floatValue() <= 1.6F ? MediaLibraryAudioPlaybackSpeedType.SPEED_1_5
                    : speed.floatValue() <= 1.8F ? MediaLibraryAudioPlaybackSpeedType.SPEED_1_75
                    : speed.floatValue() <= 2.1F ? MediaLibraryAudioPlaybackSpeedType.SPEED_2_0
                    : speed.floatValue() <= 2.3F ? MediaLibraryAudioPlaybackSpeedType.SPEED_2_25
                    : speed.floatValue() <= 2.6F ? MediaLibraryAudioPlaybackSpeedType.SPEED_2_5
                    : speed.floatValue() <= 2.8F ? MediaLibraryAudioPlaybackSpeedType.SPEED_2_75
                    : speed.floatValue() <= 3.5F ? MediaLibraryAudioPlaybackSpeedType.SPEED_3_0
                    : MediaLibraryAudioPlaybackSpeedType.SPEED_1_0;
            // The preset is stored as its toString text, not as an ordinal.
            mutablePreferences.set(DevicePreferenceDataSource$Keys.AUDIO_PLAYBACK_SPEED_TYPE, speedType.toString());
            // Only a parsed value of exactly 1.0, for example "1.00", skips the custom entry. Any
            // other value keeps its exact text: 0.9 stores SPEED_1_0 together with custom "0.9".
            if (speed.floatValue() != 1.0f) {
                mutablePreferences.set(DevicePreferenceDataSource$Keys.AUDIO_PLAYBACK_SPEED_CUSTOM, speed.toString());
            }
        }
        // Returns the migrated set, which still holds any keys this method did not touch.
        return mutablePreferences.toPreferences();
    }
    
    static {
        // These numbers tell the PreferenceMigration base which stored version this step applies
        // to and which version it produces.
        INSTANCE = new DevicePreferenceMigration2(1, 2);
    }
}
