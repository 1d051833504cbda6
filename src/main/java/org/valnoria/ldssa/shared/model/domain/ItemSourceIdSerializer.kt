/*
 * Serializer for ItemSourceId; case 25 of the ItemId lambda wraps the decoded Long.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object ItemSourceIdSerializer : KeyValueSerializer<ItemSourceId>(1, "ItemSourceIdSerializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(25))
