/*
 * A named attached file, serializable with kotlinx.serialization, whose fileUri may be left out.
 */
package org.valnoria.mobile.about.util

import kotlinx.serialization.Serializable

@Serializable
internal data class Attachment(val name: String, val fileProviderUri: String, val fileUri: String? = null) {
}
