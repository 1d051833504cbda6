/*
 * Renders one clickable search result row that passes its tip to the click callback.
 */
package org.valnoria.ldssa.ux.help.helpsearch

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldssa.model.domain.helptips.HelpTip

@Composable
internal fun TipSearchResult(
    tip: HelpTip,
    onTipClicked: (HelpTip) -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        onClick = { onTipClicked(tip) },
    ) {
        // The same callback also goes to the title and description.
        TipPageTitleAndDescription(tip, onTipClicked)
    }
}
