package org.valnoria.ldssa.shared.model.db.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The status of an annotation as the annotation service sends it: the empty string is ACTIVE.
 * Stored in the database by name.
 */
@Serializable
enum class AnnotationStatusType {
    @SerialName("")
    ACTIVE,

    @SerialName("trashed")
    TRASHED,

    @SerialName("deleted")
    DELETED,
}
