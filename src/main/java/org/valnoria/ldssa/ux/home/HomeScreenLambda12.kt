/*
 * HomeScreenLambda12 is a single callable type that stands in for many one-argument callbacks, and
 * classId picks which one it is. Each branch casts captured to the receiver that branch expects
 * and o to its argument type, then passes the call on. Most branches forward a NavAction to a view
 * model's navigate, pass a click to a UI-state handler, or launch a coroutine on a repository or
 * view model appScope. Only classId 20 returns a real value; every other branch returns Unit.
 * Because nothing checks that captured matches classId, a mismatched pair fails at the first cast.
 */
package org.valnoria.ldssa.ux.home

import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.firestore.core.SQLiteComponentProvider
import com.okta.authfoundation.`SdkDefaults$getCacheFactory$1$1`
import io.grpc.okhttp.OkHttpFrameLogger
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.ux.okta.contract.SignInActivityResult
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkViewItem
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.StudyPlanItemId
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipSearchResult
import org.valnoria.ldssa.shared.model.repository.ServerTypeUpdateAction
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.SetFontsVersionAction
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.ux.catalog.CatalogUiState
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.search.BrowserDataItem
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchUiState
import org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusicChildViewModel
import org.valnoria.ldssa.ux.content.directory.topiccategory.ContentDirectoryTopicCategoryViewModel
import org.valnoria.ldssa.ux.content.directory.topiccategory.categorysubdirectory.ContentCategorySubdirectoryViewModel
import org.valnoria.ldssa.ux.content.item.ContentViewModelLambda75
import org.valnoria.ldssa.ux.content.item.musicxml.ContentItemMusicXmlViewModel
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionViewModel
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaViewModel
import org.valnoria.ldssa.ux.helptips.HelpTipsScreenLambda20
import org.valnoria.ldssa.ux.helptips.HelpViewModelLambda0
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerViewModel
import org.valnoria.ldssa.ux.helptips.helptipssearch.HelpSearchUiState
import org.valnoria.ldssa.ux.helptips.helptipssearch.HelpSearchViewModel
import org.valnoria.ldssa.ux.home.cards.playlists.GetPlaylistsCardUiStateUseCase
import org.valnoria.ldssa.ux.home.homeedit.HomeEditUiState
import org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails.ImageOfTheWeekDetailsViewModel
import org.valnoria.ldssa.ux.imageoftheweek.recentimages.RecentImagesViewModel
import org.valnoria.ldssa.ux.language.LanguageSelectionViewModel
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksUiState
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksViewModel
import org.valnoria.ldssa.ux.locations.history.HistoryViewModel
import org.valnoria.ldssa.ux.locations.screens.ScreensViewModel
import org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist.PatriarchalBlessingListUiState
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistRoute
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

