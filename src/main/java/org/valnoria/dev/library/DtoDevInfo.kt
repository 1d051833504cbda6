/*
 * Pairs a dev-mode flag with an epoch-millisecond expiry; it counts as expired only once the
 * current time is strictly past expireTs.
 */
package org.valnoria.dev.library

class DtoDevInfo(
    val expireTs: Long,
    val devModeEnabled: Boolean
) {
    val isExpired
        get() = System.currentTimeMillis() > expireTs
}
