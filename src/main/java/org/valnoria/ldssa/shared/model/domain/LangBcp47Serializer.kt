/*
 * Serializer for LangBcp47; case 26 of the ItemId lambda wraps the decoded String.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object LangBcp47Serializer : KeyValueSerializer<LangBcp47>(2, "LangBcp47Serializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(26))
