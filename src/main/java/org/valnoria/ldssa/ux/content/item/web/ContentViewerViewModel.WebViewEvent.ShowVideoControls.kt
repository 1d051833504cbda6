package org.valnoria.ldssa.ux.content.item.web

/**
 * A star-projected list whose elements read as Any?, so receivers must cast them.
 */
data class ShowVideoControls(val inlineVideoDto: ArrayList<*>) : WebViewEvent()
