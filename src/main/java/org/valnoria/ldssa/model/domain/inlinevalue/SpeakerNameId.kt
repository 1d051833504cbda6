/*
 * Serializable String wrapper, encoded by kotlinx serialization as the bare inner string.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class SpeakerNameId(val value: String)
