/*
 * Wraps a RoomDatabase for the download queue. It holds the database and its prepared-statement
 * helpers, runs the Android download id update on a transaction dispatcher, and maps enum columns
 * to and from their stored text. All fields are set once in init and are read directly by the
 * callables in this package. FindAudioDownloadCallable queries __db and decodes rows with the
 * stringToEnum methods. UpdateAndroidDownloadIdCallable acquires and releases
 * __preparedStmtOfUpdateAndroidDownloadId.
 */
package org.valnoria.ldssa.model.db.gl.downloadqueueitem

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.work.impl.model.`WorkSpecDao_Impl$2`
import androidx.work.impl.model.`WorkTagDao_Impl$1`
import androidx.work.transactionDispatcher
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.gl.downloadedpdf.SharedSqlStatement
import org.valnoria.ldssa.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.DownloadQueueItemId

@Suppress("CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER")
public class DownloadQueueItemDao_Impl(
  __db: RoomDatabase,
) {
  @JvmField
  public val __db: RoomDatabase

  @JvmField
  public val __insertionAdapterOfDownloadQueueItem: `WorkTagDao_Impl$1`

  @JvmField
  public val __preparedStmtOfDeleteByAndroidDownloadId: SharedSqlStatement

  @JvmField
  public val __preparedStmtOfUpdateProcessingDownload: SharedSqlStatement

  /**
   * UpdateAndroidDownloadIdCallable uses this statement for each updateAndroidDownloadId call: it
   * acquires it, binds two parameters, runs it, and gives it back in a finally block.
   */
  @JvmField
  public val __preparedStmtOfUpdateAndroidDownloadId: SharedSqlStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfDownloadQueueItem = `WorkTagDao_Impl$1`(__db, this, 22)
    // Created but not kept in a field
    `WorkSpecDao_Impl$2`(__db, 4)
    this.__preparedStmtOfDeleteByAndroidDownloadId = SharedSqlStatement(__db, 21)
    // Created but not kept in a field
    SharedSqlStatement(__db, 22)
    this.__preparedStmtOfUpdateProcessingDownload = SharedSqlStatement(__db, 23)
    this.__preparedStmtOfUpdateAndroidDownloadId = SharedSqlStatement(__db, 24)
  }

  /**
   * When the database is open and this thread already holds a transaction, the update runs inline
   * so the write joins that transaction. Otherwise it is moved to a transaction dispatcher. Either
   * way the callable opens and ends its own transaction around the statement.
   */
  public suspend fun updateAndroidDownloadId(androidDownloadId: Long, id: DownloadQueueItemId):
      Unit { val callable = UpdateAndroidDownloadIdCallable(this@DownloadQueueItemDao_Impl,androidDownloadId,id)
    val databaseEnval = __db
    val isEnvalOpen = databaseEnval.isOpenInternal
    if (isEnvalOpen && databaseEnval.inTransaction()) {
      callable.call()
    } else {
      // Inside a withTransaction block the coroutine context carries a TransactionElement, and its
      // dispatcher keeps the work on that transaction's thread. Outside one, the database's own
      // transactionDispatcher is used.
      val transactionElement = coroutineContext[TransactionElement.Key]
      val contextEnval = transactionElement?.transactionDispatcher ?: databaseEnval.transactionDispatcher
      withContext(contextEnval) { callable.call() }
    }
  }

  /**
   * Matching is exact and case sensitive against the constant names. For example, "AUDIO_SPOKEN"
   * gives AUDIO_SPOKEN, while "audio_spoken" throws IllegalArgumentException, which propagates out
   * of the row read that called it.
   */
  internal fun __AudioPlaybackVoiceType_stringToEnum(_value: String): AudioPlaybackVoiceType = when (_value) {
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
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * The same exact-name rule applies to the four source types: only DEFAULT, SECURE, FOREIGN or
   * UNKNOWN are accepted, and any other stored text throws.
   */
  internal fun __CatalogItemSourceType_stringToEnum(_value: String): CatalogItemSourceType = when (_value) {
    "DEFAULT" -> CatalogItemSourceType.DEFAULT
    "SECURE" -> CatalogItemSourceType.SECURE
    "FOREIGN" -> CatalogItemSourceType.FOREIGN
    "UNKNOWN" -> CatalogItemSourceType.UNKNOWN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * This accepts the ten names that __ItemMediaType_enumToString produces, so each value written
   * by that method reads back as the same constant.
   */
  internal fun __ItemMediaType_stringToEnum(_value: String): ItemMediaType = when (_value) {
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

  public companion object {
    /**
     * The when has no else branch, so adding an ItemMediaType constant stops compilation until it
     * is mapped here. Each string written must also appear in __ItemMediaType_stringToEnum, or
     * rows holding it cannot be read back.
     */
    @JvmStatic
    public fun __ItemMediaType_enumToString(_value: ItemMediaType): String = when (_value) {
      ItemMediaType.UNKNOWN -> "UNKNOWN"
      ItemMediaType.CONTENT -> "CONTENT"
      ItemMediaType.AUDIO -> "AUDIO"
      ItemMediaType.VIDEO -> "VIDEO"
      ItemMediaType.PDF -> "PDF"
      ItemMediaType.PDF_ZIP -> "PDF_ZIP"
      ItemMediaType.PDF_MULTI_PAGE_ZIP -> "PDF_MULTI_PAGE_ZIP"
      ItemMediaType.MUSIC_XML_ZIP -> "MUSIC_XML_ZIP"
      ItemMediaType.MIDI_ZIP -> "MIDI_ZIP"
      ItemMediaType.TEXT_TO_SPEECH -> "TEXT_TO_SPEECH"
    }
  }
}
