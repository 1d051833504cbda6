/*
 * Draws one clock-face number for selector 0, inside a centered box node with a remembered
 * semantics description. Any other selector forwards the stored values to an inline help-tip icon
 * composable. Both branches require the composer to be a ComposerImpl. In the number branch the
 * work is skipped when the changed flags allow it. Otherwise it emits a layout node and sets its
 * measure policy, composition locals, key hash and modifier in that order. It then places the text
 * as the node's child before closing the node. The Long field is the text's color in the number
 * branch and is passed unchanged to the icon call.
 */
package androidx.compose.material3

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerScreenKt

// `$r8$classId` selects which merged lambda body runs.
class `TimePickerKt$$ExternalSyntheticLambda19` : Function2<Any?, Any?, Any?> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: Int
    @JvmField val `f$2`: Int
    @JvmField val `f$1`: Any?
    @JvmField val `f$3`: Long

    /**
     * Always sets selector 1, the icon branch. The two integers land in the first and third slots
     * and reach the icon call in that order.
     */
    constructor(first: Int, second: Int, modifier: Modifier, color: Long, ignoredClassId: Int) {
        this.`$r8$classId` = 1
        this.`f$0` = first
        this.`f$2` = second
        this.`f$1` = modifier
        this.`f$3` = color
    }

    /**
     * Selector 0: the selection and number are turned into a content description, and the number
     * is also the displayed text.
     */
    constructor(selection: Int, state: TimePickerState, number: Int, color: Long) {
        this.`$r8$classId` = 0
        this.`f$0` = selection
        this.`f$1` = state
        this.`f$2` = number
        this.`f$3` = color
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val state = `f$1` as TimePickerState
                val composerImpl = composer as ComposerImpl
                val changedFlags = changed as Int
                // The first argument is false only when the low two bits of the flags equal 2, for
                // example 2 or 6. With 3 it is true.
                if (composerImpl.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val is24hour = state.is24hour
                    val selection = `f$0`
                    val number = `f$2`
                    // The state's 24-hour flag is read on each execution and passed with the
                    // selection and number.
                    val contentDescription =
                        TimePickerKt.numberContentDescription_dSwYdS4(selection, number, composerImpl, is24hour)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val currentCompositeKeyHash = AnchoredGroupPath.getCurrentCompositeKeyHash(composerImpl)
                    val localMap = composerImpl.currentCompositionLocalScope()
                    val companion = Modifier
                    val modifier = ZIndexModifierKt.materializeModifier(composerImpl, companion)
                    val constructor = ComposeUiNode.Constructor
                    // Opens a reusable node. A fresh node is created only while inserting;
                    // otherwise the existing one is reused. Both paths continue through the
                    // setters below and the matching end(true).
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    AnchoredGroupPath.set_impl(composerImpl, policy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is pushed to the node only on insertion or when the remembered
                    // value differs from the current hash.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                        Animation.m(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composerImpl, modifier, ComposeUiNode.SetModifier)
                    val descriptionChanged = composerImpl.changed(contentDescription)
                    var semanticsBlock = composerImpl.rememberedValue()
                    // The semantics lambda is rebuilt only when the description changed or nothing
                    // has been remembered yet. Otherwise the remembered instance is reused.
                    if (descriptionChanged || semanticsBlock == Composer.Empty) {
                        semanticsBlock = `IconKt$$ExternalSyntheticLambda1`(contentDescription, 12)
                        composerImpl.updateRememberedValue(semanticsBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val semanticsModifier = SemanticsModifierKt.semantics(
                        companion,
                        false,
                        semanticsBlock as (SemanticsPropertyReceiver) -> Unit
                    )
                    // Shows the number after conversion by the locale helper, with the semantics
                    // modifier and the stored color. The other arguments keep the fixed values
                    // given here.
                    TextKt.Text_Nvy7gAk(
                        CalendarLocale_jvmKt.`toLocalString$default`(number, null, 14), semanticsModifier, `f$3`,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262136
                    )
                    // Pairs with startReusableNode above; the two calls must stay matched.
                    composerImpl.end(true)
                } else {
                    // When skipping is allowed, the composer jumps past this group and the earlier
                    // output stays in place.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val modifier = `f$1` as Modifier
                val composerImpl = composer as ComposerImpl
                // The icon branch always passes the constant 1 as changed flags.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                HelpTipPagerScreenKt.HelpTipInlineIconDrawable_ww6aTOc(
                    `f$0`, `f$2`, updateChangedFlags, `f$3`, composerImpl, modifier
                )
                return Unit
            }
        }
    }
}
