/*
 * Draws one lesson card per lazy-list item. The subitem is looked up by index, and classId chooses
 * the medium or compact card. invoke first fills in change bits for the item scope and index, then
 * either draws the card inside a replace group or skips the whole group. The card's click handler
 * is kept in the composer's remembered slot.
 */
package org.valnoria.ldssa.ux.home.cards

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.unit.Dp
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem

internal class MultipleLessonsItemContent(
    private val items: List<UnitProgramSubitem>,
    private val measuredHeight: Dp,
    private val onLessonClick: (String) -> Unit,
    private val classId: Int,
) : Function4<LazyItemScopeImpl, Int, ComposerImpl, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScopeImpl,
        index: Int,
        composer: ComposerImpl,
        changed: Int,
    ) {
        var changed = changed
        // Bits 0x6 describe the item scope; when the caller left them empty, 0x4 records a change
        // and 0x2 records none.
        if (changed and 0x6 == 0) {
            changed = changed or (if (composer.changed(itemScope)) 0x4 else 0x2)
        }
        // The index uses bits 0x30 the same way: 0x20 means changed and 0x10 means unchanged.
        if (changed and 0x30 == 0) {
            changed = changed or if (composer.changed(index)) 0x20 else 0x10
        }
        // The group is skipped only when the flags masked by 0x93 equal 0x92, meaning 0x80, 0x10
        // and 0x2 are set and 0x1 is clear. For example, a caller passing 0 with neither input
        // changed ends up with 0x12, which masks to 0x12, so the body still runs.
        if (composer.shouldExecute(changed and 0x93 != 0x92, changed and 0x1)) {
            // index must be below items.size, or this lookup throws.
            val subitem = items[index]
            when (classId) {
                0 -> {
                    // Each branch opens its own replace group with a distinct key, so when classId
                    // changes the card's slots are replaced instead of being reused by the other
                    // branch.
                    composer.startReplaceGroup(1502887186)
                    // Reuse the click handler until onLessonClick changes.
                    val clickChanged = composer.changed(onLessonClick)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        onClick = { url: String -> onLessonClick(url) }
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    MediumMultipleLessonsCard(
                        url = subitem.url,
                        imageAssetId = subitem.imageAssetId,
                        title = subitem.title,
                        subTitle = subitem.description,
                        measuredHeight = measuredHeight,
                        onClick = onClick as (String) -> Unit,
                        composer = composer,
                        changed = 0,
                    )
                    // This closes the replace group opened at the top of the branch and must stay
                    // paired with it.
                    composer.end(false)
                }

                else -> {
                    composer.startReplaceGroup(-741766533)
                    // Reuse the click handler until onLessonClick changes.
                    val clickChanged = composer.changed(onLessonClick)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        onClick = { url: String -> onLessonClick(url) }
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    CompactMultipleLessonsCard(
                        url = subitem.url,
                        imageAssetId = subitem.imageAssetId,
                        title = subitem.title,
                        subTitle = subitem.description,
                        measuredHeight = measuredHeight,
                        onClick = onClick as (String) -> Unit,
                        composer = composer,
                        changed = 0,
                    )
                    composer.end(false)
                }
            }
        } else {
            // Reuses everything the group recorded last time without calling either card.
            composer.skipToGroupEnd()
        }
    }
}
