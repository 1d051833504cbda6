/*
 * Lists the two kinds of content web view: content and annotation.
 */
package org.valnoria.ldssa.ui.web

enum class ContentWebViewType {
    CONTENT, ANNOTATION
}
