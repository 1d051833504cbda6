/*
 * Holds one fragment's navigation arguments and converts them to and from an Android Bundle under
 * fixed string keys. toBundle writes all four fields, and fromBundle reads them back, so a round
 * trip yields an equal object.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent

import android.os.Bundle
import androidx.navigation.NavArgs

data class SideBarRelatedContentFragmentArgs(
  val itemId: String,
  val subitemId: String,
  val scrollPosition: Int = 0,
  val highlightList: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("itemId", this.itemId)
    result.putString("subitemId", this.subitemId)
    result.putInt("scrollPosition", this.scrollPosition)
    result.putString("highlightList", this.highlightList)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SideBarRelatedContentFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.classLoader = SideBarRelatedContentFragmentArgs::class.java.classLoader
      val __itemId : String?
      if (bundle.containsKey("itemId")) {
        __itemId = bundle.getString("itemId")
        // A key that is present but holds null is rejected as well, because itemId is
        // non-nullable.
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
      val __scrollPosition : Int
      // An absent key falls back to 0, the constructor's default, so a missing value and a default
      // one read the same.
      if (bundle.containsKey("scrollPosition")) {
        __scrollPosition = bundle.getInt("scrollPosition")
      } else {
        __scrollPosition = 0
      }
      val __highlightList : String?
      if (bundle.containsKey("highlightList")) {
        // A stored null passes through unchanged, because highlightList is nullable.
        __highlightList = bundle.getString("highlightList")
      } else {
        __highlightList = null
      }
      return SideBarRelatedContentFragmentArgs(__itemId, __subitemId, __scrollPosition, __highlightList)
    }
  }
}
