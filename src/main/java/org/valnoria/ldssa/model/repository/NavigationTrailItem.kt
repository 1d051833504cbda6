/*
 * Pairs a title string with a NavRoute; data class equality compares both.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.mobile.navigation.NavRoute

data class NavigationTrailItem(
    val title: String,
    val route: NavRoute,
)
