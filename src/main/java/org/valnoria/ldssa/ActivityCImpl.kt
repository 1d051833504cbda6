/*
 * Provides the dependency-injection component for one activity. It acts as the injector for five
 * activity types and hands out builders for the ViewModel, fragment and view child components. It
 * keeps the singleton and activity-retained components it was created with and passes them down to
 * the child builders it creates. ViewModel creation goes through getHiltInternalFactoryFactory,
 * which pairs the set of ViewModel class keys with a fresh ViewModel component builder. Every
 * builder method returns a new builder object on each call, and nothing is cached here.
 */
package org.valnoria.ldssa

import com.google.common.collect.ImmutableMap

import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap

import org.valnoria.ldssa.ui.activity.UriRouterActivity_GeneratedInjector
import org.valnoria.ldssa.ux.main.MainActivity_GeneratedInjector
import org.valnoria.ldssa.ux.signin.SignInActivity_GeneratedInjector
import org.valnoria.ldssa.ux.video.LegacyVideoPlayerActivity_GeneratedInjector
import org.valnoria.ldssa.ux.video.VideoPlayerActivity_GeneratedInjector

/**
 * Each instance belongs to a single activity and is built under the singleton and
 * activity-retained components passed to the constructor. It implements the injector interfaces
 * for UriRouterActivity, MainActivity, SignInActivity, LegacyVideoPlayerActivity and
 * VideoPlayerActivity, plus ActivityComponent and the entry points for the view-model factory and
 * the fragment and view builders. As a result, callers reach any of these roles from the one
 * object by viewing it through the interface they need.
 */
