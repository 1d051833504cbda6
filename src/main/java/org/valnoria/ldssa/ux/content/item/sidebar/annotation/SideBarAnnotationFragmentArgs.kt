/*
 * Carries the navigation arguments for the sidebar annotation screen and converts them to and from
 * a Bundle under three fixed string keys that toBundle and fromBundle share. annotationId and
 * subitemId are required and must not be null, while closeOnBack falls back to false when its key
 * is absent.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.annotation

import android.os.Bundle
import androidx.navigation.NavArgs

data class SideBarAnnotationFragmentArgs(
    val annotationId: String,
    val subitemId: String,
    val closeOnBack: Boolean = false
) : NavArgs {
    /**
     * Writes every field, including a false closeOnBack, so a Bundle made here never relies on the
     * default in fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("annotationId", this.annotationId)
        result.putString("subitemId", this.subitemId)
        result.putBoolean("closeOnBack", this.closeOnBack)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SideBarAnnotationFragmentArgs {
            // Sets this class's loader on the Bundle before any value is read from it.
            bundle.classLoader = SideBarAnnotationFragmentArgs::class.java.classLoader
            // A missing key and a key holding null are rejected with different messages, so the
            // exception tells which case happened.
            if (!bundle.containsKey("annotationId")) {
                throw IllegalArgumentException("Required argument \"annotationId\" is missing and does not have an android:defaultValue")
            }
            val annotationId = bundle.getString("annotationId") ?: throw IllegalArgumentException("Argument \"annotationId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("subitemId")) {
                throw IllegalArgumentException("Required argument \"subitemId\" is missing and does not have an android:defaultValue")
            }
            val subitemId = bundle.getString("subitemId") ?: throw IllegalArgumentException("Argument \"subitemId\" is marked as non-null but was passed a null value.")

            // A missing key yields false, the same as the constructor default.
            val closeOnBack = if (bundle.containsKey("closeOnBack")) bundle.getBoolean("closeOnBack") else false

            return SideBarAnnotationFragmentArgs(annotationId, subitemId, closeOnBack)
        }
    }
}
