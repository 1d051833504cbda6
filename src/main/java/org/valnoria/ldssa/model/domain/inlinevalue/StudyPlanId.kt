/*
 * Supplies its String as the value of AnnotationServiceSyncId, and is boxed whenever it is handled
 * through that interface type.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import kotlin.jvm.JvmInline

@JvmInline
value class StudyPlanId(override val value: String) : AnnotationServiceSyncId
