/*
 * Restart callback that redraws one of three composables, chosen by classId. Each is called with
 * the same two state flows, the callback and the changed flags captured when the object was
 * created.
 */
package org.valnoria.ldssa.ux.home.cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ux.search.advancedsearchfilters.CategoryFilterChip
import org.valnoria.ldssa.ux.search.advancedsearchfilters.topics.TopicList

class CollectionCardLambda1(
    private val flow: StateFlow<Any>,
    private val flow1: StateFlow<Any?>,
    private val callback: (Any) -> Unit,
    private val changed: Int,
    private val classId: Int
) : (Composer, Int) -> kotlin.Unit {
    // Recomposes the composable selected by classId with the captured arguments
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        when (classId) {
            // The incoming changedFlags are ignored. Every branch passes the captured flags with
            // the low bit set, through updateChangedFlags.
            0 -> CollectionCard(flow, flow1, callback, composer, updateChangedFlags(changed or 0x1))
            1 -> CategoryFilterChip(flow, flow1, callback, composer, updateChangedFlags(changed or 0x1))
            else -> TopicList(flow, flow1, callback, composer, updateChangedFlags(changed or 0x1))
        }
    }
}
