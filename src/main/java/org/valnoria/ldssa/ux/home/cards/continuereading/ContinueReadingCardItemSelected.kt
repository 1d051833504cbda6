/*
 * Wraps the state's item-click callback in a lambda that passes the route straight through.
 */
package org.valnoria.ldssa.ux.home.cards.continuereading

import org.valnoria.mobile.navigation.NavRoute

fun ContinueReadingCardItemSelected(
    uiState: ContinueReadingCardUiState
): (NavRoute) -> Unit = { route: NavRoute -> uiState.onItemClick(route) }
