package org.valnoria.ldssa.ux.locations.history

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

/**
 * Shared instance with the route "history".
 */
object HistoryRoute : SimpleNavFragmentRoute("history")
