/*
 * Wraps a string in a serializable inline type, so item ids cannot be swapped for other string
 * ids.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import kotlinx.serialization.Serializable

@JvmInline @Serializable
value class ItemId(val value: String)
