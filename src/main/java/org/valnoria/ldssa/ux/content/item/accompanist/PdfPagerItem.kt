/*
 * Supplies the content of each pager page by filling it with a BoxWithConstraints and handing
 * layout to BoxWithConstraintsPage. Each page gets its own index but shares one pagerState and
 * coroutineScope with every other page.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import okio.Path

class PdfPagerItem(private val modifier: Modifier, private val pageCount: Int, private val onPageCount: ((Int) -> Unit)?, private val path: Path, private val enabled: Boolean, private val pagerState: PagerState, private val coroutineScope: CoroutineScope) : @Composable PagerScope.(Int) -> Unit {
    @Composable
    override operator fun invoke(pagerScope: PagerScope, page: Int) {
        // The box fills the page, so its max size is the full page size that the single or double
        // layout choice reads.
        BoxWithConstraints(
            modifier = modifier.fillMaxSize(),
            content = BoxWithConstraintsPage(pageCount, onPageCount, page, path, enabled, pagerState, coroutineScope),
        )
    }
}
