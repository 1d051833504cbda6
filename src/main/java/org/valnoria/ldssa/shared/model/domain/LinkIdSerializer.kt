/*
 * LinkId's serializer; case 28 of the ItemId lambda rebuilds it, so a blank value throws.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object LinkIdSerializer : KeyValueSerializer<LinkId>(2, "LinkIdSerializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(28))
