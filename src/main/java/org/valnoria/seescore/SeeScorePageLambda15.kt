/*
 * Packs the arguments of one of four composable calls into a single two-argument function object,
 * so that the call can be run again later with a composer. Each public constructor stores a case
 * number, two object arguments, a Long and an Int. invoke switches on the case number, casts the
 * stored objects back to their declared types, and passes its first parameter through as the
 * ComposerImpl.
 */
package org.valnoria.seescore

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import org.valnoria.ldssa.ux.aisearchassistant.chatbubble.ChatTextFieldKt
import org.valnoria.ldssa.ux.aisearchassistant.chatbubble.MessageStatus
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerScreenKt
import org.valnoria.ldssa.ux.home.cards.dailystudy.DailyStudyCardKt
import uk.co.dolphin_com.sscore.SSystem
import uk.co.dolphin_com.sscore.TypefaceLoader

/**
 * classId selects the target in invoke: 0 is SongSystem, 1 is MessageTimeText, 2 is
 * HelpTipInlineIcon, and any other value falls through to StreakDays.
 */
class SeeScorePageLambda15 private constructor(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Long,
    private val fourth: Int,
) : Function2<Any?, Any?, Unit> {
    constructor(system: SSystem, loader: TypefaceLoader, l: Long, i: Int) : this(
        0,
        system,
        loader,
        l,
        i
    )
    constructor(vector: ImageVector, i: Int, modifier: Modifier, l: Long, i1: Int) : this(
        2,
        vector,
        modifier,
        l,
        i
    )
    constructor(l: Long, modifier: Modifier, status: MessageStatus, i: Int, i1: Int) : this(
        1,
        modifier,
        status,
        l,
        i1
    )
    constructor(l: Long, modifier: Modifier, style: TextStyle, i: Int) : this(
        3,
        modifier,
        style,
        l,
        i
    )

    // Calls the composable chosen by the constructor that was used.
    override fun invoke(p1: Any?, p2: Any?) {
        // Only p1 is read, as the composer; p2 is ignored in every branch.
        when (classId) {
            // fourth or 1 sets the lowest bit of the stored flags before they pass through
            // updateChangedFlags; for example, stored flags of 6 become 7.
            0 -> SeeScorePageKt.SongSystem_cf5BqRc(
                first as SSystem,
                second as TypefaceLoader,
                third,
                p1 as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(fourth or 1)
            )
            // Here the changed flags are the fixed constant 49, and the stored Int goes unchanged
            // into the final argument instead.
            1 -> ChatTextFieldKt.MessageTimeText_euL9pac(
                third,
                first as Modifier,
                second as MessageStatus,
                p1 as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(49),
                fourth
            )
            // Only the constant 1 goes through updateChangedFlags; the stored Int is passed
            // unchanged as the second argument, right after the vector.
            2 -> HelpTipPagerScreenKt.HelpTipInlineIcon_ww6aTOc(
                (first as ImageVector),
                fourth,
                (second as Modifier),
                third,
                p1 as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1)
            )
            else -> DailyStudyCardKt.StreakDays(
                third,
                first as Modifier,
                second as TextStyle,
                p1 as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(fourth or 1)
            )
        }
    }
}
