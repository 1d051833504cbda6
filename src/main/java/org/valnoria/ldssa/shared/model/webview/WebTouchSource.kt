package org.valnoria.ldssa.shared.model.webview

/**
 * What a touch in the web content landed on; the same type as the content web view's.
 */
typealias WebTouchSource = org.valnoria.ldssa.model.webview.content.dto.WebTouchSource
