/*
 * Exposes the manager's suspending client-token lookup as a top-level function and passes its
 * nullable result through unchanged.
 */
package org.valnoria.ldsaccount.interceptor

import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.okta.AuthenticationManager

public suspend fun getClientToken(authenticationManager: AuthenticationManager): ClientToken? {
    return authenticationManager.getClientToken()
}
