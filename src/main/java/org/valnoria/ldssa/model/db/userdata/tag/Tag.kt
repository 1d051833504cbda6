package org.valnoria.ldssa.model.db.userdata.tag

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.time.OffsetDateTime
import java.util.UUID
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.domain.inlinevalue.TagId

/**
 * A row of the Tag table. The primary constructor takes the columns in the order TagDaoQueryCallable
 * passes them. New tags use the shorter constructor: they start out dirty and not yet synced.
 */
@Entity
data class Tag(
    @PrimaryKey
    val id: TagId,
    val name: String,
    val created: OffsetDateTime,
    val lastModified: OffsetDateTime,
    val status: AnnotationStatusType,
    val dirty: Boolean,
    val syncedToServer: Boolean,
) : Serializable {
    constructor(
        id: TagId = TagId(UUID.randomUUID().toString()),
        name: String,
        created: OffsetDateTime = OffsetDateTime.now(),
        lastModified: OffsetDateTime = OffsetDateTime.now(),
        status: AnnotationStatusType = AnnotationStatusType.ACTIVE,
    ) : this(
        id = id,
        name = name,
        created = created,
        lastModified = lastModified,
        status = status,
        dirty = true,
        syncedToServer = false,
    )
}
