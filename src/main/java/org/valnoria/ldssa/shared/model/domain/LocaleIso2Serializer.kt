/*
 * Serializer for LocaleIso2; case 29 of the ItemId lambda wraps the decoded String.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object LocaleIso2Serializer : KeyValueSerializer<LocaleIso2>(2, "LocaleIso2Serializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(29))
