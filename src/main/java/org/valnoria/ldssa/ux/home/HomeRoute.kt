package org.valnoria.ldssa.ux.home

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

/**
 * The home screen's route, "home".
 */
object HomeRoute : SimpleNavFragmentRoute("home")
