/*
 * Stores a list, a click handler and a number so that one of four composables can be called again
 * with a new composer. The primary constructor takes variant 0 for the tag chip row or 1 for the
 * folder chip column. The two secondary constructors differ only in parameter order, fix variant 2
 * or 3, and drop their last argument.
 */
package org.valnoria.ldssa.ux.annotations

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.ldssa.model.db.userdata.folder.Folder
import org.valnoria.ldssa.model.db.userdata.tag.Tag
import org.valnoria.ldssa.model.domain.inlinevalue.FolderId
import org.valnoria.ldssa.model.domain.inlinevalue.TagId
import org.valnoria.mobile.ext.KtorExtKt

// Restart block shared by the chip rows and the sacrament music tabs; variant selects which one is called again
class ChipRowContent(
    private val items: List<*>,
    private val onClick: (Nothing) -> Unit,
    private val number: Int,
    private val variant: Int,
) : (Composer?, Int) -> Unit {

    /**
     * Example: ChipRowContent(3, items, handler, 0) stores number 3 and variant 2, so invoke calls
     * SacramentMusicSourceSelectionTabRow with 3.
     */
    constructor(
        number: Int,
        items: List<*>,
        onClick: (Nothing) -> Unit,
        ignored: Int,
    ) : this(items, onClick, number, 2)

    constructor(
        items: List<*>,
        number: Int,
        onClick: (Nothing) -> Unit,
        ignored: Int,
    ) : this(items, onClick, number, 3)

    /**
     * The handler is stored as (Nothing) -> Unit so that any handler type fits. invoke casts the
     * items and the handler back to the types each variant's composable expects. These generic
     * casts are unchecked, so a list with the wrong element type fails only when an element is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, changed: Int) {
        when (variant) {
            0 -> TagChipFlowRow(
                items as List<Tag>,
                onClick as (TagId) -> Unit,
                composer,
                updateChangedFlags(number or 0b1)
            )

            1 -> FolderChipColumn(
                items as List<Folder>,
                onClick as (FolderId) -> Unit,
                composer,
                updateChangedFlags(number or 0b1)
            )

            // For the two tab variants, number is passed as a plain argument and the flags hold
            // only the lowest bit rather than number combined with it.
            2 -> KtorExtKt.SacramentMusicSourceSelectionTabRow(
                number,
                updateChangedFlags(0b1),
                composer,
                items,
                onClick
            )

            else -> KtorExtKt.SacramentMusicSourceSelectionTabs(
                number,
                updateChangedFlags(0b1),
                composer,
                items,
                onClick
            )
        }
    }
}
