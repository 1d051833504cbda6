package org.valnoria.ldsaccount.ux.okta.screens

import kotlinx.serialization.Serializable
import org.valnoria.ldsaccount.ui.compose.shared.SignInNavigationRoute

/**
 * The route has no fields, so one object serves every navigation.
 */
@Serializable
data object SignInMfaPushRoute : SignInNavigationRoute
