/*
 * Draws parts of the app's Compose UI from one two-argument function object, whose behaviour is
 * picked by the integer classId fixed at construction. In most cases p0 is the ComposerImpl and p1
 * is the changed-flags word. Some of those cases call a fragment's or screen's composable again
 * with the two captured values, and others draw small items inline, such as search suggestion
 * rows, an avatar image, filter dialogs and remove buttons. Case 0 builds the main activity's
 * media player area and bottom sheet, while case 4 is a plain callback that fills an input dialog
 * state. The captured values are typed Any? and cast per case, so each classId must be paired with
 * matching types.
 */
package org.valnoria.ldssa.ux.main

import android.content.Context
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.Dp
import androidx.glance.ImageKt
import androidx.navigation.NavController
import androidx.room.Room

import coil3.compose.AsyncImageKt
import coil3.request.ImageRequest

import com.google.firebase.auth.internal.zzbx

import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

import org.valnoria.ldssa.shared.model.db.userdata.searchhistory.SearchHistory
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogCallbackLambda
import org.valnoria.ldssa.ux.NavTrailTitleBarKt
import org.valnoria.ldssa.ux.content.item.ContentViewModelTextLambda
import org.valnoria.ldssa.ux.home.GetHomeUiStateUseCaseCallbackLambda
import org.valnoria.ldssa.ux.home.HomeScreenCallbackLambda
import org.valnoria.ldssa.ux.home.cards.EQandRSLessonTopicCardCallbackLambda
import org.valnoria.ldssa.ux.home.homeedit.HomeEditScreenLambda
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksFragment
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksScreenKt
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksViewModel
import org.valnoria.ldssa.ux.locations.history.HistoryFragment
import org.valnoria.ldssa.ux.locations.screens.ScreensFragment
import org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist.PatriarchalBlessingListFragment
import org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist.PatriarchalBlessingListScreenKt
import org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist.PatriarchalBlessingListViewModel
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.PatriarchalBlessingPdfViewerFragment
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.PatriarchalBlessingPdfViewerScreenKt
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.PatriarchalBlessingPdfViewerUiState
import org.valnoria.ldssa.ux.patriarchalblessing.textviewer.PatriarchalBlessingTextViewerFragment
import org.valnoria.ldssa.ux.playlist.editplaylist.EditPlaylistFragment
import org.valnoria.ldssa.ux.playlist.editplaylist.EditPlaylistScreen
import org.valnoria.ldssa.ux.playlist.editplaylist.EditPlaylistViewModel
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistFragment
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistScreenKt
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistUiState
import org.valnoria.ldssa.ux.playlist.playlistpreview.PlaylistPreviewFragment
import org.valnoria.ldssa.ux.playlist.playlistpreview.PlaylistPreviewScreenKt
import org.valnoria.ldssa.ux.playlist.playlistpreview.PlaylistPreviewUiState
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsFragment
import org.valnoria.ldssa.ux.search.SearchMainFragment
import org.valnoria.ldssa.ux.search.SearchMainScreenKt
import org.valnoria.ldssa.ux.search.SearchViewModel
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel.CommonTerm
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel.FullSearch
import org.valnoria.ldssa.ux.search.advancedsearchfilters.date.DateRangeFilterChipKt
import org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers.SpeakerDialogUiState
import org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers.SpeakerListKt
import org.valnoria.ldssa.ux.search.advancedsearchfilters.topics.TopicDialogUiState
import org.valnoria.ldssa.ux.search.advancedsearchfilters.topics.TopicListKt
import org.valnoria.ldssa.ux.search.suggestions.SearchSuggestionsScreenCallbackLambda
import org.valnoria.ldssa.ux.search.suggestions.SearchSuggestionsScreenKt
import org.valnoria.media.ui.compose.MeasureViewHeightKt
import org.valnoria.media.ui.compose.bottomsheet.AudioVoiceTypeBottomSheetKt
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.media.ux.mediaplayer.PlayerFullKt
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState

/**
 * Holds a case number and two captured values, and acts as a Function2 so it can be passed
 * wherever a two-argument lambda is expected. The same instance type serves composable content and
 * an ordinary callback.
 */
