/*
 * WebView subclass that starts with a transparent background, holds an optional AidAnnotation and
 * a Json decoder that skips unknown keys, and shortens its class name in toString.
 */
package org.valnoria.ldssa.ui.web

import android.content.Context
import android.graphics.Color
import android.webkit.WebView

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.serialization.json.Json

import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation

@AndroidEntryPoint
class AnnotationContentWebView @JvmOverloads constructor(context: Context) : WebView(context) {
    val strictJson = Json {
        this.ignoreUnknownKeys = true
    }

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    var aidAnnotation: AidAnnotation? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) {
            return
        }
    }

    /**
     * The result looks like a hex identity hash, a space, then the View description with the
     * package prefix dropped from the class name.
     */
    override fun toString(): String {
        val canonicalName = AnnotationContentWebView::class.java.canonicalName ?: return ""
        // identity hash followed by the default description with the simple class name
        return Integer.toHexString(System.identityHashCode(this)) + " " +
            super.toString().replace(canonicalName, "AnnotationContentWebView")
    }
}
