/*
 * Defines the search screen's navigation route: a pattern listing every argument as a query
 * placeholder, a builder that turns typed values into a concrete route string, and the argument
 * declarations the destination registers. The three must stay in step, since each of the fourteen
 * ARG_ keys appears in the pattern, in createRoute and in setupNav. The types declared in setupNav
 * decide how the values written by createRoute are parsed back, and a key missing from a built
 * route is read with its setupNav default.
 */
package org.valnoria.ldssa.ux.search

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object SearchRoute : NavFragmentRoute() {

    /**
     * Each key is both the query parameter name in the route string and the argument name the
     * destination reads its value under.
     */
    const val ARG_LOCALE = "locale"
    const val ARG_SEARCH_TEXT = "searchText"
    const val ARG_FROM_HIGHLIGHT_MENU = "fromHighlightMenu"
    const val ARG_CONTEXT_LIBRARY_COLLECTION_ID = "contextLibraryCollectionId"
    const val ARG_CONTEXT_LIBRARY_COLLECTION_URI = "contextLibraryCollectionUri"
    const val ARG_CONTEXT_NAV_COLLECTION_ID = "contextNavCollectionId"
    const val ARG_CONTEXT_NAV_COLLECTION_URI = "contextNavCollectionUri"
    const val ARG_CONTEXT_SUBITEM_ID = "contextSubitemId"
    const val ARG_CONTEXT_ITEM_ID = "contextItemId"
    const val ARG_SEARCH_CONTEXT_TYPE = "searchContextType"
    const val ARG_SEARCH_ORIGIN_TITLE = "searchOriginTitle"
    const val ARG_TOPIC_ID = "topicId"
    const val ARG_SPEAKER_ID = "speakerId"
    const val ARG_ITEM_URI = "itemUri"

    /**
     * Every key becomes "key={key}" and the pairs are joined with "&", so the pattern starts
     * "search?locale={locale}&searchText={searchText}&…". A key left out of this list could not be
     * matched from a route string.
     */
    override val routeDefinition = NavRouteDefinition(
        "search?" + arrayOf(
            ARG_LOCALE,
            ARG_SEARCH_TEXT,
            ARG_FROM_HIGHLIGHT_MENU,
            ARG_CONTEXT_LIBRARY_COLLECTION_ID,
            ARG_CONTEXT_LIBRARY_COLLECTION_URI,
            ARG_CONTEXT_ITEM_ID,
            ARG_CONTEXT_NAV_COLLECTION_ID,
            ARG_CONTEXT_NAV_COLLECTION_URI,
            ARG_CONTEXT_SUBITEM_ID,
            ARG_SEARCH_CONTEXT_TYPE,
            ARG_SEARCH_ORIGIN_TITLE,
            ARG_TOPIC_ID,
            ARG_SPEAKER_ID,
            ARG_ITEM_URI,
        ).joinToString("&") { "$it={$it}" })

    /**
     * Only locale is required. The id wrapper types are passed through their value, and
     * searchContextType defaults to ALL, the same default setupNav declares.
     */
    fun createRoute(
        locale: LocaleIso3,
        searchText: String? = null,
        fromHighlightMenu: Boolean? = null,
        contextLibraryCollectionId: CollectionId? = null,
        contextLibraryCollectionUri: String? = null,
        contextNavCollectionId: NavCollectionId? = null,
        contextNavCollectionUri: String? = null,
        contextItemId: ItemId? = null,
        contextSubitemId: SubitemId? = null,
        searchContextType: SearchContextType = SearchContextType.ALL,
        searchOriginTitle: String? = null,
        topicId: Long? = null,
        speakerId: Long? = null,
        itemUri: String? = null,
    ): String =
        "search?" + RouteUtil.optionalArgs(
            ARG_LOCALE to locale.value,
            ARG_SEARCH_TEXT to searchText,
            ARG_FROM_HIGHLIGHT_MENU to fromHighlightMenu,
            ARG_CONTEXT_LIBRARY_COLLECTION_ID to contextLibraryCollectionId?.value,
            ARG_CONTEXT_LIBRARY_COLLECTION_URI to contextLibraryCollectionUri,
            ARG_CONTEXT_NAV_COLLECTION_ID to contextNavCollectionId?.value,
            ARG_CONTEXT_NAV_COLLECTION_URI to contextNavCollectionUri,
            ARG_CONTEXT_ITEM_ID to contextItemId?.value,
            ARG_CONTEXT_SUBITEM_ID to contextSubitemId?.value,
            ARG_SEARCH_CONTEXT_TYPE to searchContextType,
            ARG_SEARCH_ORIGIN_TITLE to searchOriginTitle,
            ARG_TOPIC_ID to topicId,
            ARG_SPEAKER_ID to speakerId,
            ARG_ITEM_URI to itemUri,
        )


    /**
     * The declared NavType of each argument must match the kind of value createRoute puts under
     * that key, or that value cannot be parsed.
     */
    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        // Locale has no default and is not nullable, which makes it the one argument a route must
        // supply.
        argument(ARG_LOCALE) { type = NavType.StringType }
        argument(ARG_SEARCH_TEXT) {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
        argument(ARG_FROM_HIGHLIGHT_MENU) {
            type = NavType.BoolType
            defaultValue = false
        }
        // Collection ids are declared as Long, and -1 is the value read when the key is missing
        // from the route.
        argument(ARG_CONTEXT_LIBRARY_COLLECTION_ID) {
            type = NavType.LongType
            defaultValue = -1
        }
        argument(ARG_CONTEXT_LIBRARY_COLLECTION_URI) {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
        argument(ARG_CONTEXT_NAV_COLLECTION_ID) {
            type = NavType.LongType
            defaultValue = -1
        }
        argument(ARG_CONTEXT_NAV_COLLECTION_URI) {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
        // Item and subitem ids are declared as strings, unlike the collection ids, so their
        // wrapped values are carried as text.
        argument(ARG_CONTEXT_ITEM_ID) {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
        argument(ARG_CONTEXT_SUBITEM_ID) {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
        // EnumType reads the value by enum constant name; the ALL default here matches
        // createRoute's default.
        argument(ARG_SEARCH_CONTEXT_TYPE) {
            type = NavType.EnumType(SearchContextType::class.java)
            defaultValue = SearchContextType.ALL
        }
        argument(ARG_SEARCH_ORIGIN_TITLE) {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
        // Topic and speaker ids follow the collection id pattern, a Long with -1 read when absent.
        argument(ARG_TOPIC_ID) {
            type = NavType.LongType
            defaultValue = -1
        }
        argument(ARG_SPEAKER_ID) {
            type = NavType.LongType
            defaultValue = -1
        }
        argument(ARG_ITEM_URI) {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
    }

}
