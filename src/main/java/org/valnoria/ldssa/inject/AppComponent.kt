package org.valnoria.ldssa.inject

import android.app.Application
import dagger.Component
import javax.inject.Singleton
import org.valnoria.ldssa.App
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.download.DownloadedAudioProcessor
import org.valnoria.ldssa.download.DownloadedCatalogProcessor
import org.valnoria.ldssa.download.DownloadedContentProcessor
import org.valnoria.ldssa.download.DownloadedFontsProcessor
import org.valnoria.ldssa.download.DownloadedPdfProcessor
import org.valnoria.ldssa.download.DownloadedStylesProcessor
import org.valnoria.ldssa.download.DownloadedVideoProcessor
import org.valnoria.ldssa.media.exomedia.AudioPlaybackControlsManager
import org.valnoria.ldssa.media.exomedia.data.AudioItem
import org.valnoria.ldssa.media.exomedia.data.VideoItem
import org.valnoria.ldssa.media.exomedia.data.video.LiveVideoItem
import org.valnoria.ldssa.media.exomedia.data.video.SubitemVideoItem
import org.valnoria.ldssa.media.exomedia.helper.GLAudioApi
import org.valnoria.ldssa.media.exomedia.service.MediaService
import org.valnoria.ldssa.media.texttospeech.TextToSpeechControlsManager
import org.valnoria.ldssa.media.texttospeech.TextToSpeechEngine
import org.valnoria.ldssa.media.texttospeech.TextToSpeechManager
import org.valnoria.ldssa.media.texttospeech.TextToSpeechService
import org.valnoria.ldssa.receiver.DownloadManagerReceiver
import org.valnoria.ldssa.receiver.EventNotificationReceiver
import org.valnoria.ldssa.receiver.StudyPlansReminderNotificationReceiver
import org.valnoria.ldssa.service.BookmarkWidgetFactory
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.ui.activity.BookmarkRouterActivity
import org.valnoria.ldssa.ui.activity.LanguageChangeActivity
import org.valnoria.ldssa.ui.activity.UriRouterActivity
import org.valnoria.ldssa.ui.web.ContentTouchListener
import org.valnoria.ldssa.ui.web.ContentWebView
import org.valnoria.ldssa.ui.widget.AnnotationView
import org.valnoria.ldssa.ui.widget.BookmarkWidgetProvider
import org.valnoria.ldssa.ui.widget.LDSCastButton
import org.valnoria.ldssa.ui.widget.MediaFab
import org.valnoria.ldssa.ui.widget.MiniPlaybackControls
import org.valnoria.ldssa.ui.widget.SearchBar
import org.valnoria.ldssa.ui.widget.VideoControlsOverlay
import org.valnoria.ldssa.ux.about.AboutActivity
import org.valnoria.ldssa.ux.about.annotationdevinfo.AnnotationDevInfoActivity
import org.valnoria.ldssa.ux.about.appdetails.AppDetailsActivity
import org.valnoria.ldssa.ux.about.appdevinfo.AppDevInfoActivity
import org.valnoria.ldssa.ux.about.feedback.FeedbackActivity
import org.valnoria.ldssa.ux.annotations.AnnotationsActivity
import org.valnoria.ldssa.ux.annotations.SingleAnnotationActivity
import org.valnoria.ldssa.ux.annotations.highlight.palette.HighlightPaletteActivity
import org.valnoria.ldssa.ux.annotations.links.LinksActivity
import org.valnoria.ldssa.ux.annotations.links.content.LinkContentActivity
import org.valnoria.ldssa.ux.annotations.note.NoteActivity
import org.valnoria.ldssa.ux.annotations.notebookselection.NotebookSelectionActivity
import org.valnoria.ldssa.ux.annotations.notes.NotesActivity
import org.valnoria.ldssa.ux.annotations.tagselection.TagSelectionActivity
import org.valnoria.ldssa.ux.catalog.CatalogActivity
import org.valnoria.ldssa.ux.catalog.browse.CatalogBrowserActivity
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryActivity
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryAdapter
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerCatalogSubdirectoryAdapter
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicCatalogSubdirectoryAdapter
import org.valnoria.ldssa.ux.catalog.directory.CatalogDirectoryAdapter
import org.valnoria.ldssa.ux.content.ContentDirectoryActivity
import org.valnoria.ldssa.ux.content.directory.topicsubdirectory.ContentTopicSubdirectoryActivity
import org.valnoria.ldssa.ux.content.item.ContentActivity
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.RelatedContentAdapter
import org.valnoria.ldssa.ux.content.item.source.ContentSourceActivity
import org.valnoria.ldssa.ux.currentdownloads.CurrentDownloadsActivity
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsActivity
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryActivity
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionActivity
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaActivity
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaCollectionsAdapter
import org.valnoria.ldssa.ux.image.ImageViewerActivity
import org.valnoria.ldssa.ux.language.LanguageSelectionActivity
import org.valnoria.ldssa.ux.locations.LocationsActivity
import org.valnoria.ldssa.ux.locations.screens.ScreensAdapter
import org.valnoria.ldssa.ux.search.SearchActivity
import org.valnoria.ldssa.ux.search.fragments.all.SearchPreviewContentAdapter
import org.valnoria.ldssa.ux.search.fragments.conference.ConferenceSearchPreviewContentAdapter
import org.valnoria.ldssa.ux.search.fragments.conference.SpeakerSelectionItemsAdapter
import org.valnoria.ldssa.ux.search.fragments.magazines.MagazineSelectionItemsAdapter
import org.valnoria.ldssa.ux.search.fragments.magazines.MagazinesSearchPreviewContentAdapter
import org.valnoria.ldssa.ux.search.fragments.notes.NotesSearchPreviewAdapter
import org.valnoria.ldssa.ux.search.fragments.scriptures.ScriptureSelectionItemsAdapter
import org.valnoria.ldssa.ux.search.fragments.scriptures.ScripturesSearchPreviewContentAdapter
import org.valnoria.ldssa.ux.settings.JsonEventActivity
import org.valnoria.ldssa.ux.settings.SettingsActivity
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsActivity
import org.valnoria.ldssa.ux.settings.screens.ScreenSettingsActivity
import org.valnoria.ldssa.ux.share.ShareIntentActivity
import org.valnoria.ldssa.ux.signin.SignInActivity
import org.valnoria.ldssa.ux.startup.StartupActivity
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsActivity
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsAdapter
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansActivity
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardActivity
import org.valnoria.ldssa.ux.tips.lists.TipListActivity
import org.valnoria.ldssa.ux.tips.pages.TipsPagerActivity
import org.valnoria.ldssa.ux.tips.pages.tip.TipFragment
import org.valnoria.ldssa.ux.video.VideoPlayerActivity
import org.valnoria.ldssa.ux.welcome.WelcomeActivity
import org.valnoria.ldssa.ux.welcome.WelcomeSignInFragment

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    /**
     * Exposes the Application binding for code that holds the component but not the Application.
     */
    fun application(): Application

    fun inject(target: App)
    fun inject(target: DefaultAnalytics)

    // workers
    fun inject(target: DownloadedAudioProcessor)
    /**
     * DownloadedStylesProcessor calls inject(this) from its init block. Removing its entry breaks
     * that call at compile time, unless another overload accepts a supertype.
     */
    fun inject(target: DownloadedCatalogProcessor)
    fun inject(target: DownloadedContentProcessor)
    fun inject(target: DownloadedFontsProcessor)
    fun inject(target: DownloadedPdfProcessor)
    fun inject(target: DownloadedStylesProcessor)
    fun inject(target: DownloadedVideoProcessor)

    // frameworks
    fun inject(target: InjectorNavHostFragment)

    // media
    fun inject(target: AudioPlaybackControlsManager)
    fun inject(target: AudioItem)
    fun inject(target: VideoItem)
    fun inject(target: LiveVideoItem)
    fun inject(target: SubitemVideoItem)
    fun inject(target: GLAudioApi)
    fun inject(target: MediaService)
    fun inject(target: TextToSpeechControlsManager)
    fun inject(target: TextToSpeechEngine)
    fun inject(target: TextToSpeechManager)
    fun inject(target: TextToSpeechService)

    // receivers
    fun inject(target: DownloadManagerReceiver)
    fun inject(target: EventNotificationReceiver)
    fun inject(target: StudyPlansReminderNotificationReceiver)

    // remote views services
    fun inject(target: BookmarkWidgetFactory)

    // activities
    fun inject(target: BaseActivity)
    fun inject(target: BookmarkRouterActivity)
    fun inject(target: LanguageChangeActivity)
    fun inject(target: UriRouterActivity)

    // views
    fun inject(target: ContentTouchListener)
    fun inject(target: ContentWebView)
    fun inject(target: AnnotationView)
    fun inject(target: BookmarkWidgetProvider)
    fun inject(target: LDSCastButton)
    fun inject(target: MediaFab)
    fun inject(target: MiniPlaybackControls)
    fun inject(target: SearchBar)
    fun inject(target: VideoControlsOverlay)

    // app
    fun inject(target: AboutActivity)
    fun inject(target: AnnotationDevInfoActivity)
    fun inject(target: AppDetailsActivity)
    fun inject(target: AppDevInfoActivity)
    fun inject(target: FeedbackActivity)
    fun inject(target: AnnotationsActivity)
    fun inject(target: SingleAnnotationActivity)
    fun inject(target: HighlightPaletteActivity)
    fun inject(target: LinksActivity)
    fun inject(target: LinkContentActivity)
    fun inject(target: NoteActivity)
    fun inject(target: NotebookSelectionActivity)
    fun inject(target: NotesActivity)
    fun inject(target: TagSelectionActivity)
    fun inject(target: CatalogActivity)
    fun inject(target: CatalogBrowserActivity)
    fun inject(target: ConferenceSubdirectoryActivity)
    fun inject(target: ConferenceSubdirectoryAdapter)
    fun inject(target: SpeakerCatalogSubdirectoryAdapter)
    fun inject(target: TopicCatalogSubdirectoryAdapter)
    fun inject(target: CatalogDirectoryAdapter)
    fun inject(target: ContentDirectoryActivity)
    fun inject(target: ContentTopicSubdirectoryActivity)
    fun inject(target: ContentActivity)
    fun inject(target: RelatedContentAdapter)
    fun inject(target: ContentSourceActivity)
    fun inject(target: CurrentDownloadsActivity)
    fun inject(target: CustomCollectionsActivity)
    fun inject(target: CustomCollectionDirectoryActivity)
    fun inject(target: SelectCustomCollectionActivity)
    fun inject(target: DownloadedMediaActivity)
    fun inject(target: DownloadedMediaCollectionsAdapter)
    fun inject(target: ImageViewerActivity)
    fun inject(target: LanguageSelectionActivity)
    fun inject(target: LocationsActivity)
    fun inject(target: ScreensAdapter)
    fun inject(target: SearchActivity)
    fun inject(target: SearchPreviewContentAdapter)
    fun inject(target: ConferenceSearchPreviewContentAdapter)
    fun inject(target: SpeakerSelectionItemsAdapter)
    fun inject(target: MagazineSelectionItemsAdapter)
    fun inject(target: MagazinesSearchPreviewContentAdapter)
    fun inject(target: NotesSearchPreviewAdapter)
    fun inject(target: ScriptureSelectionItemsAdapter)
    fun inject(target: ScripturesSearchPreviewContentAdapter)
    fun inject(target: JsonEventActivity)
    fun inject(target: SettingsActivity)
    fun inject(target: AudioSettingsActivity)
    fun inject(target: ScreenSettingsActivity)
    fun inject(target: ShareIntentActivity)
    fun inject(target: SignInActivity)
    fun inject(target: StartupActivity)
    fun inject(target: StudyPlanItemsActivity)
    fun inject(target: StudyPlanItemsAdapter)
    fun inject(target: StudyPlansActivity)
    fun inject(target: StudyPlanWizardActivity)
    fun inject(target: TipListActivity)
    fun inject(target: TipsPagerActivity)
    fun inject(target: TipFragment)
    fun inject(target: VideoPlayerActivity)
    fun inject(target: WelcomeActivity)
    fun inject(target: WelcomeSignInFragment)
}
