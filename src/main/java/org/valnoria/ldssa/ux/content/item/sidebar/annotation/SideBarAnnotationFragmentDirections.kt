/*
 * Exposes the navigation actions available from the sidebar annotation screen as factory functions
 * that each return a NavDirections. Every function passes its arguments unchanged and in the same
 * order to the same-named function on SidebarMainNavigationDirections. The destinations and the
 * Bundle packing are defined there, and these wrappers only mirror its parameter lists and
 * defaults.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.annotation

import androidx.navigation.NavDirections
import org.valnoria.ldssa.SidebarMainNavigationDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class SideBarAnnotationFragmentDirections private constructor() {
    companion object {

        /**
         * scrollPosition defaults to 0 and highlightList to null when the caller leaves them out.
         */
        fun relatedContent(
            itemId: String,
            subitemId: String,
            scrollPosition: Int = 0,
            highlightList: String? = null
        ): NavDirections {
            return SidebarMainNavigationDirections.relatedContent(itemId, subitemId, scrollPosition, highlightList)
        }

        /**
         * closeOnBack defaults to false here and in every other function that takes it.
         */
        fun relatedContentItem(
            itemId: String,
            subitemId: String,
            refId: String,
            closeOnBack: Boolean = false
        ): NavDirections {
            return SidebarMainNavigationDirections.relatedContentItem(itemId, subitemId, refId, closeOnBack)
        }

        fun uriContent(
            title: String,
            uri: String,
            locale: String
        ): NavDirections {
            return SidebarMainNavigationDirections.uriContent(title, uri, locale)
        }

        /**
         * Leads to another annotation screen, whose arguments are read back by
         * SideBarAnnotationFragmentArgs.fromBundle.
         */
        fun annotation(
            annotationId: String,
            subitemId: String,
            closeOnBack: Boolean = false
        ): NavDirections {
            return SidebarMainNavigationDirections.annotation(annotationId, subitemId, closeOnBack)
        }

        /**
         * The id parameter is passed on as the third argument, the same as refId and videoId in
         * the neighbouring functions.
         */
        fun associatedImage(
            itemId: String,
            subitemId: String,
            id: String,
            closeOnBack: Boolean = false
        ): NavDirections {
            return SidebarMainNavigationDirections.associatedImage(itemId, subitemId, id, closeOnBack)
        }

        fun associatedVideo(
            itemId: String,
            subitemId: String,
            videoId: String,
            closeOnBack: Boolean = false
        ): NavDirections {
            return SidebarMainNavigationDirections.associatedVideo(itemId, subitemId, videoId, closeOnBack)
        }

        fun associatedText(
            itemId: String,
            subitemId: String,
            id: String,
            closeOnBack: Boolean = false
        ): NavDirections {
            return SidebarMainNavigationDirections.associatedText(itemId, subitemId, id, closeOnBack)
        }

    }
}
