/*
 * Moves the text size of the options data one step down (classId 0) or up (any other id) through
 * the ContentTextSizeType entries. It stops at either end and reports the copy to onDataChange.
 */
package org.valnoria.mobile.ui.compose.material3.displayoptions

import org.valnoria.mobile.ui.compose.material3.displayoptions.data.ContentDisplayOptionsData
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType

internal class ContentTextSizeStep(
    private val onDataChange: (ContentDisplayOptionsData) -> Unit,
    private val data: ContentDisplayOptionsData,
    private val classId: Int,
) : () -> Unit {
    /**
     * The step starts from the data captured at construction, so calling one instance twice gives
     * the same result, not two steps.
     */
    override fun invoke() {
        val currentTextSizeType = data.textSizeType
        when (classId) {
            0 -> {
                // One size smaller, staying at the first entry
                val decNote =
                    if (currentTextSizeType.ordinal != 0) ContentTextSizeType.entries[currentTextSizeType.ordinal - 1] else currentTextSizeType
                onDataChange(data.copy(textSizeType = decNote))
            }
            else -> {
                // One size larger, staying at the last entry
                val entries = ContentTextSizeType.entries
                // With three entries and the current size at ordinal 2, the test 2 != 2 fails and
                // the size stays; at ordinal 1 it becomes ordinal 2.
                val incNote =
                    if (currentTextSizeType.ordinal != entries.size - 1) entries[currentTextSizeType.ordinal + 1] else currentTextSizeType
                onDataChange(data.copy(textSizeType = incNote))
            }
        }
    }
}
