/*
 * Web view subclass that loads viewer.html from the app assets. When it is inflated from XML, a
 * true first styleable attribute makes it show the title.
 */
package org.valnoria.documentedit.widget

import android.content.Context
import android.util.AttributeSet
import org.valnoria.ldssa.R

class DocumentViewer : DocumentEditorWebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val ta = this.context.obtainStyledAttributes(attrs, R.styleable.DocumentViewer)
        // Index 0 is the first entry of R.styleable.DocumentViewer. If the attribute is absent it
        // reads as false, so showTitle is skipped.
        if (ta.getBoolean(0, false)) {
            showTitle()
        }
        ta.recycle()
    }

    override fun getHtmlPage(): String = "file:///android_asset/editor/viewer.html"
}
