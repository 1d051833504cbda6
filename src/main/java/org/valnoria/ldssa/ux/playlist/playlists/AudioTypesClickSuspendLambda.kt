/*
 * Packs two unrelated suspend actions into one class, chosen by a private integer tag that the
 * secondary constructor sets. The first constructor stores playlist data, and invoking it
 * publishes a new bottom sheet state into the use case's flow. The second reuses the same untyped
 * fields for a shape builder, two flows and two view model callbacks, and invoking it returns a
 * popup button built from the annotation passed as the argument. What each field holds depends on
 * the tag, and every read casts it back to the type that constructor stored.
 */
package org.valnoria.ldssa.ux.playlist.playlists

import android.app.Application
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material3.DatePickerLambda45
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.ui.compose.dialog.UnitSelectDialogUtilLambda0
import org.valnoria.ldssa.ui.compose.popup.AnnotationButtonInfo
import org.valnoria.ldssa.ui.compose.popup.GetAnnotationPopupUiStateUseCaseLambda8
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModelLambda0
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModelLambda2
import org.valnoria.ldssa.ux.content.item.web.SelectedAnnotationData
import org.valnoria.ldssa.ux.playlist.PlaylistAudioTypesBottomSheetUiState

/**
 * Holds two suspend blocks: variant 0 shows the playlist audio types bottom sheet,
 * variant 1 builds the "remove" button of the annotation popup.
 */
class AudioTypesClickSuspendLambda private constructor(
    private val classId: Int,
    private val useCase: GetPlaylistsUiStateUseCase?,
    private val audioItems: Any?,
    private val coroutineScope: CloseableCoroutineScope,
    private val subitemId: Any?,
    private val itemTitle: Any?,
    private val locale: Any?,
    private val itemId: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Tag 0, the playlist variant: useCase is non-null, and the argument given to invoke is
     * ignored.
     */
    constructor(
        useCase: GetPlaylistsUiStateUseCase,
        audioItems: List<AudioPlaybackVoiceType>,
        subitemId: SubitemId?,
        itemTitle: String?,
        coroutineScope: CloseableCoroutineScope,
        locale: LocaleIso3,
        itemId: ItemId,
    ) : this(0, useCase, audioItems, coroutineScope, subitemId, itemTitle, locale, itemId)

    /**
     * Tag 1, the annotation variant: useCase is null, and the builder, flows and callbacks go into
     * the fields named audioItems, subitemId, itemTitle, locale and itemId, in that order.
     */
    constructor(
        builder: ShapeAppearanceModel.Builder,
        coroutineScope: CloseableCoroutineScope,
        stateFlow: MutableStateFlow<*>,
        readonlyFlow: StateFlow<*>,
        firstAction: ContentViewerViewModelLambda0,
        secondAction: ContentViewerViewModelLambda2,
    ) : this(1, null, builder, coroutineScope, stateFlow, readonlyFlow, firstAction, secondAction)

    /**
     * Any tag other than 0 takes the annotation branch, but the public constructors can only set 0
     * or 1.
     */
    override suspend fun invoke(p1: Any?): Any? =
        when (this.classId) {
            0 -> {
                val useCase = this.useCase as GetPlaylistsUiStateUseCase
                val bottomSheetFlow = useCase.audioTypesBottomSheetFlow
                val selectedAudioTypesFlow = useCase.selectedAudioTypesFlow
                // This cast is unchecked, so a list of the wrong element type is not caught here.
                @Suppress("UNCHECKED_CAST")
                val list = audioItems as List<AudioPlaybackVoiceType>
                val subitemId = this.subitemId as SubitemId?
                val itemTitle = this.itemTitle as String?
                val locale = this.locale as LocaleIso3
                val itemId = this.itemId as ItemId
                // Assigning a new value replaces the whole bottom sheet state. The state holds the
                // live selected-types flow, not a copy of its value. Each of the five handlers
                // captures the use case, and one also captures the scope, locale, item and
                // subitem.
                bottomSheetFlow.value =
                    PlaylistAudioTypesBottomSheetUiState(
                        list,
                        selectedAudioTypesFlow,
                        subitemId,
                        itemTitle,
                        GetPlaylistsUiStateUseCaseLambda14(
                            useCase,
                            1
                        ),
                        GetPlaylistsUiStateUseCaseLambda15(
                            useCase,
                            1
                        ),
                        GetPlaylistsUiStateUseCaseLambda15(
                            useCase,
                            2
                        ),
                        DatePickerLambda45(
                            useCase,
                            coroutineScope,
                            locale,
                            itemId,
                            subitemId,
                            19
                        ),
                        GetPlaylistsUiStateUseCaseLambda15(
                            useCase,
                            3
                        ),
                    )
                // The playlist variant only causes an effect and returns no data.
                Unit
            }

            else -> {
                val builder = audioItems as ShapeAppearanceModel.Builder
                // When the argument is null, the color is null too, and the check below then
                // depends on what HighlightColorType.get returns for null.
                val data = p1 as SelectedAnnotationData?
                val color = data?.annotation?.highlights?.firstOrNull()?.color
                // a plain selection has nothing to remove
                val enabled = HighlightColorType.get(color) != HighlightColorType.SELECTION
                // The label is loaded through the builder's topLeftCorner, which must be an
                // Application at run time or the cast throws. The click handler receives the same
                // builder, scope, flows and callbacks, cast back to the types the second
                // constructor stored.
                AnnotationButtonInfo(
                    Icons.Outlined.DeleteOutline,
                    UnitSelectDialogUtilLambda0(28),
                    (builder.topLeftCorner as Application).getString(R.string.remove),
                    enabled,
                    GetAnnotationPopupUiStateUseCaseLambda8(
                        builder,
                        coroutineScope,
                        subitemId as MutableStateFlow<*>,
                        itemTitle as StateFlow<*>,
                        locale as ContentViewerViewModelLambda0,
                        itemId as ContentViewerViewModelLambda2,
                        1,
                    ),
                )
            }
        }
}
