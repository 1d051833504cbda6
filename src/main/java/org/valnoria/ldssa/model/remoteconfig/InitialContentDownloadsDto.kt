/*
 * Kotlinx-serializable data holder carrying a list of book URI strings.
 */
package org.valnoria.ldssa.model.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class InitialContentDownloadsDto(
    val bookUris: List<String>
)
