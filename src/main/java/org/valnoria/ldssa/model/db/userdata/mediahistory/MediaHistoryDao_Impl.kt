/*
 * Holds the database handle and the prepared delete statements that the media history callables
 * use. It also turns stored enum names back into enum values when rows are read. The callables
 * read these fields directly, so they must all be set in init before any callable runs.
 */
package org.valnoria.ldssa.model.db.userdata.mediahistory

import androidx.room.RoomDatabase
import org.valnoria.ldssa.media.data.MediaItemType
import org.valnoria.ldssa.model.db.userdata.link.DeleteAllByAnnotationIdStatement
import org.valnoria.ldssa.model.db.userdata.tag.EntityInsertionAdapter2
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType

public class MediaHistoryDao_Impl(
    __db: RoomDatabase,
) {
  /**
   * Database that the callables open cursors and transactions on.
   */
  val __db: RoomDatabase

  val __insertionAdapterOfMediaHistory: EntityInsertionAdapter2

  /**
   * Statement that the trim callable binds with its date for any non-zero index.
   */
  val __preparedStmtOfDeleteOlderThan: DeleteAllByAnnotationIdStatement

  /**
   * Statement that the trim callable binds with its date for index 0.
   */
  val __preparedStmtOfTrimItems: DeleteAllByAnnotationIdStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfMediaHistory = EntityInsertionAdapter2(__db, this, 1)
    DeleteAllByAnnotationIdStatement(__db, 17)
    this.__preparedStmtOfDeleteOlderThan = DeleteAllByAnnotationIdStatement(__db, 18)
    this.__preparedStmtOfTrimItems = DeleteAllByAnnotationIdStatement(__db, 19)
  }

  /**
   * Matches the stored name exactly and case-sensitively. Lower-case "audio_spoken" or any unknown
   * name throws IllegalArgumentException carrying the value, which aborts the whole list read.
   */
  fun __AudioPlaybackVoiceType_stringToEnum(value: String): AudioPlaybackVoiceType = when (value) {
    "AUDIO_VOCAL_FAMILY" -> AudioPlaybackVoiceType.AUDIO_VOCAL_FAMILY
    "DEFAULT" -> AudioPlaybackVoiceType.DEFAULT
    "AUDIO_VOCAL_CONGREGATION" -> AudioPlaybackVoiceType.AUDIO_VOCAL_CONGREGATION
    "AUDIO_VOCAL_CHILDREN" -> AudioPlaybackVoiceType.AUDIO_VOCAL_CHILDREN
    "AUDIO_SPOKEN_MALE" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_MALE
    "AUDIO_ACCOMPANIMENT" -> AudioPlaybackVoiceType.AUDIO_ACCOMPANIMENT
    "AUDIO_SPOKEN_FEMALE" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_FEMALE
    "AUDIO_ACCOMPANIMENT_GUITAR" -> AudioPlaybackVoiceType.AUDIO_ACCOMPANIMENT_GUITAR
    "AUDIO_SPOKEN" -> AudioPlaybackVoiceType.AUDIO_SPOKEN
    "AUDIO_VOCAL" -> AudioPlaybackVoiceType.AUDIO_VOCAL
    "AUDIO_VOCAL_YOUTH" -> AudioPlaybackVoiceType.AUDIO_VOCAL_YOUTH
    "AUDIO_INSTRUMENTAL" -> AudioPlaybackVoiceType.AUDIO_INSTRUMENTAL
    "TEXT_TO_SPEECH" -> AudioPlaybackVoiceType.TEXT_TO_SPEECH
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
  }

  /**
   * Uses the same exact matching for the media type; TEXT_TO_SPEECH is a valid name in both this
   * enum and the voice enum.
   */
  fun __MediaItemType_stringToEnum(value: String): MediaItemType = when (value) {
    "AUDIO_VOICE" -> MediaItemType.AUDIO_VOICE
    "AUDIO" -> MediaItemType.AUDIO
    "VIDEO" -> MediaItemType.VIDEO
    "UNKNOWN" -> MediaItemType.UNKNOWN
    "TEXT_TO_SPEECH" -> MediaItemType.TEXT_TO_SPEECH
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
  }
}
