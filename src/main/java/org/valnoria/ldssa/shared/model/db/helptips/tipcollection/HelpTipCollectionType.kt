package org.valnoria.ldssa.shared.model.db.helptips.tipcollection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The kind of a help tip collection. The help tip service sends the capitalized names; the
 * database stores the constant names.
 */
@Serializable
enum class HelpTipCollectionType {
    UNKNOWN,

    @SerialName("Standard")
    STANDARD,

    @SerialName("Featured")
    FEATURED,

    @SerialName("Video")
    VIDEO,
}
