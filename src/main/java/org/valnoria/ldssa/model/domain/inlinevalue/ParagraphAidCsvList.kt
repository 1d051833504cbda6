/*
 * Holds the whole text as one String; nothing here splits it into separate entries.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class ParagraphAidCsvList(val value: String)
