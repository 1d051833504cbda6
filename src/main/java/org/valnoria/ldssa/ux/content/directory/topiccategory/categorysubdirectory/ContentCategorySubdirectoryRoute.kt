/*
 * Defines the navigation route of the category subdirectory fragment: a pattern with two path
 * arguments and six optional query arguments, a builder that fills them in from typed values, and
 * the argument declarations with their nav types and defaults. The pattern and createRoute must
 * place the same names in the same order, or a built route will not match the destination. The
 * view model reads locale, itemId, categoryId and categoryName back from its saved state under
 * these names.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory.categorysubdirectory

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.CategoryId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

/**
 * The items of one category of an item's topic/category directory. The item and category ids are
 * path segments; the rest are optional query arguments, as the topic category screen builds them.
 */
object ContentCategorySubdirectoryRoute : NavFragmentRoute() {
    /**
     * Shared by the pattern and createRoute as the first path segment.
     */
    private const val ROUTE = "contentCategorySubdirectory"

    /**
     * Each path argument name also appears as a literal segment right before its value.
     */
    private const val ROUTE_PARAM_ITEM_ID = "itemId"
    private const val ROUTE_PARAM_CATEGORY_ID = "categoryId"

    /**
     * These names are used in three places: the pattern, createRoute and setupNav.
     */
    private const val OPTIONAL_ARG_LOCALE = "locale"
    private const val OPTIONAL_ARG_CATEGORY_NAME = "categoryName"
    private const val OPTIONAL_ARG_NAV_COLLECTION_ID = "navCollectionId"
    private const val OPTIONAL_ARG_BROWSER_MODE_TYPE = "browserModeType"
    private const val OPTIONAL_ARG_SCREEN_TITLE = "screenTitle"
    private const val OPTIONAL_ARG_SCREEN_SUBTITLE = "screenSubtitle"

    /**
     * Shape: contentCategorySubdirectory/itemId/<itemId>/categoryId/<categoryId>?<optional args>,
     * with placeholders written by RouteUtil.
     */
    override val routeDefinition = NavRouteDefinition(
        "$ROUTE/$ROUTE_PARAM_ITEM_ID/${RouteUtil.defineArg(ROUTE_PARAM_ITEM_ID)}/$ROUTE_PARAM_CATEGORY_ID/${RouteUtil.defineArg(ROUTE_PARAM_CATEGORY_ID)}?" +
            RouteUtil.defineOptionalArgs(
                OPTIONAL_ARG_LOCALE,
                OPTIONAL_ARG_CATEGORY_NAME,
                OPTIONAL_ARG_NAV_COLLECTION_ID,
                OPTIONAL_ARG_BROWSER_MODE_TYPE,
                OPTIONAL_ARG_SCREEN_TITLE,
                OPTIONAL_ARG_SCREEN_SUBTITLE,
            )
    )

    /**
     * Example: categoryId 42 gives ".../categoryId/42?" followed by the optional arguments.
     * Nullable values are passed on unchanged to RouteUtil.optionalArgs. browserModeType is passed
     * as the enum itself and is read back through EnumType.
     */
    fun createRoute(
        locale: LocaleIso3,
        itemId: ItemId,
        categoryId: CategoryId,
        categoryName: String?,
        navCollectionId: NavCollectionId,
        browserModeType: BrowserModeType,
        screenTitle: String?,
        screenSubtitle: String?,
    ) = NavRoute(
        "$ROUTE/$ROUTE_PARAM_ITEM_ID/${itemId.value}/$ROUTE_PARAM_CATEGORY_ID/${categoryId.value}?" + RouteUtil.optionalArgs(
            OPTIONAL_ARG_LOCALE to locale.value,
            OPTIONAL_ARG_CATEGORY_NAME to categoryName,
            OPTIONAL_ARG_NAV_COLLECTION_ID to navCollectionId.value,
            OPTIONAL_ARG_BROWSER_MODE_TYPE to browserModeType,
            OPTIONAL_ARG_SCREEN_TITLE to screenTitle,
            OPTIONAL_ARG_SCREEN_SUBTITLE to screenSubtitle,
        )
    )

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        // The locale gets no default here, unlike the other optional arguments.
        argument(OPTIONAL_ARG_LOCALE) {
            type = NavType.StringType
        }
        // The path id is declared as a plain string and carries the ItemId's value.
        argument(ROUTE_PARAM_ITEM_ID) {
            type = NavType.StringType
        }
        // CategoryId is numeric, so the path segment reads back as a Long.
        argument(ROUTE_PARAM_CATEGORY_ID) {
            type = NavType.LongType
        }
        // A route without a category name reads it back as null, and the screen then shows an
        // empty title.
        argument(OPTIONAL_ARG_CATEGORY_NAME) {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
        // A missing navCollectionId reads back as -1, "no collection".
        argument(OPTIONAL_ARG_NAV_COLLECTION_ID) {
            type = NavType.LongType
            defaultValue = -1L
        }
        // A missing mode reads back as DEFAULT.
        argument(OPTIONAL_ARG_BROWSER_MODE_TYPE) {
            type = NavType.EnumType(BrowserModeType::class.java)
            defaultValue = BrowserModeType.DEFAULT
        }
        // Both screen texts default to null when absent.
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
