/*
 * A WebView with a transparent background that fills its HighlightUtil and ContentJsInvoker fields
 * from the Hilt singleton component while it is constructed, except in the layout editor. The
 * component manager is created on the first generatedComponent call, which the init block makes.
 * viewModel starts null and this class never assigns it. strictJson is a lenient decoder that
 * drops unknown keys and coerces unusable input values.
 */
package org.valnoria.ldssa.ui.web

import android.content.Context
import android.graphics.Color
import android.webkit.WebView

import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

import javax.inject.Inject

import kotlinx.serialization.json.Json

import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$ViewCImpl` as ViewCImpl
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogViewModel
import org.valnoria.ldssa.util.annotations.HighlightUtil

class LinkContentWebView(
    context: Context
) : WebView(context),
    GeneratedComponentManager<Any> {
    /**
     * Set before the providers are read, so injection happens only once.
     */
    private var injected = false
    private var componentManager: ViewComponentManager? = null
    @Inject lateinit var highlightUtil: HighlightUtil
    @Inject lateinit var contentJsInvoker: ContentJsInvoker

    @JvmField
    var viewModel: LinkDialogViewModel? = null

    val strictJson = Json {
        isLenient = true
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    init {
        // Hilt field injection (skipped in the layout editor)
        if (!isInEditMode && !injected) {
            injected = true
            val singletonC = (generatedComponent() as ViewCImpl).singletonCImpl
            highlightUtil = singletonC.highlightUtilProvider.get() as HighlightUtil
            contentJsInvoker = singletonC.contentJsInvokerProvider.get() as ContentJsInvoker
        }
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) return
    }

    /**
     * Puts the identity hash in hex first and swaps the canonical name in super.toString() for the
     * short name; the result is empty when there is no canonical name.
     */
    override fun toString(): String {
        return javaClass.canonicalName
            ?.let { "${Integer.toHexString(System.identityHashCode(this))} ${super.toString().replace(it, "LinkContentWebView")}" }
            .orEmpty()
    }
}
