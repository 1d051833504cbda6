/*
 * Exposes, as NavDirections factories, the navigation actions available from the associated-text
 * sidebar screen. Every method passes its arguments unchanged to the method of the same name on
 * SidebarMainNavigationDirections, so the destinations and argument keys are defined there and not
 * here. The private constructor leaves the companion object as the only way to use these methods.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedtext

import androidx.navigation.NavDirections
import org.valnoria.ldssa.SidebarMainNavigationDirections

class SidebarAssociatedTextFragmentDirections private constructor() {
    companion object {
        /**
         * Omitted arguments start the related content at scroll position 0 with no highlight list.
         */
        fun relatedContent(
            itemId: String,
            subitemId: String,
            scrollPosition: Int = 0,
            highlightList: String? = null
        ): NavDirections = SidebarMainNavigationDirections.relatedContent(itemId, subitemId, scrollPosition,
                highlightList)

        fun relatedContentItem(
            itemId: String,
            subitemId: String,
            refId: String,
            closeOnBack: Boolean = false
        ): NavDirections = SidebarMainNavigationDirections.relatedContentItem(itemId, subitemId, refId,
                closeOnBack)

        fun uriContent(
            title: String,
            uri: String,
            locale: String
        ): NavDirections = SidebarMainNavigationDirections.uriContent(title, uri, locale)

        /**
         * Unlike the other actions, this one is keyed by an annotation id and a subitem id, with
         * no item id.
         */
        fun annotation(
            annotationId: String,
            subitemId: String,
            closeOnBack: Boolean = false
        ): NavDirections = SidebarMainNavigationDirections.annotation(annotationId, subitemId, closeOnBack)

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
        ): NavDirections = SidebarMainNavigationDirections.associatedVideo(itemId, subitemId, videoId,
                closeOnBack)

        /**
         * Takes the same four arguments, in the same order and with the same closeOnBack default,
         * as SidebarAssociatedTextFragmentArgs, so a caller can open one associated text from
         * another.
         */
        fun associatedText(
            itemId: String,
            subitemId: String,
            id: String,
            closeOnBack: Boolean = false
        ): NavDirections = SidebarMainNavigationDirections.associatedText(itemId, subitemId, id, closeOnBack)
    }
}
