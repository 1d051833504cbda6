/*
 * Draws one catalog directory entry as a composable function object, in one of two styles chosen
 * by classId. With 0 it shows the item's HTML title with top padding, and with any other value it
 * shows the item as a card indented from the start edge. Callers invoke it like a compiled
 * composable lambda, passing in their Composer and change flags.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.ux.catalog.directory.CatalogListItemRowCard
import org.valnoria.ldssa.ux.catalog.directory.CatalogListItemRowTitle

class CatalogListItemLambda(
    private val data: CatalogDirectoryItemData,
    private val classId: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The lambda is built once per instance, so each invoke reuses the same content for the
     * captured data and classId.
     */
    private val content: @Composable () -> Unit = {
        when (classId) {
            0 -> {
                Box(
                    modifier =
                        Modifier
                            .padding(top = 8.dp),
                ) {
                    CatalogListItemRowTitle(data.catalogDirectoryItem.titleHtml)
                }
            }

            else -> {
                // For example, classId 1 or -1 both land here and render the card.
                Box(
                    modifier =
                        Modifier
                            .padding(start = 12.dp),
                ) {
                    CatalogListItemRowCard(data.catalogDirectoryItem)
                }
            }
        }
    }

    // A composable lambda is compiled to (Composer, Int) -> Unit, so it runs with the caller's composer
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
