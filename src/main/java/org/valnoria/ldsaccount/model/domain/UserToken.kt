package org.valnoria.ldsaccount.model.domain

/**
 * The token sent for a signed-in user: the access token, or the id token when the configuration
 * requires id tokens.
 */
sealed interface UserToken {
    val value: String
}
