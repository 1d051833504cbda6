/*
 * Wraps an associated text id string in an inline class that kotlinx serialization writes as a
 * plain string.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class AssociatedTextId(val value: String)
