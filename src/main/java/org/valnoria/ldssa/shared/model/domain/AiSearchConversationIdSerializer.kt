/*
 * Declares a singleton KeyValueSerializer for AiSearchConversationId, built with the shared lambda
 * argument 9.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object AiSearchConversationIdSerializer : KeyValueSerializer<AiSearchConversationId>(2, "AiSearchConversationIdSerializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(9))
