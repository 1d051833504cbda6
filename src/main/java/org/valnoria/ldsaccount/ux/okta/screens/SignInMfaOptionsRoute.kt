package org.valnoria.ldsaccount.ux.okta.screens

import kotlinx.serialization.Serializable
import org.valnoria.ldsaccount.ui.compose.shared.SignInNavigationRoute

/**
 * The route has no fields, so every navigation can use this one object.
 */
@Serializable
data object SignInMfaOptionsRoute : SignInNavigationRoute
