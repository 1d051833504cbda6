/*
 * Carries a custom collection as it arrives from the web service, with every field except the id
 * optional, and turns it into the stored CustomCollection model.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.userdata.customcollection.CustomCollection
import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionId

data class CustomCollectionDto(
    val id: CustomCollectionId,
    val name: String?,
    val sort: Int?,
    val customCollectionItems: List<CustomCollectionItemDto>?,
    val status: AnnotationStatusType?,
    val created: OffsetDateTime?,
    val timestamp: OffsetDateTime?
) {
    /**
     * Fills each missing value with a default: an empty name, sort 0, ACTIVE status, and the
     * current time for created and timestamp, each read by its own call. The item list is not
     * passed on.
     */
    fun toCustomCollection(): CustomCollection {
        return CustomCollection(
            id = id,
            name = name ?: "",
            sort = sort ?: 0,
            status = status ?: AnnotationStatusType.ACTIVE,
            created = created ?: OffsetDateTime.now(),
            timestamp = timestamp ?: OffsetDateTime.now()
        )
    }
}
