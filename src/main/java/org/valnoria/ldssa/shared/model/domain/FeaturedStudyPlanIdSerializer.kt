/*
 * Declares a singleton KeyValueSerializer for FeaturedStudyPlanId, using shared lambda argument
 * 18.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object FeaturedStudyPlanIdSerializer : KeyValueSerializer<FeaturedStudyPlanId>(2, "FeaturedStudyPlanIdSerializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(18))
