/*
 * Rewrites device preferences during version upgrades, with one class covering two steps selected
 * by classId. The first step hands back the preferences unchanged. The second converts the legacy
 * voice and playback-speed strings into values stored under the keys from
 * DevicePreferenceDataSource.Keys. A parsed speed is mapped through threshold bands onto a
 * MediaLibraryAudioPlaybackSpeedPrefType preset, and any speed other than 1.0 is also saved as a
 * custom value. Both steps work on the result of toMutablePreferences and return it.
 */
package org.valnoria.ldssa.shared.model.datastore.migration;

import androidx.datastore.preferences.core.MutablePreferences;

import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.text.StringsKt;

import org.valdaza.mobile.commons.datastore.PreferenceMigration;
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource;
import org.valnoria.ldssa.shared.model.domain.type.media.MediaLibraryAudioPlaybackSpeedPrefType;

public final class DevicePreferenceMigration1 extends PreferenceMigration {

    public static final DevicePreferenceMigration1 INSTANCE;
    public static final DevicePreferenceMigration1 INSTANCE$1;

    /**
     * Picks the branch in migrate: 0 returns the preferences unchanged, and every other value runs
     * the voice and speed rewrite.
     */
    public final int classId;

    public DevicePreferenceMigration1(int fromVersion, int toVersion, int classId) {
        super(fromVersion, toVersion);
        this.classId = classId;
    }

