/*
 * Restarts one of two multiple-lessons card composables when Compose recomposes it. The captured
 * card arguments are replayed as stored: classId 0 calls MediumMultipleLessonsCard_zyf5BA8, and
 * any other value calls CompactMultipleLessonsCard_zyf5BA8.
 */
package org.valnoria.ldssa.ux.home.cards

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.unit.Dp
import org.valdaza.mobile.commons.data.ImageAssetId

// Recomposition callback for the multiple-lessons cards
class EQandRSLessonTopicCardLambda30(val url: String, val imageAssetId: ImageAssetId?, val title: String, val description: String?, val flag: Boolean, val dp: Dp?, val function: (text: String) -> Unit, val changed: Int, val mask: Int, val classId: Int) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, recomposeFlags: Int) {
        when (classId) {
            0 -> {
                // ORs 1 into the stored changed flags before updateChangedFlags, so the lowest bit
                // is always set on a restart; for example, changed 6 becomes 7. mask is forwarded
                // as stored.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                EQandRSLessonTopicCardKt.MediumMultipleLessonsCard_zyf5BA8(
                    url,
                    imageAssetId,
                    title,
                    description,
                    flag,
                    dp,
                    function,
                    composer,
                    updateChangedFlags,
                    mask
                )
            }
            else -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                EQandRSLessonTopicCardKt.CompactMultipleLessonsCard_zyf5BA8(
                    url,
                    imageAssetId,
                    title,
                    description,
                    flag,
                    dp,
                    function,
                    composer,
                    updateChangedFlags,
                    mask
                )
            }
        }
    }
}
