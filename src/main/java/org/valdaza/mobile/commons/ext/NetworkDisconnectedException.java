package org.valdaza.mobile.commons.ext;

import java.io.IOException;

/**
 * An [IOException] indicating that the network is disconnected.
 */
public final class NetworkDisconnectedException extends IOException {

    /**
     * Always carries this fixed message and no cause.
     */
    public NetworkDisconnectedException() {
        super("Network disconnected.");
    }
}
