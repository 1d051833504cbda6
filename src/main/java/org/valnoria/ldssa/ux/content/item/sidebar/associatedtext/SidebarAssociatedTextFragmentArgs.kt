/*
 * Converts the four navigation arguments for the associated-text sidebar screen to and from a
 * Bundle. toBundle writes each field under its own name as the key, and fromBundle reads those
 * same keys back, so the key strings in the two methods must stay identical for a round trip to
 * work. The three string arguments are required and must be non-null, while closeOnBack falls back
 * to false when its key is absent.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedtext

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SidebarAssociatedTextFragmentArgs(
    val itemId: String,
    val subitemId: String,
    val id: String,
    val closeOnBack: Boolean = false
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("itemId", this.itemId)
        __outBundle.putString("subitemId", this.subitemId)
        __outBundle.putString("id", this.id)
        __outBundle.putBoolean("closeOnBack", this.closeOnBack)
        return __outBundle
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): SidebarAssociatedTextFragmentArgs {
            // The bundle is given this class's loader before any value is read from it.
            bundle.classLoader = SidebarAssociatedTextFragmentArgs::class.java.classLoader
            val __itemId: String?
            if (bundle.containsKey("itemId")) {
                __itemId = bundle.getString("itemId")
                if (__itemId == null) {
                    throw IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val __subitemId: String?
            if (bundle.containsKey("subitemId")) {
                __subitemId = bundle.getString("subitemId")
                if (__subitemId == null) {
                    throw IllegalArgumentException("Argument \"subitemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subitemId\" is missing and does not have an android:defaultValue")
            }
            val __id: String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __closeOnBack: Boolean
            // closeOnBack is optional: a bundle without the key yields false, which matches the
            // constructor default.
            if (bundle.containsKey("closeOnBack")) {
                __closeOnBack = bundle.getBoolean("closeOnBack")
            } else {
                __closeOnBack = false
            }
            return SidebarAssociatedTextFragmentArgs(__itemId, __subitemId, __id,
                    __closeOnBack)
        }
    }
}
