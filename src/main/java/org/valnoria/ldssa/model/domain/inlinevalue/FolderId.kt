/*
 * Wraps a string in its own inline type, which also implements AnnotationServiceSyncId through its
 * overridden value property.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

@JvmInline
value class FolderId(override val value: String) : AnnotationServiceSyncId
