/*
 * Declares a singleton KeyValueSerializer for AnnotationSetId, using shared lambda argument 13.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object AnnotationSetIdSerializer : KeyValueSerializer<AnnotationSetId>(2, "AnnotationSetIdSerializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(13))
