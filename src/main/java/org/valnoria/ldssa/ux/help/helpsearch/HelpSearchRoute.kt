/*
 * Holds the help search route pattern; its locale placeholder is filled as a navigation argument.
 */
package org.valnoria.ldssa.ux.help.helpsearch

class HelpSearchRoute {
    companion object {
        private const val route = "helpSearch"
        val routeDefinition = "$route/locale/{locale}"
    }
}
