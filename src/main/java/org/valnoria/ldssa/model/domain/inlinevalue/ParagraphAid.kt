/*
 * Keeps one String as a distinct type; serialization writes just the inner string.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class ParagraphAid(val value: String)
