/*
 * Serializer for ItemId that builds each ItemId from a decoded value cast to String.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

/**
 * A decoded value that is not a String makes the cast throw ClassCastException.
 */
object ItemIdSerializer : KeyValueSerializer<ItemId>(2, "ItemIdSerializer", { ItemId(it as String) })
