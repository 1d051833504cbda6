/*
 * Holds one recorded change to a custom collection: its id, the kind of change, when it happened
 * and the collection's state, all optional.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionId

data class CustomCollectionChangeDto(
    val id: CustomCollectionId? = null,
    val changeType: AnnotationChangeType? = null,
    val timestamp: OffsetDateTime? = null,
    val customCollection: CustomCollectionDto? = null
)
