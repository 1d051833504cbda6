/*
 * Wraps a String as its own type, with no @Serializable annotation, unlike several sibling
 * wrappers.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import kotlin.jvm.JvmInline

@JvmInline
value class ParagraphId(val value: String)
