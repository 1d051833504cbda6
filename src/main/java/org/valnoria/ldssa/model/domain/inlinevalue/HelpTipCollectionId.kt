package org.valnoria.ldssa.model.domain.inlinevalue

import kotlinx.serialization.Serializable

/** Help tip collection identifier. */
@JvmInline @Serializable
value class HelpTipCollectionId(val value: String)
