/*
 * Gives access to the DownloadedAudio table of a RoomDatabase. Writes and the delete by audio id
 * run through performSuspending with a function object, either DownloadedAudioWriteAction or
 * DownloadedAudioAudioIdQuery, which receives the connection; the untyped result is cast back
 * here. Counts use the queryOne helper directly on the database, and findAllFlow builds a Flow
 * through observeList with DownloadedAudio named as the table to watch. The companion maps
 * AudioPlaybackVoiceType to and from the text kept in the audioType column, and the query classes
 * of this package call it both when binding and when reading.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadedaudio

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valnoria.ldssa.shared.model.db.util.observeList
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.domain.DownloadedAudioId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.db.util.MergedDeleteAdapter
import org.valnoria.ldssa.shared.model.db.util.MergedInsertAdapter
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DownloadedAudioDao_Impl(
  __db: RoomDatabase,
) {
  /**
   * The database every method runs on; it is set once in init, before the adapters are built.
   */
  public val __db: RoomDatabase

  /**
   * Used by DownloadedAudioWriteAction for inserts. It is built with this dao, so the dao is
   * handed over while its init is still running.
   */
  public val __insertAdapterOfDownloadedAudio: MergedInsertAdapter

  /**
   * Used by DownloadedAudioWriteAction for deletes; whatever its handle call returns becomes the
   * result of delete.
   */
  public val __deleteAdapterOfDownloadedAudio: MergedDeleteAdapter

  init {
    this.__db = __db
    __insertAdapterOfDownloadedAudio = MergedInsertAdapter(this, 15)
    __deleteAdapterOfDownloadedAudio = MergedDeleteAdapter(1)
  }

  public suspend fun insert(audio: DownloadedAudio) {
    // Runs as a write (isReadOnly false) inside a transaction, through kind 1 of
    // DownloadedAudioWriteAction, which inserts through the insert adapter. What happens on a
    // duplicate id is left to that adapter.
    performSuspending(__db, false, true, DownloadedAudioWriteAction(this, audio, 1))
  }

  /** Deletes the row of [audio] by its id and returns the number of rows removed. */
  public suspend fun delete(audio: DownloadedAudio): Int =
      performSuspending(__db, false, true, DownloadedAudioWriteAction(this, audio, 0)) as Int

  /**
   * Removes every row with this audioId and returns the changed-row count from kind 1 of
   * DownloadedAudioAudioIdQuery, for example 0 when nothing matched.
   */
  public suspend fun deleteByAudioId(audioId: AudioAssetId): Int =
      performSuspending(__db, false, true, DownloadedAudioAudioIdQuery(audioId, 1)) as Int

  /**
   * count(1) always yields a row; the ?: 0 only covers a null result from queryOne.
   */
  public suspend fun getCount(): Int =
      __db.queryOne("SELECT count(1) FROM DownloadedAudio") { it.getLong(0).toInt() } ?: 0

  /**
   * The id is non-null here, so it is always bound as text. Unlike the exists check in
   * DownloadedAudioAudioIdQuery, this returns the number of rows, for example 2.
   */
  public suspend fun countByAudioId(audioId: AudioAssetId): Int =
      __db.queryOne("SELECT count(1) FROM DownloadedAudio WHERE audioId = ?", { it.bindText(1, audioId.value) }) { it.getLong(0).toInt() } ?: 0

  /**
   * Counts every downloaded audio of the item, across all subitems and voice types.
   */
  public suspend fun getCountByItemId(itemId: ItemId): Int =
      __db.queryOne("SELECT count(1) FROM DownloadedAudio WHERE itemId = ?", { it.bindText(1, itemId.value) }) { it.getLong(0).toInt() } ?: 0

  /** The downloaded audios of one subitem, of every voice type. */
  public suspend fun findDownloadedAudioItems(itemId: ItemId, subitemId: SubitemId): List<DownloadedAudio> =
      performSuspending(__db, true, false, DownloadedAudioSubitemQuery(itemId, subitemId, this)) as List<DownloadedAudio>

  /** The downloaded audios of one subitem, to pick a fallback voice type from. */
  public suspend fun findFallbackSubitemAudios(itemId: ItemId, subitemId: SubitemId): List<DownloadedAudio> =
      findDownloadedAudioItems(itemId, subitemId)

  /**
   * Columns are read by position, so the SELECT order must stay the same as indexes 0 to 8 below.
   */
  public fun findAllFlow(): Flow<List<DownloadedAudio>> =
      __db.observeList(arrayOf("DownloadedAudio"), "SELECT id, locale, itemId, subitemId, audioId, audioType, title, size, lastAccessed FROM DownloadedAudio") {
        // Only NULL maps lastAccessed to null here; any other stored text, blank included, goes to
        // Instant.parse. An unknown audioType text throws from stringToEnum.
        DownloadedAudio(
          id = DownloadedAudioId(it.getText(0)),
          locale = LocaleIso3(it.getText(1)),
          itemId = ItemId(it.getText(2)),
          subitemId = SubitemId(it.getText(3)),
          audioId = AudioAssetId(it.getText(4)),
          audioType = __AudioPlaybackVoiceType_stringToEnum(it.getText(5)),
          title = it.getText(6),
          size = it.getLong(7),
          lastAccessed = if (it.isNull(8)) null else Instant.parse(it.getText(8)),
        )
      }

  /**
   * The stored strings are the enum constant names. The when in enumToString is exhaustive, so
   * adding a constant fails to compile until it is mapped, and stringToEnum must get the matching
   * case.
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

    /**
     * Any text not listed, including a different case such as "default", throws
     * IllegalArgumentException, which aborts the whole read that hit that row.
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
