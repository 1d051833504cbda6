package org.valnoria.ldssa.model.domain.inlinevalue

import kotlinx.serialization.Serializable

/** BCP 47 language tag. */
@JvmInline @Serializable
value class LangBcp47(val value: String)
