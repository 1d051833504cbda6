/*
 * Pairs an opaque voice payload with the title shown for it.
 */
package org.valnoria.media.ui.compose.bottomsheet

data class AudioVoiceItem(
    val data: Any?,
    val title: String,
)
