package org.valnoria.ldssa.ux.settings

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

/**
 * Single shared route named "settings".
 */
object SettingsRoute : SimpleNavFragmentRoute("settings")
