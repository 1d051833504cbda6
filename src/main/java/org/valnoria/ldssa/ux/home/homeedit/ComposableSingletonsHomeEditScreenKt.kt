/*
 * Holds the home-edit screen's header for items not yet on the home screen as one shared lambda,
 * created once with its object.
 */
package org.valnoria.ldssa.ux.home.homeedit

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R
import org.valnoria.mobile.ui.compose.material3.text.ListItemTextHeader

/**
 * The header fills the row width and has 16 dp padding on start, top and end but only 8 dp below,
 * so its text sits closer to the items it introduces.
 */
internal object ComposableSingletonsHomeEditScreenKt {
    /**
     * Header above the items that are not yet shown on the home screen.
     */
    @JvmField
    val moreItemsHeader: @Composable LazyItemScope.() -> Unit = {
        ListItemTextHeader(
            text = stringResource(R.string.more_items),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 8.dp,
            ),
        )
    }
}
