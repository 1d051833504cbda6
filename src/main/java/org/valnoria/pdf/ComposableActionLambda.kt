/*
 * Packs the arguments of one of thirteen composable calls into one restartable lambda, so the
 * runtime can repeat that call with the same inputs. A constructor stores up to five values in the
 * untyped slots first through fifth, along with the caller's changed flags and a variant number.
 * invoke switches on the variant, casts each slot back to the type its target expects, and
 * forwards the composer. Constructors and branches must agree on the slot layout, because a
 * mismatch only shows up at invoke time.
 */
package org.valnoria.pdf

import android.net.Uri
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import com.google.android.material.sidesheet.LeftSheetDelegate
import kotlin.SelectedEldersQuorumAndReliefSocietyLessonViewAllListItem_fVmiXz8
import kotlin.TimeClickableTextField
import kotlin.enums.SortEnumExposedDropdownMenuBox
import kotlin.io.FoldersListItem
import kotlin.random.TagsListItem
import kotlin.text.DateClickableTextField
import kotlin.text.SigninMfaOptionsContent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.StateFlowImpl
import okhttp3.logging.StyleButtons
import org.valnoria.ldssa.model.db.userdata.folder.FolderViewItem
import org.valnoria.ldssa.model.db.userdata.tag.TagViewItem
import org.valnoria.ldssa.model.prefs.model.HighlightColorAndStyle
import org.valnoria.ldssa.util.HighlightColorType
import org.valnoria.media.ui.FeedbackDropDownMenu
import org.valnoria.media.ui.compose.bottomsheet.AudioVoiceItem
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.ui.compose.material3.setting.Setting
import org.valnoria.mobile.ui.ext.AudioVoiceTypeBottomSheetContent

/**
 * Casts to whatever type the call site infers. Generics are erased, so nothing is checked here,
 * and a slot of the wrong type fails only where the callee first uses it as its declared type.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T

/**
 * Restart lambda shared by several composables; [variant] selects which one is invoked.
 */
class ComposableActionLambda : (ComposerImpl, Int) -> Unit {
    /**
     * Picks the branch in invoke. Values 0 through 11 each name one call, and any other value
     * falls to Setting.Clickable, including the 12 set by the Setting constructor.
     */
    private val variant: Int
    /**
     * The meaning of the slots first through fifth depends on variant. Each branch reads them in
     * its own order, so one slot can hold a Uri in one branch and a lambda in another.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val fifth: Any?
    private val changed: Int

    /**
     * Fixes variant 5 and stores style in first and modifier in second. This is the order the
     * StyleButtons branch reads them, not the order of the parameters here.
     */
    constructor(
        modifier: Modifier,
        style: HighlightColorAndStyle,
        type: HighlightColorType,
        firstAction: Function1<*, *>,
        secondAction: Function1<*, *>,
        changed: Int,
    ) {
        variant = 5
        this.second = modifier
        this.first = style
        this.third = type
        this.fourth = firstAction
        this.fifth = secondAction
        this.changed = changed
    }

    /**
     * Stores each argument in the slot of the same name. The caller supplies variant and must pick
     * a branch that expects these slot types, since nothing checks them until invoke.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        changed: Int,
        variant: Int,
    ) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.changed = changed
    }

    /**
     * Stores modifier in second and leaves the other slots as given. This matches the layout of
     * branches such as 8 and 10, which read a Modifier from second.
     */
    constructor(
        first: Any?,
        third: Any?,
        fourth: Function1<*, *>,
        fifth: Function<*>,
        modifier: Modifier,
        changed: Int,
        variant: Int,
    ) {
        this.variant = variant
        this.first = first
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.second = modifier
        this.changed = changed
    }

    /**
     * Stores text in third, the slot that branches 3, 4, 9, 11 and the Setting branch cast to
     * String.
     */
    constructor(
        text: String,
        first: Any?,
        second: Any?,
        fourth: Any?,
        fifth: Any?,
        changed: Int,
        variant: Int,
    ) {
        this.variant = variant
        this.third = text
        this.first = first
        this.second = second
        this.fourth = fourth
        this.fifth = fifth
        this.changed = changed
    }

    /**
     * Lays out a text-field style call: text in third, state in first, onClick in fourth, modifier
     * in second and flow in fifth. This matches the order read by branches 3 and 4.
     */
    constructor(
        text: String,
        state: StateFlowImpl<*>,
        onClick: Function0<*>,
        modifier: Modifier,
        flow: StateFlow<*>,
        changed: Int,
        variant: Int,
    ) {
        this.variant = variant
        this.third = text
        this.first = state
        this.fourth = onClick
        this.second = modifier
        this.fifth = flow
        this.changed = changed
    }

