/*
 * Supplies composable bodies for the audio settings screen and its playback speed sheets, with
 * classId choosing which. Id 0 renders AudioSettingsContent; id 1 and every other id render
 * PlaybackSpeedBottomSheetContent over the music or the standard speed flows of one view model.
 * The speed callbacks are AudioSettingsValueLambda instances stored in composition slots, so
 * recompositions reuse them until the model instance changes.
 */
package org.valnoria.ldssa.ux.settings.audio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType
import org.valnoria.media.ux.mediaplayer.PlaybackSpeedBottomSheetContent

@Suppress("LambdaClass")
internal class AudioSettingsPlaybackSpeedLambda(
    private val model: AudioSettingsViewModel,
    private val classId: Int,
) : (ComposerImpl, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: ComposerImpl,
        p2: Int,
    ) {
        when (classId) {
            0 -> {
                AudioSettingsContent(
                    model,
                    p1,
                    updateChangedFlags(0b1),
                )
            }
            1 -> {
                // With p2 = 2 the low two bits read 0b10, so the first argument is false and
                // shouldExecute may skip; p2 = 0, 1 or 3 count as changed and run the body.
                if (p1.shouldExecute(p2 and 0b11 != 0b10, p2 and 0b1)) {
                    // the model is checked before each remembered value is read
                    val customChanged = p1.changedInstance(model)
                    var onCustomChanged = p1.rememberedValue()
                    // A new callback is built when the model differs from the one last seen or the
                    // slot is still Composer.Empty on first composition, then stored for later
                    // passes.
                    if (customChanged || onCustomChanged === Composer.Empty) {
                        onCustomChanged = AudioSettingsValueLambda(model, 2)
                        p1.updateRememberedValue(onCustomChanged)
                    }
                    // Each changedInstance call compares against its own slot, so this second
                    // check tracks the model separately for the type callback.
                    val typeChanged = p1.changedInstance(model)
                    var onTypeSelected = p1.rememberedValue()
                    if (typeChanged || onTypeSelected === Composer.Empty) {
                        onTypeSelected = AudioSettingsValueLambda(model, 3)
                        p1.updateRememberedValue(onTypeSelected)
                    }
                    // The sheet offers every MediaLibraryAudioPlaybackSpeedType entry as choices;
                    // ids 2 and 3 pass false as the second argument to the view model.
                    PlaybackSpeedBottomSheetContent(
                        model.audioMusicPlaybackSpeedTypeFlow,
                        MediaLibraryAudioPlaybackSpeedType.entries.toList(),
                        model.audioMusicPlaybackSpeedCustomFlow,
                        onCustomChanged as (Float) -> Unit,
                        onTypeSelected as (MediaLibraryAudioPlaybackSpeedType) -> Unit,
                        null,
                        p1,
                        0,
                    )
                } else {
                    // When skipped, the group keeps the output it produced on the last pass.
                    p1.skipToGroupEnd()
                }
            }
            else ->
                if (p1.shouldExecute(p2 and 0b11 != 0b10, p2 and 0b1)) {
                    val customChanged = p1.changedInstance(model)
                    var onCustomChanged = p1.rememberedValue()
                    if (customChanged || onCustomChanged === Composer.Empty) {
                        // Ids 4 and 5 pass true as the second argument, where ids 2 and 3 in the
                        // branch above pass false.
                        onCustomChanged = AudioSettingsValueLambda(model, 4)
                        p1.updateRememberedValue(onCustomChanged)
                    }
                    val typeChanged = p1.changedInstance(model)
                    var onTypeSelected = p1.rememberedValue()
                    if (typeChanged || onTypeSelected === Composer.Empty) {
                        onTypeSelected = AudioSettingsValueLambda(model, 5)
                        p1.updateRememberedValue(onTypeSelected)
                    }
                    // Same layout as the id 1 branch, but bound to audioPlaybackSpeedTypeFlow and
                    // audioPlaybackSpeedCustomFlow.
                    PlaybackSpeedBottomSheetContent(
                        model.audioPlaybackSpeedTypeFlow,
                        MediaLibraryAudioPlaybackSpeedType.entries.toList(),
                        model.audioPlaybackSpeedCustomFlow,
                        onCustomChanged as (Float) -> Unit,
                        onTypeSelected as (MediaLibraryAudioPlaybackSpeedType) -> Unit,
                        null,
                        p1,
                        0,
                    )
                } else {
                    p1.skipToGroupEnd()
                }
        }
    }
}
