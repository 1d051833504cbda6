/*
 * Wraps a string in an inline value class that has no serialization annotation.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

@JvmInline
value class AutoUri(val value: String)