class MainActivityComposeLambda(
    val classId: Int,
    val captured0: Any?,
    val captured1: Any?,
) : Function2<Any?, Any?, Any> {

    /**
     * Reorders its arguments into the primary constructor and drops the third Int. For example,
     * (a, b, 7, 3) builds an instance with classId 3, captured0 a and captured1 b.
     */
    constructor(captured0: Any?, captured1: Any?, ignored: Int, classId: Int) : this(classId, captured0, captured1)

    /**
     * Casts p0, p1 and the captured values to the types its case expects, then draws or updates
     * state. A wrong pairing of classId and argument types fails with ClassCastException at the
     * first cast. The return value is always Unit.
     */
    override fun invoke(p0: Any?, p1: Any?): Any {
        // Composer.Empty is the sentinel that rememberedValue returns when no value is stored yet.
        // Every remember block below compares against it to decide whether to create its value.
        val policy = Composer.Empty
        // Any classId outside 0 to 28 falls through to the else branch, which draws a common-term
        // suggestion row.
        when (classId) {
            0 -> {
                val activity = captured0 as MainActivity
                val state = captured1 as MainUiState
                val composer = p0 as ComposerImpl
                val changed = p1 as Int
                // shouldExecute reads the low bits of changed to decide whether this group runs
                // its body. When it returns false, the group is skipped in the else branch, so
                // nothing below runs and the previous output is kept.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Handle media player
                    val fullScreenModeEnabledState: State<*> =
                        ImageKt.collectAsStateWithLifecycle(activity.viewModel.fullScreenModeEnabledFlow, composer, 0)
                    // The height state is stored in the composition, so it survives recomposition
                    // and is created only once, starting at 0 dp.
                    var heightHolder = composer.rememberedValue()
                    if (heightHolder == policy) {
                        heightHolder = AnchoredGroupPath.`mutableStateOf$default`(Dp(0f))
                        composer.updateRememberedValue(heightHolder)
                    }
                    // The same MutableState is handed to the measuring content and read below for
                    // the player. This is how the measured size flows from MeasureViewHeight to
                    // AnchoredMediaPlayer.
                    val mediaPlayerHeight = heightHolder as MutableState<Any?>
                    // MeasureViewHeight runs only when full-screen mode is off. In full-screen
                    // mode the measurement is skipped.
                    if (!(fullScreenModeEnabledState.value as Boolean)) {
                        // Each branch opens a replace group with its own key and closes it, so
                        // switching full-screen mode swaps whole groups instead of mixing slots
                        // from the two layouts.
                        composer.startReplaceGroup(1236259520)
                        MeasureViewHeightKt.MeasureViewHeight(
                            MainScreenKt.`lambda$1345645804`,
                            Expect_jvmKt.rememberComposableLambda(
                                -1105256969,
                                MainActivityContentLambda(mediaPlayerHeight, 0),
                                composer,
                            ),
                            composer,
                            54,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1236436995)
                        composer.end(false)
                        // In full-screen mode the stored height is forced back to 0 dp, so the
                        // player never receives a stale height from an earlier measurement.
                        mediaPlayerHeight.value = Dp(0f)
                    }

                    val anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState = activity.viewModel.anchoredMediaPlayerUiState
                    // Reading the state here subscribes this composition to it. If the measured
                    // content writes 56 dp, the next recomposition passes 56f to the player.
                    val height = (mediaPlayerHeight.value as Dp).value
                    // Uses a non-short-circuit or so that both changed checks always run. The
                    // composer then records both keys on every pass, and the callback is rebuilt
                    // when the activity or the full-screen state object differs.
                    val invalid = composer.changedInstance(activity) or composer.changed(fullScreenModeEnabledState)
                    var onOpenPlaylist = composer.rememberedValue()
                    // Reuses the stored callback unless a key changed or nothing is stored yet.
                    // This keeps the same lambda instance across recompositions when the keys are
                    // unchanged.
                    if (invalid || onOpenPlaylist == policy) {
                        onOpenPlaylist = MainActivityCallbackLambda(0, activity, fullScreenModeEnabledState)
                        composer.updateRememberedValue(onOpenPlaylist)
                    }
                    // Passes the player state, the measured height and the remembered
                    // open-playlist callback to the anchored media player.
                    PlayerFullKt.AnchoredMediaPlayer_DzVHIIc(
                        anchoredMediaPlayerUiState,
                        height,
                        false,
                        onOpenPlaylist as Function1<*, *>,
                        composer,
                        8,
                    )

                    // The bottom sheet receives this value cast to StateFlow, so state must expose
                    // a StateFlow here or the cast fails.
                    val bottomSheetUiDataFlow: Any? = state.bottomSheetUiDataFlow
                    val stateChanged = composer.changedInstance(state)
                    var onCloseBottomSheet = composer.rememberedValue()
                    // The close callback depends only on state, so it is recreated only when a
                    // different MainUiState instance arrives.
                    if (stateChanged || onCloseBottomSheet == policy) {
                        onCloseBottomSheet = HomeScreenCallbackLambda(state, 26)
                        composer.updateRememberedValue(onCloseBottomSheet)
                    }
                    AudioVoiceTypeBottomSheetKt.HandleMediaPlayerBottomSheet(
                        0,
                        composer,
                        null,
                        onCloseBottomSheet as Function0<*>,
                        bottomSheetUiDataFlow as StateFlow<*>,
                    )
                } else {
                    // When shouldExecute returns false, this moves past the group's stored content
                    // and leaves the earlier output in place.
                    composer.skipToGroupEnd()
                }
            }

            // Calls the fragment's ComposeScreen again with the captured NavController. p1 is
            // ignored and a fixed flags word from updateChangedFlags(1) is passed instead. The
            // same pattern repeats for the other fragment cases below.
            1 -> (captured0 as BookmarksFragment).ComposeScreen(captured1 as NavController, p0 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))

            // Calls BookmarksScreen again with the captured controller and view model, using the
            // same fixed flags word and not the caller's p1.
            2 -> BookmarksScreenKt.BookmarksScreen(
                captured0 as NavController,
                captured1 as BookmarksViewModel,
                p0 as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1),
            )

            3 -> (captured0 as HistoryFragment).ComposeScreen(captured1 as NavController, p0 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))

            // This case is an ordinary callback, not composable content. p0 is the initial text
            // and p1 is the screen id, and no composer is involved.
            4 -> {
                val handler = captured0 as zzbx
                val dialogState = captured1 as MutableStateFlow<*>
                val initialText = p0 as String
                val screenId = p1 as ScreenId
                // Builds a fresh InputDialogUiState and passes it to the captured dialog flow
                // through updateState. Its callbacks capture the handler, the screen id and the
                // same dialog flow, so actions in the dialog can reach that flow again.
                dialogState.updateState(
                    null,
                    InputDialogUiState(
                        HomeEditScreenLambda(29),
                        null,
                        ContentViewModelTextLambda(initialText, 24),
                        null,
                        KeyboardOptions(0, 0, 126),
                        false,
                        0,
                        LinkDialogCallbackLambda(handler, screenId, dialogState, 25),
                        GetHomeUiStateUseCaseCallbackLambda(dialogState, 12),
                        GetHomeUiStateUseCaseCallbackLambda(dialogState, 13),
                        8118,
                    ),
                )
            }

            5 -> (captured0 as ScreensFragment).ComposeScreen(captured1 as NavController, p0 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))

            6 -> (captured0 as PatriarchalBlessingListFragment).ComposeScreen(
                captured1 as NavController,
                p0 as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1),
            )

            // Calls the patriarchal blessing list screen with the captured controller and view
            // model, using the fixed flags word.
            7 -> PatriarchalBlessingListScreenKt.PatriarchalBlessingListScreen(
                captured0 as NavController,
                captured1 as PatriarchalBlessingListViewModel,
                p0 as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1),
            )

            8 -> (captured0 as PatriarchalBlessingPdfViewerFragment).ComposeScreen(
                captured1 as NavController,
                p0 as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1),
            )

            // Calls the PDF viewer content with its UI state and a no-argument callback, both cast
            // from the captured values.
            9 -> PatriarchalBlessingPdfViewerScreenKt.PatriarchalBlessingViewerContent(
                captured0 as PatriarchalBlessingPdfViewerUiState,
                captured1 as Function0<*>,
                p0 as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1),
            )

            10 -> (captured0 as PatriarchalBlessingTextViewerFragment).ComposeScreen(
                captured1 as NavController,
                p0 as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1),
            )

            11 -> (captured0 as EditPlaylistFragment).ComposeScreen(captured1 as NavController, p0 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))

            12 -> {
                // The source-form screen, run through its compiled form (nav controller, view model, composer, flags).
                val editPlaylistScreen: @Composable (NavController, EditPlaylistViewModel) -> Unit = { navController, viewModel -> EditPlaylistScreen(navController, viewModel) }
                (editPlaylistScreen as (NavController, EditPlaylistViewModel, Composer, Int) -> Unit)(
                    captured0 as NavController,
                    captured1 as EditPlaylistViewModel,
                    p0 as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(1),
                )
            }

            13 -> (captured0 as PlaylistFragment).ComposeScreen(captured1 as NavController, p0 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            // Calls the playlist content with its UI state and media player info. The same content
            // name appears in another screen file below, so the two are kept apart by their owning
            // class.
            14 -> PlaylistScreenKt.PlaylistContent(captured0 as PlaylistUiState, captured1 as MediaPlayerInfo, p0 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            15 -> (captured0 as PlaylistPreviewFragment).ComposeScreen(captured1 as NavController, p0 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            // Calls the preview version of PlaylistContent, which takes PlaylistPreviewUiState
            // instead of PlaylistUiState.
            16 -> PlaylistPreviewScreenKt.PlaylistContent(captured0 as PlaylistPreviewUiState, captured1 as MediaPlayerInfo, p0 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            17 -> (captured0 as PlaylistsFragment).ComposeScreen(captured1 as NavController, p0 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            18 -> (captured0 as SearchMainFragment).ComposeScreen(captured1 as NavController, p0 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))

            // Calls the main search screen with the captured controller and SearchViewModel.
            19 -> SearchMainScreenKt.SearchMainScreen(
                captured0 as NavController,
                captured1 as SearchViewModel,
                p0 as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1),
            )

            // captured0 is a composable function that turns an enum value into a String, and it is
            // called with the current composer and a zero flags word.
            20 -> {
                val textFor = captured0 as (Any?, Any?, Any?) -> Any?
                val value = captured1 as Enum<*>
                val composer = p0 as ComposerImpl
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Shows that string with default Text styling. Every other argument is left at
                    // its default through the trailing mask.
                    TextKt.Text_Nvy7gAk(
                        textFor.invoke(value, composer, 0) as String,
                        null, 0L, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Calls the date range bottom sheet content with the captured state flow and its
            // callback.
            21 -> DateRangeFilterChipKt.DateRangeBottomSheetContent(
                captured0 as MutableStateFlow<*>,
                captured1 as Function1<*, *>,
                p0 as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1),
            )

            // Draws the speaker filter dialog. It is a scaffold with a close icon whose dismiss
            // action comes from the dialog's UI state.
            22 -> {
                val uiState = captured0 as SpeakerDialogUiState
                val dialogState = captured1 as State<*>
                val composer = p0 as ComposerImpl
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val close: ImageVector = Room.getClose()
                    val onDismissRequest = uiState.onDismissRequest
                    // The scaffold body is a remembered composable lambda built from the dialog
                    // state and the UI state, so the body is kept across recompositions under its
                    // fixed key.
                    NavTrailTitleBarKt.MainAppScaffoldWithNavBar_DN9VUoc(
                        SpeakerListKt.`lambda$1302981576`, null,
                        false, close, onDismissRequest, false, false, null, null, null, 0,
                        Expect_jvmKt.rememberComposableLambda(
                            -1655405251,
                            SeeScorePageContentLambda(12, dialogState, uiState),
                            composer,
                        ),
                        composer, 6, 48, 2022,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Draws a circular avatar image. captured0 is the image data source and captured1 is
            // its content description.
            23 -> {
                val contentDescription = captured1 as String
                val composer = p0 as ComposerImpl
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                    // Builds an image request from the current Android Context and whatever value
                    // captured0 holds. The loader decides how that value is resolved.
                    val request = ImageRequest.Builder(context).data(captured0).build()
                    val size = 42f
                    // Sizes the image first, then clips it to a circle and then paints the
                    // background. With 42 dp on each side the circle has a 21 dp radius, and the
                    // surfaceVariant color shows only inside it while the image loads or if it
                    // leaves gaps.
                    AsyncImageKt.AsyncImage_10Xjiaw(
                        request,
                        contentDescription,
                        androidx.compose.foundation.ImageKt.background_bw27NRU(
                            ClipKt.clip(SizeKt.size_VpY3zN4(Modifier, size, size), RoundedCornerShapeKt.CircleShape),
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).surfaceVariant,
                            ColorKt.RectangleShape,
                        ),
                        null,
                        ContentScale.Crop,
                        composer,
                        1572864,
                        1976,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Draws the topic filter dialog the same way as the speaker dialog, but with topic
            // title content and its own key for the remembered body.
            24 -> {
                val uiState = captured0 as TopicDialogUiState
                val dialogState = captured1 as State<*>
                val composer = p0 as ComposerImpl
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val close: ImageVector = Room.getClose()
                    val onDismissRequest = uiState.onDismissRequest
                    NavTrailTitleBarKt.MainAppScaffoldWithNavBar_DN9VUoc(
                        TopicListKt.`_lambda$_1176151864`, null,
                        false, close, onDismissRequest, false, false, null, null, null, 0,
                        Expect_jvmKt.rememberComposableLambda(
                            -1626917059,
                            SeeScorePageContentLambda(13, dialogState, uiState),
                            composer,
                        ),
                        composer, 6, 48, 2022,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Draws an optional remove button for a string item. When onRemove is null, no button
            // is drawn.
            25 -> {
                val onRemove = captured0 as Function1<*, *>?
                val item = captured1 as String
                val composer = p0 as ComposerImpl
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The button group is opened only when a remove callback exists. The empty
                    // branch opens a group under a different key, so the slot layout differs
                    // between the two states.
                    if (onRemove != null) {
                        composer.startReplaceGroup(-758505026)
                        // Rebuilds the click lambda when either the callback or the item text
                        // changes, so a click always acts on the current item.
                        val invalid = composer.changed(onRemove) or composer.changed(item)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick == policy) {
                            onClick = EQandRSLessonTopicCardCallbackLambda(6, item, onRemove)
                            composer.updateRememberedValue(onClick)
                        }
                        CardKt.IconButton(
                            onClick as Function0<*>,
                            SizeKt.requiredSize_3ABfNKs(Modifier, 24f),
                            false, null, null,
                            SearchSuggestionsScreenKt.`_lambda$_1142471914`,
                            composer, 1572912, 60,
                        )
                    } else {
                        composer.startReplaceGroup(-774068173)
                    }
                    // A single end call closes whichever replace group was opened above, so both
                    // branches must open exactly one group.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Draws the text of a history entry, styled against the current search text by
            // StyledSearchText.
            26 -> {
                val searchText = captured0 as String
                val history = captured1 as SearchHistory
                val composer = p0 as ComposerImpl
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    SearchSuggestionsScreenKt.StyledSearchText(searchText, history.searchText, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Draws a 24 dp remove button for a search history entry. The click lambda captures
            // both the callback and the entry.
            27 -> {
                val onRemove = captured0 as Function1<*, *>
                val history = captured1 as SearchHistory
                val composer = p0 as ComposerImpl
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The history entry is compared by instance, so a new SearchHistory object
                    // rebuilds the click lambda even if its fields are equal.
                    val invalid = composer.changed(onRemove) or composer.changedInstance(history)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == policy) {
                        onClick = SearchSuggestionsScreenCallbackLambda(onRemove, history, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(
                        onClick as Function0<*>,
                        SizeKt.requiredSize_3ABfNKs(Modifier, 24f),
                        false, null, null,
                        SearchSuggestionsScreenKt.`lambda$1679491083`,
                        composer, 1572912, 60,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Draws a full-search suggestion row with its click callback.
            28 -> SearchSuggestionsScreenKt.FullSearchSuggestionItem(
                captured0 as FullSearch,
                captured1 as Function1<*, *>,
                p0 as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1),
            )

            else -> {
                // Draws a common-term suggestion styled against the search text. Every classId not
                // matched above, including negative values, lands in this branch.
                val searchText = captured0 as String
                val commonTermSuggestion = captured1 as CommonTerm
                val composer = p0 as ComposerImpl
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    SearchSuggestionsScreenKt.StyledSearchText(
                        searchText,
                        commonTermSuggestion.commonTermSearchSuggestion,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Returns Unit for every case, including the callback case. The Any return type of
        // Function2 is satisfied without any result.
        return Unit
    }
}
