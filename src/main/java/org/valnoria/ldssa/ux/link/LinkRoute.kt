package org.valnoria.ldssa.ux.link

import androidx.navigation.NavArgument
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import coil.request.RequestService
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.RouteUtilLambda0
import org.slf4j.`Logger$_CC`
import org.slf4j.MDC

/**
 * Route pattern is "link?" followed by the three argument names joined with "&". The names must
 * match the keys registered in setupNav.
 */
object LinkRoute : MDC() {
    val routeDefinition: NavRoute = NavRoute(
        `Logger$_CC`.m(
            "link?",
            arrayOf(
                "includeContentPlainText",
                "locale",
                "sourceSelectedText",
            ).joinToString("&", transform = RouteUtilLambda0(0)),
            "<this>",
        )
    )

    // Declares the route's navigation arguments
    fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        val arguments = builder.arguments
        val includeContentPlainTextService = RequestService(7)
        val includeContentPlainTextArgument = includeContentPlainTextService.systemCallbacks as NavArgument.Builder
        // Boolean with a false default, so a link opened without this query parameter reads as
        // false.
        includeContentPlainTextArgument.type = NavType.BoolType
        includeContentPlainTextService.setDefaultValue(false)
        arguments.put("includeContentPlainText", includeContentPlainTextArgument.build())
        val localeService = RequestService(7)
        val localeArgument = localeService.systemCallbacks as NavArgument.Builder
        val stringType = NavType.StringType
        localeArgument.type = stringType
        // A null default is only accepted for a nullable argument, so isNullable must be true
        // before build() is called.
        localeService.setDefaultValue(null)
        localeArgument.isNullable = true
        // The locale builder goes to this call with the arguments map and its key. The service it
        // returns is reused for sourceSelectedText.
        val sourceSelectedTextService = `Logger$_CC`.m(localeArgument, arguments, "locale")
        val sourceSelectedTextArgument = sourceSelectedTextService.systemCallbacks as NavArgument.Builder
        sourceSelectedTextArgument.type = stringType
        sourceSelectedTextService.setDefaultValue(null)
        sourceSelectedTextArgument.isNullable = true
        arguments.put("sourceSelectedText", sourceSelectedTextArgument.build())
    }
}
