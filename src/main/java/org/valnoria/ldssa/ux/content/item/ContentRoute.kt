/*
 * Builds and reads the navigation route for showing one content item. createRoute writes the item
 * id and initial subitem id into the path and every other setting as an optional query argument,
 * following the pattern declared in routeDefinition. The getters read the item id, subitem id and
 * locale back out of a route string. Both id parsers depend on the path arguments coming before
 * the query.
 */
package org.valnoria.ldssa.ux.content.item

import android.net.Uri
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItemRefId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.StudyPlanItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object ContentRoute : NavFragmentRoute() {
    /**
     * The argument names here must match the keys written by createRoute, or a value built there
     * would not be bound to its argument.
     */
    override val routeDefinition = NavRouteDefinition("content/itemId/" +
            RouteUtil.defineArg("itemId") +
            "/subitemId/" +
            RouteUtil.defineArg("initialSubitemId") +
            "?" +
            RouteUtil.defineOptionalArgs(
                "locale",
                "scrollPosition",
                "scrollToParagraphAid",
                "markParagraphAids",
                "searchMatchSqliteOffsets",
                "searchMatchOnlineOffsets",
                "searchMatchSqliteExactPhrase",
                "findOnPageText",
                "comeFollowMeCardItemRefId",
                "studyPlanItemId",
                "addToHistory",
            ))

    /**
     * Only locale, item id and subitem id are required. List arguments are flattened to strings
     * with RouteUtil.listToString before they are passed on.
     */
    fun createRoute(
        locale: LocaleIso3,
        itemId: ItemId,
        initialSubitemId: SubitemId,
        scrollPosition: Int = 0,
        scrollToParagraphAid: ParagraphAid? = null,
        markParagraphAids: List<ParagraphAid>? = null,
        searchMatchSqliteOffsets: String? = null,
        searchMatchOnlineOffsets: List<Int>? = null,
        searchMatchSqliteExactPhrase: Boolean = false,
        findOnPageText: String? = null,
        comeFollowMeCardItemRefId: ComeFollowMeCardItemRefId? = null,
        studyPlanItemId: StudyPlanItemId? = null,
        addToHistory: Boolean = true,
    ): NavRoute = NavRoute(
        "content/itemId/" +
        itemId.value +
        "/subitemId/" +
        initialSubitemId.value +
        "?" +
        RouteUtil.optionalArgs(
            "locale" to locale.value,
            "scrollPosition" to scrollPosition,
            "scrollToParagraphAid" to scrollToParagraphAid?.value,
            "markParagraphAids" to RouteUtil.listToString(markParagraphAids?.map { it.value }),
            "searchMatchSqliteOffsets" to searchMatchSqliteOffsets,
            "searchMatchOnlineOffsets" to RouteUtil.listToString(searchMatchOnlineOffsets),
            "searchMatchSqliteExactPhrase" to searchMatchSqliteExactPhrase,
            "findOnPageText" to findOnPageText,
            "comeFollowMeCardItemRefId" to comeFollowMeCardItemRefId?.value,
            "studyPlanItemId" to studyPlanItemId?.value,
            "addToHistory" to addToHistory,
        ))

    /**
     * Takes the text between "/itemId/" and the next slash, so
     * "content/itemId/abc/subitemId/def?locale=eng" yields "abc". A null or blank route gives
     * null.
     */
    fun getItemId(route: NavRoute?): ItemId? = route?.value.let { navRoute ->
        if (navRoute.isNullOrBlank()) null
        else ItemId(navRoute.substringAfter("/itemId/").substringBefore("/"))
    }

    /**
     * Reads locale as a query parameter through Uri. It returns null when the route is null or
     * blank or has no locale parameter.
     */
    fun getLocale(route: NavRoute?): LocaleIso3? = route?.value.let { navRoute ->
        if (navRoute.isNullOrBlank()) null
        else Uri.parse(navRoute).getQueryParameter("locale")?.let { LocaleIso3(it) }
    }

    fun getSubitemId(route: NavRoute?): SubitemId? {
        val navRoute = route?.value
        if (navRoute.isNullOrBlank()) return null
        val afterSubitemId = navRoute.substringAfter("/subitemId/")
        // the subitem id ends at the next path segment or at the query string
        val end = Regex("[/?]").find(afterSubitemId)
        // For "…/subitemId/def?locale=eng" the match is the "?", which gives "def". With no later
        // slash or query string, the whole remainder is the id.
        return SubitemId(if (end != null) afterSubitemId.substring(0, end.range.first) else afterSubitemId)
    }
}
