package org.valnoria.mobile.network

import java.io.IOException

/**
 * Represents a network disconnection error, indicating that the device's network
 * connection was lost during an operation.
 */
@Deprecated("Use Commons NetworkDisconnectedException")
class NetworkDisconnectedException : IOException("Network disconnected.")
