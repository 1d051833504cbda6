/*
 * Gathers default values for app settings as static constants: theme, system theme, audio voices,
 * playback speed and font style. The class is abstract and declares no instance members, so it
 * serves only as a holder for these constants.
 */
package org.valnoria.ldssa.model.datastore;

import android.os.Build;

import org.valnoria.ldssa.model.prefs.type.AppThemeType;
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType;
import org.valnoria.ldssa.model.prefs.type.SystemThemeType;
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType;
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType;

public abstract class SettingsDefaults {
  public static final AppThemeType APP_THEME = AppThemeType.BLUE;

  /**
   * Devices below API level 29 default to LIGHT instead of SYSTEM_DEFAULT.
   */
  public static final SystemThemeType SYSTEM_THEME_TYPE = Build.VERSION.SDK_INT >= 29 ? SystemThemeType.SYSTEM_DEFAULT : SystemThemeType.LIGHT;

  public static final AudioPlaybackVoiceType AUDIO_VOICE_TYPE = AudioPlaybackVoiceType.DEFAULT;

  /**
   * Shares the voice default, so changing AUDIO_VOICE_TYPE also changes this one. It must stay
   * declared after AUDIO_VOICE_TYPE, or static initialization would read null.
   */
  public static final AudioPlaybackVoiceType AUDIO_MUSIC_VOICE_TYPE = AUDIO_VOICE_TYPE;

  public static final MediaLibraryAudioPlaybackSpeedType PLAYBACK_SPEED_TYPE = MediaLibraryAudioPlaybackSpeedType.SPEED_1_0;

  public static final FontStyleType FONT_STYLE = FontStyleType.SERIF;
}
