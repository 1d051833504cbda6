package org.valnoria.ldssa

import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.internal.GeneratedComponent

import org.valnoria.ldssa.media.library.MediaPlayerService_GeneratedInjector
import org.valnoria.ldssa.ui.web.AnnotationContentWebView_GeneratedInjector
import org.valnoria.ldssa.ui.web.ContentWebView_GeneratedInjector
import org.valnoria.ldssa.ui.web.LinkContentWebView_GeneratedInjector

/**
 * Injects the listed web views and the media player service. It keeps only the singleton
 * component, so these types draw on app-wide bindings.
 */
class `DaggerApp_HiltComponents_SingletonC$ViewCImpl`(
  @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
) : MediaPlayerService_GeneratedInjector,
    AnnotationContentWebView_GeneratedInjector,
    ContentWebView_GeneratedInjector,
    LinkContentWebView_GeneratedInjector,
    GeneratedComponent,
    ViewComponent,
    ServiceComponent
