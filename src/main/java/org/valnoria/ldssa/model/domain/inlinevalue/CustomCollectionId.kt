/*
 * Inline string id that implements AnnotationServiceSyncId and has no kotlinx serialization
 * annotation.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

@JvmInline
value class CustomCollectionId(override val value: String) : AnnotationServiceSyncId
