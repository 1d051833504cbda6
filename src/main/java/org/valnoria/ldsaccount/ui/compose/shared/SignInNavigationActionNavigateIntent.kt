package org.valnoria.ldsaccount.ui.compose.shared

import android.content.Intent
import android.os.Bundle

/**
 * Carries an Intent for the host to launch instead of a NavController route.
 */
data class `SignInNavigationAction$NavigateIntent`(val intent: Intent, val options: Bundle? = null) : SignInNavigationAction {
    override fun toString(): String = "NavigateIntent(intent=$intent, options=$options)"
}
