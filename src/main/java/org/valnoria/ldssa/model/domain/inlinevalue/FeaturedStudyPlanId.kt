package org.valnoria.ldssa.model.domain.inlinevalue

import kotlinx.serialization.Serializable

/** Featured study plan identifier. */
@JvmInline @Serializable
value class FeaturedStudyPlanId(val value: String)
