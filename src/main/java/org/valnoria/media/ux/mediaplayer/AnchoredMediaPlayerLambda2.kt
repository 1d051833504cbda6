/*
 * Bundles up to four captured values with an id and, when invoked, runs one of five actions chosen
 * by that id. Id 0 builds and returns a configured anchored drag state that starts at the mini
 * anchor. Ids 1 and 3 start a coroutine in the given scope with the captured values, and id 2
 * starts background work, runs a callback, then starts main-dispatcher work. Any other id checks
 * the network before either showing a message dialog or launching a coroutine. The four slots are
 * cast per id, so callers must pass the types each branch expects.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.animation.core.DecayAnimationSpecImpl
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.`LazyListState$$ExternalSyntheticLambda1`
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import io.ktor.util.date.`GMTDate$$ExternalSyntheticLambda0`
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.flow.StateFlowImpl
import org.jsoup.nodes.Printer
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.util.GLNetworkUtil
import org.valnoria.ldssa.util.PdfUtil
import org.valnoria.ldssa.ux.playlist.playlists.GetPlaylistsUiStateUseCase
import org.valnoria.ldssa.ux.playlist.playlists.GetPlaylistsUiStateUseCaseOnAddItemToPlaylist11
import org.valnoria.ldssa.ux.playlist.playlists.GetPlaylistsUiStateUseCaseOnAddItemToPlaylist12
import org.valnoria.ldssa.ux.search.SearchViewModelLambda38
import org.valnoria.ldssa.ux.search.SearchViewModelFindOnPage1
import org.valnoria.ldssa.ux.widget.comefollowme.ComeFollowMeWidgetScreenLambda1
import org.valnoria.media.common.MediaLibraryDragAnchor
import org.valnoria.mobile.about.remoteconfig.legal.LegalRemoteConfigSyncSync2
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogKt

class AnchoredMediaPlayerLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val classId: Int
) : Function0<Any?> {

    /**
     * Each branch casts all its slots before doing anything, so a wrong slot type throws
     * ClassCastException before any side effect.
     */
    override fun invoke(): Any? {
        return when (this.classId) {
            0 -> {
                val function = this.first as Function1<Float, Float>
                val function0 = this.second as Function0<Float>
                val tweenSpec = this.third as TweenSpec<Float>
                val decayAnimationSpecImpl = this.fourth as DecayAnimationSpecImpl<Float>

                // The first slot maps a distance to a positional threshold and the second yields a
                // velocity threshold; together with the two specs they are set on the fresh state
                // before it is returned.
                val anchoredDraggableState =
                    AnchoredDraggableState(MediaLibraryDragAnchor.MINI, `LazyListState$$ExternalSyntheticLambda1`(1))
                anchoredDraggableState.positionalThreshold = function
                anchoredDraggableState.velocityThreshold = function0
                anchoredDraggableState.snapAnimationSpec = tweenSpec
                anchoredDraggableState.decayAnimationSpec = decayAnimationSpecImpl
                anchoredDraggableState
            }

            // Starts one coroutine in the closeable scope with the use case, playlist id and state
            // flow; nothing waits for it, so the call returns Unit at once.
            1 -> {
                val closeableCoroutineScope = this.first as CloseableCoroutineScope
                val playlistUiStateUseCase = this.second as GetPlaylistsUiStateUseCase
                val playlistId = this.third as PlaylistId
                val stateFlowImpl = this.fourth as StateFlowImpl<*>

                JobKt.`launch$default`(
                    closeableCoroutineScope, null, null, SearchViewModelFindOnPage1(
                        playlistUiStateUseCase,
                        playlistId,
                        stateFlowImpl,
                        null,
                        4
                    ), 3
                )
                Unit
            }

            // Order matters: the first job is queued on the IO dispatcher, the callback then runs
            // synchronously, and only after that is the main-dispatcher job queued.
            2 -> {
                val playlistUiStateUseCase = this.first as GetPlaylistsUiStateUseCase
                val function0 = this.second as Function0<Unit>
                val notes = this.third as List<*>
                val playlistId = this.fourth as PlaylistId

                // Both jobs use the use case's own scope rather than a scope passed in by the
                // caller.
                val coroutineScope = playlistUiStateUseCase.appScope
                JobKt.`launch$default`(
                    coroutineScope,
                    playlistUiStateUseCase.ioDispatcher,
                    null,
                    GetPlaylistsUiStateUseCaseOnAddItemToPlaylist11(
                        notes,
                        playlistUiStateUseCase,
                        playlistId,
                        null,
                        1
                    ), 2
                )
                // launch returns immediately, so this callback runs without waiting for the IO job
                // to finish.
                function0.invoke()
                JobKt.`launch$default`(
                    coroutineScope,
                    playlistUiStateUseCase.mainDispatcher,
                    null,
                    GetPlaylistsUiStateUseCaseOnAddItemToPlaylist12(
                        playlistUiStateUseCase,
                        playlistId,
                        null,
                        1
                    ), 2
                )
                Unit
            }

            // Follows the same launch pattern as id 1, handing a printer, a locale and a callback
            // to the coroutine.
            3 -> {
                val closeableCoroutineScope = this.first as CloseableCoroutineScope
                val printer = this.second as Printer
                val localeIso3 = this.third as LocaleIso3
                val searchViewModelLambda38 = this.fourth as SearchViewModelLambda38

                JobKt.`launch$default`(
                    closeableCoroutineScope, null, null, SearchViewModelFindOnPage1(
                        printer,
                        localeIso3,
                        searchViewModelLambda38,
                        null,
                        10
                    ), 3
                )
                Unit
            }

            else -> {
                // The second slot goes to the dialog helper, while the scope and locale serve only
                // the coroutine path.
                val pdfUtil = this.first as PdfUtil
                val loadingState = this.second as StateFlowImpl<*>
                val closeableCoroutineScope = this.third as CloseableCoroutineScope
                val localeIso3 = this.fourth as LocaleIso3

                // Network usability is checked once per invocation; when it reports unusable, only
                // the dialog is shown and no coroutine starts.
                if (!(pdfUtil.networkUtil as GLNetworkUtil).isNetworkUsable(false)) {
                    InputDialogKt.`showMessageDialog$default`(
                        loadingState, null, ComeFollowMeWidgetScreenLambda1(
                            20
                        ), null, null, `GMTDate$$ExternalSyntheticLambda0`(7), null, null, 442
                    )
                } else {
                    // Reached only when the network is usable; the utility and locale are handed
                    // to the launched coroutine.
                    JobKt.`launch$default`(
                        closeableCoroutineScope, null, null, LegalRemoteConfigSyncSync2(
                            7,
                            pdfUtil,
                            localeIso3,
                            null
                        ), 3
                    )
                }
                Unit
            }
        }
    }
}
