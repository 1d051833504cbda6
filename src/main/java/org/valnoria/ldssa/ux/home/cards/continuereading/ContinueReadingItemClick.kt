/*
 * Turns an item into a no-argument click handler that navigates to that item's route.
 */
package org.valnoria.ldssa.ux.home.cards.continuereading

import org.valnoria.ldssa.util.ContinueReadingItem
import org.valnoria.mobile.navigation.NavRoute

fun ContinueReadingItemClick(
    onNavigate: (NavRoute) -> Unit,
    item: ContinueReadingItem
): () -> Unit {
    // The route is read once, when the handler is built, not on each click.
    val route = item.route
    return { onNavigate(route) }
}
