/*
 * Builds the navigation requests that leave the related-content sidebar screen, each as an action
 * id paired with an argument Bundle. Three private data classes build their own Bundles, and
 * callers reach them only through companion factories typed as NavDirections. The other factories
 * pass their arguments unchanged to SidebarMainNavigationDirections and return whatever it builds.
 * As data classes, two requests with equal arguments compare equal.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent

import android.os.Bundle
import androidx.navigation.NavDirections
import org.valnoria.ldssa.R
import org.valnoria.ldssa.SidebarMainNavigationDirections

/**
 * The private constructor means no instance is ever made, so only the companion factories are
 * usable.
 */
class SideBarRelatedContentFragmentDirections private constructor() {
    /**
     * Each constructor property becomes a Bundle entry whose key is spelled exactly like the
     * property, so the receiving screen must read these same keys.
     */
    private data class ShowRelatedContentItem(
        val itemId: String,
        val subitemId: String,
        val refId: String,
        val closeOnBack: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.showRelatedContentItem

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle get() {
            // A new Bundle is made on every read of arguments, so changing one returned Bundle
            // leaves later reads unaffected.
            val result = Bundle()
            result.putString("itemId", this.itemId)
            result.putString("subitemId", this.subitemId)
            result.putString("refId", this.refId)
            // closeOnBack is always written, so showRelatedContentItem("a", "b", "c") still yields
            // closeOnBack=false rather than a missing key.
            result.putBoolean("closeOnBack", this.closeOnBack)
            return result
        }
    }

    /**
     * Carries only three string entries and no closeOnBack flag, unlike the other two requests
     * here.
     */
    private data class ShowUriContent(
        val title: String,
        val uri: String,
        val locale: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.showUriContent

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("uri", this.uri)
            result.putString("locale", this.locale)
            return result
        }
    }

    /**
     * Has no itemId; the annotation is found by annotationId plus subitemId.
     */
    private data class ShowAnnotation(
        val annotationId: String,
        val subitemId: String,
        val closeOnBack: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.showAnnotation

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("annotationId", this.annotationId)
            result.putString("subitemId", this.subitemId)
            result.putBoolean("closeOnBack", this.closeOnBack)
            return result
        }
    }

    /**
     * Each factory returns NavDirections, which keeps the private classes out of callers' reach
     * while still letting them call navigate with the result.
     */
    companion object {
        fun showRelatedContentItem(
            itemId: String,
            subitemId: String,
            refId: String,
            closeOnBack: Boolean = false
        ): NavDirections = ShowRelatedContentItem(itemId, subitemId, refId, closeOnBack)

        fun showUriContent(
            title: String,
            uri: String,
            locale: String
        ): NavDirections = ShowUriContent(title, uri, locale)

        fun showAnnotation(
            annotationId: String,
            subitemId: String,
            closeOnBack: Boolean = false
        ): NavDirections = ShowAnnotation(annotationId, subitemId, closeOnBack)

        /**
         * scrollPosition defaults to 0 and highlightList may stay null; both are passed on as
         * given.
         */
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

        fun uriContent(title: String, uri: String, locale: String): NavDirections = SidebarMainNavigationDirections.uriContent(title, uri, locale)

        fun annotation(
            annotationId: String,
            subitemId: String,
            closeOnBack: Boolean = false
        ): NavDirections = SidebarMainNavigationDirections.annotation(annotationId, subitemId, closeOnBack)

        /**
         * This and the associated video and text factories take an item, a subitem and a target
         * id, with closeOnBack defaulting to false.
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
