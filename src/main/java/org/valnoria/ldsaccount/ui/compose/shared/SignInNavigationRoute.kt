package org.valnoria.ldsaccount.ui.compose.shared

/**
 * A destination of the sign-in navigation graph.
 */
interface SignInNavigationRoute
