/*
 * Carries the three string ids and the close-on-back flag for the sidebar associated-video screen
 * to and from a Bundle. toBundle writes each property under a key equal to its name, and
 * fromBundle reads those same keys back, so a key renamed in one must be renamed in the other.
 * Reading fails with IllegalArgumentException when any id is missing or null, while a missing flag
 * becomes false.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo

import android.os.Bundle
import androidx.navigation.NavArgs

data class SidebarAssociatedVideoFragmentArgs(
    val itemId: String,
    val subitemId: String,
    val videoId: String,
    val closeOnBack: Boolean = false,
) : NavArgs {
    /**
     * The flag is always written, even when false, so a round trip through fromBundle gives back
     * an equal instance.
     */
    fun toBundle(): Bundle = Bundle() .also {
        it.putString("itemId", this.itemId)
        it.putString("subitemId", this.subitemId)
        it.putString("videoId", this.videoId)
        it.putBoolean("closeOnBack", this.closeOnBack)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SidebarAssociatedVideoFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = SidebarAssociatedVideoFragmentArgs::class.java.classLoader
            val __itemId : String?
            if (bundle.containsKey("itemId")) {
                __itemId = bundle.getString("itemId")
                // A key that is present but mapped to null is rejected as well, with its own
                // message, apart from the missing-key case.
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
            val __videoId : String?
            if (bundle.containsKey("videoId")) {
                __videoId = bundle.getString("videoId")
                if (__videoId == null) {
                    throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            }
            val __closeOnBack : Boolean
            // A missing flag gives false, the same as the constructor default, so a bundle holding
            // only the three ids yields closeOnBack = false.
            if (bundle.containsKey("closeOnBack")) {
                __closeOnBack = bundle.getBoolean("closeOnBack")
            } else {
                __closeOnBack = false
            }
            return SidebarAssociatedVideoFragmentArgs(__itemId, __subitemId, __videoId, __closeOnBack)
        }
    }
}
