/*
 * Performs one of many conversions, chosen by the classId given to the constructor, through a
 * single invoke that takes and returns Any?. Most branches parse a stored enum name into its
 * constant and fall back to a fixed default when the input is null or not an exact constant name.
 * Other branches log a CorruptionException and return empty Preferences, build display-options
 * settings from a Preferences snapshot read with DevicePreferenceDataSource.Keys, or wrap and
 * unwrap the ScreenId, StudyPlanId and ImageAssetId value types. Because classId never changes, an
 * instance always performs the same conversion, and an input of the wrong type for its branch
 * fails at the cast.
 */
package org.valnoria.ldssa.shared.model.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import co.touchlab.kermit.Logger

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.type.AppThemeType
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.ContentBackgroundType
import org.valnoria.ldssa.shared.model.domain.type.FolderSortType
import org.valnoria.ldssa.shared.model.domain.type.PlaylistsSortType
import org.valnoria.ldssa.shared.model.domain.type.SystemThemeType
import org.valnoria.ldssa.shared.model.domain.type.TagSortType
import org.valnoria.ldssa.shared.model.domain.type.content.ContentTextSizePrefType
import org.valnoria.ldssa.shared.model.domain.type.content.FontStylePrefType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaLibraryAudioPlaybackSpeedPrefType
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
import org.valnoria.ldssa.shared.model.domain.type.service.BannerServerType
import org.valnoria.ldssa.shared.model.domain.type.service.FeaturedStudyPlansServerType
import org.valnoria.ldssa.shared.model.domain.type.service.PatriarchalBlessingServerType

/**
 * Implements the function type (Any?) -> Any?, so an instance can be passed wherever such a
 * function is accepted; the caller must know which result type its classId produces and cast the
 * result back.
 */
