/*
 * Holds the four arguments for the sidebar related-content-item screen and converts them to and
 * from a Bundle under fixed string keys. toBundle writes all four values, and fromBundle reads
 * them back. fromBundle requires the three strings and falls back to false for closeOnBack, so a
 * round trip yields an equal instance.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SideBarRelatedContentItemFragmentArgs(
  val itemId: String,
  val subitemId: String,
  val refId: String,
  val closeOnBack: Boolean = false
) : NavArgs {
  /**
   * Writes every field, including closeOnBack even when it is false, so fromBundle finds all four
   * keys when reading them back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("itemId", this.itemId)
    result.putString("subitemId", this.subitemId)
    result.putString("refId", this.refId)
    result.putBoolean("closeOnBack", this.closeOnBack)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SideBarRelatedContentItemFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read out of it.
      bundle.classLoader = SideBarRelatedContentItemFragmentArgs::class.java.classLoader
      // A missing key and a key stored with a null value both throw IllegalArgumentException,
      // while an empty string passes. The same check repeats for subitemId and refId.
      val __itemId : String?
      if (bundle.containsKey("itemId")) {
        __itemId = bundle.getString("itemId")
        if (__itemId == null) {
          throw IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
      }
      val __subitemId : String?
      if (bundle.containsKey("subitemId")) {
        __subitemId = bundle.getString("subitemId")
        if (__subitemId == null) {
          throw IllegalArgumentException("Argument \"subitemId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subitemId\" is missing and does not have an android:defaultValue")
      }
      val __refId : String?
      if (bundle.containsKey("refId")) {
        __refId = bundle.getString("refId")
        if (__refId == null) {
          throw IllegalArgumentException("Argument \"refId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"refId\" is missing and does not have an android:defaultValue")
      }
      // Unlike the three strings, closeOnBack is optional: an absent key gives false, which
      // matches the constructor default.
      val __closeOnBack : Boolean
      if (bundle.containsKey("closeOnBack")) {
        __closeOnBack = bundle.getBoolean("closeOnBack")
      } else {
        __closeOnBack = false
      }
      return SideBarRelatedContentItemFragmentArgs(__itemId, __subitemId, __refId, __closeOnBack)
    }
  }
}
