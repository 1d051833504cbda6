/*
 * Lists the navigation actions that can be taken from the sidebar associated-video screen. Each
 * function passes its arguments unchanged to the function of the same name on
 * SidebarMainNavigationDirections and returns the NavDirections it builds. The private constructor
 * means these companion functions are the only way to use the class. Default values are applied
 * here before forwarding, so a caller that leaves them out sends scrollPosition 0, a null
 * highlightList or closeOnBack false.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo

import androidx.navigation.NavDirections
import org.valnoria.ldssa.SidebarMainNavigationDirections

class SidebarAssociatedVideoFragmentDirections private constructor() {
    companion object {
        /**
         * This is the only action that carries a scroll position and a highlight list, and like
         * uriContent it takes no closeOnBack flag.
         */
        fun relatedContent(
            itemId: String,
            subitemId: String,
            scrollPosition: Int = 0,
            highlightList: String? = null,
        ): NavDirections = SidebarMainNavigationDirections.relatedContent(itemId, subitemId, scrollPosition, highlightList)

        fun relatedContentItem(
            itemId: String,
            subitemId: String,
            refId: String,
            closeOnBack: Boolean = false,
        ): NavDirections = SidebarMainNavigationDirections.relatedContentItem(itemId, subitemId, refId, closeOnBack)

        /**
         * Takes no ids at all, only a title, a uri and a locale, all passed through as given.
         */
        fun uriContent(
            title: String,
            uri: String,
            locale: String,
        ): NavDirections = SidebarMainNavigationDirections.uriContent(title, uri, locale)

        fun annotation(
            annotationId: String,
            subitemId: String,
            closeOnBack: Boolean = false,
        ): NavDirections = SidebarMainNavigationDirections.annotation(annotationId, subitemId, closeOnBack)

        fun associatedImage(
            itemId: String,
            subitemId: String,
            id: String,
            closeOnBack: Boolean = false,
        ): NavDirections = SidebarMainNavigationDirections.associatedImage(itemId, subitemId, id, closeOnBack)

        /**
         * Opens another associated video from this screen, taking the same parameters that
         * SidebarAssociatedVideoFragmentArgs holds, with closeOnBack defaulting to false in both.
         */
        fun associatedVideo(
            itemId: String,
            subitemId: String,
            videoId: String,
            closeOnBack: Boolean = false,
        ): NavDirections = SidebarMainNavigationDirections.associatedVideo(itemId, subitemId, videoId, closeOnBack)

        fun associatedText(
            itemId: String,
            subitemId: String,
            id: String,
            closeOnBack: Boolean = false,
        ): NavDirections = SidebarMainNavigationDirections.associatedText(itemId, subitemId, id, closeOnBack)

    }
}
