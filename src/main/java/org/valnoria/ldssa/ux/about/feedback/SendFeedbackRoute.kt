package org.valnoria.ldssa.ux.about.feedback

import androidx.navigation.NavArgument
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import coil.request.RequestService
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.RouteUtilLambda0
import org.slf4j.`Logger$_CC`
import org.slf4j.MDC

/**
 * Route pattern and argument setup must use the same argument name, "initialFeedbackCategory",
 * that SendFeedbackViewModel reads.
 */
object SendFeedbackRoute : MDC() {
    // Route pattern with the optional query arguments appended
    @JvmField
    val routeDefinition: String = `Logger$_CC`.m(
        "feedback?",
        arrayOf("initialFeedbackCategory").joinToString("&", transform = RouteUtilLambda0(0)),
        "<this>",
    )

    @JvmStatic
    fun `createRoute_vAsaRWc$default`(): String {
        // The default route always names a category, passing DEFAULT explicitly instead of leaving
        // the query argument out.
        val type = FeedbackCategoryType.DEFAULT
        return `Logger$_CC`.m("feedback?", RouteUtil.optionalArgs(Pair("initialFeedbackCategory", type)), "<this>")
    }

    fun getRouteDefinition_gr8CRKo(): String {
        return routeDefinition
    }

    fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        val arguments = builder.arguments
        val argumentDsl = RequestService(7)
        val type = NavType.EnumType(FeedbackCategoryType::class.java)
        val argumentBuilder = argumentDsl.systemCallbacks as NavArgument.Builder
        argumentBuilder.type = type
        // A route without the query argument still resolves to DEFAULT, the same fallback the view
        // model applies.
        argumentDsl.setDefaultValue(FeedbackCategoryType.DEFAULT)
        arguments.put("initialFeedbackCategory", argumentBuilder.build())
    }
}