class `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`(
    singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
    activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : UriRouterActivity_GeneratedInjector, MainActivity_GeneratedInjector,
    SignInActivity_GeneratedInjector, LegacyVideoPlayerActivity_GeneratedInjector,
    VideoPlayerActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
    ActivityComponent {
    /**
     * This is a reference to the object itself, set in init. fragmentComponentBuilder passes it as
     * the parent, so a fragment component created from here can reach this activity's bindings.
     */
    val activityCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`
    @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
    /**
     * This is the activity-retained parent. The ViewModel and fragment builders take it, but the
     * view builder does not, so only those two child levels can reach retained bindings.
     */
    val activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`

    /**
     * These assignments run once at construction. All three fields are vals, so the parent links
     * cannot change during the life of this activity component, and every child builder sees the
     * same parents.
     */
    init {
        activityCImpl = this
        this.singletonCImpl = singletonCImpl
        this.activityRetainedCImpl = activityRetainedCImpl
    }

    /**
     * Builds the source that the view-model factory uses. getViewModelKeys() says which ViewModel
     * classes are handled here, and getViewModelComponentBuilder() supplies the builder that
     * creates their component. Both are called again on every call, so each result wraps a new key
     * map and a new builder rather than shared ones.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder())

    /**
     * Only the singleton and retained components are passed in, not this activity component. A
     * ViewModel component created here therefore cannot depend on activity-scoped bindings, which
     * matches ViewModels outliving a single activity instance, for example across a configuration
     * change.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
        `DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl)

    /**
     * Fragment components sit below this activity, so all three ancestors are passed in order:
     * singleton, retained, and activityCImpl, which is this object. A fragment component can
     * therefore use bindings from any of the three levels.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        `DaggerApp_HiltComponents_SingletonC$FragmentCBuilder`(singletonCImpl, activityRetainedCImpl, activityCImpl)

    /**
     * Only the singleton component is given to the view builder, so nothing from the retained or
     * activity levels is handed over along this path. Adding such a dependency to a view would
     * require changing this argument list.
     */
    override fun viewComponentBuilder(): ViewComponentBuilder =
        `DaggerApp_HiltComponents_SingletonC$ViewCBuilder`(singletonCImpl)

    /**
     * Maps each ViewModel class to true and marks which ViewModel types this graph can build. For
     * example, a lookup for org.valnoria.ldssa.ux.home.HomeViewModel finds true, while a ViewModel
     * class that is not listed finds no entry at all. A new injectable ViewModel therefore needs
     * its own line here.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> {
        // LazyClassKeyMap.of wraps a map keyed by fully qualified class-name strings, and lookups
        // by Class are matched on the class's name. The listed classes are therefore named here
        // only as text, so a typo in a name silently causes a miss rather than a build error. The
        // expected size of 111 equals the number of entries, and a stale count only affects
        // pre-sizing, not correctness. buildOrThrow throws if the same name is put twice, so a
        // duplicated line fails on the first call instead of overwriting. Entries are ordered by
        // simple class name, not by package.
        return LazyClassKeyMap.of(
            ImmutableMap.builderWithExpectedSize<String, Boolean>(111)
                .put("org.valnoria.ldssa.ux.about.AboutViewModel", true)
                .put("org.valnoria.ldssa.ux.aisearchassistant.history.AiSearchAssistantHistoryViewModel", true)
                .put("org.valnoria.ldssa.ux.aisearchassistant.AiSearchAssistantViewModel", true)
                .put("org.valnoria.ldssa.ux.annotations.aidannotation.web.AidAnnotationItemContentViewerViewModel", true)
                .put("org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsViewModel", true)
                .put("org.valnoria.ldssa.ux.about.annotationdevinfo.AnnotationDevInfoViewModel", true)
                .put("org.valnoria.ldssa.ux.about.appdetails.AppDetailsViewModel", true)
                .put("org.valnoria.ldssa.ux.about.appdevinfo.AppDevInfoViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.audio.AudioSettingsViewModel", true)
                .put("org.valnoria.ldssa.ux.locations.bookmarks.BookmarksViewModel", true)
                .put("org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogViewModel", true)
                .put("org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentViewModel", true)
                .put("org.valnoria.ldssa.ux.catalog.browsecompose.library.customcollection.CatalogBrowserComposeCustomCollectionViewModel", true)
                .put("org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchViewModel", true)
                .put("org.valnoria.ldssa.ux.catalog.directory.CatalogDirectoryViewModel", true)
                .put("org.valnoria.ldssa.ux.catalog.CatalogViewModel", true)
                .put("org.valnoria.ldssa.ux.comefollowmeitems.ComeFollowMeItemsViewModel", true)
                .put("org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryViewModel", true)
                .put("org.valnoria.ldssa.ux.content.directory.topiccategory.categorysubdirectory.ContentCategorySubdirectoryViewModel", true)
                .put("org.valnoria.ldssa.ux.content.directory.category.ContentDirectoryCategoryChildViewModel", true)
                .put("org.valnoria.ldssa.ux.content.directory.ContentDirectoryItemsViewModel", true)
                .put("org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusic123ViewModel", true)
                .put("org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusicAbcViewModel", true)
                .put("org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusicChildViewModel", true)
                .put("org.valnoria.ldssa.ux.content.directory.topiccategory.ContentDirectoryTopicCategoryViewModel", true)
                .put("org.valnoria.ldssa.ux.content.ContentDirectoryViewModel", true)
                .put("org.valnoria.ldssa.ux.content.item.musicxml.ContentItemMusicXmlViewModel", true)
                .put("org.valnoria.ldssa.ux.content.item.pdf.ContentItemPdfViewModel", true)
                .put("org.valnoria.ldssa.ux.content.item.source.ContentSourceViewModel", true)
                .put("org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory.ContentTopicSubdirectoryViewModel", true)
                .put("org.valnoria.ldssa.ux.content.item.ContentViewModel", true)
                .put("org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel", true)
                .put("org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryViewModel", true)
                .put("org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.dev.DevAnnotationSettingsViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.dev.DevAuthenticationSettingsViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.dev.DevBannerSettingsViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.dev.DevComeFollowMeSettingsViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.dev.DevContentSettingsViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.dev.DevEnvironmentSettingsViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.dev.DevImageOfTheWeekSettingsViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.dev.DevImagesSettingsViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.dev.DevLiteOtherSettingsViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.dev.DevNoteEditorSettingsViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.dev.DevNotificationSettingsViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.dev.DevPreviewsSettingsViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.dev.DevSearchSettingsViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.dev.DevUnitProgramSettingsViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.dev.DevVersionsSettingsViewModel", true)
                .put("org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsViewModel", true)
                .put("org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaViewModel", true)
                .put("org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.other.EQRSLessonAdminBrowserOtherItemsScreenViewModel", true)
                .put("org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.EQRSLessonAdminBrowserViewModel", true)
                .put("org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EQRSLessonAdminViewModel", true)
                .put("org.valnoria.ldssa.ux.playlist.editplaylist.EditPlaylistViewModel", true)
                .put("org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllViewModel", true)
                .put("org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek.EldersQuorumAndReliefSocietyLessonViewSingleViewModel", true)
                .put("org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails.FeaturedStudyPlanDetailsViewModel", true)
                .put("org.valnoria.ldssa.ux.studyplans.featuredstudyplans.FeaturedStudyPlansViewModel", true)
                .put("org.valnoria.ldssa.ux.annotations.folders.items.reorder.FolderItemsReorderViewModel", true)
                .put("org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsViewModel", true)
                .put("org.valnoria.ldssa.ui.compose.dialog.FolderSelectionDialogViewModel", true)
                .put("org.valnoria.ldssa.ux.annotations.folders.FoldersViewModel", true)
                .put("org.valnoria.ldssa.ux.helptips.helptipssearch.HelpSearchViewModel", true)
                .put("org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerViewModel", true)
                .put("org.valnoria.ldssa.ux.helptips.HelpViewModel", true)
                .put("org.valnoria.ldssa.ux.locations.history.HistoryViewModel", true)
                .put("org.valnoria.ldssa.ux.home.homeedit.HomeEditViewModel", true)
                .put("org.valnoria.ldssa.ux.home.HomeViewModel", true)
                .put("org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails.ImageOfTheWeekDetailsViewModel", true)
                .put("org.valnoria.ldssa.ux.image.ImageViewerViewModel", true)
                .put("org.valnoria.ldssa.ux.language.LanguageSelectionViewModel", true)
                .put("org.valnoria.ldssa.ui.compose.dialog.LinkDialogViewModel", true)
                .put("org.valnoria.ldssa.ux.main.MainViewModel", true)
                .put("org.valnoria.ldssa.ux.content.item.accompanist.MusicAccompanistViewModel", true)
                .put("org.valnoria.ldssa.ux.studyplans.plans.completedplans.MyCompletedPlansChildViewModel", true)
                .put("org.valnoria.ldssa.ux.studyplans.plans.mystudyplans.MyStudyPlansChildViewModel", true)
                .put("org.valnoria.ldssa.ux.catalog.browsecompose.NavResultViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentViewModel", true)
                .put("org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogViewModel", true)
                .put("org.valnoria.ldssa.ux.annotations.note.NoteEditorScreenViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.notifications.NotificationsViewModel", true)
                .put("org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist.PatriarchalBlessingListViewModel", true)
                .put("org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.PatriarchalBlessingPdfViewerViewModel", true)
                .put("org.valnoria.ldssa.ux.patriarchalblessing.textviewer.PatriarchalBlessingTextViewerViewModel", true)
                .put("org.valnoria.ldssa.ux.playlist.playlistpreview.PlaylistPreviewViewModel", true)
                .put("org.valnoria.ldssa.ux.playlist.playlist.PlaylistViewModel", true)
                .put("org.valnoria.ldssa.ux.playlist.playlists.PlaylistsViewModel", true)
                .put("org.valnoria.ldssa.ux.imageoftheweek.recentimages.RecentImagesViewModel", true)
                .put("org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingHymnsViewAllViewModel", true)
                .put("org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminViewModel", true)
                .put("org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionViewModel", true)
                .put("org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic.SacramentMeetingMusicTopicViewModel", true)
                .put("org.valnoria.ldssa.ux.locations.screens.ScreensViewModel", true)
                .put("org.valnoria.ldssa.ux.search.SearchViewModel", true)
                .put("org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionViewModel", true)
                .put("org.valnoria.ldssa.ux.about.feedback.SendFeedbackViewModel", true)
                .put("org.valnoria.ldssa.ux.settings.SettingsViewModel", true)
                .put("org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageViewModel", true)
                .put("org.valnoria.ldssa.ux.annotations.singleannotation.SingleAnnotationViewModel", true)
                .put("org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerCatalogSubdirectoryViewModel", true)
                .put("org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel", true)
                .put("org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel", true)
                .put("org.valnoria.ldssa.ux.studyplans.plans.StudyPlansViewModel", true)
                .put("org.valnoria.ldssa.ux.annotations.tags.items.reorder.TagItemsReorderViewModel", true)
                .put("org.valnoria.ldssa.ux.annotations.tags.items.TagItemsViewModel", true)
                .put("org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogViewModel", true)
                .put("org.valnoria.ldssa.ux.annotations.tags.TagsViewModel", true)
                .put("org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicCatalogSubdirectoryViewModel", true)
                .put("org.valnoria.ldssa.ux.video.VideoPlayerViewModel", true)
                .buildOrThrow()
        )
    }
}
