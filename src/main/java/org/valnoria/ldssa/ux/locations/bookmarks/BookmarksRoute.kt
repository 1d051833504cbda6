package org.valnoria.ldssa.ux.locations.bookmarks

import androidx.navigation.NavArgument
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import coil.request.RequestService
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.RouteUtilLambda0
import org.slf4j.`Logger$_CC`
import org.slf4j.MDC

object BookmarksRoute : MDC() {

    /**
     * The query parameter names here must match the keys in setupNav and createRoute, or arguments
     * will not reach the screen.
     */
    val routeDefinition: NavRoute = NavRoute(
        `Logger$_CC`.m(
            "bookmarks?",
            arrayOf(
                "locale",
                "referenceItemId",
                "referenceSubitemId",
                "referenceParagraphAid",
            ).joinToString("&", transform = RouteUtilLambda0(0)),
            "<this>",
        )
    )

    // Declares the route's navigation arguments
    fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        val arguments = builder.arguments
        // Locale gets no default value and is not marked nullable, unlike the three reference
        // arguments, so it is treated as required.
        val localeArgument = RequestService(7).systemCallbacks as NavArgument.Builder
        val stringType = NavType.StringType
        localeArgument.type = stringType
        // Each call takes the previous builder with its key and returns the service for the next
        // argument. The order follows the route's parameter order.
        val referenceItemIdService = `Logger$_CC`.m(localeArgument, arguments, "locale")
        val referenceItemIdArgument = referenceItemIdService.systemCallbacks as NavArgument.Builder
        referenceItemIdArgument.type = stringType
        referenceItemIdService.setDefaultValue(null)
        referenceItemIdArgument.isNullable = true
        val referenceSubitemIdService = `Logger$_CC`.m(referenceItemIdArgument, arguments, "referenceItemId")
        val referenceSubitemIdArgument = referenceSubitemIdService.systemCallbacks as NavArgument.Builder
        referenceSubitemIdArgument.type = stringType
        referenceSubitemIdService.setDefaultValue(null)
        referenceSubitemIdArgument.isNullable = true
        val referenceParagraphAidService = `Logger$_CC`.m(referenceSubitemIdArgument, arguments, "referenceSubitemId")
        val referenceParagraphAidArgument = referenceParagraphAidService.systemCallbacks as NavArgument.Builder
        referenceParagraphAidArgument.type = stringType
        referenceParagraphAidService.setDefaultValue(null)
        referenceParagraphAidArgument.isNullable = true
        arguments.put("referenceParagraphAid", referenceParagraphAidArgument.build())
    }

    /**
     * Only locale is mandatory. A null id, subitem or aid stays null through the safe call instead
     * of becoming a placeholder string.
     */
    fun createRoute(
        locale: LocaleIso3,
        id: ItemId?,
        subitemId: SubitemId?,
        aid: ParagraphAid?,
    ): NavRoute = NavRoute(
        `Logger$_CC`.m(
            "bookmarks?",
            RouteUtil.optionalArgs(
                "locale" to locale.value,
                "referenceItemId" to id?.value,
                "referenceSubitemId" to subitemId?.value,
                "referenceParagraphAid" to aid?.value,
            ),
            "<this>",
        )
    )
}
