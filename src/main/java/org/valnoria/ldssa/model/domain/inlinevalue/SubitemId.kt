/*
 * String wrapper marked @Serializable, so kotlinx serialization encodes it as the inner string
 * alone.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class SubitemId(val value: String)
