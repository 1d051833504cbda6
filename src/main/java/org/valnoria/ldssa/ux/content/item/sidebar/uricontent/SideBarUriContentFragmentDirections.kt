/*
 * Each companion function builds a NavDirections by passing its arguments unchanged to the
 * function of the same name on SidebarMainNavigationDirections, so this screen reuses the shared
 * sidebar destinations. The only logic added here is the default values: a scroll position of 0,
 * no highlight list, and closeOnBack set to false.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.uricontent

import androidx.navigation.NavDirections
import org.valnoria.ldssa.SidebarMainNavigationDirections

/**
 * The private constructor stops instances from being created, so callers use the companion
 * functions directly, for example SideBarUriContentFragmentDirections.uriContent(title, uri,
 * locale).
 */
class SideBarUriContentFragmentDirections private constructor() {
    companion object {
        /**
         * If a caller leaves out scrollPosition and highlightList, the values 0 and null are
         * passed on. These defaults apply only to calls made through this class.
         */
        fun relatedContent(
            itemId: String,
            subitemId: String,
            scrollPosition: Int = 0,
            highlightList: String? = null
        ): NavDirections = SidebarMainNavigationDirections.relatedContent(
            itemId = itemId,
            subitemId = subitemId,
            scrollPosition = scrollPosition,
            highlightList = highlightList
        )

        fun relatedContentItem(
            itemId: String,
            subitemId: String,
            refId: String,
            closeOnBack: Boolean = false
        ): NavDirections = SidebarMainNavigationDirections.relatedContentItem(
            itemId = itemId,
            subitemId = subitemId,
            refId = refId,
            closeOnBack = closeOnBack
        )

        /**
         * Unlike the other functions, this one has no defaults, so title, uri and locale must all
         * be supplied.
         */
        fun uriContent(title: String, uri: String, locale: String): NavDirections =
            SidebarMainNavigationDirections.uriContent(title = title, uri = uri, locale = locale)

        fun annotation(annotationId: String, subitemId: String, closeOnBack: Boolean = false): NavDirections =
            SidebarMainNavigationDirections.annotation(
                annotationId = annotationId,
                subitemId = subitemId,
                closeOnBack = closeOnBack
            )

        fun associatedImage(itemId: String, subitemId: String, id: String, closeOnBack: Boolean = false): NavDirections =
            SidebarMainNavigationDirections.associatedImage(
                itemId = itemId,
                subitemId = subitemId,
                id = id,
                closeOnBack = closeOnBack
            )

        /**
         * The video variant names its identifier videoId, while the image and text variants call
         * it id. Named arguments keep each mapping to the target parameter explicit.
         */
        fun associatedVideo(itemId: String, subitemId: String, videoId: String, closeOnBack: Boolean = false): NavDirections =
            SidebarMainNavigationDirections.associatedVideo(
                itemId = itemId,
                subitemId = subitemId,
                videoId = videoId,
                closeOnBack = closeOnBack
            )

        fun associatedText(itemId: String, subitemId: String, id: String, closeOnBack: Boolean = false): NavDirections =
            SidebarMainNavigationDirections.associatedText(
                itemId = itemId,
                subitemId = subitemId,
                id = id,
                closeOnBack = closeOnBack
            )
    }
}
