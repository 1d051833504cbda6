/*
 * Sets navigation options: the destination is not duplicated on top of the stack, saved state is
 * restored, and the back stack is popped to the graph's start destination, saving the state of
 * what is popped.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavGraph.Companion.findStartDestination

internal class NavigateSingleTopLambda(private val controller: NavController) :
    Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.launchSingleTop = true
        p1.restoreState = true
        p1.popUpTo(controller.graph.findStartDestination().id) { saveState = true }
    }
}
