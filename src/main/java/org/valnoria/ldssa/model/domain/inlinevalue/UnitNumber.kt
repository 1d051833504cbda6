/*
 * Same String wrapper for unit numbers; the number is held as text.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class UnitNumber(val value: String)
