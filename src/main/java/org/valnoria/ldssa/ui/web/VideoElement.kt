/*
 * Holds one video element's id, position and size, and whether it is installed.
 */
package org.valnoria.ldssa.ui.web

import java.io.Serializable

class VideoElement : Serializable {
    val id: String = ""
    val top: Float = 1f
    val bottom: Float = 1f
    val left: Float = 1f
    val height: Float = 1f
    val width: Float = 1f
    var installed: Boolean = false
}
