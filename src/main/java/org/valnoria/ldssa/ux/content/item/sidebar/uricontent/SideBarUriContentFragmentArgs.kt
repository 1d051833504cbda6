/*
 * Holds the three string navigation arguments of the URI sidebar screen and converts them to and
 * from a Bundle. toBundle and fromBundle use the same keys, title, uri and locale, so a bundle
 * written by one is read back by the other.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.uricontent

import android.os.Bundle
import androidx.navigation.NavArgs

data class SideBarUriContentFragmentArgs(
    val title: String,
    val uri: String,
    val locale: String
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("title", title)
        putString("uri", uri)
        putString("locale", locale)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SideBarUriContentFragmentArgs {
            // Sets the bundle's class loader to this class's own before any value is read from it.
            bundle.classLoader = SideBarUriContentFragmentArgs::class.java.classLoader
            val title = when {
                // A missing key and a key mapped to null both throw IllegalArgumentException, each
                // with its own message; for example a bundle holding title as null fails here
                // before uri is checked.
                bundle.containsKey("title") -> bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                else -> throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val uri = when {
                bundle.containsKey("uri") -> bundle.getString("uri") ?: throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
                else -> throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
            }
            val locale = when {
                bundle.containsKey("locale") -> bundle.getString("locale") ?: throw IllegalArgumentException("Argument \"locale\" is marked as non-null but was passed a null value.")
                else -> throw IllegalArgumentException("Required argument \"locale\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three keys are present with non-null values.
            return SideBarUriContentFragmentArgs(title, uri, locale)
        }
    }
}
