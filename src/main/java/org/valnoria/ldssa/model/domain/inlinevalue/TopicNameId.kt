/*
 * Wraps a String in its own type, serialized as the bare string.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class TopicNameId(val value: String)
