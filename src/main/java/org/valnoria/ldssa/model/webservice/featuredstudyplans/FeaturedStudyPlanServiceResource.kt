/*
 * Declares typed Ktor resource routes for the featured study plan endpoints. Both nested routes
 * default their parent to the root object at "/", and env and lang fill the path placeholders of
 * the same name.
 */
package org.valnoria.ldssa.model.webservice.featuredstudyplans

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("/")
object FeaturedStudyPlanServiceResource {

    @Serializable
    @Resource("/{env}/studyplans/v1/languages/{lang}/featured.json")
    class FeaturedStudyPlans(
        val parent: FeaturedStudyPlanServiceResource = FeaturedStudyPlanServiceResource,
        val env: String,
        val lang: String,
    )

    @Serializable
    @Resource("/{env}/studyplans/v1/languages/languages.json")
    class Languages(
        val parent: FeaturedStudyPlanServiceResource = FeaturedStudyPlanServiceResource,
        val env: String,
    )
}
