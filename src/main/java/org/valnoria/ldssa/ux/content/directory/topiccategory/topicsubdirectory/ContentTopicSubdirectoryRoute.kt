/*
 * Describes the navigation route for the topic subdirectory screen. routeDefinition gives the
 * pattern the navigation graph matches, and createRoute builds a concrete route string that fits
 * that pattern. setupNav registers the type, default and nullability of each argument so that
 * values parsed from the route come back typed. The item id and topic name id sit in the path, and
 * the rest go in the query part built by RouteUtil. createRoute and setupNav must use the same
 * constant names, or an argument written by one will not be found by the other.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.TopicNameId
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

@Suppress("PrivatePropertyName")
object ContentTopicSubdirectoryRoute : NavFragmentRoute() {
    /**
     * Route prefix shared by the pattern and createRoute. For example, an itemId with value 42 and
     * a topicNameId with value 7 yield contentTopicSubdirectory/itemId/42/topicId/7? followed by
     * the optional arguments.
     */
    private const val ROUTE = "contentTopicSubdirectory"

    private const val ROUTE_PARAM_ITEM_ID = "itemId"
    private const val ROUTE_PARAM_TOPIC_NAME_ID = "topicNameId"

    private const val OPTIONAL_ARG_LOCALE = "locale"
    private const val OPTIONAL_ARG_TOPIC_NAME = "topicName"
    /**
     * Holds the same key string as ROUTE_PARAM_TOPIC_NAME_ID, and createRoute supplies the topic
     * name id only through the path.
     */
    private const val OPTIONAL_ARG_TOPIC_NAME_ID = "topicNameId"
    private const val OPTIONAL_ARG_NAV_COLLECTION_ID = "navCollectionId"
    private const val OPTIONAL_ARG_BROWSER_MODE_TYPE = "browserModeType"
    private const val OPTIONAL_ARG_SCREEN_TITLE = "screenTitle"
    private const val OPTIONAL_ARG_SCREEN_SUBTITLE = "screenSubtitle"

    // Define the routeDefinition String for the route
    override val routeDefinition = NavRouteDefinition("$ROUTE/$ROUTE_PARAM_ITEM_ID/${RouteUtil.defineArg(ROUTE_PARAM_ITEM_ID)}/topicId/${RouteUtil.defineArg(ROUTE_PARAM_TOPIC_NAME_ID)}?" +
            RouteUtil.defineOptionalArgs(
                OPTIONAL_ARG_LOCALE,
                OPTIONAL_ARG_TOPIC_NAME,
                OPTIONAL_ARG_TOPIC_NAME_ID,
                OPTIONAL_ARG_NAV_COLLECTION_ID,
                OPTIONAL_ARG_BROWSER_MODE_TYPE,
                OPTIONAL_ARG_SCREEN_TITLE,
                OPTIONAL_ARG_SCREEN_SUBTITLE
            ))

    // Build the route for the given arguments, using the parameter names from the routeDefinition
    fun createRoute(
        locale: LocaleIso3,
        itemId: ItemId,
        topicNameId: TopicNameId,
        topicName: String?,
        navCollectionId: NavCollectionId?,
        browserModeType: BrowserModeType,
        screenTitle: String?,
        screenSubtitle: String?
    ) = "$ROUTE/$ROUTE_PARAM_ITEM_ID/${itemId.value}/topicId/${topicNameId.value}?" + RouteUtil.optionalArgs(
        OPTIONAL_ARG_LOCALE to locale.value,
        OPTIONAL_ARG_TOPIC_NAME to topicName,
        OPTIONAL_ARG_NAV_COLLECTION_ID to navCollectionId?.value,
        OPTIONAL_ARG_BROWSER_MODE_TYPE to browserModeType,
        OPTIONAL_ARG_SCREEN_TITLE to screenTitle,
        OPTIONAL_ARG_SCREEN_SUBTITLE to screenSubtitle
    )

    // Register the navigation arguments of the route
    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        with(this) {
            // Locale has no default and is not nullable, so the destination needs it even though
            // it sits in the query part. createRoute always supplies it from a non-null
            // LocaleIso3.
            argument(OPTIONAL_ARG_LOCALE) {
                type = NavType.StringType
            }
            argument(ROUTE_PARAM_ITEM_ID) {
                type = NavType.StringType
            }
            argument(ROUTE_PARAM_TOPIC_NAME_ID) {
                type = NavType.StringType
            }
            argument(OPTIONAL_ARG_TOPIC_NAME) {
                type = NavType.StringType
                defaultValue = null
                nullable = true
            }
            // An absent collection id reads back as -1L, because a Long navigation argument cannot
            // be nullable.
            argument(OPTIONAL_ARG_NAV_COLLECTION_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }
            // An absent mode falls back to BrowserModeType.DEFAULT, and NavType.EnumType turns the
            // route text back into the enum.
            argument(OPTIONAL_ARG_BROWSER_MODE_TYPE) {
                type = NavType.EnumType(BrowserModeType::class.java)
                defaultValue = BrowserModeType.DEFAULT
            }
            argument(OPTIONAL_ARG_SCREEN_TITLE) {
                type = NavType.StringType
                nullable = true
                defaultValue = null
            }
            argument(OPTIONAL_ARG_SCREEN_SUBTITLE) {
                type = NavType.StringType
                nullable = true
                defaultValue = null
            }
        }
    }
}
