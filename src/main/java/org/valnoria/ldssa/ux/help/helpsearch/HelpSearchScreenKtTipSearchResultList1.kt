/*
 * Lists help tip search results in a LazyColumn, building a TipSearchResult row for each tip.
 * Every row gets the same click callback.
 */
package org.valnoria.ldssa.ux.help.helpsearch

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.PersistentList
import org.valnoria.ldssa.model.domain.helptips.HelpTip

@Composable
internal fun TipSearchResultList(
    tipResults: PersistentList<HelpTip>,
    onTipClicked: (HelpTip) -> Unit,
) {
    LazyColumn {
        // Rows are composed lazily as they scroll into view.
        items(
            items = tipResults,
        ) { tip ->
            TipSearchResult(
                tip = tip,
                onTipClicked = onTipClicked,
            )
        }
    }
}
