/*
 * Defines the navigation route pattern for the topic subdirectory screen and builds concrete
 * routes that match it, with item and topic ids in the path and all other values as query
 * arguments.
 */
package org.valnoria.ldssa.ux.content.directory.topicsubdirectory

import org.valnoria.ldssa.model.domain.inlinevalue.NavCollectionId
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.mobile.navigation.RouteUtil

object ContentTopicSubdirectoryRoute {
    /**
     * Each query name expands to name={name}, giving locale={locale}&topicName={topicName} and so
     * on; these names must stay in step with the ones createRoute passes.
     */
    val routeDefinition = "contentTopicSubdirectory/" +
        "itemId/{itemId}/" +
        "topicId/{topicId}?" +
        arrayOf(
            "locale",
            "topicName",
            "navCollectionId",
            "browserModeType",
            "screenTitle",
            "screenSubtitle",
        ).joinToString("&") { "$it={$it}" }

    fun createRoute(
        locale: String,
        itemId: String,
        topicId: Long,
        topicName: String?,
        navCollectionId: NavCollectionId? = null,
        browserModeType: BrowserModeType = BrowserModeType.DEFAULT,
        screenTitle: String? = null,
        screenSubtitle: String? = null,
    ): String {
        // The navCollectionId is unwrapped to its raw value, or null when absent, before it goes
        // to RouteUtil.optionalArgs.
        return "contentTopicSubdirectory/itemId/$itemId/topicId/$topicId?" +
            RouteUtil.optionalArgs(
                "locale" to locale,
                "topicName" to topicName,
                "navCollectionId" to navCollectionId?.value,
                "browserModeType" to browserModeType,
                "screenTitle" to screenTitle,
                "screenSubtitle" to screenSubtitle,
            )
    }
}
