/*
 * Declares a singleton KeyValueSerializer for AiSearchMessageId, using shared lambda argument 10.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object AiSearchMessageIdSerializer : KeyValueSerializer<AiSearchMessageId>(2, "AiSearchMessageIdSerializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(10))
