package org.valnoria.ldssa.model.domain.inlinevalue

import kotlinx.serialization.Serializable

/** Link identifier. */
@JvmInline @Serializable
value class LinkId(val value: String)
