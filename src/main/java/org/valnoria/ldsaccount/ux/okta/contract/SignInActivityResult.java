/*
 * Value object reporting whether sign-in succeeded; equality, hashing and text depend only on that
 * one flag.
 */
package org.valnoria.ldsaccount.ux.okta.contract;

public final class SignInActivityResult {
    public final boolean successful;

    public SignInActivityResult(boolean successful) {
        this.successful = successful;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof SignInActivityResult) {
            SignInActivityResult result = (SignInActivityResult) obj;
            return this.successful == result.successful;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same constants as Boolean.hashCode (1231 for true, 1237 for false), so equal
        // results hash alike.
        return this.successful ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "SignInActivityResult(successful=" + this.successful + ")";
    }
}
