/*
 * Immutable value carrying a single username for a sign-in request.
 */
package org.valnoria.ldsaccount.ux.okta.contract;

public final class SignInActivityRequest {
    public final String username;

    public SignInActivityRequest(String username) {
        this.username = username;
    }
}
