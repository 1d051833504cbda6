/*
 * Defines the route for the study plans list. Both locale and selected tab are query parameters,
 * so the pattern expands to "studyPlans?locale={locale}&selectedTab={selectedTab}". createRoute
 * fills in the values, and setupNav declares their types on the destination.
 */
package org.valnoria.ldssa.ux.studyplans.plans

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.NavFragmentRoute

object StudyPlansRoute : NavFragmentRoute() {
    private const val Locale = "locale"
    private const val SelectedTab = "selectedTab"

    // optional arguments are appended as "name={name}" query parameters
    override val routeDefinition = NavRouteDefinition(
        "studyPlans?" + listOf(Locale, SelectedTab).joinToString("&") { "$it={$it}" }
    )

    /**
     * The default tab of 0 matches the default that setupNav declares for the destination.
     */
    fun createRoute(locale: LocaleIso3, selectedTab: Int = 0): NavRoute =
        NavRoute(
            "studyPlans?" +
                RouteUtil.optionalArgs(Locale to locale.value, SelectedTab to selectedTab)
        )

    // The builder form needs its own JVM name: NavFragmentRoute's builder extension has the same signature.
    @JvmName("setupNavArguments")
    fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        // Unlike the tab, locale gets no default here, and createRoute always passes a locale
        // value.
        builder.argument(Locale) { type = NavType.StringType }
        builder.argument(SelectedTab) { type = NavType.IntType; defaultValue = 0 }
    }
}
