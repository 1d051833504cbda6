/*
 * Defines the navigation route for the music topic screen, with four path arguments in a fixed
 * order: locale, topic id, title and subitem sub type. setupNav declares how each segment is typed
 * when read back, and createRoute fills the same segments in the same order, so the two must
 * change together. For example, topic id 12 with title "Faith & Hope" gives the segments 12 and
 * Faith%20%26%20Hope.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic

import android.net.Uri
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PublicationTopicId
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavComposeRoute
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.asNavRouteDefinition

object SacramentMeetingMusicTopicRoute : NavComposeRoute() {

    const val locale: String = "locale"
    val localeArg = RouteUtil.defineArg(locale)

    const val topicId: String = "topicId"
    val topicIdArg = RouteUtil.defineArg(topicId)

    const val title: String = "title"
    val titleArg = RouteUtil.defineArg(title)

    const val unitProgramSubitemSubType: String = "unitProgramSubitemSubType"
    val unitProgramSubitemSubTypeArg = RouteUtil.defineArg(unitProgramSubitemSubType)

    /**
     * Segments are matched by position, so this order must stay the same as the path built in
     * createRoute.
     */
    override val routeDefinition = "sacramentMeetingMusicTopic/$localeArg/$topicIdArg/$titleArg/$unitProgramSubitemSubTypeArg".asNavRouteDefinition()

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument(locale) { type = NavType.StringType }
        // createRoute writes the raw Long from the topic id here, and the view model reads it back
        // with get<Long>.
        argument(topicId) { type = NavType.LongType }
        argument(title) { type = NavType.StringType }
        argument(unitProgramSubitemSubType) {
            type = NavType.EnumType(UnitProgramSubitemSubType::class.java)
            // createRoute always fills this segment with the enum's name, which EnumType parses
            // back by name, so this default only applies when the argument is not supplied at all.
            defaultValue = UnitProgramSubitemSubType.ADDITIONAL
        }
    }

    /** The title is URL encoded, so spaces or slashes in it stay in its path segment. */
    fun createRoute(locale: LocaleIso3, topicId: PublicationTopicId, title: String, unitProgramSubitemSubType: UnitProgramSubitemSubType): NavRoute =
        NavRoute("sacramentMeetingMusicTopic/${locale.value}/${topicId.value}/${Uri.encode(title)}/${unitProgramSubitemSubType.name}")
}
