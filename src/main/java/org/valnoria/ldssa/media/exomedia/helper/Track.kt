/*
 * Common shape for audio and caption tracks: a renderer type plus a name and position.
 */
package org.valnoria.ldssa.media.exomedia.helper

import org.valnoria.mobile.media.exomedia.ExoMedia

interface Track {
    val type: ExoMedia.RendererType

    val name: String
    val groupIndex: Int
    val index: Int
}
