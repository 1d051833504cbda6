package org.valnoria.ldssa.shared.model.db.gl.downloadedaudio

import androidx.room.RoomDatabase
import org.valnoria.ldssa.shared.model.db.util.MergedDeleteAdapter
import org.valnoria.ldssa.shared.model.db.util.MergedInsertAdapter
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

/**
 * The enum text stored in DownloadedAudio.audioType is produced and parsed by the two companion
 * methods below.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DownloadedAudioDao_Impl(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertAdapterOfDownloadedAudio: MergedInsertAdapter

  public val __deleteAdapterOfDownloadedAudio: MergedDeleteAdapter

  /**
   * Both adapters are built once per DAO and reused by every DownloadedAudioWriteAction given this
   * DAO.
   */
  init {
    this.__db = __db
    __insertAdapterOfDownloadedAudio = MergedInsertAdapter(this, 15)
    __deleteAdapterOfDownloadedAudio = MergedDeleteAdapter(1)
  }

  public companion object {
    @JvmStatic
    public fun __AudioPlaybackVoiceType_enumToString(_value: AudioPlaybackVoiceType): String = when (_value) {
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

    /**
     * Exact, case-sensitive inverse of the method above. Any other text, e.g. lowercase "default",
     * throws IllegalArgumentException, so one row with an unknown type fails the whole read.
     */
    @JvmStatic
    public fun __AudioPlaybackVoiceType_stringToEnum(_value: String): AudioPlaybackVoiceType = when (_value) {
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
}
