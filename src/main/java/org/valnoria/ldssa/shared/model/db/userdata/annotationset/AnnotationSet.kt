/*
 * Room entity for one annotation set: name, optional description, position, visibility, timestamps
 * and status, plus the dirty, dirtyPosition and syncedToServer flags that the DAO queries read and
 * clear.
 */
package org.valnoria.ldssa.shared.model.db.userdata.annotationset

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.domain.AnnotationSetId

@Entity
data class AnnotationSet(
    @PrimaryKey
    val id: AnnotationSetId,
    val name: String,
    val description: String?,
    val position: Int,
    val visible: Boolean,
    val created: Instant,
    val lastModified: Instant,
    val status: AnnotationStatusType,
    val dirty: Boolean,
    val dirtyPosition: Boolean,
    val syncedToServer: Boolean,
)
