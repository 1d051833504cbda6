/*
 * An immutable value pairing whether a connection exists with whether it is metered; equality,
 * hash and text form all use just these two flags.
 */
package org.valnoria.mobile.network;

public final class ConnectionInfo {
    public final boolean isConnected;
    public final boolean isMetered;

    public ConnectionInfo(boolean isConnected, boolean isMetered) {
        this.isConnected = isConnected;
        this.isMetered = isMetered;
    }

    public final int hashCode() {
        // Uses the Boolean hash values 1231 for true and 1237 for false; for example connected and
        // unmetered gives 1231 * 31 + 1237 = 39398.
        return ((this.isConnected ? 1231 : 1237) * 31) + (this.isMetered ? 1231 : 1237);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionInfo)) {
            return false;
        }
        ConnectionInfo connectionInfo = (ConnectionInfo) obj;
        return this.isConnected == connectionInfo.isConnected && this.isMetered == connectionInfo.isMetered;
    }

    public final String toString() {
        return "ConnectionInfo(isConnected=" + this.isConnected + ", isMetered=" + this.isMetered + ")";
    }
}
