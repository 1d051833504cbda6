/*
 * Builds a full-width horizontal lazy row of lesson subitems for a given width. It first works out
 * whether the width changed, then decides whether the body may be skipped. It remembers the row
 * content and rebuilds it only when the data instance, the width or the callback changes. The row
 * content is an EQandRSLessonTopicCardLambda26: classId 0 creates it with index 1, and any other
 * value creates it with index 0.
 */
package org.valnoria.ldssa.ux.home.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import coil3.decode.DecodeUtils
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumReliefSocietyLessonData

// Horizontal LazyRow of lesson subitems, rebuilt when the data, width or callback changes
class EQandRSLessonTopicCardLambda8(val data: EldersQuorumReliefSocietyLessonData, val function: (text: String) -> Unit, val classId: Int) : (Dp, ComposerImpl, Int) -> Unit {
    override fun invoke(horizontal: Dp, composer: ComposerImpl, changed: Int) {
        when (classId) {
            0 -> {
                var flags = changed
                // When bits 2 and 4 are both clear, the caller left the width's state open, so it
                // is compared here: a changed value sets 4 and an equal one sets 2. For changed 0
                // with the same width, flags becomes 2.
                if (flags and 6 == 0) {
                    flags = flags or if (composer.changed(horizontal.value)) 4 else 2
                }
                // Masking with 0x13 keeps the lowest bit, the width bits and bit 16, and the body
                // may be skipped only when the result equals 18. Changed 16 with an unchanged
                // width gives 18, so it can skip; with a new width, flags is 20 and 20 & 0x13 =
                // 16, so it runs.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // The row fills the width with 16 of bottom padding, the content gets 16 of
                    // horizontal padding, and items sit 16 apart.
                    val modifier = OffsetKt.`padding_qDBjuR0$default`(SizeKt.fillMaxWidth(Modifier, 1.0F), 0.0F, 0.0F, 0.0F, 16f, 7)
                    val contentPadding = OffsetKt.`PaddingValues_YgX7TsA$default`(16f, 0.0F, 2)
                    val horizontalArrangement = Arrangement.spacedBy_0680j_4(16f)
                    // The non-short-circuit or makes every changed check run and record its value
                    // on each pass. (flags & 0xe) == 4 holds when the width was reported changed.
                    val shouldUpdate = composer.changedInstance(data) or ((flags and 0xe) == 4) or composer.changed(function)
                    var content = composer.rememberedValue()
                    // A fresh content object is built on first composition or after any tracked
                    // input changes; otherwise the remembered one is passed back to LazyRow.
                    if (shouldUpdate || content === Composer.Companion.Empty) {
                        content = EQandRSLessonTopicCardLambda26(data, horizontal, function, 1)
                        composer.updateRememberedValue(content)
                    }
                    @Suppress("UNCHECKED_CAST")
                    DecodeUtils.LazyRow(
                        modifier,
                        null,
                        contentPadding,
                        horizontalArrangement,
                        null,
                        null,
                        false,
                        null,
                        content as (LazyListIntervalContent) -> Unit,
                        composer,
                        24966,
                        490
                    )
                } else {
                    // When skipped, the row keeps its previous content.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                var flags = changed
                if (flags and 6 == 0) {
                    flags = flags or if (composer.changed(horizontal.value)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val modifier = OffsetKt.`padding_qDBjuR0$default`(SizeKt.fillMaxWidth(Modifier, 1.0F), 0.0F, 0.0F, 0.0F, 16f, 7)
                    val contentPadding = OffsetKt.`PaddingValues_YgX7TsA$default`(16f, 0.0F, 2)
                    val horizontalArrangement = Arrangement.spacedBy_0680j_4(16f)
                    val shouldUpdate = composer.changedInstance(data) or ((flags and 0xe) == 4) or composer.changed(function)
                    var content = composer.rememberedValue()
                    if (shouldUpdate || content === Composer.Companion.Empty) {
                        content = EQandRSLessonTopicCardLambda26(data, horizontal, function, 0)
                        composer.updateRememberedValue(content)
                    }
                    @Suppress("UNCHECKED_CAST")
                    DecodeUtils.LazyRow(
                        modifier,
                        null,
                        contentPadding,
                        horizontalArrangement,
                        null,
                        null,
                        false,
                        null,
                        content as (LazyListIntervalContent) -> Unit,
                        composer,
                        24966,
                        490
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
