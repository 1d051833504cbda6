/*
 * Wraps a String in its own type, which kotlinx serialization encodes as the bare string.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class LocaleIso2(val value: String)
