package org.valnoria.ldssa.ux.catalog.browsecompose

import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.mobile.navigation.NavRouteDefinition

/**
 * The item chosen in a catalog browser, and the destination to pop back to; without one, only the
 * browser itself is popped.
 */
data class PopWithLocaleAndItemId(
    val localeAndItemId: LocaleAndItemId,
    val popToRoute: NavRouteDefinition? = null,
    val inclusive: Boolean = false,
)
