/*
 * Declares a singleton KeyValueSerializer for AiSearchThreadId, using shared lambda argument 11.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object AiSearchThreadIdSerializer : KeyValueSerializer<AiSearchThreadId>(2, "AiSearchThreadIdSerializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(11))
