/*
 * Renders the first gridCount image asset ids as an image grid, using this package's
 * GridItemImageGrid or, in the second class, the study plans one.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import org.valnoria.ldssa.ux.home.cards.studyplans.GridItemImageGrid as StudyPlansGridItemImageGrid

internal class PlaylistsCardGridContent(private val gridCount: Int, private val imageGridAssets: List<Int>) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // subList throws if gridCount is negative or larger than the list size, so callers must
        // cap it first.
        GridItemImageGrid(imageAssets = imageGridAssets.subList(0, gridCount))
    }
}

internal class StudyPlansCardGridContent(private val gridCount: Int, private val imageGridAssets: List<Int>) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        StudyPlansGridItemImageGrid(imageAssets = imageGridAssets.subList(0, gridCount))
    }
}
