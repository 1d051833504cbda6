package org.valnoria.ldssa.model.domain.inlinevalue

import kotlinx.serialization.Serializable

/** Help tip root identifier. */
@JvmInline @Serializable
value class HelpTipRootId(val value: String)
