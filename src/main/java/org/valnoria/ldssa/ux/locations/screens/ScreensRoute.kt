package org.valnoria.ldssa.ux.locations.screens

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

/**
 * Shared instance with the route "screens".
 */
object ScreensRoute : SimpleNavFragmentRoute("screens")