// Shared callback whose behaviour is selected by classId; captured holds the object it acts on.
class HomeScreenLambda12(
    @JvmField val captured: Any?,
    @JvmField val classId: Int
) : (Any?) -> Any? {

    /**
     * The use case argument is dropped. Only the lambda is kept, as captured with classId 19, so
     * this instance turns a PlaylistId into a playlist navigation.
     */
    constructor(useCase: GetPlaylistsCardUiStateUseCase, lambda: HomeScreenLambda15) : this(lambda, 19)

    /**
     * A wrong type for captured or o throws ClassCastException at the cast. A null o fails every
     * non-nullable cast. The side effects below run only after both casts succeed.
     */
    override fun invoke(o: Any?): Any? {
        when (classId) {
            0 -> {
                val state = captured as HomeUiState
                val signInActivityResult = o as SignInActivityResult
                // Only a successful sign-in result reaches the UI state. Unsuccessful results are
                // dropped, and Unit is still returned.
                if (signInActivityResult.successful) {
                    state.onSignInSuccessful()
                }
                return Unit
            }
            1 -> {
                val state = captured as CatalogUiState
                val tabIndex = o as Int
                state.setLastConferenceTabIndex(tabIndex)
                return Unit
            }
            2 -> {
                val action = o as NavAction
                (captured as CatalogBrowserComposeContentViewModel).navigate(action)
                return Unit
            }
            3 -> {
                val state = captured as CatalogBrowserComposeSearchUiState
                val item = o as BrowserDataItem
                state.onBrowseClick(item)
                return Unit
            }
            4 -> {
                val builder = captured as ShapeAppearanceModel.Builder
                val studyPlanId = o as StudyPlanItemId
                // The repository is read from the builder's topRightCornerSize property. The
                // builder must therefore carry a StudyPlanRepository there, or this cast throws.
                val studyPlanRepository = builder.topRightCornerSize as StudyPlanRepository
                // launch does not suspend, so invoke returns before the update runs on
                // ioDispatcher. Because the job is started in appScope, it does not depend on the
                // calling screen's scope.
                studyPlanRepository.appScope.launch(
                    studyPlanRepository.ioDispatcher,
                    block = ServerTypeUpdateAction(23, studyPlanRepository, studyPlanId)
                )
                return Unit
            }
            5 -> {
                val logger = captured as OkHttpFrameLogger
                val intValue = o as Int
                // Like case 4, the SettingsRepository is pulled out of a field on the captured
                // object, here the logger's level.
                val settingsRepository = logger.level as SettingsRepository
                // No dispatcher is given here, so the action runs in appScope's own context. The
                // literal 5 is passed as the action's third argument; case 6 builds the same
                // action type with 6.
                settingsRepository.appScope.launch(block = SetFontsVersionAction(settingsRepository, intValue, 5))
                return Unit
            }
            6 -> {
                val contentDirectoryMusicChildViewModel = captured as ContentDirectoryMusicChildViewModel
                val intValue = o as Int
                // Case 6 reaches the same kind of settings update through the view model's
                // settingsRepository property instead of a carrier object.
                val settingsRepository = contentDirectoryMusicChildViewModel.settingsRepository
                settingsRepository.appScope.launch(block = SetFontsVersionAction(settingsRepository, intValue, 6))
                return Unit
            }
            7 -> {
                val action = o as NavAction
                (captured as ContentDirectoryTopicCategoryViewModel).navigate(action)
                return Unit
            }
            8 -> {
                val action = o as NavAction
                (captured as ContentCategorySubdirectoryViewModel).navigate(action)
                return Unit
            }
            9 -> {
                captured as ContentItemMusicXmlViewModel
                o as Int
                return Unit
            }
            // Cases 10 and 11 are identical, and both forward the AnnotationId to the captured
            // ContentViewModelLambda75.
            10 -> {
                (captured as ContentViewModelLambda75).invoke(o as AnnotationId)
                return Unit
            }
            11 -> {
                (captured as ContentViewModelLambda75).invoke(o as AnnotationId)
                return Unit
            }
            12 -> {
                (captured as HelpTipsScreenLambda20).invoke(o as RelatedContent.AssociatedVideo)
                return Unit
            }
            13 -> {
                val selectCustomCollectionViewModel = captured as SelectCustomCollectionViewModel
                val collectionName = o as String
                // The collection name is saved by SaveScreenStateAction, tagged 2, on appScope
                // with the IO dispatcher. HomeScreenLambda15 uses the same action type with tag 0.
                selectCustomCollectionViewModel.appScope.launch(
                    selectCustomCollectionViewModel.ioDispatcher,
                    block = SaveScreenStateAction(2, selectCustomCollectionViewModel, collectionName)
                )
                // The dialog is dismissed right after the save is launched, not after it
                // completes. The dialog therefore closes even if the save later fails.
                dismissDialog(selectCustomCollectionViewModel.dialogUiStateFlow)
                return Unit
            }
            14 -> {
                val action = o as NavAction
                (captured as DownloadedMediaViewModel).navigate(action)
                return Unit
            }
            15 -> {
                (captured as HelpViewModelLambda0).invoke(o as HelpTip)
                return Unit
            }
            16 -> {
                val action = o as NavAction
                (captured as HelpTipPagerViewModel).navigate(action)
                return Unit
            }
            17 -> {
                val state = captured as HelpSearchUiState
                val helpTip = o as HelpTipSearchResult
                state.onHelpTipClick(helpTip)
                return Unit
            }
            18 -> {
                val action = o as NavAction
                (captured as HelpSearchViewModel).navigate(action)
                return Unit
            }
            19 -> {
                // The id becomes a route string through PlaylistRoute.createRoute and is wrapped
                // in NavAction.Navigate. The captured HomeScreenLambda15 must have a non-zero
                // classId, because its classId 0 branch would cast this NavAction to ScreenId and
                // throw.
                val playlistId = o as PlaylistId
                (captured as HomeScreenLambda15).invoke(NavAction.Navigate(PlaylistRoute.createRoute(playlistId)))
                return Unit
            }
            20 -> {
                val state = captured as HomeEditUiState
                val index = o as Int
                // This is the only branch whose result is not Unit. Whatever isItemDraggable
                // returns for the index goes straight back to the caller, for example the drag
                // handling asking whether row 3 may move.
                return state.isItemDraggable(index)
            }
            21 -> {
                val action = o as NavAction
                (captured as ImageOfTheWeekDetailsViewModel).navigate(action)
                return Unit
            }
            22 -> {
                val action = o as NavAction
                (captured as RecentImagesViewModel).navigate(action)
                return Unit
            }
            23 -> {
                val languageSelectionViewModel = captured as LanguageSelectionViewModel
                val text = o as String
                // Writing to the flow's value is the whole effect. Anything collecting
                // filterTextFlow sees each typed string, and no coroutine is launched.
                languageSelectionViewModel.filterTextFlow.value = text
                return Unit
            }
            24 -> {
                val state = captured as BookmarksUiState
                val bookmarkViewItem = o as BookmarkViewItem
                state.onBookmarkClick(bookmarkViewItem)
                return Unit
            }
            25 -> {
                val action = o as NavAction
                (captured as BookmarksViewModel).navigate(action)
                return Unit
            }
            26 -> {
                val provider = captured as SQLiteComponentProvider
                @Suppress("UNCHECKED_CAST")
                val list = o as List<Nothing>
                // Two separate callback objects are built on every call. They differ only in their
                // second constructor argument, 1 versus 2.
                provider.updateBookmarks(
                    list,
                    `SdkDefaults$getCacheFactory$1$1`(1, 1, null),
                    `SdkDefaults$getCacheFactory$1$1`(1, 2, null)
                )
                return Unit
            }
            27 -> {
                val action = o as NavAction
                (captured as HistoryViewModel).navigate(action)
                return Unit
            }
            28 -> {
                val screensViewModel = captured as ScreensViewModel
                val screenId = o as ScreenId
                // The intent for the chosen screen is built from the view model's application and
                // internalIntents, passing null as the second argument. It is then handed to
                // navigate with null and false.
                screensViewModel.navigate(
                    screensViewModel.internalIntents.startInitialActivityIntent(screensViewModel.application, null, screenId),
                    null,
                    false
                )
                return Unit
            }
            else -> {
                // The else branch catches every classId outside 0 to 28, including negative ones.
                // Any unexpected id is therefore treated as a PatriarchalBlessingListUiState
                // request and throws here unless captured really is one.
                val state = captured as PatriarchalBlessingListUiState
                val screenId = o as ScreenId
                state.saveScreenState(screenId)
                return Unit
            }
        }
    }
}
