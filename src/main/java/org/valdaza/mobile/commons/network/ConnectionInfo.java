/*
 * Immutable pair of connection flags whose equality, hash and text are built from both fields, so
 * two instances with the same flags are interchangeable.
 */
package org.valdaza.mobile.commons.network;

public final class ConnectionInfo {
    public final boolean isConnected;
    public final boolean isMetered;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionInfo)) {
            return false;
        }
        ConnectionInfo connectionInfo = (ConnectionInfo) other;
        return this.isConnected == connectionInfo.isConnected && this.isMetered == connectionInfo.isMetered;
    }

    @Override
    public final int hashCode() {
        // Uses the Boolean.hashCode values, 1231 for true and 1237 for false; connected and
        // metered gives 1231 * 31 + 1231 = 39392, and connected but unmetered gives 38161 + 1237 =
        // 39398.
        return (this.isConnected ? 1231 : 1237) * 31 + (this.isMetered ? 1231 : 1237);
    }

    public ConnectionInfo(boolean isConnected, boolean isMetered) {
        this.isConnected = isConnected;
        this.isMetered = isMetered;
    }

    @Override
    public final String toString() {
        return "ConnectionInfo(isConnected=" + this.isConnected + ", isMetered=" + this.isMetered + ')';
    }
}
