package org.valnoria.ldssa.shared.model.db.util

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudio
import org.valnoria.ldssa.shared.model.db.gl.downloadedvideo.DownloadedVideo

/**
 * The delete adapter of the downloaded-audio and downloaded-video DAOs, which R8 merged into one
 * class (the callers named it `WorkSpecDao_Impl$2`, a name that would shadow WorkManager's own
 * class). [classId] 1 deletes a DownloadedAudio row, 2 a DownloadedVideo row, each by its id.
 */
class MergedDeleteAdapter(
    private val classId: Int,
) : EntityDeleteOrUpdateAdapter<Any>() {
    override fun createQuery(): String = when (classId) {
        1 -> "DELETE FROM `DownloadedAudio` WHERE `id` = ?"
        2 -> "DELETE FROM `DownloadedVideo` WHERE `id` = ?"
        else -> throw IllegalArgumentException("No delete adapter for classId $classId")
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (classId) {
            1 -> statement.bindText(1, (entity as DownloadedAudio).id.value)
            2 -> statement.bindText(1, (entity as DownloadedVideo).id.value)
            else -> throw IllegalArgumentException("No delete adapter for classId $classId")
        }
    }
}