    /**
     * Fixes variant 12, which no numbered branch matches, so invoke reaches the else branch and
     * calls Clickable on the Setting held in first.
     */
    constructor(
        setting: Setting,
        text: String,
        flow: StateFlow<*>,
        onValueChange: Function2<*, *, *>,
        onClick: Function0<*>,
        changed: Int,
    ) {
        variant = 12
        this.first = setting
        this.third = text
        this.second = flow
        this.fourth = onValueChange
        this.fifth = onClick
        this.changed = changed
    }

    /**
     * The runtime calls this to rerun the stored call, and every branch rebuilds its flags from
     * changed. ORing in 0b1 sets the lowest bit whatever was stored, so a stored 6 becomes 7
     * before AnchoredGroupPath.updateChangedFlags adjusts it.
     */
    override fun invoke(composer: ComposerImpl, ignoredFlags: Int) {
        when (variant) {
            0 -> {
                // An as-cast throws ClassCastException right here if the slot holds another type,
                // unlike the uncheckedCast slots, which defer the failure.
                PdfViewer(
                    first as Uri,
                    second as Modifier,
                    third as String,
                    fourth as CoroutineDispatcher,
                    fifth as ComposableLambdaImpl,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changed or 0b1),
                )
            }

            1 -> {
                SigninMfaOptionsContent(
                    first.uncheckedCast(),
                    second.uncheckedCast(),
                    third.uncheckedCast(),
                    fourth.uncheckedCast(),
                    fifth.uncheckedCast(),
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changed or 0b1),
                )
            }

            2 -> {
                LeftSheetDelegate.SignInMfaPushContent(
                    first.uncheckedCast(),
                    second.uncheckedCast(),
                    third.uncheckedCast(),
                    fourth.uncheckedCast(),
                    fifth.uncheckedCast(),
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changed or 0b1),
                )
            }

            3 -> {
                // Branches 3 and 4 share one argument order: String from third, then first and
                // fourth, the Modifier from second, then fifth. Only the called target differs.
                DateClickableTextField(
                    third as String,
                    first.uncheckedCast(),
                    fourth.uncheckedCast(),
                    second as Modifier,
                    fifth.uncheckedCast(),
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changed or 0b1),
                )
            }

            4 -> {
                TimeClickableTextField(
                    third as String,
                    first.uncheckedCast(),
                    fourth.uncheckedCast(),
                    second as Modifier,
                    fifth.uncheckedCast(),
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changed or 0b1),
                )
            }

            5 -> {
                StyleButtons(
                    second as Modifier,
                    first as HighlightColorAndStyle,
                    third as HighlightColorType,
                    fourth.uncheckedCast(),
                    fifth.uncheckedCast(),
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changed or 0b1),
                )
            }

            6 -> {
                FoldersListItem(
                    first as FolderViewItem,
                    second.uncheckedCast(),
                    third.uncheckedCast(),
                    fourth.uncheckedCast(),
                    fifth.uncheckedCast(),
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changed or 0b1),
                )
            }

            7 -> {
                TagsListItem(
                    first as TagViewItem,
                    second.uncheckedCast(),
                    third.uncheckedCast(),
                    fourth.uncheckedCast(),
                    fifth.uncheckedCast(),
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changed or 0b1),
                )
            }

            8 -> {
                SortEnumExposedDropdownMenuBox(
                    first.uncheckedCast(),
                    third.uncheckedCast(),
                    fourth.uncheckedCast(),
                    fifth.uncheckedCast(),
                    second as Modifier,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changed or 0b1),
                )
            }

            9 -> {
                // Three slots here must hold strings, so a caller must pass a String in second and
                // fourth as well as in third.
                SelectedEldersQuorumAndReliefSocietyLessonViewAllListItem_fVmiXz8(
                    third as String,
                    first as ImageRenditions,
                    second as String,
                    fourth as String,
                    fifth.uncheckedCast(),
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changed or 0b1),
                )
            }

            10 -> {
                AudioVoiceTypeBottomSheetContent(
                    first as AudioVoiceItem,
                    third.uncheckedCast(),
                    fourth.uncheckedCast(),
                    fifth.uncheckedCast(),
                    second as Modifier,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changed or 0b1),
                )
            }

            11 -> {
                FeedbackDropDownMenu(
                    third as String,
                    first.uncheckedCast(),
                    second.uncheckedCast(),
                    fourth.uncheckedCast(),
                    fifth.uncheckedCast(),
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changed or 0b1),
                )
            }

            else -> (first as Setting).Clickable(
                third as String,
                second.uncheckedCast(),
                fourth.uncheckedCast(),
                fifth.uncheckedCast(),
                composer,
                AnchoredGroupPath.updateChangedFlags(changed or 0b1),
            )
        }
    }
}
