/*
 * Builds and wires the main navigation for MainActivity and reacts to the on-screen keyboard,
 * choosing which job to do by the id it was created with. Calling invoke with id 0 finds the
 * NavHostFragment, attaches a listener that shows or hides the bottom navigation on every
 * destination change, and installs a route-based graph. That graph holds fragment destinations
 * plus one activity destination for sign-in, and the call returns the NavController. Any other id
 * measures the visible window frame against the root view height, toggles the bottom navigation
 * when the keyboard appears or goes away, and records the result on the same activity. Most
 * destinations go through the private fragmentDestination helper, which attaches no label and lets
 * each route object add its own arguments.
 */
package org.valnoria.ldssa.ux.main

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.ActivityNavigator
import androidx.navigation.ActivityNavigatorDestinationBuilder
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import kotlin.reflect.KClass
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.ux.about.AboutFragment
import org.valnoria.ldssa.ux.about.AboutRoute
import org.valnoria.ldssa.ux.about.annotationdevinfo.AnnotationDevInfoFragment
import org.valnoria.ldssa.ux.about.annotationdevinfo.AnnotationDevInfoRoute
import org.valnoria.ldssa.ux.about.appdetails.AppDetailsFragment
import org.valnoria.ldssa.ux.about.appdetails.AppDetailsRoute
import org.valnoria.ldssa.ux.about.appdevinfo.AppDevInfoFragment
import org.valnoria.ldssa.ux.about.appdevinfo.AppDevInfoRoute
import org.valnoria.ldssa.ux.about.feedback.SendFeedbackFragment
import org.valnoria.ldssa.ux.about.feedback.SendFeedbackRoute
import org.valnoria.ldssa.ux.aisearchassistant.AiSearchAssistantFragment
import org.valnoria.ldssa.ux.aisearchassistant.AiSearchAssistantRoute
import org.valnoria.ldssa.ux.aisearchassistant.history.AiSearchAssistantHistoryFragment
import org.valnoria.ldssa.ux.aisearchassistant.history.AiSearchAssistantHistoryRoute
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsFragment
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsRoute
import org.valnoria.ldssa.ux.annotations.folders.FoldersFragment
import org.valnoria.ldssa.ux.annotations.folders.FoldersRoute
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsFragment
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsRoute
import org.valnoria.ldssa.ux.annotations.folders.items.reorder.FolderItemsReorderFragment
import org.valnoria.ldssa.ux.annotations.folders.items.reorder.FolderItemsReorderRoute
import org.valnoria.ldssa.ux.annotations.note.NoteFragment
import org.valnoria.ldssa.ux.annotations.note.NoteRoute
import org.valnoria.ldssa.ux.annotations.singleannotation.SingleAnnotationFragment
import org.valnoria.ldssa.ux.annotations.singleannotation.SingleAnnotationRoute
import org.valnoria.ldssa.ux.annotations.tags.TagsFragment
import org.valnoria.ldssa.ux.annotations.tags.TagsRoute
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsFragment
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsRoute
import org.valnoria.ldssa.ux.annotations.tags.items.reorder.TagItemsReorderFragment
import org.valnoria.ldssa.ux.annotations.tags.items.reorder.TagItemsReorderRoute
import org.valnoria.ldssa.ux.catalog.CatalogDirectoryRoute
import org.valnoria.ldssa.ux.catalog.CatalogFragment
import org.valnoria.ldssa.ux.catalog.LibraryRoute
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogFragment
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogRoute
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentFragment
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentRoute
import org.valnoria.ldssa.ux.catalog.browsecompose.library.customcollection.CatalogBrowserComposeCustomCollectionFragment
import org.valnoria.ldssa.ux.catalog.browsecompose.library.customcollection.CatalogBrowserComposeCustomCollectionRoute
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchFragment
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchRoute
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryFragment
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryRoute
import org.valnoria.ldssa.ux.comefollowmeitems.ComeFollowMeItemsFragment
import org.valnoria.ldssa.ux.comefollowmeitems.ComeFollowMeItemsRoute
import org.valnoria.ldssa.ux.content.ContentDirectoryFragment
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.ldssa.ux.content.directory.topiccategory.categorysubdirectory.ContentCategorySubdirectoryFragment
import org.valnoria.ldssa.ux.content.directory.topiccategory.categorysubdirectory.ContentCategorySubdirectoryRoute
import org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory.ContentTopicSubdirectoryFragment
import org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory.ContentTopicSubdirectoryRoute
import org.valnoria.ldssa.ux.content.item.ContentFragment
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.content.item.accompanist.MusicAccompanistFragment
import org.valnoria.ldssa.ux.content.item.accompanist.MusicAccompanistRoute
import org.valnoria.ldssa.ux.content.item.source.ContentSourceFragment
import org.valnoria.ldssa.ux.content.item.source.ContentSourceRoute
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsFragment
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsRoute
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryFragment
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryRoute
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionFragment
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionRoute
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaFragment
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaRoute
import org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsFragment
import org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsRoute
import org.valnoria.ldssa.ux.helptips.HelpTipsFragment
import org.valnoria.ldssa.ux.helptips.HelpTipsRoute
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerFragment
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerRoute
import org.valnoria.ldssa.ux.helptips.helptipssearch.HelpSearchFragment
import org.valnoria.ldssa.ux.helptips.helptipssearch.HelpSearchRoute
import org.valnoria.ldssa.ux.home.HomeFragment
import org.valnoria.ldssa.ux.home.HomeRoute
import org.valnoria.ldssa.ux.home.homeedit.HomeEditFragment
import org.valnoria.ldssa.ux.home.homeedit.HomeEditRoute
import org.valnoria.ldssa.ux.image.ImageViewerFragment
import org.valnoria.ldssa.ux.image.ImageViewerRoute
import org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails.ImageOfTheWeekDetailsFragment
import org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails.ImageOfTheWeekDetailsRoute
import org.valnoria.ldssa.ux.imageoftheweek.recentimages.RecentImagesFragment
import org.valnoria.ldssa.ux.imageoftheweek.recentimages.RecentImagesRoute
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageFragment
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageRoute
import org.valnoria.ldssa.ux.language.LanguageSelectionFragment
import org.valnoria.ldssa.ux.language.LanguageSelectionRoute
import org.valnoria.ldssa.ux.link.CreateLinkFragment
import org.valnoria.ldssa.ux.link.LinkRoute
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksFragment
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksRoute
import org.valnoria.ldssa.ux.locations.history.HistoryFragment
import org.valnoria.ldssa.ux.locations.history.HistoryRoute
import org.valnoria.ldssa.ux.locations.screens.ScreensFragment
import org.valnoria.ldssa.ux.locations.screens.ScreensRoute
import org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist.PatriarchalBlessingListFragment
import org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist.PatriarchalBlessingListRoute
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.PatriarchalBlessingPdfViewerFragment
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.PatriarchalBlessingPdfViewerRoute
import org.valnoria.ldssa.ux.patriarchalblessing.textviewer.PatriarchalBlessingTextViewerFragment
import org.valnoria.ldssa.ux.patriarchalblessing.textviewer.PatriarchalBlessingTextViewerRoute
import org.valnoria.ldssa.ux.playlist.editplaylist.EditPlaylistFragment
import org.valnoria.ldssa.ux.playlist.editplaylist.EditPlaylistRoute
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistFragment
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistRoute
import org.valnoria.ldssa.ux.playlist.playlistpreview.PlaylistPreviewFragment
import org.valnoria.ldssa.ux.playlist.playlistpreview.PlaylistPreviewRoute
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsFragment
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsRoute
import org.valnoria.ldssa.ux.search.SearchMainFragment
import org.valnoria.ldssa.ux.search.SearchRoute
import org.valnoria.ldssa.ux.settings.SettingsFragment
import org.valnoria.ldssa.ux.settings.SettingsRoute
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsFragment
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsRoute
import org.valnoria.ldssa.ux.settings.dev.DevAnnotationSettingsFragment
import org.valnoria.ldssa.ux.settings.dev.DevAuthenticationSettingsFragment
import org.valnoria.ldssa.ux.settings.dev.DevBannerSettingsFragment
import org.valnoria.ldssa.ux.settings.dev.DevComeFollowMeSettingsFragment
import org.valnoria.ldssa.ux.settings.dev.DevContentSettingsFragment
import org.valnoria.ldssa.ux.settings.dev.DevEnvironmentSettingsFragment
import org.valnoria.ldssa.ux.settings.dev.DevImageOfTheWeekSettingsFragment
import org.valnoria.ldssa.ux.settings.dev.DevImagesSettingsFragment
import org.valnoria.ldssa.ux.settings.dev.DevLiteOtherSettingsFragment
import org.valnoria.ldssa.ux.settings.dev.DevNoteEditorSettingsFragment
import org.valnoria.ldssa.ux.settings.dev.DevNotificationSettingsFragment
import org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsFragment
import org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsRoute
import org.valnoria.ldssa.ux.settings.dev.DevPreviewsSettingsFragment
import org.valnoria.ldssa.ux.settings.dev.DevSearchSettingsFragment
import org.valnoria.ldssa.ux.settings.dev.DevUnitProgramSettingsFragment
import org.valnoria.ldssa.ux.settings.dev.DevVersionsSettingsFragment
import org.valnoria.ldssa.ux.settings.notifications.NotificationsFragment
import org.valnoria.ldssa.ux.settings.notifications.NotificationsRoute
import org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentFragment
import org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentRoute
import org.valnoria.ldssa.ux.signin.SignInActivity
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.FeaturedStudyPlansFragment
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.FeaturedStudyPlansRoute
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails.FeaturedStudyPlanDetailsFragment
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails.FeaturedStudyPlanDetailsRoute
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsFragment
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsRoute
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansFragment
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansRoute
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardFragment
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardRoute
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllFragment
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllRoute
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek.EldersQuorumAndReliefSocietyLessonViewSingleWeekFragment
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek.EldersQuorumAndReliefSocietyLessonViewSingleWeekRoute
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EQRSLessonAdminFragment
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EQRSLessonAdminRoute
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.EQRSLessonAdminBrowserFragment
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.EQRSLessonAdminBrowserRoute
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingHymnsViewAllFragment
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingHymnsViewAllRoute
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminFragment
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminRoute
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionFragment
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionRoute
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic.SacramentMeetingMusicTopicFragment
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic.SacramentMeetingMusicTopicRoute
import org.valnoria.mobile.navigation.ListNavType.StringListType

