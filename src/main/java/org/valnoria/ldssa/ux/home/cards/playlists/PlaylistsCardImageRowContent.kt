/*
 * Wraps an image asset list and a modifier in invokable objects that pass both unchanged to an
 * ImageRow composable: this package's for the first class, the study plans package's for the
 * second.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldssa.ux.home.cards.studyplans.ImageRow as StudyPlansImageRow

internal class PlaylistsCardImageRowContent(
    private val imageAssets: List<Int>,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        ImageRow(imageAssets, modifier)
    }
}

internal class StudyPlansCardImageRowContent(
    private val imageAssets: List<Int>,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        StudyPlansImageRow(imageAssets, modifier)
    }
}
