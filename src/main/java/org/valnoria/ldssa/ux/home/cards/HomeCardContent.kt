/*
 * Captures a card composable's flows, click callback and change flags so that Compose can call it
 * again, choosing by classId: 0 calls ContentCard, 1 calls CategoryFilterChip and any other value
 * calls TopicList.
 */
package org.valnoria.ldssa.ux.home.cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import coil.decode.DecodeUtils
import kotlin.TuplesKt
import kotlinx.coroutines.flow.StateFlow
import org.jsoup.helper.Validate

// Re-invokes the card composable with the captured arguments when it restarts.
public class HomeCardContent(
    private val itemInfoFlow: StateFlow<*>,
    private val overflowMenuItemsFlow: StateFlow<*>,
    private val onClicked: (Any?) -> Unit,
    private val changed: Int,
    private val classId: Int,
) : (Composer, Int) -> Unit {
    /**
     * Fixes classId at 0, and takes onClicked before overflowMenuItemsFlow, the reverse of the
     * primary constructor's order.
     */
    public constructor(
        itemInfoFlow: StateFlow<*>,
        onClicked: (Any?) -> Unit,
        overflowMenuItemsFlow: StateFlow<*>,
        changed: Int,
    ) : this(itemInfoFlow, overflowMenuItemsFlow, onClicked, changed, 0)

    /**
     * The flags Compose passes in are ignored; each call sends the captured changed value with its
     * lowest bit set, through updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        when (classId) {
            0 -> DecodeUtils.ContentCard(
                updateChangedFlags(changed or 1),
                composer,
                onClicked,
                itemInfoFlow,
                overflowMenuItemsFlow,
            )
            1 -> TuplesKt.CategoryFilterChip(
                updateChangedFlags(changed or 1),
                composer,
                onClicked,
                itemInfoFlow,
                overflowMenuItemsFlow,
            )
            else -> Validate.TopicList(
                updateChangedFlags(changed or 1),
                composer,
                onClicked,
                itemInfoFlow,
                overflowMenuItemsFlow,
            )
        }
    }
}