/**
 * A Function0 whose result depends on id: 0 yields the configured NavController, and every other
 * value runs the keyboard check and yields Unit. Because the declared return type is Any, a caller
 * that wants the NavController has to cast the result itself.
 */
class MainActivityLambda1(
    private val activity: MainActivity,
    private val id: Int
) : Function0<Any> {
    /**
     * Each call repeats its work. Calling again with id 0 adds another destination listener and
     * assigns the graph again. Other ids do only a measurement and a comparison, so they can run
     * repeatedly.
     */
    override fun invoke(): Any {
        // There is no check for unknown ids: any id other than 0 falls into the keyboard branch.
        return when (id) {
            0 -> setUpNavController()
            else -> {
                // Receives the window's visible display frame. Its bottom edge moves up when the
                // soft keyboard covers the lower part of the window.
                val rect = Rect()
                // The binding must be set when this runs. The non-null assertion throws a
                // NullPointerException if it has been cleared.
                val collectionLayout: View = activity._binding!!.collectionLayout
                // Fills rect with the visible frame of the window that collectionLayout is
                // attached to. Any view in that window would report the same frame.
                collectionLayout.getWindowVisibleDisplayFrame(rect)
                // The root view's height, not collectionLayout's own height, is the reference, so
                // the result does not depend on where collectionLayout sits in the layout.
                val height = (activity._binding!!.collectionLayout).rootView.height
                // The keyboard counts as shown when it hides more than 15% of the root view
                val keyboardVisible = height - rect.bottom > height * 0.15
                // With a root height of 2000 px, a frame bottom of 1200 gives 800 > 300, so the
                // keyboard counts as visible. A bottom of 1950 gives 50, which does not. The bar
                // changes only when this result differs from the stored one and the current route
                // allows the bar, so repeated passes in the same state do nothing.
                if (activity.keyboardVisible != keyboardVisible && activity.isBottomNavVisibleForRoute()) {
                    // The bar is hidden while the keyboard is up and shown again when it closes.
                    activity.showBottomNavigation(!keyboardVisible)
                }
                // Stored even when the route hides the bar, so the next comparison always uses the
                // latest measured state. The destination listener decides on the route alone.
                activity.keyboardVisible = keyboardVisible
                // The else branch yields Unit so the when expression still satisfies the Any
                // return type.
                Unit
            }
        }
    }

    /**
     * Configures the controller that the nav host already owns and returns it. The activity's
     * fragment manager must already hold the nav host fragment when this runs.
     */
    private fun setUpNavController(): NavController {
        // The as cast throws if R.id.mainNavHostFragment is absent or is not a NavHostFragment, so
        // the layout containing it must be in place first.
        val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        // The controller belongs to the nav host. This method adds a listener and a graph to it
        // rather than creating a new one.
        val navController = navHostFragment.navController

        // Collapse/Expand the bottom nav view based on current route
        navController.addOnDestinationChangedListener { _, destination, _ ->
            activity.showBottomNavigation(activity.isBottomNavVisibleForRoute(destination.route))
        }

        // The listener above is added before the graph is assigned, so the navigation to the start
        // destination caused by this assignment also updates the bottom navigation. The start
        // destination is a route string taken from the activity and has to match one of the route
        // definitions added below.
        navController.graph = navController.createGraph(
            startDestination = activity.startDestination.value
        ) {
            // Home, Library and HomeEdit use the library's fragment builder directly instead of
            // the helper. Like the helper-made destinations, they set no label.
            fragment<HomeFragment>(HomeRoute.routeDefinition.value) {
                label = null
            }
            // Library and CatalogDirectory below both show CatalogFragment and declare the same
            // five argument names. Only the defaults and nullability differ.
            fragment<CatalogFragment>(LibraryRoute.routeDefinition.value) {
                label = null
                // A caller that omits rootCollection gets true for this route and false for the
                // directory route.
                argument("rootCollection") {
                    type = NavType.BoolType
                    defaultValue = true
                }
                argument("locale") {
                    type = NavType.StringType
                    nullable = true
                }
                argument("collectionId") {
                    type = NavType.LongType
                    defaultValue = 0
                }
                argument("scrollPosition") {
                    type = NavType.IntType
                    defaultValue = 0
                }
                // A nullable string defaulting to null, so callers can leave it out and the
                // fragment receives null.
                argument("selectedTabIndex") {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                }
            }
            fragment<HomeEditFragment>(HomeEditRoute.routeDefinition.value) {
                label = null
            }
            // Same fragment class as the library route. Here locale and collectionId have no
            // default and are not nullable, so every navigation to this route must supply both.
            fragmentDestination(CatalogDirectoryRoute.routeDefinition.value, CatalogFragment::class, { CatalogDirectoryRoute.getLabel(activity) }) {
                argument("rootCollection") {
                    type = NavType.BoolType
                    defaultValue = false
                }
                argument("locale") {
                    type = NavType.StringType
                }
                argument("collectionId") {
                    type = NavType.LongType
                }
                argument("scrollPosition") {
                    type = NavType.IntType
                    defaultValue = 0
                }
                argument("selectedTabIndex") {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                }
            }
            // locale, itemId and navCollectionId are required. The remaining arguments fall back
            // to defaults: BrowserModeType.DEFAULT, scroll position and section 0, and null title
            // and subtitle.
            fragmentDestination(ContentDirectoryRoute.routeDefinition.value, ContentDirectoryFragment::class, { ContentDirectoryRoute.getLabel(activity) }) {
                argument("locale") {
                    type = NavType.StringType
                }
                argument("itemId") {
                    type = NavType.StringType
                }
                argument("navCollectionId") {
                    type = NavType.LongType
                }
                // EnumType carries a BrowserModeType value through the route; when omitted, the
                // fragment receives BrowserModeType.DEFAULT.
                argument("browserModeType") {
                    type = NavType.EnumType(BrowserModeType::class.java)
                    defaultValue = BrowserModeType.DEFAULT
                }
                argument("scrollPosition") {
                    type = NavType.IntType
                    defaultValue = 0
                }
                argument("scrollSection") {
                    type = NavType.IntType
                    defaultValue = 0
                }
                argument("screenTitle") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
                argument("screenSubtitle") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
            }
            // Opening a content item needs locale, itemId and initialSubitemId. The other
            // arguments are optional and fall back to null, 0, false or true as declared. These
            // cover scrolling, paragraph marks, search match offsets, find-on-page text, linked
            // card and plan items, and the history flag.
            fragmentDestination(ContentRoute.routeDefinition.value, ContentFragment::class, { ContentRoute.getLabel(activity) }) {
                argument("locale") {
                    type = NavType.StringType
                }
                argument("itemId") {
                    type = NavType.StringType
                }
                // initialSubitemId has neither a default nor nullability, so it must be passed
                // even though the arguments after it can be omitted.
                argument("initialSubitemId") {
                    type = NavType.StringType
                }
                argument("scrollPosition") {
                    type = NavType.IntType
                    defaultValue = 0
                }
                argument("scrollToParagraphAid") {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                }
                // Uses the project's StringListType as a custom NavType for this nullable
                // argument, defaulting to null.
                argument("markParagraphAids") {
                    type = StringListType()
                    defaultValue = null
                    nullable = true
                }
                // The SQLite offsets travel as one nullable string, while the online offsets below
                // use StringListType. The two offset arguments are not interchangeable in type.
                argument("searchMatchSqliteOffsets") {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                }
                argument("searchMatchOnlineOffsets") {
                    type = StringListType()
                    defaultValue = null
                    nullable = true
                }
                // Defaults to false, so a caller that passes SQLite offsets without this flag gets
                // the non-exact-phrase case.
                argument("searchMatchSqliteExactPhrase") {
                    type = NavType.BoolType
                    defaultValue = false
                }
                argument("findOnPageText") {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                }
                argument("comeFollowMeCardItemRefId") {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                }
                argument("studyPlanItemId") {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                }
                // The fragment receives true unless the caller passes false explicitly.
                argument("addToHistory") {
                    type = NavType.BoolType
                    defaultValue = true
                }
            }
            // Destinations given no setup block get the helper's empty default, so they declare no
            // arguments in this file.
            fragmentDestination(CustomCollectionsRoute.routeDefinition.value, CustomCollectionsFragment::class, { CustomCollectionsRoute.getLabel(activity) })
            fragmentDestination(CustomCollectionDirectoryRoute.routeDefinition.value, CustomCollectionDirectoryFragment::class, { CustomCollectionDirectoryRoute.getLabel(activity) }) {
                argument("customCollectionId") {
                    type = NavType.StringType
                }
            }
            // Two call styles configure arguments. Some route objects take the destination builder
            // as a parameter, as here. Others are called inside with(Route), so their setupNav
            // resolves against the route object while the builder remains the surrounding
            // receiver. Either way, these destinations' arguments are defined by the route
            // objects, not here.
            fragmentDestination(SelectCustomCollectionRoute.routeDefinition.value, SelectCustomCollectionFragment::class, { SelectCustomCollectionRoute.getLabel(activity) }) {
                SelectCustomCollectionRoute.setupNav(this)
            }
            fragmentDestination(BookmarksRoute.routeDefinition.value, BookmarksFragment::class, { BookmarksRoute.getLabel(activity) }) {
                with(BookmarksRoute) { setupNav() }
            }
            // Screens and History take no setup block, so they declare no arguments.
            fragmentDestination(ScreensRoute.routeDefinition.value, ScreensFragment::class, { ScreensRoute.getLabel(activity) })
            fragmentDestination(HistoryRoute.routeDefinition.value, HistoryFragment::class, { HistoryRoute.getLabel(activity) })
            fragmentDestination(SearchRoute.routeDefinition.value, SearchMainFragment::class, { SearchRoute.getLabel(activity) }) {
                with(SearchRoute) { setupNav() }
            }
            fragmentDestination(AiSearchAssistantRoute.routeDefinition.value, AiSearchAssistantFragment::class, { AiSearchAssistantRoute.getLabel(activity) }) {
                with(AiSearchAssistantRoute) { setupNav() }
            }
            fragmentDestination(AiSearchAssistantHistoryRoute.routeDefinition.value, AiSearchAssistantHistoryFragment::class, { AiSearchAssistantHistoryRoute.getLabel(activity) })
            fragmentDestination(AllAnnotationsRoute.routeDefinition.value, AllAnnotationsFragment::class, { AllAnnotationsRoute.getLabel(activity) })
            // Folders, tags, their item lists and their reorder screens are six separate
            // destinations, each with its own fragment class and route-defined setup.
            fragmentDestination(FoldersRoute.routeDefinition.value, FoldersFragment::class, { FoldersRoute.getLabel(activity) }) {
                with(FoldersRoute) { setupNav() }
            }
            fragmentDestination(FolderItemsRoute.routeDefinition.value, FolderItemsFragment::class, { FolderItemsRoute.getLabel(activity) }) {
                with(FolderItemsRoute) { setupNav() }
            }
            fragmentDestination(FolderItemsReorderRoute.routeDefinition.value, FolderItemsReorderFragment::class, { FolderItemsReorderRoute.getLabel(activity) }) {
                with(FolderItemsReorderRoute) { setupNav() }
            }
            fragmentDestination(TagsRoute.routeDefinition.value, TagsFragment::class, { TagsRoute.getLabel(activity) }) {
                with(TagsRoute) { setupNav() }
            }
            fragmentDestination(TagItemsRoute.routeDefinition.value, TagItemsFragment::class, { TagItemsRoute.getLabel(activity) }) {
                with(TagItemsRoute) { setupNav() }
            }
            fragmentDestination(TagItemsReorderRoute.routeDefinition.value, TagItemsReorderFragment::class, { TagItemsReorderRoute.getLabel(activity) }) {
                with(TagItemsReorderRoute) { setupNav() }
            }
            fragmentDestination(NoteRoute.routeDefinition.value, NoteFragment::class, { NoteRoute.getLabel(activity) }) {
                with(NoteRoute) { setupNav() }
            }
            // The study plan screens mix both setup styles: StudyPlanWizardRoute is called inside
            // with, while the other three pass the builder explicitly.
            fragmentDestination(StudyPlansRoute.routeDefinition.value, StudyPlansFragment::class, { StudyPlansRoute.getLabel(activity) }) {
                StudyPlansRoute.setupNav(this)
            }
            fragmentDestination(PlaylistsRoute.routeDefinition.value, PlaylistsFragment::class, { PlaylistsRoute.getLabel(activity) }) {
                with(PlaylistsRoute) { setupNav() }
            }
            fragmentDestination(PlaylistRoute.routeDefinition.value, PlaylistFragment::class, { PlaylistRoute.getLabel(activity) }) {
                with(PlaylistRoute) { setupNav() }
            }
            fragmentDestination(PlaylistPreviewRoute.routeDefinition.value, PlaylistPreviewFragment::class, { PlaylistPreviewRoute.getLabel(activity) }) {
                with(PlaylistPreviewRoute) { setupNav() }
            }
            fragmentDestination(EditPlaylistRoute.routeDefinition.value, EditPlaylistFragment::class, { EditPlaylistRoute.getLabel(activity) }) {
                with(EditPlaylistRoute) { setupNav() }
            }
            fragmentDestination(FeaturedStudyPlansRoute.routeDefinition.value, FeaturedStudyPlansFragment::class, { FeaturedStudyPlansRoute.getLabel(activity) }) {
                FeaturedStudyPlansRoute.setupNav(this)
            }
            fragmentDestination(FeaturedStudyPlanDetailsRoute.routeDefinition.value, FeaturedStudyPlanDetailsFragment::class, { FeaturedStudyPlanDetailsRoute.getLabel(activity) }) {
                FeaturedStudyPlanDetailsRoute.setupNav(this)
            }
            fragmentDestination(StudyPlanItemsRoute.routeDefinition.value, StudyPlanItemsFragment::class, { StudyPlanItemsRoute.getLabel(activity) }) {
                StudyPlanItemsRoute.setupNav(this)
            }
            fragmentDestination(StudyPlanWizardRoute.routeDefinition.value, StudyPlanWizardFragment::class, { StudyPlanWizardRoute.getLabel(activity) }) {
                with(StudyPlanWizardRoute) { setupNav() }
            }
            // Settings, AppDevInfo, AppDetails, AudioSettings, HelpTips, DownloadedMedia, About,
            // Notifications and NewContent pass no setup block, so they declare no arguments here.
            fragmentDestination(SettingsRoute.routeDefinition.value, SettingsFragment::class, { SettingsRoute.getLabel(activity) })
            fragmentDestination(AnnotationDevInfoRoute.routeDefinition.value, AnnotationDevInfoFragment::class, { AnnotationDevInfoRoute.getLabel(activity) }) {
                with(AnnotationDevInfoRoute) { setupNav() }
            }
            fragmentDestination(AppDevInfoRoute.routeDefinition.value, AppDevInfoFragment::class, { AppDevInfoRoute.getLabel(activity) })
            fragmentDestination(AppDetailsRoute.routeDefinition.value, AppDetailsFragment::class, { AppDetailsRoute.getLabel(activity) })
            fragmentDestination(LanguageSelectionRoute.routeDefinition.value, LanguageSelectionFragment::class, { LanguageSelectionRoute.getLabel(activity) }) {
                with(LanguageSelectionRoute) { setupNav() }
            }
            // ConferenceSubdirectory is registered as a destination separate from the catalog
            // routes and has its own fragment class.
            fragmentDestination(ConferenceSubdirectoryRoute.routeDefinition.value, ConferenceSubdirectoryFragment::class, { ConferenceSubdirectoryRoute.getLabel(activity) }) {
                with(ConferenceSubdirectoryRoute) { setupNav() }
            }
            fragmentDestination(AudioSettingsRoute.routeDefinition.value, AudioSettingsFragment::class, { AudioSettingsRoute.getLabel(activity) })
            // The image viewer's arguments come entirely from ImageViewerRoute's setupNav.
            fragmentDestination(ImageViewerRoute.routeDefinition.value, ImageViewerFragment::class, { ImageViewerRoute.getLabel(activity) }) {
                with(ImageViewerRoute) { setupNav() }
            }
            fragmentDestination(HelpTipsRoute.routeDefinition.value, HelpTipsFragment::class, { HelpTipsRoute.getLabel(activity) })
            fragmentDestination(HelpTipPagerRoute.routeDefinition.value, HelpTipPagerFragment::class, { HelpTipPagerRoute.getLabel(activity) }) {
                with(HelpTipPagerRoute) { setupNav() }
            }
            fragmentDestination(HelpSearchRoute.routeDefinition.value, HelpSearchFragment::class, { HelpSearchRoute.getLabel(activity) }) {
                with(HelpSearchRoute) { setupNav() }
            }
            fragmentDestination(SingleAnnotationRoute.routeDefinition.value, SingleAnnotationFragment::class, { SingleAnnotationRoute.getLabel(activity) }) {
                with(SingleAnnotationRoute) { setupNav() }
            }
            fragmentDestination(ContentCategorySubdirectoryRoute.routeDefinition.value, ContentCategorySubdirectoryFragment::class, { ContentCategorySubdirectoryRoute.getLabel(activity) }) {
                with(ContentCategorySubdirectoryRoute) { setupNav() }
            }
            fragmentDestination(ContentTopicSubdirectoryRoute.routeDefinition.value, ContentTopicSubdirectoryFragment::class, { ContentTopicSubdirectoryRoute.getLabel(activity) }) {
                with(ContentTopicSubdirectoryRoute) { setupNav() }
            }
            fragmentDestination(DownloadedMediaRoute.routeDefinition.value, DownloadedMediaFragment::class, { DownloadedMediaRoute.getLabel(activity) })
            fragmentDestination(DownloadedMediaItemsRoute.routeDefinition.value, DownloadedMediaItemsFragment::class, { DownloadedMediaItemsRoute.getLabel(activity) }) {
                with(DownloadedMediaItemsRoute) { setupNav() }
            }
            fragmentDestination(ContentSourceRoute.routeDefinition.value, ContentSourceFragment::class, { ContentSourceRoute.getLabel(activity) }) {
                ContentSourceRoute.setupNav(this)
            }
            fragmentDestination(AboutRoute.routeDefinition.value, AboutFragment::class, { AboutRoute.getLabel(activity) })
            fragmentDestination(NotificationsRoute.routeDefinition.value, NotificationsFragment::class, { NotificationsRoute.getLabel(activity) })
            fragmentDestination(NewContentRoute.routeDefinition.value, NewContentFragment::class, { NewContentRoute.getLabel(activity) })
            // The sacrament meeting music screens and the EQRS lesson screens below are separate
            // routes, each with route-defined arguments. Some use the with form and some pass the
            // builder explicitly.
            fragmentDestination(SacramentMeetingMusicAdminRoute.routeDefinition.value, SacramentMeetingMusicAdminFragment::class, { SacramentMeetingMusicAdminRoute.getLabel(activity) }) {
                SacramentMeetingMusicAdminRoute.setupNav(this)
            }
            fragmentDestination(SacramentMeetingHymnsViewAllRoute.routeDefinition.value, SacramentMeetingHymnsViewAllFragment::class, { SacramentMeetingHymnsViewAllRoute.getLabel(activity) }) {
                with(SacramentMeetingHymnsViewAllRoute) { setupNav() }
            }
            fragmentDestination(SacramentMeetingMusicSourceSelectionRoute.routeDefinition.value, SacramentMeetingMusicSourceSelectionFragment::class, { SacramentMeetingMusicSourceSelectionRoute.getLabel(activity) }) {
                with(SacramentMeetingMusicSourceSelectionRoute) { setupNav() }
            }
            fragmentDestination(SacramentMeetingMusicTopicRoute.routeDefinition.value, SacramentMeetingMusicTopicFragment::class, { SacramentMeetingMusicTopicRoute.getLabel(activity) }) {
                with(SacramentMeetingMusicTopicRoute) { setupNav() }
            }
            fragmentDestination(EQRSLessonAdminRoute.routeDefinition.value, EQRSLessonAdminFragment::class, { EQRSLessonAdminRoute.getLabel(activity) }) {
                EQRSLessonAdminRoute.setupNav(this)
            }
            fragmentDestination(EQRSLessonAdminBrowserRoute.routeDefinition.value, EQRSLessonAdminBrowserFragment::class, { EQRSLessonAdminBrowserRoute.getLabel(activity) }) {
                EQRSLessonAdminBrowserRoute.setupNav(this)
            }
            fragmentDestination(EldersQuorumAndReliefSocietyLessonViewAllRoute.routeDefinition.value, EldersQuorumAndReliefSocietyLessonViewAllFragment::class, { EldersQuorumAndReliefSocietyLessonViewAllRoute.getLabel(activity) }) {
                EldersQuorumAndReliefSocietyLessonViewAllRoute.setupNav(this)
            }
            fragmentDestination(EldersQuorumAndReliefSocietyLessonViewSingleWeekRoute.routeDefinition.value, EldersQuorumAndReliefSocietyLessonViewSingleWeekFragment::class, { EldersQuorumAndReliefSocietyLessonViewSingleWeekRoute.getLabel(activity) }) {
                EldersQuorumAndReliefSocietyLessonViewSingleWeekRoute.setupNav(this)
            }
            // The four catalog browser screens (search, catalog, custom collection and content)
            // are separate routes with separate fragment classes.
            fragmentDestination(CatalogBrowserComposeSearchRoute.routeDefinition.value, CatalogBrowserComposeSearchFragment::class, { CatalogBrowserComposeSearchRoute.getLabel(activity) }) {
                with(CatalogBrowserComposeSearchRoute) { setupNav() }
            }
            fragmentDestination(CatalogBrowserComposeCatalogRoute.routeDefinition.value, CatalogBrowserComposeCatalogFragment::class, { CatalogBrowserComposeCatalogRoute.getLabel(activity) }) {
                with(CatalogBrowserComposeCatalogRoute) { setupNav() }
            }
            fragmentDestination(CatalogBrowserComposeCustomCollectionRoute.routeDefinition.value, CatalogBrowserComposeCustomCollectionFragment::class, { CatalogBrowserComposeCustomCollectionRoute.getLabel(activity) }) {
                with(CatalogBrowserComposeCustomCollectionRoute) { setupNav() }
            }
            fragmentDestination(CatalogBrowserComposeContentRoute.routeDefinition.value, CatalogBrowserComposeContentFragment::class, { CatalogBrowserComposeContentRoute.getLabel(activity) }) {
                with(CatalogBrowserComposeContentRoute) { setupNav() }
            }
            fragmentDestination(ComeFollowMeItemsRoute.routeDefinition.value, ComeFollowMeItemsFragment::class, { ComeFollowMeItemsRoute.getLabel(activity) }) {
                ComeFollowMeItemsRoute.setupNav(this)
            }
            // The three patriarchal blessing screens (PDF viewer, text viewer and list) each get
            // their own destination and route-defined setup.
            fragmentDestination(PatriarchalBlessingPdfViewerRoute.routeDefinition.value, PatriarchalBlessingPdfViewerFragment::class, { PatriarchalBlessingPdfViewerRoute.getLabel(activity) }) {
                with(PatriarchalBlessingPdfViewerRoute) { setupNav() }
            }
            fragmentDestination(PatriarchalBlessingTextViewerRoute.routeDefinition.value, PatriarchalBlessingTextViewerFragment::class, { PatriarchalBlessingTextViewerRoute.getLabel(activity) }) {
                with(PatriarchalBlessingTextViewerRoute) { setupNav() }
            }
            fragmentDestination(PatriarchalBlessingListRoute.routeDefinition.value, PatriarchalBlessingListFragment::class, { PatriarchalBlessingListRoute.getLabel(activity) }) {
                with(PatriarchalBlessingListRoute) { setupNav() }
            }
            fragmentDestination(MusicAccompanistRoute.routeDefinition.value, MusicAccompanistFragment::class, { MusicAccompanistRoute.getLabel(activity) }) {
                with(MusicAccompanistRoute) { setupNav() }
            }
            // The image-of-the-week details, recent images and share screens follow the same
            // with-form setup pattern.
            fragmentDestination(ImageOfTheWeekDetailsRoute.routeDefinition.value, ImageOfTheWeekDetailsFragment::class, { ImageOfTheWeekDetailsRoute.getLabel(activity) }) {
                with(ImageOfTheWeekDetailsRoute) { setupNav() }
            }
            fragmentDestination(RecentImagesRoute.routeDefinition.value, RecentImagesFragment::class, { RecentImagesRoute.getLabel(activity) }) {
                with(RecentImagesRoute) { setupNav() }
            }
            fragmentDestination(ShareImageRoute.routeDefinition.value, ShareImageFragment::class, { ShareImageRoute.getLabel(activity) }) {
                with(ShareImageRoute) { setupNav() }
            }
            // LinkRoute maps to CreateLinkFragment, so the route name and the fragment name differ
            // here.
            fragmentDestination(LinkRoute.routeDefinition.value, CreateLinkFragment::class, { LinkRoute.getLabel(activity) }) {
                with(LinkRoute) { setupNav() }
            }
            // The developer settings screens hang off DevOtherSettingsRoute. Each nested route
            // object supplies its own route string and label, and all sixteen entries in this
            // block use the helper's empty setup, so none declares arguments.
            fragmentDestination(DevOtherSettingsRoute.devLiteOtherSettings.routeDefinition.value, DevLiteOtherSettingsFragment::class, { DevOtherSettingsRoute.devLiteOtherSettings.getLabel(activity) })
            fragmentDestination(DevOtherSettingsRoute.devAnnotationSettings.routeDefinition.value, DevAnnotationSettingsFragment::class, { DevOtherSettingsRoute.devAnnotationSettings.getLabel(activity) })
            fragmentDestination(DevOtherSettingsRoute.devContentSettings.routeDefinition.value, DevContentSettingsFragment::class, { DevOtherSettingsRoute.devContentSettings.getLabel(activity) })
            fragmentDestination(DevOtherSettingsRoute.devAuthenticationSettings.routeDefinition.value, DevAuthenticationSettingsFragment::class, { DevOtherSettingsRoute.devAuthenticationSettings.getLabel(activity) })
            fragmentDestination(DevOtherSettingsRoute.devEnvironmentSettings.routeDefinition.value, DevEnvironmentSettingsFragment::class, { DevOtherSettingsRoute.devEnvironmentSettings.getLabel(activity) })
            fragmentDestination(DevOtherSettingsRoute.devPreviewsSettings.routeDefinition.value, DevPreviewsSettingsFragment::class, { DevOtherSettingsRoute.devPreviewsSettings.getLabel(activity) })
            fragmentDestination(DevOtherSettingsRoute.devNoteEditorSettings.routeDefinition.value, DevNoteEditorSettingsFragment::class, { DevOtherSettingsRoute.devNoteEditorSettings.getLabel(activity) })
            // The parent DevOtherSettingsRoute is a destination of its own, listed among its
            // nested routes. Destinations are found by route, so their order within the block does
            // not affect lookup.
            fragmentDestination(DevOtherSettingsRoute.routeDefinition.value, DevOtherSettingsFragment::class, { DevOtherSettingsRoute.getLabel(activity) })
            fragmentDestination(DevOtherSettingsRoute.devSearchSettings.routeDefinition.value, DevSearchSettingsFragment::class, { DevOtherSettingsRoute.devSearchSettings.getLabel(activity) })
            fragmentDestination(DevOtherSettingsRoute.devNotificationSettings.routeDefinition.value, DevNotificationSettingsFragment::class, { DevOtherSettingsRoute.devNotificationSettings.getLabel(activity) })
            fragmentDestination(DevOtherSettingsRoute.devVersionsSettings.routeDefinition.value, DevVersionsSettingsFragment::class, { DevOtherSettingsRoute.devVersionsSettings.getLabel(activity) })
            fragmentDestination(DevOtherSettingsRoute.devUnitProgramSettings.routeDefinition.value, DevUnitProgramSettingsFragment::class, { DevOtherSettingsRoute.devUnitProgramSettings.getLabel(activity) })
            fragmentDestination(DevOtherSettingsRoute.devImagesSettings.routeDefinition.value, DevImagesSettingsFragment::class, { DevOtherSettingsRoute.devImagesSettings.getLabel(activity) })
            fragmentDestination(DevOtherSettingsRoute.devBannerSettings.routeDefinition.value, DevBannerSettingsFragment::class, { DevOtherSettingsRoute.devBannerSettings.getLabel(activity) })
            fragmentDestination(DevOtherSettingsRoute.devComeFollowMeSettings.routeDefinition.value, DevComeFollowMeSettingsFragment::class, { DevOtherSettingsRoute.devComeFollowMeSettings.getLabel(activity) })
            fragmentDestination(DevOtherSettingsRoute.devImageOfTheWeekSettings.routeDefinition.value, DevImageOfTheWeekSettingsFragment::class, { DevOtherSettingsRoute.devImageOfTheWeekSettings.getLabel(activity) })
            // Sign-in is the only activity destination. Navigating to it starts SignInActivity
            // through ActivityNavigator instead of placing a fragment in the nav host.
            destination(
                ActivityNavigatorDestinationBuilder(provider.getNavigator(ActivityNavigator::class.java), "signin").apply {
                    label = null
                    // activityClass names the Activity that ActivityNavigator launches when this
                    // destination is reached.
                    activityClass = SignInActivity::class
                }
            )
            // Added after sign-in, but position in the builder block does not matter because
            // destinations are found by route.
            fragmentDestination(SendFeedbackRoute.routeDefinition.value, SendFeedbackFragment::class, { SendFeedbackRoute.getLabel(activity) }) {
                with(SendFeedbackRoute) { setupNav() }
            }
        }
        // Returned through invoke, whose Any return type means the caller has to cast it back.
        return navController
    }

    /**
     * Builds one fragment destination for routeDefinition the same way for every route that uses
     * it. The steps are: take FragmentNavigator from the graph's provider, clear the label, run
     * the caller's setup block, then register the destination. Because the function is inline, the
     * label and setup lambdas are inlined at each call site above.
     */
    private inline fun NavGraphBuilder.fragmentDestination(
        routeDefinition: String,
        fragmentClass: KClass<out Fragment>,
        resolveLabel: () -> Unit,
        setupNav: FragmentNavigatorDestinationBuilder.() -> Unit = {}
    ) {
        // The graph's navigator provider supplies the FragmentNavigator. Binding the destination
        // to it means navigating there shows fragmentClass inside the nav host.
        val navigator = provider.getNavigator(FragmentNavigator::class.java)
        // Route and fragment class are fixed when the builder is created. setupNav can only add to
        // what the builder holds, such as arguments.
        val destinationBuilder = FragmentNavigatorDestinationBuilder(navigator, routeDefinition, fragmentClass)
        // The route's label is still resolved, but destinations are registered without one
        resolveLabel()
        // Set before setupNav runs, so a setup block that assigns its own label would override
        // this null.
        destinationBuilder.label = null
        // The builder is the receiver, so each route object's setup adds its arguments directly to
        // this destination. The default empty block adds nothing.
        destinationBuilder.setupNav()
        // Builds the destination and adds it to the graph under an id derived from its route. Two
        // calls with the same route string therefore cannot both remain in the graph.
        destination(destinationBuilder)
    }
}
