/*
 * A Glance home-screen widget that draws BookmarkWidgetScreen inside GlanceTheme. The widget class
 * has no constructor injection, so it takes AnnotationRepository from the app's Hilt singleton
 * graph through an entry point on the application context.
 */
package org.valnoria.ldssa.ux.widget.bookmarks

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository

class BookmarkWidget : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val applicationContext = context.applicationContext ?: error("Missing Application Context")
        // Resolved once per provideGlance call, before content is provided, so the composition
        // reuses one injector.
        val injector = EntryPoints.get(applicationContext, BookmarkWidgetInjector::class.java)
        provideContent {
            GlanceTheme {
                BookmarkWidgetScreen(
                    annotationRepository = injector.annotationRepository(),
                )
            }
        }
    }


    /**
     * Hilt generates this interface's implementation on the singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface BookmarkWidgetInjector {
        fun annotationRepository(): AnnotationRepository
    }
}
