/*
 * Holds the Room write adapters and shared statements for the downloaded_audio table, plus two-way
 * conversion between AudioPlaybackVoiceType and the text stored in its audioType column. The
 * constructor builds every adapter and statement against one RoomDatabase. The query and write
 * callables then read __db and these fields from the instance to do their work. An entity's
 * audioType is written through __AudioPlaybackVoiceType_enumToString and read back through
 * __AudioPlaybackVoiceType_stringToEnum, so both tables must list the same names.
 */
package org.valnoria.ldssa.model.db.gl.downloadedaudio

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType

public class DownloadedAudioDao_Impl(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertionAdapterOfDownloadedAudio: EntityInsertionAdapter<DownloadedAudio>

  public val __deletionAdapterOfDownloadedAudio: EntityDeletionOrUpdateAdapter<DownloadedAudio>

  public val __preparedStmtOfDeleteByAudioId: SharedSQLiteStatement

  public val __preparedStmtOfUpdateLastAccessed: SharedSQLiteStatement

  init {
    this.__db = __db
    // INSERT OR REPLACE makes a row that clashes with a uniqueness constraint on the table replace
    // the old row instead of raising an error; bind below fills the nine placeholders in the same
    // column order.
    this.__insertionAdapterOfDownloadedAudio = object : EntityInsertionAdapter<DownloadedAudio>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `downloaded_audio` (`id`,`locale`,`itemId`,`subitemId`,`audioId`,`audioType`,`title`,`size`,`lastAccessed`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: DownloadedAudio) {
        statement.bindString(1, entity.id.value)
        statement.bindString(2, entity.locale.value)
        statement.bindString(3, entity.itemId.value)
        statement.bindString(4, entity.subitemId.value)
        statement.bindString(5, entity.audioId.value)
        statement.bindString(6, __AudioPlaybackVoiceType_enumToString(entity.audioType))
        statement.bindString(7, entity.title)
        statement.bindLong(8, entity.size)
        // lastAccessed is stored as its toString text, which the query side reads back with
        // OffsetDateTime.parse; a null date becomes SQL NULL rather than the text "null".
        val _tmp: String? = entity.lastAccessed?.toString()
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmp)
        }
      }
    }
    // Matches on id only; handle returns the number of rows removed, so it gives 0 when no row has
    // that id.
    this.__deletionAdapterOfDownloadedAudio = object : EntityDeletionOrUpdateAdapter<DownloadedAudio>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `downloaded_audio` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: DownloadedAudio) {
        statement.bindString(1, entity.id.value)
      }
    }
    // Matches on audioId rather than id, so it removes every row carrying that audioId; a caller
    // acquires the shared statement, binds the audioId to parameter 1, executes it and then
    // releases it.
    this.__preparedStmtOfDeleteByAudioId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM downloaded_audio WHERE audioId = ?"
        return _query
      }
    }
    // Parameter 1 is the new lastAccessed text and parameter 2 the audioId; the reader parses this
    // column with OffsetDateTime.parse, so the bound value must be in that text form or null.
    this.__preparedStmtOfUpdateLastAccessed = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "UPDATE downloaded_audio SET lastAccessed = ? WHERE audioId = ?"
        return _query
      }
    }
  }

  /**
   * Reverses the companion's enumToString; any text not listed, including a name in different
   * case, throws IllegalArgumentException, which aborts the whole read in the query callable.
   */
  internal fun __AudioPlaybackVoiceType_stringToEnum(_value: String): AudioPlaybackVoiceType = when (_value) {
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

  /**
   * The when has no else branch, so adding an AudioPlaybackVoiceType constant will not compile
   * until it gets a mapping here; stringToEnum gets no such check and needs the matching entry
   * added by hand.
   */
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
  }
}
