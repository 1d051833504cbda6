/*
 * Room table row for one notebook, keyed by a random UUID string, with indexed annotation-set link
 * and name, timestamps, a status, and sync flags that start dirty and unsynced.
 */
package org.valnoria.ldssa.model.db.userdata.notebook

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime
import java.io.Serializable
import java.util.UUID
import org.valnoria.ldssa.model.db.types.AnnotationStatusType

@Entity
class Notebook(
    @PrimaryKey
    var id: String = UUID.randomUUID().toString(),
    @ColumnInfo(index = true)
    var annotationSetId: String? = null,
    @ColumnInfo(index = true)
    var name: String = "",
    var description: String = "",
    var created: OffsetDateTime = OffsetDateTime.now(),
    var lastModified: OffsetDateTime = OffsetDateTime.now(),
    var status: AnnotationStatusType = AnnotationStatusType.ACTIVE,
    @ColumnInfo(defaultValue = "1")
    var dirty: Boolean = true,
    @ColumnInfo(defaultValue = "0")
    var syncedToServer: Boolean = false
) : Serializable {
    companion object {
        const val NAME_MAX_LENGTH = 256
    }
}
