/*
 * Declares a singleton KeyValueSerializer for ItemCategoryId, passing 1 where the sibling id
 * serializers pass 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object ItemCategoryIdSerializer : KeyValueSerializer<ItemCategoryId>(1, "ItemCategoryIdSerializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(24))
