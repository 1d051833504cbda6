/*
 * Declares a singleton KeyValueSerializer for AnnotationId, using shared lambda argument 12.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object AnnotationIdSerializer : KeyValueSerializer<AnnotationId>(2, "AnnotationIdSerializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(12))
