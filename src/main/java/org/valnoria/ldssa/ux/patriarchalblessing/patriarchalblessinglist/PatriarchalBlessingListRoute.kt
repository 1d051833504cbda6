package org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.RouteUtil
import org.slf4j.MDC

object PatriarchalBlessingListRoute : MDC() {
    /**
     * Builds "patriarchalBlessingListRoute?locale={locale}". The placeholder name must match the
     * argument declared in setupNav.
     */
    val routeDefinition: String = "patriarchalBlessingListRoute?" + arrayOf("locale").joinToString("&") { "$it={$it}" }

    fun createRoute(localeIso3: LocaleIso3): String =
        "patriarchalBlessingListRoute?" + RouteUtil.optionalArgs("locale" to localeIso3.value)

    fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        // Keep "locale" in step with routeDefinition and createRoute.
        builder.argument("locale") {
            type = NavType.StringType
        }
    }
}
