/*
 * Composable lambda that renders an item's row menu. Both branches of invoke pass the item's
 * titleHtml, the captured list and the click callback to CatalogListItemRowMenu, so classId only
 * chooses which of two identical methods runs.
 */
package org.valnoria.ldssa.ux.catalog.directory

import androidx.compose.runtime.ComposerImpl
import kotlin.uuid.UuidKt
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem

class CatalogDirectoryListItemMenu(
    private val item: CatalogDirectoryItem,
    private val list: List<*>,
    private val onClick: (Any?) -> Unit,
    private val classId: Int
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, changed: Int): Unit {
        return when (classId) {
            0 -> {
                menuContent(
                    composer,
                    changed
                )
            }

            else -> {
                defaultMenuContent(
                    composer,
                    changed
                )
            }
        }
    }

    private fun defaultMenuContent(
        composer: ComposerImpl,
        changed: Int
    ): Unit {
        // When the low two bits of changed equal 2 and the composer allows skipping, the menu
        // group is left as it was; otherwise the menu is emitted with zero flags for its own
        // parameters.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            UuidKt.CatalogListItemRowMenu(item.titleHtml, list, onClick, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun menuContent(
        composer: ComposerImpl,
        changed: Int
    ): Unit {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            UuidKt.CatalogListItemRowMenu(item.titleHtml, list, onClick, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
