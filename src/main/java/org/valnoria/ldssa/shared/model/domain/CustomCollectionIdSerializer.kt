/*
 * Declares a singleton KeyValueSerializer for CustomCollectionId, using shared lambda argument 15.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object CustomCollectionIdSerializer : KeyValueSerializer<CustomCollectionId>(2, "CustomCollectionIdSerializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(15))
