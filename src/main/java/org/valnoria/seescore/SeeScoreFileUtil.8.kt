/*
 * Provides Compose UI for a lesson list row and for a sheet-music display-options panel.
 * SheetMusicContentDisplayOptions draws nothing until both option objects are present. It then
 * shows a title, optional segmented buttons built from every SheetMusicDisplayType entry, and
 * either the MusicXML or the PDF options, picked by the caller's index. A button press sends
 * updated copies of both options objects back through the two callbacks. The caller keeps the
 * state and must pass a new index back in for the panel to switch.
 */
package org.valnoria.seescore

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed
import kotlin.enums.EnumEntries
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.content.item.musicxml.ContentMusicXmlDisplayOptionsData
import org.valnoria.ldssa.ux.content.item.musicxml.SheetMusicDisplayType
import org.valnoria.ldssa.ux.content.item.pdf.ContentPdfDisplayOptionsData
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.ext.DisplayOptionsTitle
import org.valnoria.mobile.ui.ext.MusicXmlDisplayOptions

@Composable
fun SelectedEldersQuorumAndReliefSocietyLessonViewAllListItem(imageAssetId: ImageAssetId?, renditions: ImageRenditions, title: String, subtitle: String, disabled: Boolean, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(title) },
        modifier = if (disabled) Modifier.alpha(0.5f).clickable(onClick = onClick) else Modifier.clickable(onClick = onClick),
        supportingContent = { Text(subtitle) },
        leadingContent = { ThumbnailImage(imageAssetId, renditions) },
    )
}

@Composable
fun SheetMusicContentDisplayOptions(
    musicXmlDisplayOptionsData: ContentMusicXmlDisplayOptionsData?,
    onMusicXmlDisplayOptionsChange: (ContentMusicXmlDisplayOptionsData) -> Unit,
    pdfDisplayOptionsData: ContentPdfDisplayOptionsData?,
    onPdfDisplayOptionsChange: (ContentPdfDisplayOptionsData) -> Unit,
    modifier: Modifier = Modifier,
    sheetMusicDisplayTypes: List<SheetMusicDisplayType>,
    sheetMusicDisplayTypeIndex: Int,
    showSheetMusicDisplayTypeButtons: Boolean,
) {
    // Returning here renders an empty panel when either options object is missing, and it lets the
    // copy calls below treat both as non-null.
    if (musicXmlDisplayOptionsData == null || pdfDisplayOptionsData == null) {
        return
    }
    // The buttons always list all enum entries in declaration order; the sheetMusicDisplayTypes
    // parameter is only handed to MusicXmlDisplayOptions.
    val sheetMusicDisplayType = SheetMusicDisplayType.entries

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        DisplayOptionsTitle(stringResource(
            R.string.uikit_sheet_music))

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            if (showSheetMusicDisplayTypeButtons) {
                // Each selection updates both objects so their flags stay opposite: choosing Music
                // gives useMusicXml true and usePdf false, and any other entry gives useMusicXml
                // false and usePdf true.
                SheetMusicDisplayTypeSegmentedButtons(
                    selectedIndex = sheetMusicDisplayTypeIndex,
                    sheetMusicDisplayType = sheetMusicDisplayType,
                    onSelected = {
                        onMusicXmlDisplayOptionsChange(
                            musicXmlDisplayOptionsData.copy(
                                useMusicXml = it == SheetMusicDisplayType.Music)
                        )
                        onPdfDisplayOptionsChange(
                            pdfDisplayOptionsData.copy(
                                usePdf = it != SheetMusicDisplayType.Music)
                        )
                    }
                )
            }

            // The panel shown depends only on the index the caller passes, not on the flags set
            // above. Index 0 gives the MusicXML options and any other value gives the PDF options.
            if (sheetMusicDisplayTypeIndex == 0) {
                MusicXmlDisplayOptions(
                    musicXmlDisplayOptionsData,
                    onMusicXmlDisplayOptionsChange,
                    sheetMusicDisplayTypes
                )
            } else {
                PdfDisplayOptions(
                    pdfDisplayOptionsData,
                    onPdfDisplayOptionsChange
                )
            }
        }
    }
}

@Composable
fun SheetMusicDisplayTypeSegmentedButtons(
    selectedIndex: Int,
    sheetMusicDisplayType: EnumEntries<SheetMusicDisplayType>,
    onSelected: (SheetMusicDisplayType) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        SingleChoiceSegmentedButtonRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            space = 0.dp
        ) {
            // The position in enum order is compared with selectedIndex to mark the selected
            // button. Passing the same position and the entry count to itemShape gives the first
            // and last buttons their rounded outer ends.
            sheetMusicDisplayType.fastForEachIndexed { index, value ->
                SegmentedButton(
                    selected = index == selectedIndex,
                    colors = SegmentedButtonDefaults.colors().copy(
                        inactiveContainerColor = Color.White
                    ),
                    shape = SegmentedButtonDefaults.itemShape(index, sheetMusicDisplayType.size),
                    onClick = { onSelected(value) },
                    label = { Text(value.name) },
                )
            }
        }
    }
}
