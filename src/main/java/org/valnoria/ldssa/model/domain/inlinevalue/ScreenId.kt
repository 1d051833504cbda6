/*
 * Separate String wrapper type, also without a @Serializable annotation, so kotlinx serialization
 * support is not declared here.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import kotlin.jvm.JvmInline

@JvmInline
value class ScreenId(val value: String)
