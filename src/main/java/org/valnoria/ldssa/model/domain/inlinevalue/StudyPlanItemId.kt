/*
 * Wraps a String as its own type; it carries no @Serializable annotation.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import kotlin.jvm.JvmInline

@JvmInline
value class StudyPlanItemId(val value: String)
