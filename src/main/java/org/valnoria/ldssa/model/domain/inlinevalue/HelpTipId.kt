/*
 * Wraps a string in a serializable inline type, keeping help tip ids apart from other plain
 * strings.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import kotlinx.serialization.Serializable

@JvmInline @Serializable
value class HelpTipId(val value: String)
