/*
 * Carries the three required string ids and an optional close-on-back flag for the sidebar
 * associated image screen, and converts them to and from an Android Bundle. toBundle writes each
 * property under a key equal to its name, and fromBundle reads those same keys back, so the keys
 * in the two methods must stay in step for a round trip to rebuild an equal object. fromBundle
 * checks the strings in the order itemId, subitemId, id and throws IllegalArgumentException at the
 * first one that is absent or null, while a missing flag becomes false.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedimage

import android.os.Bundle
import androidx.navigation.NavArgs

data class SidebarAssociatedImageFragmentArgs(
    val itemId: String,
    val subitemId: String,
    val id: String,
    val closeOnBack: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("itemId", this.itemId)
        result.putString("subitemId", this.subitemId)
        result.putString("id", this.id)
        result.putBoolean("closeOnBack", this.closeOnBack)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SidebarAssociatedImageFragmentArgs {
            // Setting the class loader before any read makes the Bundle unparcel its contents with
            // this app's class loader.
            bundle.classLoader = SidebarAssociatedImageFragmentArgs::class.java.classLoader
            val __itemId: String?
            if (bundle.containsKey("itemId")) {
                __itemId = bundle.getString("itemId")
                if (__itemId == null) {
                    throw java.lang.IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val __subitemId: String?
            if (bundle.containsKey("subitemId")) {
                __subitemId = bundle.getString("subitemId")
                if (__subitemId == null) {
                    throw java.lang.IllegalArgumentException("Argument \"subitemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"subitemId\" is missing and does not have an android:defaultValue")
            }
            val __id: String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw java.lang.IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            // The flag is the only optional argument: a missing key gives false, the same as the
            // constructor default, so a bundle without it still parses.
            val __closeOnBack: Boolean = if (bundle.containsKey("closeOnBack")) bundle.getBoolean("closeOnBack") else false
            return SidebarAssociatedImageFragmentArgs(__itemId, __subitemId, __id, __closeOnBack)
        }
    }
}
