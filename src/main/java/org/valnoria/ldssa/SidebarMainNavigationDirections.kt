/*
 * Builds navigation actions for the sidebar main graph. Each companion factory wraps its arguments
 * in a private data class that implements NavDirections, and that class pairs a fixed action
 * resource id with a Bundle of its fields. Callers get only the NavDirections interface, so the
 * concrete classes are reached only through the factories. Because they are data classes, two
 * directions built from equal arguments compare equal.
 */
package org.valnoria.ldssa

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor keeps the outer class from being instantiated, so it serves only as a
 * holder for the companion factories.
 */
class SidebarMainNavigationDirections private constructor() {
  private data class RelatedContent(
    public val itemId: String,
    public val subitemId: String,
    public val scrollPosition: Int = 0,
    public val highlightList: String? = null,
  ) : NavDirections {
    public override val actionId: Int get() = R.id.relatedContent

    /**
     * A new Bundle is built on every read of arguments, so changing a returned Bundle never alters
     * this object. The receiving side reads values back by these exact string keys, so renaming a
     * key here breaks the lookup.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("itemId", this.itemId)
      result.putString("subitemId", this.subitemId)
      // relatedContent("a", "b") writes scrollPosition 0 and a null highlightList, because those
      // two parameters have defaults.
      result.putInt("scrollPosition", this.scrollPosition)
      // putString accepts null, so the highlightList key is present in the Bundle even when no
      // list was given.
      result.putString("highlightList", this.highlightList)
      return result
    }
  }

  private data class RelatedContentItem(
    public val itemId: String,
    public val subitemId: String,
    public val refId: String,
    public val closeOnBack: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int get() = R.id.relatedContentItem

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("itemId", this.itemId)
      result.putString("subitemId", this.subitemId)
      result.putString("refId", this.refId)
      // closeOnBack is always written, as false unless the caller asks otherwise.
      result.putBoolean("closeOnBack", this.closeOnBack)
      return result
    }
  }

  private data class UriContent(
    public val title: String,
    public val uri: String,
    public val locale: String,
  ) : NavDirections {
    public override val actionId: Int get() = R.id.uriContent

    /**
     * UriContent has no defaulted parameters, so all three strings must be supplied.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("uri", this.uri)
      result.putString("locale", this.locale)
      return result
    }
  }

  private data class Annotation(
    public val annotationId: String,
    public val subitemId: String,
    public val closeOnBack: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int get() = R.id.annotation

    /**
     * Annotation carries no itemId; only annotationId and subitemId identify the target.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("annotationId", this.annotationId)
      result.putString("subitemId", this.subitemId)
      result.putBoolean("closeOnBack", this.closeOnBack)
      return result
    }
  }

  private data class AssociatedImage(
    public val itemId: String,
    public val subitemId: String,
    public val id: String,
    public val closeOnBack: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int get() = R.id.associatedImage

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("itemId", this.itemId)
      result.putString("subitemId", this.subitemId)
      // AssociatedImage and AssociatedText use the same keys and types and differ only in
      // actionId.
      result.putString("id", this.id)
      result.putBoolean("closeOnBack", this.closeOnBack)
      return result
    }
  }

  private data class AssociatedVideo(
    public val itemId: String,
    public val subitemId: String,
    public val videoId: String,
    public val closeOnBack: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int get() = R.id.associatedVideo

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("itemId", this.itemId)
      result.putString("subitemId", this.subitemId)
      // This action uses the key videoId where the image and text actions use id.
      result.putString("videoId", this.videoId)
      result.putBoolean("closeOnBack", this.closeOnBack)
      return result
    }
  }

  private data class AssociatedText(
    public val itemId: String,
    public val subitemId: String,
    public val id: String,
    public val closeOnBack: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int get() = R.id.associatedText

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("itemId", this.itemId)
      result.putString("subitemId", this.subitemId)
      result.putString("id", this.id)
      result.putBoolean("closeOnBack", this.closeOnBack)
      return result
    }
  }

  /**
   * Every factory declares NavDirections as its return type, which keeps the private classes from
   * leaking out.
   */
  public companion object {
    /**
     * Default values here repeat those on the data class, so leaving out the optional arguments
     * gives the same result at either level.
     */
    public fun relatedContent(
      itemId: String,
      subitemId: String,
      scrollPosition: Int = 0,
      highlightList: String? = null,
    ): NavDirections = RelatedContent(itemId,
        subitemId, scrollPosition, highlightList)

    public fun relatedContentItem(
      itemId: String,
      subitemId: String,
      refId: String,
      closeOnBack: Boolean = false,
    ): NavDirections = RelatedContentItem(itemId,
        subitemId, refId, closeOnBack)

    public fun uriContent(
      title: String,
      uri: String,
      locale: String,
    ): NavDirections = UriContent(title, uri, locale)

    public fun annotation(
      annotationId: String,
      subitemId: String,
      closeOnBack: Boolean = false,
    ): NavDirections = Annotation(annotationId, subitemId, closeOnBack)

    public fun associatedImage(
      itemId: String,
      subitemId: String,
      id: String,
      closeOnBack: Boolean = false,
    ): NavDirections = AssociatedImage(itemId, subitemId, id, closeOnBack)

    public fun associatedVideo(
      itemId: String,
      subitemId: String,
      videoId: String,
      closeOnBack: Boolean = false,
    ): NavDirections = AssociatedVideo(itemId, subitemId, videoId, closeOnBack)

    public fun associatedText(
      itemId: String,
      subitemId: String,
      id: String,
      closeOnBack: Boolean = false,
    ): NavDirections = AssociatedText(itemId, subitemId, id, closeOnBack)
  }
}
