/*
 * Defines the language selection destination, which has a required currentLocale path segment and
 * three optional query arguments. createRoute fills that pattern with concrete values. setupNav
 * declares each argument's type, nullability and default so that the destination can read the
 * values back.
 */
package org.valnoria.ldssa.ux.language

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder

import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.NavFragmentRoute

object LanguageSelectionRoute : NavFragmentRoute() {

    const val currentLocale = "currentLocale"
    const val sourceUri = "sourceUri"
    const val switchToLanguage = "switchToLanguage"

    private const val autoInstallLocale = "autoInstallLocale"

    /**
     * Expands to
     * languageSelection/{currentLocale}?sourceUri={sourceUri}&switchToLanguage={switchToLanguage}&autoInstallLocale={autoInstallLocale}.
     */
    override val routeDefinition =
        NavRouteDefinition("languageSelection/{$currentLocale}?${arrayOf(sourceUri, switchToLanguage, autoInstallLocale).joinToString(separator = "&") { "$it={$it}" }}")

    fun createRoute(
        currentLocale: LocaleIso3,
        sourceUri: String? = null,
        autoInstallLocale: LocaleIso3? = null,
    ): NavRoute {
        return NavRoute(
            "languageSelection/${currentLocale.value}?${
                RouteUtil.optionalArgs(
                    LanguageSelectionRoute.sourceUri to sourceUri,
                    LanguageSelectionRoute.switchToLanguage to null,
                    LanguageSelectionRoute.autoInstallLocale to autoInstallLocale?.value,
                )
            }"
        )
    }

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        // This argument has no default and is not nullable, so every route must supply the locale.
        argument(currentLocale) {
            type = NavType.StringType
        }
        argument(sourceUri) {
            defaultValue = null
            type = NavType.StringType
            nullable = true
        }
        argument(switchToLanguage) {
            // This default of true applies when the route carries no value for the argument.
            defaultValue = true
            type = NavType.BoolType
        }
        argument(autoInstallLocale) {
            defaultValue = null
            type = NavType.StringType
            nullable = true
        }
    }
}
