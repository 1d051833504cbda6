/*
 * Describes one annotation_set row as a Room entity; the dirty, dirtyPosition and syncedToServer
 * flags are set and cleared by the DAO's update statements.
 */
package org.valnoria.ldssa.model.db.userdata.annotationset

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationSetId

@Entity(tableName = "annotation_set")
internal data class AnnotationSet(
    @PrimaryKey val id: AnnotationSetId,
    val name: String,
    val description: String?,
    val position: Int,
    val visible: Boolean,
    val created: OffsetDateTime,
    val lastModified: OffsetDateTime,
    val status: AnnotationStatusType,
    val dirty: Boolean,
    val dirtyPosition: Boolean,
    val syncedToServer: Boolean
)
