/*
 * Lists the navigation actions that can start from the sidebar associated image screen, and each
 * one returns the NavDirections built by the matching function of SidebarMainNavigationDirections
 * with its arguments passed on unchanged. The private constructor leaves the companion functions
 * as the only way to use it. Every argument is forwarded explicitly, so the defaults declared here
 * apply to callers of this class: scroll position 0, no highlight list, and closeOnBack false.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedimage

import androidx.navigation.NavDirections
import org.valnoria.ldssa.SidebarMainNavigationDirections

class SidebarAssociatedImageFragmentDirections private constructor() {
    companion object {
        fun relatedContent(
            itemId: String,
            subitemId: String,
            scrollPosition: Int = 0,
            highlightList: String? = null
        ): NavDirections = SidebarMainNavigationDirections.relatedContent(itemId, subitemId, scrollPosition, highlightList)

        fun relatedContentItem(
            itemId: String,
            subitemId: String,
            refId: String,
            closeOnBack: Boolean = false
        ): NavDirections = SidebarMainNavigationDirections.relatedContentItem(itemId, subitemId, refId, closeOnBack)

        fun uriContent(title: String, uri: String, locale: String): NavDirections = SidebarMainNavigationDirections.uriContent(title, uri,
            locale)

        fun annotation(
            annotationId: String,
            subitemId: String,
            closeOnBack: Boolean = false
        ): NavDirections = SidebarMainNavigationDirections.annotation(annotationId, subitemId, closeOnBack)

        /**
         * Can open another screen of this same type, and its four parameters match the properties
         * of SidebarAssociatedImageFragmentArgs.
         */
        fun associatedImage(
            itemId: String,
            subitemId: String,
            id: String,
            closeOnBack: Boolean = false
        ): NavDirections = SidebarMainNavigationDirections.associatedImage(itemId, subitemId, id, closeOnBack)

        fun associatedVideo(
            itemId: String,
            subitemId: String,
            videoId: String,
            closeOnBack: Boolean = false
        ): NavDirections = SidebarMainNavigationDirections.associatedVideo(itemId, subitemId, videoId, closeOnBack)

        fun associatedText(
            itemId: String,
            subitemId: String,
            id: String,
            closeOnBack: Boolean = false
        ): NavDirections = SidebarMainNavigationDirections.associatedText(itemId, subitemId, id, closeOnBack)
    }
}
