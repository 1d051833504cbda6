package org.valnoria.ldssa.ux.content.item.web

/**
 * Defaults to false, so a bare ShowFindOnPageLayout() carries visible = false.
 */
data class ShowFindOnPageLayout(val visible: Boolean = false) : WebViewEvent()
