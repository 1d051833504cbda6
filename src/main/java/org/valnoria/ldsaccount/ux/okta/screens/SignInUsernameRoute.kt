package org.valnoria.ldsaccount.ux.okta.screens

import kotlinx.serialization.Serializable

/**
 * The sign-in graph's start destination; it has no fields, so one object serves all uses.
 */
@Serializable
data object SignInUsernameRoute
