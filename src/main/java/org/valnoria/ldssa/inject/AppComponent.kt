/*
 * Singleton-scoped Dagger component whose graph comes from AppModule; Injector builds one instance
 * and hands it out to the app. Apart from application(), every method is a members-injection
 * method: Dagger generates code that fills the @Inject fields of the instance passed in. Each
 * class therefore calls inject(this) on itself before using those fields, as the styles download
 * worker does in its init block.
 */
package org.valnoria.ldssa.inject

import android.app.Application
import dagger.Component
import javax.inject.Singleton
import org.valnoria.ldssa.App
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.download.DownloadedAudioProcessor
import org.valnoria.ldssa.download.DownloadedVideoProcessor
import org.valnoria.ldssa.media.exomedia.data.VideoItem
import org.valnoria.ldssa.receiver.DownloadManagerReceiver
import org.valnoria.ldssa.service.BookmarkWidgetFactory
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.ui.activity.UriRouterActivity
import org.valnoria.ldssa.ui.web.ContentTouchListener
import org.valnoria.ldssa.ui.web.ContentWebView
import org.valnoria.ldssa.ui.widget.BookmarkWidgetProvider
import org.valnoria.ldssa.ui.widget.VideoControlsOverlay
import org.valnoria.ldssa.ux.annotations.highlight.palette.HighlightPaletteActivity
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerCatalogSubdirectoryAdapter
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerDirectoryAdapter
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerDirectoryFragment
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicCatalogSubdirectoryAdapter
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicDirectoryAdapter
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicDirectoryFragment
import org.valnoria.ldssa.ux.about.annotationdevinfo.AnnotationDevInfoActivity
import org.valnoria.ldssa.ux.about.feedback.FeedbackActivity
import org.valnoria.ldssa.ux.content.ContentDirectoryActivity
import org.valnoria.ldssa.ux.content.directory.topicsubdirectory.ContentTopicSubdirectoryActivity
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionActivity
import org.valnoria.ldssa.ux.image.ImageViewerActivity
import org.valnoria.ldssa.ux.settings.JsonEventActivity
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsActivity
import org.valnoria.ldssa.ux.settings.screens.ScreenSettingsActivity
import org.valnoria.ldssa.ux.signin.SignInActivity
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsAdapter
import org.valnoria.ldssa.ux.video.VideoPlayerActivity

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    /**
     * Returns the Application that was supplied when the component was built.
     */
    fun application(): Application

    /**
     * Overloads resolve by the declared parameter type, so a subclass passed here only gets the
     * fields declared on the listed type and its supertypes.
     */
    fun inject(target: App)
    fun inject(target: DefaultAnalytics)

    // workers
    fun inject(target: DownloadedAudioProcessor)
    fun inject(target: DownloadedVideoProcessor)

    // media
    fun inject(target: VideoItem)

    // receivers
    fun inject(target: DownloadManagerReceiver)

    // remote views services
    fun inject(target: BookmarkWidgetFactory)

    // activities
    fun inject(target: BaseActivity)
    /**
     * Each activity listed needs its own entry for the fields it declares itself; an entry for a
     * supertype such as BaseActivity does not reach them.
     */
    fun inject(target: UriRouterActivity)

    // views
    fun inject(target: ContentTouchListener)
    fun inject(target: ContentWebView)
    fun inject(target: BookmarkWidgetProvider)
    fun inject(target: VideoControlsOverlay)

    // app
    fun inject(target: HighlightPaletteActivity)
    /**
     * Calling inject with a class that has no entry here, or for one of its supertypes, does not
     * compile, so each newly injected class needs a method added.
     */
    fun inject(target: AnnotationDevInfoActivity)
    fun inject(target: FeedbackActivity)
    fun inject(target: ContentDirectoryActivity)
    fun inject(target: ContentTopicSubdirectoryActivity)
    fun inject(target: SelectCustomCollectionActivity)
    fun inject(target: ImageViewerActivity)
    fun inject(target: JsonEventActivity)
    fun inject(target: AudioSettingsActivity)
    fun inject(target: ScreenSettingsActivity)
    fun inject(target: SignInActivity)
    fun inject(target: StudyPlanItemsAdapter)
    fun inject(target: VideoPlayerActivity)
    fun inject(target: SpeakerDirectoryFragment)
    fun inject(target: SpeakerDirectoryAdapter)
    fun inject(target: SpeakerCatalogSubdirectoryAdapter)
    fun inject(target: TopicDirectoryFragment)
    fun inject(target: TopicDirectoryAdapter)
    fun inject(target: TopicCatalogSubdirectoryAdapter)
}
