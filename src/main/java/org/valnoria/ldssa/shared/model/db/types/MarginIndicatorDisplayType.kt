package org.valnoria.ldssa.shared.model.db.types

import kotlinx.serialization.Serializable

/**
 * What a margin indicator beside a paragraph stands for. Serialized by constant name.
 */
@Serializable
enum class MarginIndicatorDisplayType {
    NOTEBOOK,
    NOTE,
    LINK,
    TAG,
    ASSOCIATED_IMAGE,
    ASSOCIATED_VIDEO,
    ASSOCIATED_TEXT,
    OTHER,
}
