/*
 * Defines the navigation route for the PDF accompanist screen, which receives its locale, item and
 * subitem as string query arguments.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder

object MusicAccompanistRoute : NavFragmentRoute() {
    private const val composablePath = "pdfMusicAccompanist"
    private const val argLocale = "locale"
    private const val argItemId = "itemId"
    private const val argSubItemId = "subitemId"

    private val queryParams = listOf(
        argLocale,
        argItemId,
        argSubItemId,
    )

    /**
     * Builds the template
     * pdfMusicAccompanist?locale={locale}&itemId={itemId}&subitemId={subitemId}. Each placeholder
     * name must match an argument declared in setupNav.
     */
    override val routeDefinition: NavRouteDefinition =
        NavRouteDefinition("$composablePath?${queryParams.joinToString("&") { "$it={$it}" }}")

    /**
     * Each argument is declared as a plain string, so every value arrives as text.
     */
    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument(argLocale) {
            type = NavType.StringType
        }
        argument(argItemId) {
            type = NavType.StringType
        }
        argument(argSubItemId) {
            type = NavType.StringType
        }
    }
}