class DevPreferenceDataSourceMapper(private val classId: Int) : (Any?) -> Any? {
  /**
   * Branches 0 to 28 are listed; every other value, negatives included, falls to the else branch.
   */
  override fun invoke(param1: Any?): Any? = when (this.classId) {
    // Same parse as the featured study plans lambda in DevPreferenceDataSource: for example, a
    // lowercase spelling of a constant fails valueOf and leaves PROD.
    0 -> {
      var result: FeaturedStudyPlansServerType = FeaturedStudyPlansServerType.PROD
      if (param1 != null) {
        // The cast accepts null or a String; any other non-null type throws ClassCastException
        // before the try, which catches only IllegalArgumentException.
        var param1String: kotlin.String? = (param1 as String?)
        if (param1String != null) {
          try {
            result = FeaturedStudyPlansServerType.valueOf(param1String)
          } catch(e: IllegalArgumentException) {
            // Ignored
          }
        }
      }
      result
    }
    // Mirrors branch 0 for PatriarchalBlessingServerType, with PROD as the fallback.
    1 -> {
      var result: PatriarchalBlessingServerType = PatriarchalBlessingServerType.PROD
      if (param1 != null) {
        var param1String: kotlin.String? = (param1 as String?)
        if (param1String != null) {
          try {
            result = PatriarchalBlessingServerType.valueOf(param1String)
          } catch(e: IllegalArgumentException) {
            // Ignored
          }
        }
      }
      result
    }
    // Mirrors branch 0 for BannerServerType, with PROD as the fallback.
    2 -> {
      var result: BannerServerType = BannerServerType.PROD
      if (param1 != null) {
        var param1String: kotlin.String? = (param1 as String?)
        if (param1String != null) {
          try {
            result = BannerServerType.valueOf(param1String)
          } catch(e: IllegalArgumentException) {
            // Ignored
          }
        }
      }
      result
    }
    // Logs the exception through Kermit at error level and returns an empty Preferences, so the
    // caller gets a snapshot with no keys instead of the corrupted data. A null argument fails the
    // cast and throws.
    3 -> {
      val corruptionError: CorruptionException = (param1 as CorruptionException)
      Logger.e(corruptionError) { "Dev Datastore Corrupted" }
      emptyPreferences()
    }
    // The result is nullable and starts from SettingsDefaults.SYSTEM_THEME_TYPE, so a missing or
    // unknown name returns that default.
    4 -> {
      var result: SystemThemeType? = SettingsDefaults.SYSTEM_THEME_TYPE
      if (param1 != null) {
        var param1String: kotlin.String? = (param1 as String?)
        if (param1String != null) {
          try {
            result = SystemThemeType.valueOf(param1String)
          } catch(e: IllegalArgumentException) {
            // Ignored
          }
        }
      }
      result
}
    5 -> {
      // Reads four entries from one snapshot, each falling back on its own. With a valid font
      // style but an unrecognised text size string, the font style is kept and the size becomes M.
      // A missing CONTENT_BACKGROUND_USE_SYSTEM counts as true.
      val pref: Preferences = (param1 as Preferences)
      val fontType: String? = pref[DevicePreferenceDataSource.Keys.HTML_FONT_STYLE_TYPE]
      var preferredFontStyle = SettingsDefaults.FONT_STYLE
      if (fontType != null) {
        try {
          // enumValueOf is the generic form of valueOf and also throws IllegalArgumentException
          // for unknown names, which the catch absorbs.
          preferredFontStyle = enumValueOf<FontStylePrefType>(fontType)
        } catch(e: IllegalArgumentException) {
          // Ignored
        }
      }
      var fontSize: String? = pref[DevicePreferenceDataSource.Keys.CONTENT_TEXT_SIZE_TYPE]
      var fontSize1 = ContentTextSizePrefType.M
      if (fontSize != null) {
        try {
          fontSize1 = enumValueOf<ContentTextSizePrefType>(fontSize)
        } catch(e: IllegalArgumentException) {
          // Ignored
        }
      }
      var backgroundType: String? = pref[DevicePreferenceDataSource.Keys.CONTENT_BACKGROUND_TYPE]
      var backgroundType1 = ContentBackgroundType.LIGHT
      if (backgroundType != null) {
        try {
          backgroundType1 = enumValueOf<ContentBackgroundType>(backgroundType)
        } catch(e: IllegalArgumentException) {
          // Ignored
        }
      }
      var backgroundUseSystem: Boolean = pref[DevicePreferenceDataSource.Keys.CONTENT_BACKGROUND_USE_SYSTEM] ?: true
      ContentDisplayOptionsSettings(
        contentTextSizeType = fontSize1,
        contentBackgroundType = backgroundType1,
        contentBackgroundUseSystem = backgroundUseSystem,
        contentFontType = preferredFontStyle
      )
    }
    // The result type is nullable, but this branch never yields null: it starts at BLUE, and
    // valueOf returns a constant or throws.
    6 -> {
      var result: AppThemeType? = AppThemeType.BLUE
      if (param1 != null) {
        var param1String: kotlin.String? = (param1 as String?)
        if (param1String != null) {
          try {
            result = AppThemeType.valueOf(param1String)
          } catch(e: IllegalArgumentException) {
            // Ignored
          }
        }
      }
      result
}
    7 -> {
      // Only HIDE_FOOTNOTES is read; a snapshot without it yields false.
      val pref: Preferences = (param1 as Preferences)
      ContentDisplayOptionsExtraSettings(
        pref[DevicePreferenceDataSource.Keys.HIDE_FOOTNOTES] ?: false
      )
    }
    8 -> {
      // Falls back to RESPONSIVE, unlike branch 12, which parses the same enum with FIXED as its
      // fallback.
      var result: SheetMusicDisplayType = SheetMusicDisplayType.RESPONSIVE
      if (param1 != null) {
        var param1String: kotlin.String? = (param1 as String?)
        if (param1String != null) {
          try {
            result = SheetMusicDisplayType.valueOf(param1String)
          } catch(e: IllegalArgumentException) {
            // Ignored
          }
        }
      }
      result
}
    9 -> {
      // Builds the MusicXML display settings from the SHEET_MUSIC keys; a missing background
      // use-system entry counts as true.
      val pref: Preferences = (param1 as Preferences)
      val fontType: String? = pref[DevicePreferenceDataSource.Keys.SHEET_MUSIC_FONT_STYLE_TYPE]
      var preferredFontStyle = SettingsDefaults.FONT_STYLE
      if (fontType != null) {
        try {
          preferredFontStyle = enumValueOf<FontStylePrefType>(fontType)
        } catch(e: IllegalArgumentException) {
          // Ignored
        }
      }

      var backgroundType: String? = pref[DevicePreferenceDataSource.Keys.SHEET_MUSIC_BACKGROUND_TYPE]
      var backgroundType1 = ContentBackgroundType.LIGHT
      if (backgroundType != null) {
        try {
          backgroundType1 = enumValueOf<ContentBackgroundType>(backgroundType)
        } catch(e: IllegalArgumentException) {
          // Ignored
        }
      }
      var backgroundUseSystemTheme: Boolean = pref[DevicePreferenceDataSource.Keys.SHEET_MUSIC_BACKGROUND_USE_SYSTEM] ?: true
      // A missing magnification falls back to 0.65F, and a stored value is used as is, with no
      // range check here.
      var zoomType: Float = pref[DevicePreferenceDataSource.Keys.SHEET_MUSICXML_MAGNIFICATION] ?: 0.65F

      // Branch 10 reads this same SHEET_MUSIC_DISPLAY_TYPE key, so the MusicXML and PDF settings
      // from branches 9 and 10 get their display type from one stored value.
      var displayType: String? = pref[DevicePreferenceDataSource.Keys.SHEET_MUSIC_DISPLAY_TYPE]
      var displayType1 = SheetMusicDisplayType.RESPONSIVE
      if (displayType != null) {
        try {
          displayType1 = enumValueOf<SheetMusicDisplayType>(displayType)
        } catch(e: IllegalArgumentException) {
          // Ignored
        }
      }
      MusicXmlDisplayOptionsSettings(
        sheetMusicBackgroundType = backgroundType1,
        sheetMusicBackgroundUseSystem = backgroundUseSystemTheme,
        sheetMusicFontType = preferredFontStyle,
        sheetMusicXmlMagnification = zoomType,
        sheetMusicDisplayType = displayType1
      )
    }
    10 -> {
      // The PDF settings read their own background keys but share the display type key with branch
      // 9; font and magnification are not part of this result.
      val pref: Preferences = (param1 as Preferences)
      var backgroundType: String? = pref[DevicePreferenceDataSource.Keys.SHEET_MUSIC_PDF_BACKGROUND_TYPE]
      var backgroundType1 = ContentBackgroundType.LIGHT
      if (backgroundType != null) {
        try {
          backgroundType1 = enumValueOf<ContentBackgroundType>(backgroundType)
        } catch(e: IllegalArgumentException) {
          // Ignored
        }
      }
      var backgroundUseSystemTheme: Boolean = pref[DevicePreferenceDataSource.Keys.SHEET_MUSIC_PDF_BACKGROUND_USE_SYSTEM] ?: true

      var displayType: String? = pref[DevicePreferenceDataSource.Keys.SHEET_MUSIC_DISPLAY_TYPE]
      var displayType1 = SheetMusicDisplayType.RESPONSIVE
      if (displayType != null) {
        try {
          displayType1 = enumValueOf<SheetMusicDisplayType>(displayType)
        } catch(e: IllegalArgumentException) {
          // Ignored
        }
      }
      PdfDisplayOptionsSettings(
        contentBackgroundType = backgroundType1,
        contentBackgroundUseSystem = backgroundUseSystemTheme,
        sheetMusicDisplayType = displayType1
      )
    }
    11 -> {
      // Wraps the input string as a ScreenId; null or a non-String input throws. Branch 20 does
      // the reverse.
      ScreenId(value = param1 as String)
}
    12 -> {
      // Same enum as branch 8 but with FIXED as the fallback, so a null input gives FIXED here and
      // RESPONSIVE there.
      var result: SheetMusicDisplayType = SheetMusicDisplayType.FIXED
      if (param1 != null) {
        var param1String: kotlin.String? = (param1 as String?)
        if (param1String != null) {
          try {
            result = SheetMusicDisplayType.valueOf(param1String)
          } catch(e: IllegalArgumentException) {
            // Ignored
          }
        }
      }
      result
}
    13 -> {
      // Accompanist form of branch 9. It reads the SHEET_MUSIC_ACCOMPANIST keys and its fallbacks
      // differ: use-system falls back to false instead of true, and display type to FIXED instead
      // of RESPONSIVE. Magnification still falls back to 0.65F.
      val pref: Preferences = (param1 as Preferences)
      val fontType: String? = pref[DevicePreferenceDataSource.Keys.SHEET_MUSIC_ACCOMPANIST_FONT_STYLE_TYPE]
      var preferredFontStyle = SettingsDefaults.FONT_STYLE
      if (fontType != null) {
        try {
          preferredFontStyle = enumValueOf<FontStylePrefType>(fontType)
        } catch(e: IllegalArgumentException) {
          // Ignored
        }
      }

      var backgroundType: String? = pref[DevicePreferenceDataSource.Keys.SHEET_MUSIC_ACCOMPANIST_BACKGROUND_TYPE]
      var backgroundType1 = ContentBackgroundType.LIGHT
      if (backgroundType != null) {
        try {
          backgroundType1 = enumValueOf<ContentBackgroundType>(backgroundType)
        } catch(e: IllegalArgumentException) {
          // Ignored
        }
      }
      var backgroundUseSystemTheme: Boolean = pref[DevicePreferenceDataSource.Keys.SHEET_MUSIC_ACCOMPANIST_BACKGROUND_USE_SYSTEM] ?: false
      var zoomType: Float = pref[DevicePreferenceDataSource.Keys.SHEET_MUSIC_ACCOMPANIST_XML_MAGNIFICATION] ?: 0.65F

      var displayType: String? = pref[DevicePreferenceDataSource.Keys.SHEET_MUSIC_ACCOMPANIST_DISPLAY_TYPE]
      var displayType1 = SheetMusicDisplayType.FIXED
      if (displayType != null) {
        try {
          displayType1 = enumValueOf<SheetMusicDisplayType>(displayType)
        } catch(e: IllegalArgumentException) {
          // Ignored
        }
      }
      MusicXmlDisplayOptionsSettings(
        sheetMusicBackgroundType = backgroundType1,
        sheetMusicBackgroundUseSystem = backgroundUseSystemTheme,
        sheetMusicFontType = preferredFontStyle,
        sheetMusicXmlMagnification = zoomType,
        sheetMusicDisplayType = displayType1
      )
    }
    14 -> {
      // Falls back to SettingsDefaults.FONT_STYLE, the same default used for font style in
      // snapshot branches 5, 9 and 13.
      var result: FontStylePrefType = SettingsDefaults.FONT_STYLE
      if (param1 != null) {
        var param1String: kotlin.String? = (param1 as String?)
        if (param1String != null) {
          try {
            result = FontStylePrefType.valueOf(param1String)
          } catch(e: IllegalArgumentException) {
            // Ignored
          }
        }
      }
      result
}
    15 -> {
      // Accompanist PDF settings: background use-system falls back to false, and the display type
      // comes from SHEET_MUSIC_ACCOMPANIST_DISPLAY_TYPE, the key branch 13 also reads, with FIXED
      // as fallback.
      val pref: Preferences = (param1 as Preferences)
      var backgroundType: String? = pref[DevicePreferenceDataSource.Keys.SHEET_MUSIC_ACCOMPANIST_PDF_BACKGROUND_TYPE]
      var backgroundType1 = ContentBackgroundType.LIGHT
      if (backgroundType != null) {
        try {
          backgroundType1 = enumValueOf<ContentBackgroundType>(backgroundType)
        } catch(e: IllegalArgumentException) {
          // Ignored
        }
      }
      var backgroundUseSystemTheme: Boolean = pref[DevicePreferenceDataSource.Keys.SHEET_MUSIC_ACCOMPANIST_PDF_BACKGROUND_USE_SYSTEM] ?: false

      var displayType: String? = pref[DevicePreferenceDataSource.Keys.SHEET_MUSIC_ACCOMPANIST_DISPLAY_TYPE]
      var displayType1 = SheetMusicDisplayType.FIXED
      if (displayType != null) {
        try {
          displayType1 = enumValueOf<SheetMusicDisplayType>(displayType)
        } catch(e: IllegalArgumentException) {
          // Ignored
        }
      }
      PdfDisplayOptionsSettings(
        contentBackgroundType = backgroundType1,
        contentBackgroundUseSystem = backgroundUseSystemTheme,
        sheetMusicDisplayType = displayType1
      )
    }
    16 -> {
      // Text size falls back to M, matching branch 5.
      var result: ContentTextSizePrefType = ContentTextSizePrefType.M
      if (param1 != null) {
        var param1String: kotlin.String? = (param1 as String?)
        if (param1String != null) {
          try {
            result = ContentTextSizePrefType.valueOf(param1String)
          } catch(e: IllegalArgumentException) {
            // Ignored
          }
        }
      }
      result
}
    17 -> {
      // Background falls back to LIGHT, matching the background fallback in the snapshot branches.
      var result: ContentBackgroundType = ContentBackgroundType.LIGHT
      if (param1 != null) {
        var param1String: kotlin.String? = (param1 as String?)
        if (param1String != null) {
          try {
            result = ContentBackgroundType.valueOf(param1String)
          } catch(e: IllegalArgumentException) {
            // Ignored
          }
        }
      }
      result
}
    18 -> {
      // Nullable result with SettingsDefaults.AUDIO_VOICE_TYPE as fallback; branch 21 parses the
      // same enum but starts from AUDIO_MUSIC_VOICE_TYPE and has a non-nullable result.
      var result: AudioPlaybackVoiceType? = SettingsDefaults.AUDIO_VOICE_TYPE
      if (param1 != null) {
        var param1String: kotlin.String? = (param1 as String?)
        if (param1String != null) {
          try {
            result = AudioPlaybackVoiceType.valueOf(param1String)
          } catch(e: IllegalArgumentException) {
            // Ignored
          }
        }
      }
      result
}
    19 -> {
      // Branches 19 and 22 both fall back to SettingsDefaults.PLAYBACK_SPEED_TYPE, while branch 23
      // falls back to SPEED_1_0.
      var result: MediaLibraryAudioPlaybackSpeedPrefType = SettingsDefaults.PLAYBACK_SPEED_TYPE
      if (param1 != null) {
        var param1String: kotlin.String? = (param1 as String?)
        if (param1String != null) {
          try {
            result = MediaLibraryAudioPlaybackSpeedPrefType.valueOf(param1String)
          } catch(e: IllegalArgumentException) {
            // Ignored
          }
        }
      }
      result
}
    20 -> {
      // Unwraps a ScreenId to its string; a null input returns null rather than throwing, unlike
      // branch 11.
      val screenId: ScreenId? = (param1 as ScreenId?)
      screenId?.value
}
    21 -> {
      var result: AudioPlaybackVoiceType = SettingsDefaults.AUDIO_MUSIC_VOICE_TYPE
      if (param1 != null) {
        var param1String: kotlin.String? = (param1 as String?)
        if (param1String != null) {
          try {
            result = AudioPlaybackVoiceType.valueOf(param1String)
          } catch(e: IllegalArgumentException) {
            // Ignored
          }
        }
      }
      result
}
    22 -> {
      var result: MediaLibraryAudioPlaybackSpeedPrefType = SettingsDefaults.PLAYBACK_SPEED_TYPE
      if (param1 != null) {
        var param1String: kotlin.String? = (param1 as String?)
        if (param1String != null) {
          try {
            result = MediaLibraryAudioPlaybackSpeedPrefType.valueOf(param1String)
          } catch(e: IllegalArgumentException) {
            // Ignored
          }
        }
      }
      result
}
    23 -> {
      var result: MediaLibraryAudioPlaybackSpeedPrefType = MediaLibraryAudioPlaybackSpeedPrefType.SPEED_1_0
      if (param1 != null) {
        var param1String: kotlin.String? = (param1 as String?)
        if (param1String != null) {
          try {
            result = MediaLibraryAudioPlaybackSpeedPrefType.valueOf(param1String)
          } catch(e: IllegalArgumentException) {
            // Ignored
          }
        }
      }
      result
}
    24 -> {
      // Branches 24 to 26 each fall back to MOST_RECENT of their own sort enum and have nullable
      // result types.
      var result: TagSortType? = TagSortType.MOST_RECENT
      if (param1 != null) {
        var param1String: kotlin.String? = (param1 as String?)
        if (param1String != null) {
          try {
            result = TagSortType.valueOf(param1String)
          } catch(e: IllegalArgumentException) {
            // Ignored
          }
        }
      }
      result
}
    25 -> {
      var result: FolderSortType? = FolderSortType.MOST_RECENT
      if (param1 != null) {
        var param1String: kotlin.String? = (param1 as String?)
        if (param1String != null) {
          try {
            result = FolderSortType.valueOf(param1String)
          } catch(e: IllegalArgumentException) {
            // Ignored
          }
        }
      }
      result
}
    26 -> {
      var result: PlaylistsSortType? = PlaylistsSortType.MOST_RECENT
      if (param1 != null) {
        var param1String: kotlin.String? = (param1 as String?)
        if (param1String != null) {
          try {
            result = PlaylistsSortType.valueOf(param1String)
          } catch(e: IllegalArgumentException) {
            // Ignored
          }
        }
      }
      result
}
    27 -> {
      // Wraps a String as a StudyPlanId; branch 28 unwraps it again and passes null through.
      StudyPlanId(value = param1 as String)
}
    28 -> {
      val studyPlanId: StudyPlanId? = (param1 as StudyPlanId?)
      studyPlanId?.value
}
    else -> {
      // Any classId outside 0 to 28 wraps the input as an ImageAssetId, so an unexpected classId
      // fails only when the input is not a String.
      ImageAssetId(value = param1 as String)
}
  }
}
