package org.valnoria.ldssa.util

import android.content.Intent

/**
 * Where a link leads: a nav route inside the app, or an Intent for another app. An instance always
 * has at least one target.
 */
data class NavRouteOrIntent(
    val navRoute: String? = null,
    val intent: Intent? = null,
) {
    init {
        if (navRoute == null && intent == null) {
            throw IllegalArgumentException("Either navRoute or intent must be set")
        }
    }
}
