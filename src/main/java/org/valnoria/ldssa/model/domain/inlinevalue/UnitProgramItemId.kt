/*
 * String-backed type, so item ids can't be swapped with other ids.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class UnitProgramItemId(val value: String)
