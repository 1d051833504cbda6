package org.valnoria.ldssa.ux.content.item.musicxml

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.unit.TextUnit
import org.valnoria.ldssa.shared.model.domain.content.ExtraSheetMusicData

/**
 * Shows the extra verses (kind 0 or 1) or the credits and links (any other kind) of the sheet music.
 */
@Composable
fun ExtraSheetMusicContent(
    data: ExtraSheetMusicData,
    color: Color,
    fontFamily: GenericFontFamily,
    fontSize: TextUnit,
    modifier: Modifier,
    onLinkClick: (String) -> Unit,
    kind: Int = 2,
) {
    // Kind defaults to 2, so callers that pass no kind get the credits and links; only 0 and 1
    // show the extra verses.
    when (kind) {
        0, 1 -> ExtraVerses(data, color, fontFamily, fontSize, modifier, onLinkClick)
        else -> CreditsAndLinks(data, color, fontFamily, fontSize, modifier, onLinkClick)
    }
}
