package org.valnoria.ldssa.ux.help

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

/**
 * Shared instance with route "help".
 */
object HelpRoute : SimpleNavFragmentRoute("help")
