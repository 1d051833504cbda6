/*
 * Keeps the Room database handle and converts between stored strings and the
 * AudioPlaybackVoiceType and ItemMediaType enums. Query callables read rows through __db and pass
 * each stored text column to the stringToEnum methods. The companion's enumToString gives the
 * reverse mapping for voice types. Text must match a constant name exactly, so the two directions
 * round-trip.
 */
package org.valnoria.ldssa.model.db.gl.other

import androidx.room.RoomDatabase
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType

public class DownloadedMediaCollectionDao_Impl(
  __db: RoomDatabase,
) {
  /**
   * Public so readers outside the class, such as FindAllMediaCollectionsCallable, can open cursors
   * on this database.
   */
  public val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Matches the exact, case-sensitive constant name. Any other text, e.g. "audio_vocal", throws
   * IllegalArgumentException carrying the bad value, and that aborts the whole row read.
   */
  public fun __AudioPlaybackVoiceType_stringToEnum(_value: String): AudioPlaybackVoiceType {
    return when (_value) {
      "DEFAULT" -> AudioPlaybackVoiceType.DEFAULT
      "AUDIO_SPOKEN" -> AudioPlaybackVoiceType.AUDIO_SPOKEN
      "AUDIO_SPOKEN_MALE" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_MALE
      "AUDIO_SPOKEN_FEMALE" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_FEMALE
      "AUDIO_VOCAL" -> AudioPlaybackVoiceType.AUDIO_VOCAL
      "AUDIO_VOCAL_CONGREGATION" -> AudioPlaybackVoiceType.AUDIO_VOCAL_CONGREGATION
      "AUDIO_VOCAL_CHILDREN" -> AudioPlaybackVoiceType.AUDIO_VOCAL_CHILDREN
      "AUDIO_VOCAL_YOUTH" -> AudioPlaybackVoiceType.AUDIO_VOCAL_YOUTH
      "AUDIO_VOCAL_FAMILY" -> AudioPlaybackVoiceType.AUDIO_VOCAL_FAMILY
      "AUDIO_ACCOMPANIMENT" -> AudioPlaybackVoiceType.AUDIO_ACCOMPANIMENT
      "AUDIO_ACCOMPANIMENT_GUITAR" -> AudioPlaybackVoiceType.AUDIO_ACCOMPANIMENT_GUITAR
      "AUDIO_INSTRUMENTAL" -> AudioPlaybackVoiceType.AUDIO_INSTRUMENTAL
      "TEXT_TO_SPEECH" -> AudioPlaybackVoiceType.TEXT_TO_SPEECH
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Same exact-name rule for media types: "PDF_ZIP" maps to PDF_ZIP, while "pdf_zip" or any
   * unlisted name throws IllegalArgumentException.
   */
  public fun __ItemMediaType_stringToEnum(_value: String): ItemMediaType {
    return when (_value) {
      "MIDI_ZIP" -> ItemMediaType.MIDI_ZIP
      "PDF" -> ItemMediaType.PDF
      "PDF_ZIP" -> ItemMediaType.PDF_ZIP
      "AUDIO" -> ItemMediaType.AUDIO
      "VIDEO" -> ItemMediaType.VIDEO
      "UNKNOWN" -> ItemMediaType.UNKNOWN
      "PDF_MULTI_PAGE_ZIP" -> ItemMediaType.PDF_MULTI_PAGE_ZIP
      "MUSIC_XML_ZIP" -> ItemMediaType.MUSIC_XML_ZIP
      "CONTENT" -> ItemMediaType.CONTENT
      "TEXT_TO_SPEECH" -> ItemMediaType.TEXT_TO_SPEECH
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  public companion object {
    @JvmStatic
    public fun __AudioPlaybackVoiceType_enumToString(audioPlaybackVoiceType: AudioPlaybackVoiceType): String {
      // There is no else branch, so the when must cover every constant. A new
      // AudioPlaybackVoiceType fails compilation until it is added here, and it also needs adding
      // to the decoder above to round-trip.
      return when (audioPlaybackVoiceType) {
        AudioPlaybackVoiceType.DEFAULT -> "DEFAULT"
        AudioPlaybackVoiceType.AUDIO_SPOKEN -> "AUDIO_SPOKEN"
        AudioPlaybackVoiceType.AUDIO_SPOKEN_MALE -> "AUDIO_SPOKEN_MALE"
        AudioPlaybackVoiceType.AUDIO_SPOKEN_FEMALE -> "AUDIO_SPOKEN_FEMALE"
        AudioPlaybackVoiceType.AUDIO_VOCAL -> "AUDIO_VOCAL"
        AudioPlaybackVoiceType.AUDIO_VOCAL_CONGREGATION -> "AUDIO_VOCAL_CONGREGATION"
        AudioPlaybackVoiceType.AUDIO_VOCAL_CHILDREN -> "AUDIO_VOCAL_CHILDREN"
        AudioPlaybackVoiceType.AUDIO_VOCAL_YOUTH -> "AUDIO_VOCAL_YOUTH"
        AudioPlaybackVoiceType.AUDIO_VOCAL_FAMILY -> "AUDIO_VOCAL_FAMILY"
        AudioPlaybackVoiceType.AUDIO_ACCOMPANIMENT -> "AUDIO_ACCOMPANIMENT"
        AudioPlaybackVoiceType.AUDIO_ACCOMPANIMENT_GUITAR -> "AUDIO_ACCOMPANIMENT_GUITAR"
        AudioPlaybackVoiceType.AUDIO_INSTRUMENTAL -> "AUDIO_INSTRUMENTAL"
        AudioPlaybackVoiceType.TEXT_TO_SPEECH -> "TEXT_TO_SPEECH"
      }
    }
  }
}
