package org.valnoria.ldssa.shared.model.db.gl.downloadedmusicxml

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.ItemId

/**
 * The queries and writes of the DownloadedMusicXml table (the installed version of each item's
 * music XML zip), which DownloadedMusicXmlDao_Impl runs against its database.
 */
abstract class DownloadedMusicXmlDao(private val __db: RoomDatabase) {
    suspend fun insert(downloadedMusicXml: DownloadedMusicXml): Unit = performSuspending(__db, false, true) { _connection ->
        (this as DownloadedMusicXmlDao_Impl).__insertAdapterOfDownloadedMusicXml.insert(_connection, downloadedMusicXml)
    }

    suspend fun deleteById(itemId: String) {
        __db.execute("DELETE FROM DownloadedMusicXml WHERE itemId = ?") { it.bindText(1, itemId) }
    }

    suspend fun findByIdVersion(itemId: ItemId): String? =
        __db.queryOne("SELECT installedVersion FROM DownloadedMusicXml WHERE itemId = ?", { it.bindText(1, itemId.value) }) { it.textOrNull(0) }
}
