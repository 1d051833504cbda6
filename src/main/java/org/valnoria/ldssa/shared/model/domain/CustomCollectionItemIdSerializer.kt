/*
 * Declares a singleton KeyValueSerializer for CustomCollectionItemId, using shared lambda argument
 * 16.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object CustomCollectionItemIdSerializer : KeyValueSerializer<CustomCollectionItemId>(2, "CustomCollectionItemIdSerializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(16))
