/*
 * Wraps a string reference id in an inline value class that has no serialization annotation.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

@JvmInline
value class ComeFollowMeCardItemRefId(val value: String)