    @Override
    public final MutablePreferences migrate(MutablePreferences preferences) {
        switch (classId) {
            case 0:
                // Version 0 to 1: preferences pass through unchanged
                return preferences.toMutablePreferences();
            default: {
                // Migrate old to new structure audioVoiceType and audioPlaybackSpeed
                MutablePreferences newPrefs = preferences.toMutablePreferences();

                // Migrate audioVoiceType
                String oldAudioVoiceType = newPrefs.get(PreferencesKeys.stringKey("audioVoiceType"));
                // Only an existing legacy voice value is rewritten; without it the new key is left
                // untouched.
                if (oldAudioVoiceType != null) {
                    String newAudioVoiceType;
                    // Matching is exact and case-sensitive: "male" becomes AUDIO_SPOKEN_MALE and
                    // "female" becomes AUDIO_SPOKEN_FEMALE. Any other string, such as "Male",
                    // becomes DEFAULT.
                    if (oldAudioVoiceType.equals("male")) {
                        newAudioVoiceType = "AUDIO_SPOKEN_MALE";
                    } else if (oldAudioVoiceType.equals("female")) {
                        newAudioVoiceType = "AUDIO_SPOKEN_FEMALE";
                    } else {
                        newAudioVoiceType = "DEFAULT";
                    }
                    newPrefs.set(DevicePreferenceDataSource.Keys.INSTANCE.getAUDIO_VOICE_TYPE(), newAudioVoiceType);
                }

                // Migrate audioPlaybackSpeed
                String audioPlaybackSpeedString = newPrefs.get(PreferencesKeys.stringKey("audioPlaybackSpeed"));
                // Stays null when the key is missing or the text is not a float, and a null value
                // skips the whole speed rewrite below.
                Float oldAudioPlaybackSpeed = null;
                if (audioPlaybackSpeedString != null) {
                    try {
                        // Strings that are no float leave the speed unmigrated, as a parse
                        // failure does.
                        if (StringsKt.toFloatOrNull(audioPlaybackSpeedString) != null) {
                            oldAudioPlaybackSpeed = Float.parseFloat(audioPlaybackSpeedString);
                        }
                    } catch (NumberFormatException e) {
                        // Not a number; leave the speed unmigrated
                    }
                }

                if (oldAudioPlaybackSpeed != null) {
                    MediaLibraryAudioPlaybackSpeedPrefType newAudioPlaybackSpeedType;
                    // Each band is inclusive at its top: 0.6 becomes SPEED_0_5, 0.7 becomes
                    // SPEED_0_75, and 1.2 lands in the 1.1 to 1.3 band as SPEED_1_25. Zero and
                    // negative speeds also fall into SPEED_0_5.
                    if ((float)oldAudioPlaybackSpeed <= 0.6F) {
                        newAudioPlaybackSpeedType = MediaLibraryAudioPlaybackSpeedPrefType.SPEED_0_5;
                    } else if ((float)oldAudioPlaybackSpeed <= 0.8F) {
                        newAudioPlaybackSpeedType = MediaLibraryAudioPlaybackSpeedPrefType.SPEED_0_75;
                    } else if ((float)oldAudioPlaybackSpeed <= 1.1F) {
                        newAudioPlaybackSpeedType = MediaLibraryAudioPlaybackSpeedPrefType.SPEED_1_0;
                    } else if ((float)oldAudioPlaybackSpeed <= 1.3F) {
                        newAudioPlaybackSpeedType = MediaLibraryAudioPlaybackSpeedPrefType.SPEED_1_25;
                    } else if ((float)oldAudioPlaybackSpeed <= 1.6F) {
                        newAudioPlaybackSpeedType = MediaLibraryAudioPlaybackSpeedPrefType.SPEED_1_5;
                    } else if ((float)oldAudioPlaybackSpeed <= 1.8F) {
                        newAudioPlaybackSpeedType = MediaLibraryAudioPlaybackSpeedPrefType.SPEED_1_75;
                    } else if ((float)oldAudioPlaybackSpeed <= 2.1F) {
                        newAudioPlaybackSpeedType = MediaLibraryAudioPlaybackSpeedPrefType.SPEED_2_0;
                    } else if ((float)oldAudioPlaybackSpeed <= 2.3F) {
                        newAudioPlaybackSpeedType = MediaLibraryAudioPlaybackSpeedPrefType.SPEED_2_25;
                    } else if ((float)oldAudioPlaybackSpeed <= 2.6F) {
                        newAudioPlaybackSpeedType = MediaLibraryAudioPlaybackSpeedPrefType.SPEED_2_5;
                    } else if ((float)oldAudioPlaybackSpeed <= 2.8F) {
                        newAudioPlaybackSpeedType = MediaLibraryAudioPlaybackSpeedPrefType.SPEED_2_75;
                    } else if ((float)oldAudioPlaybackSpeed <= 3.5F) {
                        newAudioPlaybackSpeedType = MediaLibraryAudioPlaybackSpeedPrefType.SPEED_3_0;
                    } else {
                        // Speeds above 3.5, for example 4.0, fall back to SPEED_1_0 as the preset.
                        newAudioPlaybackSpeedType = MediaLibraryAudioPlaybackSpeedPrefType.SPEED_1_0;
                    }

                    // Stores the preset's toString text, not the number, under the new speed-type
                    // key.
                    newPrefs.set(DevicePreferenceDataSource.Keys.INSTANCE.getAUDIO_PLAYBACK_SPEED_TYPE(), newAudioPlaybackSpeedType.toString());
                    // The exact old value is kept as a custom speed whenever it is not 1.0. So 1.2
                    // stores preset SPEED_1_25 plus custom "1.2", 4.0 stores SPEED_1_0 plus custom
                    // "4.0", and 1.0 writes only the preset.
                    if ((float)oldAudioPlaybackSpeed != 1.0F) {
                        newPrefs.set(DevicePreferenceDataSource.Keys.INSTANCE.getAUDIO_PLAYBACK_SPEED_CUSTOM(), String.valueOf((float)oldAudioPlaybackSpeed));
                    }
                }

                return newPrefs;
            }
        }
    }

    static {
        // Both instances share this class. classId 0 selects the pass-through branch for versions
        // 0 to 1, and classId 1 selects the rewriting branch for versions 1 to 2.
        INSTANCE = new DevicePreferenceMigration1(0, 1, 0);
        INSTANCE$1 = new DevicePreferenceMigration1(1, 2, 1);
    }
}
