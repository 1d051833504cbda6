/*
 * Inline string id that implements AnnotationServiceSyncId by overriding its value property, and
 * can be serialized by kotlinx.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class AnnotationId(override val value: String) : AnnotationServiceSyncId
