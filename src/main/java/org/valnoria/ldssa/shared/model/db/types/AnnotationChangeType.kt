package org.valnoria.ldssa.shared.model.db.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The change an annotation sync sends for one annotation: the empty string is NONE.
 */
@Serializable
enum class AnnotationChangeType {
    @SerialName("")
    NONE,

    @SerialName("new")
    NEW,

    @SerialName("trash")
    TRASH,

    @SerialName("delete")
    DELETE,
}
