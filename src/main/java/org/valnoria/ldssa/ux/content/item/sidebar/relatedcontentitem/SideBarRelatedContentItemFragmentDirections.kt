/*
 * Provides the navigation actions offered from the related-content-item sidebar screen, and each
 * one returns a NavDirections. Every function passes its arguments unchanged to the function of
 * the same name on SidebarMainNavigationDirections, so the destination and argument encoding are
 * decided there. The private constructor leaves the companion object as the only way in.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem

import androidx.navigation.NavDirections
import org.valnoria.ldssa.SidebarMainNavigationDirections

class SideBarRelatedContentItemFragmentDirections private constructor() {
  companion object {
    /**
     * Fills in scrollPosition as 0 and highlightList as null when the caller leaves them out.
     */
    public fun relatedContent(
      itemId: String,
      subitemId: String,
      scrollPosition: Int = 0,
      highlightList: String? = null,
    ): NavDirections =
        SidebarMainNavigationDirections.relatedContent(itemId, subitemId, scrollPosition, highlightList)

    /**
     * Takes the same four parameters as SideBarRelatedContentItemFragmentArgs, with the same false
     * default for closeOnBack.
     */
    public fun relatedContentItem(
      itemId: String,
      subitemId: String,
      refId: String,
      closeOnBack: Boolean = false,
    ): NavDirections =
        SidebarMainNavigationDirections.relatedContentItem(itemId, subitemId, refId, closeOnBack)

    /**
     * Has no defaults, so title, uri and locale must all be supplied.
     */
    public fun uriContent(
      title: String,
      uri: String,
      locale: String,
    ): NavDirections =
        SidebarMainNavigationDirections.uriContent(title, uri, locale)

    /**
     * This function and the three associated functions below it all default closeOnBack to false.
     */
    public fun annotation(
      annotationId: String,
      subitemId: String,
      closeOnBack: Boolean = false,
    ): NavDirections =
        SidebarMainNavigationDirections.annotation(annotationId, subitemId, closeOnBack)

    public fun associatedImage(
      itemId: String,
      subitemId: String,
      id: String,
      closeOnBack: Boolean = false,
    ): NavDirections =
        SidebarMainNavigationDirections.associatedImage(itemId, subitemId, id, closeOnBack)

    public fun associatedVideo(
      itemId: String,
      subitemId: String,
      videoId: String,
      closeOnBack: Boolean = false,
    ): NavDirections =
        SidebarMainNavigationDirections.associatedVideo(itemId, subitemId, videoId, closeOnBack)

    public fun associatedText(
      itemId: String,
      subitemId: String,
      id: String,
      closeOnBack: Boolean = false,
    ): NavDirections =
        SidebarMainNavigationDirections.associatedText(itemId, subitemId, id, closeOnBack)
  }
}
