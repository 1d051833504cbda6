/*
 * Static defaults for user settings such as theme, audio voice, playback speed and font style.
 * They are fixed when the class is first loaded.
 */
package org.valnoria.ldssa.shared.model.datastore;

import android.os.Build;

import org.valnoria.ldssa.shared.model.domain.type.AppThemeType;
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType;
import org.valnoria.ldssa.shared.model.domain.type.SystemThemeType;
import org.valnoria.ldssa.shared.model.domain.type.content.ContentTextSizePrefType;
import org.valnoria.ldssa.shared.model.domain.type.content.FontStylePrefType;
import org.valnoria.ldssa.shared.model.domain.type.media.MediaLibraryAudioPlaybackSpeedPrefType;

public abstract class SettingsDefaults {

    public static final AppThemeType APP_THEME = AppThemeType.BLUE;
    /**
     * Devices at API level 29 (Q) or newer default to following the system theme, and older ones
     * default to LIGHT. The choice is made once, at class load, from the running SDK.
     */
    public static final SystemThemeType SYSTEM_THEME_TYPE =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            ? SystemThemeType.SYSTEM_DEFAULT
            : SystemThemeType.LIGHT;
    public static final AudioPlaybackVoiceType AUDIO_VOICE_TYPE = AudioPlaybackVoiceType.DEFAULT;
    /**
     * Music voice shares the spoken default, so both start as DEFAULT.
     */
    public static final AudioPlaybackVoiceType AUDIO_MUSIC_VOICE_TYPE = SettingsDefaults.AUDIO_VOICE_TYPE;
    public static final MediaLibraryAudioPlaybackSpeedPrefType PLAYBACK_SPEED_TYPE = MediaLibraryAudioPlaybackSpeedPrefType.SPEED_1_0;
    public static final FontStylePrefType FONT_STYLE = FontStylePrefType.SERIF;

    static {
        ContentTextSizePrefType type = ContentTextSizePrefType.XS;
    }

}
