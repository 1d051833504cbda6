/*
 * Typed String wrapper, held at runtime as the bare String where unboxed.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class UnitProgramSubOrgId(val value: String)
