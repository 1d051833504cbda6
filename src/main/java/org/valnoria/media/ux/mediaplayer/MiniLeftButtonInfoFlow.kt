/*
 * Chooses the left button model for the mini media player from the media item's player style type
 * and the constructor's classId. With classId 0, podcasts get the replay10 icon, text-to-speech
 * gets the previous-paragraph button, video gets no button, and any other style gets previous
 * track. With any other classId, text-to-speech gets no button and every other style gets previous
 * track.
 */
package org.valnoria.media.ux.mediaplayer

import android.content.Context

import androidx.glance.ImageKt
import androidx.media3.common.MediaItem

import coil.decode.DecodeUtils

import org.valnoria.ldssa.R
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.tukaani.xz.common.MediaItemExtras

import unnamed.StudyPlanCalloutKt

class MiniLeftButtonInfoFlow(
    private val useCase: GetAnchoredMediaPlayerUiStateUseCase,
    private val mediaPlayerState: MediaPlayerState,
    private val classId: Int
) : suspend (MediaItem) -> MediaButtonUiModel.MediaIconButtonInfo? {

    override suspend fun invoke(mediaItem: MediaItem): MediaButtonUiModel.MediaIconButtonInfo? {
        val state = mediaPlayerState
        val uiStateUseCase = useCase
        when (classId) {
            0 -> {
                val application: Context = uiStateUseCase.application
                val playerStyleType: MediaLibraryPlayerStyleType? = MediaItemExtras.getPlayerStyleType(mediaItem)
                when (playerStyleType) {
                    // Passes classId 0, so a click runs MiniLeftButtonClickLambda's
                    // onReplayTenClick branch with this state.
                    MediaLibraryPlayerStyleType.PODCAST -> return MediaButtonUiModel.MediaIconButtonInfo(
                        ImageKt.getReplay10(),
                        MiniLeftButtonClickLambda(uiStateUseCase, state, 0), application.getString(R.string.skip_back_10)
                    )
                    MediaLibraryPlayerStyleType.TEXT_TO_SPEECH -> {
                        val replay = StudyPlanCalloutKt.getReplay()
                        val onClick = PlayerClickLambda(uiStateUseCase, state, 6)
                        val description = application.getString(R.string.previous_paragraph)
                        // Read once while the model is built, so the enabled flag reflects
                        // paragraph availability at that moment.
                        val enabled = state.isPreviousParagraphAvailable.invoke()
                        return MediaButtonUiModel.MediaIconButtonInfo(
                            replay,
                            onClick,
                            description,
                            enabled
                        )
                    }
                    MediaLibraryPlayerStyleType.VIDEO -> {
                        // Returns null, meaning video items get no button model in this slot.
                        return null
                    }
                    else -> {}
                }
                return MediaButtonUiModel.MediaIconButtonInfo(
                    DecodeUtils.getSkipPrevious(),
                    PlayerClickLambda(uiStateUseCase, state, 7),
                    application.getString(R.string.previous_track)
                )
            }
            else -> {
                val mediaLibraryPlayerStyleType =
                    MediaItemExtras.getPlayerStyleType(mediaItem)
                // Here a null style does not equal TEXT_TO_SPEECH, so it still gets the
                // previous-track button; only text-to-speech yields null.
                val vectorApp = when (mediaLibraryPlayerStyleType) {
                    MediaLibraryPlayerStyleType.TEXT_TO_SPEECH -> null
                    else -> MediaButtonUiModel.MediaIconButtonInfo(
                        DecodeUtils.getSkipPrevious(),
                        PlayerClickLambda(uiStateUseCase, state, 3),
                        uiStateUseCase.application.getString(R.string.previous_track)
                    )
                }
                return vectorApp
            }
        }
    }
}
