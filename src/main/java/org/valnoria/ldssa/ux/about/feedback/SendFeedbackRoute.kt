/*
 * Registers the send-feedback destination and builds links to it, carrying one optional
 * initialFeedbackCategory query argument that SendFeedbackViewModel later reads from its
 * SavedStateHandle.
 */
package org.valnoria.ldssa.ux.about.feedback

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object SendFeedbackRoute : NavFragmentRoute() {
    // Route pattern with the optional query arguments appended
    override val routeDefinition = NavRouteDefinition("feedback?" + RouteUtil.defineOptionalArgs("initialFeedbackCategory"))

    fun createRoute(initialFeedbackCategory: FeedbackCategoryType = FeedbackCategoryType.DEFAULT): NavRoute =
        NavRoute("feedback?" + RouteUtil.optionalArgs(Pair("initialFeedbackCategory", initialFeedbackCategory)))

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        // Declared as an enum argument that defaults to DEFAULT, so a route built without the
        // query value still reaches the view model as a FeedbackCategoryType rather than null.
        argument("initialFeedbackCategory") {
            type = NavType.EnumType(FeedbackCategoryType::class.java)
            defaultValue = FeedbackCategoryType.DEFAULT
        }
    }
}
