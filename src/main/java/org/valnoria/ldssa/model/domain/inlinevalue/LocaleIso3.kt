/*
 * Gives a String its own compile-time type, serialized as the plain underlying string.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class LocaleIso3(val value: String)
