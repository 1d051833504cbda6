/*
 * Serializer for LanguageId; case 27 of the ItemId lambda wraps the decoded Long.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object LanguageIdSerializer : KeyValueSerializer<LanguageId>(1, "LanguageIdSerializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(27))
