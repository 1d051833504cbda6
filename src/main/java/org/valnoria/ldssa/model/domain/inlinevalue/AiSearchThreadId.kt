/*
 * Wraps an AI search thread id string in an inline class that kotlinx serialization writes as a
 * plain string.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class AiSearchThreadId(val value: String)
