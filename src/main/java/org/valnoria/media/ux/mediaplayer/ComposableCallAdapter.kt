/*
 * Adapts a stored composable call to a two-argument function: the constructor captures up to two
 * arguments, a flags value and a variant, and invoke later receives the composer in p1 and
 * dispatches on variant to one of ten branches. Most branches cast the captured arguments back to
 * the types their composable expects, pass the composer, and forward the captured flags with the
 * low bit set. Variant 8 instead acts as a content lambda that reads its own changed flags from p2
 * and may skip. Each constructor must store its arguments in the slots that the matching branch
 * reads.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import io.ktor.websocket.FrameStatics
import kotlin.UnsignedKt
import org.valnoria.ldssa.shared.model.domain.search.OnlineSpellCheckResult
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMusicTopicListItem
import org.valnoria.ldssa.ux.home.cards.studyplans.CustomStudyPlanItemData
import org.valnoria.ldssa.ux.home.cards.studyplans.StudyPlansCardKt
import org.valnoria.ldssa.ux.home.cards.studytools.IconButtonWithTextInfo
import org.valnoria.ldssa.ux.search.SearchMainScreenKt
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsViewModel
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.MusicUnitProgramItem
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingHymnsViewAllScreenKt
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicTopicsScreenKt
import org.valnoria.mobile.ui.compose.material3.setting.Setting

class ComposableCallAdapter : Function2<Any?, Any?, Any?> {
    // Selects which composable is called with the captured arguments
    val variant: Int
    /**
     * These are the captured arguments. The type each one holds is fixed by variant, and a
     * mismatch makes the cast in invoke throw ClassCastException.
     */
    val primary: Any?
    val secondary: Any?
    val changedFlags: Int

    /**
     * In this general constructor the caller picks the variant and must supply primary and
     * secondary in the order that branch casts them.
     */
    constructor(primary: Any?, secondary: Any?, changedFlags: Int, variant: Int) {
        this.variant = variant
        this.primary = primary
        this.secondary = secondary
        this.changedFlags = changedFlags
    }

    /**
     * Fixes variant 2 and stores defaults in changedFlags.
     */
    constructor(info: IconButtonWithTextInfo, modifier: Modifier, changed: Int, defaults: Int) {
        variant = 2
        primary = info
        secondary = modifier
        changedFlags = defaults
    }

    /**
     * Fixes variant 7 with the slots swapped relative to the parameters: onDismiss goes in primary
     * and state in secondary, matching the casts in branch 7.
     */
    constructor(state: AnchoredMediaPlayerUiState, onDismiss: () -> Unit, changed: Int) {
        variant = 7
        secondary = state
        primary = onDismiss
        changedFlags = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val onDismiss = primary as () -> Unit
                val list = secondary as List<*>
                val composer = p1 as ComposerImpl
                // OR-ing 1 sets the lowest bit of the captured flags before updateChangedFlags, so
                // 6 becomes 7 while 7 stays 7. Branches 1 and 3 to 7 and the else branch do the
                // same.
                TopBar(onDismiss, list, composer, AnchoredGroupPath.updateChangedFlags(changedFlags or 1))
            }
            1 -> {
                val data = primary as CustomStudyPlanItemData
                val list = secondary as List<*>
                val composer = p1 as ComposerImpl
                StudyPlansCardKt.MediumFlatCustomStudyPlanItem(
                    data, list, composer,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
                )
            }
            2 -> {
                val info = primary as IconButtonWithTextInfo
                val modifier = secondary as Modifier
                val composer = p1 as ComposerImpl
                // Unlike the other branches, the flags argument here is built from a fixed 1, and
                // the captured defaults follow as a separate argument.
                UnsignedKt.VerticalIconButtonWithText(
                    info, modifier, composer, AnchoredGroupPath.updateChangedFlags(1),
                    changedFlags
                )
            }
            3 -> {
                val result = primary as OnlineSpellCheckResult
                val onClick = secondary as (Any?) -> Unit
                val composer = p1 as ComposerImpl
                SearchMainScreenKt.SpellCheckListItem(
                    result, onClick, composer,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
                )
            }
            4 -> {
                val viewModel = primary as AudioSettingsViewModel
                val modifier = secondary as Modifier
                val composer = p1 as ComposerImpl
                FrameStatics.HandleAudioSettingsBottomSheet(
                    viewModel, modifier, composer,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
                )
            }
            5 -> {
                val item = primary as MusicUnitProgramItem
                val onClick = secondary as (Any?) -> Unit
                val composer = p1 as ComposerImpl
                SacramentMeetingHymnsViewAllScreenKt.SacramentMeetingSelectionWeekRow(
                    item, onClick, composer,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
                )
            }
            6 -> {
                val item = primary as SacramentMusicTopicListItem
                val onClick = secondary as (Any?) -> Unit
                val composer = p1 as ComposerImpl
                SacramentMeetingMusicTopicsScreenKt.SacramentMeetingMusicTopicListItem(
                    item, onClick, composer,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
                )
            }
            7 -> {
                val state = secondary as AnchoredMediaPlayerUiState
                val onDismiss = primary as () -> Unit
                val composer = p1 as ComposerImpl
                PlayerFullContent(state, onDismiss, composer, AnchoredGroupPath.updateChangedFlags(changedFlags or 1))
            }
            8 -> {
                val textProvider = primary as Function3<Any?, Any?, Any?, Any?>
                val composer = p1 as ComposerImpl
                // Only this branch reads p2, using it as the changed flags of the content call.
                val changed = p2 as Int
                // The body runs only when shouldExecute returns true. For changed 2, (2 and 3) is
                // 2, so the first argument is false and the composer may skip to the group end
                // instead.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Moves bit 12 of the captured flags down to bit 3 and keeps only that bit, so
                    // 4096 gives 8 and 512 gives 0.
                    val textChanged = (changedFlags shr 9) and 8
                    // The text comes from invoking the captured three-argument provider with
                    // secondary, the composer and those flags. Its result must be a String or the
                    // cast throws.
                    TextKt.Text_Nvy7gAk(
                        textProvider.invoke(secondary, composer, textChanged) as String, null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any variant outside 0 to 8 lands here and renders the Setting header with
                // secondary as the title.
                val setting = primary as Setting
                val title = secondary as String
                val composer = p1 as ComposerImpl
                setting.Header(title, composer, AnchoredGroupPath.updateChangedFlags(changedFlags or 1))
            }
        }
        return Unit
    }
}
