package org.valnoria.ldssa.shared.model.db.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type of an annotation as the annotation service sends it: the empty string is UNKNOWN.
 */
@Serializable
enum class AnnotationType {
    @SerialName("")
    UNKNOWN,

    @SerialName("highlight")
    HIGHLIGHT,

    @SerialName("bookmark")
    BOOKMARK,

    @SerialName("journal")
    JOURNAL,

    @SerialName("reference")
    REFERENCE,
}
