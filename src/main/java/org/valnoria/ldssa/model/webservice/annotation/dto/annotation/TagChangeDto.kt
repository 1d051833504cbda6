/*
 * Holds one change to a tag: its required id plus an optional change type, timestamp and tag
 * snapshot. Equality, hashing and text all use these four fields.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.model.domain.inlinevalue.TagId

class TagChangeDto(
    val id: TagId,
    val changeType: AnnotationChangeType?,
    val timestamp: OffsetDateTime?,
    val tag: TagDto?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagChangeDto) return false

        if (id != other.id) return false
        if (changeType != other.changeType) return false
        if (timestamp != other.timestamp) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null field hashes as 0, and multiplying the running result by 31 makes field order
        // matter, so equal objects always hash equal.
        result = 31 * result + (changeType?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TagChangeDto(id=$id, changeType=$changeType, timestamp=$timestamp, tag=$tag)"
    }

    companion object
}
