/*
 * Renders one week of sacrament meeting music as a run of list rows: a date header, then the
 * opening, sacrament, additional hymns, an add row and the closing hymn, in that order. The week's
 * selected subitems are split by subtype. Each empty slot shows an unselected row. Each filled
 * slot shows a selected row with the hymn's image, a title built from its HTML and optional
 * number, and a label. Every click is passed to the UI state with this week's item, so the state
 * decides what editing or removal does.
 */
package org.valnoria.mobile.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.model.domain.unitprogram.SacramentMeetingMusicItem
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminUiState
import org.valnoria.mobile.network.ext.ListItemTextHeader

@Composable
public fun SacramentMeetingSelectionWeekRow(item: SacramentMeetingMusicItem, state: SacramentMeetingMusicAdminUiState) {
    // The header comes before all slot rows, so each week's group starts with its formatted start
    // date.
    ListItemTextHeader(text = item.formattedStartDateText)

    val selectedSubitems = item.selectedUnitProgramSubitems
    // firstOrNull keeps only the first subitem of a subtype. If two share OPENING, only the first
    // gets a row, and the same holds for the sacrament and closing slots.
    val opening = selectedSubitems.firstOrNull { it.subtype == UnitProgramSubitemSubType.OPENING }
    val sacrament = selectedSubitems.firstOrNull { it.subtype == UnitProgramSubitemSubType.SACRAMENT }
    val closing = selectedSubitems.firstOrNull { it.subtype == UnitProgramSubitemSubType.CLOSING }
    // filter keeps every ADDITIONAL subitem in list order. An empty list produces no additional
    // rows.
    val additional = selectedSubitems.filter { it.subtype == UnitProgramSubitemSubType.ADDITIONAL }

    // Unselected rows and the add row use this local. Selected rows read item.pastDate directly,
    // which is the same value.
    val pastDate = item.pastDate
    if (opening == null) {
        // An empty slot opens the editor with a null label and a null subitem, the same arguments
        // the add row sends.
        UnselectedHymnListItem(
            pastDate = pastDate,
            stringRes = R.string.opening_hymn,
            onClick = { state.openEditSacramentMeetingMusic(item, null, null) }
        )
    } else {
        // Prefix the hymn number (light weight) before the title when a number is present
        val openingNumber = opening.number
        // With number 12 the title is the formatted number text in light weight followed by the
        // converted HTML title. With a null number it is the converted title alone, with no
        // prefix.
        val openingTitle = if (openingNumber != null) {
            // stringResource is a composable call, so the number text is resolved here during
            // composition and not inside a click lambda.
            val numberText = stringResource(R.string.content_music_directory_grid_item_title_number, openingNumber)
            val htmlTitle = opening.title.htmlToAnnotatedString()
            buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Light)) { append(numberText) }
                append(htmlTitle)
            }
        } else {
            opening.title.htmlToAnnotatedString()
        }
        SelectedHymnListItem(
            imageAssetId = opening.imageAssetId,
            imageRenditions = opening.imageRenditions,
            title = openingTitle,
            pastDate = item.pastDate,
            stringRes = R.string.opening_hymn,
            onClick = { state.openEditSacramentMeetingMusic(item, R.string.opening_hymn, opening) },
            onSecondaryClick = { state.sacramentMeetingRemoveHymnClick(item, opening) },
        )
    }

    // The sacrament slot follows the same empty or filled pattern as the opening slot.
    if (sacrament == null) {
        UnselectedHymnListItem(
            pastDate = pastDate,
            stringRes = R.string.sacrament_hymn,
            onClick = { state.openEditSacramentMeetingMusic(item, null, null) }
        )
    } else {
        val sacramentNumber = sacrament.number
        val sacramentTitle = if (sacramentNumber != null) {
            val numberText = stringResource(R.string.content_music_directory_grid_item_title_number, sacramentNumber)
            val htmlTitle = sacrament.title.htmlToAnnotatedString()
            buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Light)) { append(numberText) }
                append(htmlTitle)
            }
        } else {
            sacrament.title.htmlToAnnotatedString()
        }
        SelectedHymnListItem(
            imageAssetId = sacrament.imageAssetId,
            imageRenditions = sacrament.imageRenditions,
            title = sacramentTitle,
            pastDate = item.pastDate,
            stringRes = R.string.sacrament_hymn,
            onClick = { state.openEditSacramentMeetingMusic(item, R.string.sacrament_hymn, sacrament) },
            onSecondaryClick = { state.sacramentMeetingRemoveHymnClick(item, sacrament) },
        )
    }

    if (additional.isNotEmpty()) {
        // Each additional hymn gets its own row labeled as an additional hymn, and the click
        // lambdas capture that iteration's subitem.
        additional.forEach {
            val additionalNumber = it.number
            val additionalTitle = if (additionalNumber != null) {
                val numberText = stringResource(R.string.content_music_directory_grid_item_title_number, additionalNumber)
                val htmlTitle = it.title.htmlToAnnotatedString()
                buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Light)) { append(numberText) }
                    append(htmlTitle)
                }
            } else {
                it.title.htmlToAnnotatedString()
            }
            SelectedHymnListItem(
                imageAssetId = it.imageAssetId,
                imageRenditions = it.imageRenditions,
                title = additionalTitle,
                pastDate = item.pastDate,
                stringRes = R.string.additional_hymn,
                onClick = { state.openEditSacramentMeetingMusic(item, R.string.additional_hymn, it) },
                onSecondaryClick = { state.sacramentMeetingRemoveHymnClick(item, it) },
            )
        }
    }
    
    // The add row is always rendered, even when no additional hymns exist. It sits after them and
    // before the closing slot.
    AddHymnListItem(
        pastDate = pastDate,
        onClick = { state.openEditSacramentMeetingMusic(item, null, null) }
    )

    // The closing slot is composed last, so it always appears below the add row.
    if (closing == null) {
        UnselectedHymnListItem(
            pastDate = pastDate,
            stringRes = R.string.closing_hymn,
            onClick = { state.openEditSacramentMeetingMusic(item, null, null) }
        )
    } else {
        val closingNumber = closing.number
        val closingTitle = if (closingNumber != null) {
            val numberText = stringResource(R.string.content_music_directory_grid_item_title_number, closingNumber)
            val htmlTitle = closing.title.htmlToAnnotatedString()
            buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Light)) { append(numberText) }
                append(htmlTitle)
            }
        } else {
            closing.title.htmlToAnnotatedString()
        }
        SelectedHymnListItem(
            imageAssetId = closing.imageAssetId,
            imageRenditions = closing.imageRenditions,
            title = closingTitle,
            pastDate = item.pastDate,
            stringRes = R.string.closing_hymn,
            onClick = { state.openEditSacramentMeetingMusic(item, R.string.closing_hymn, closing) },
            onSecondaryClick = { state.sacramentMeetingRemoveHymnClick(item, closing) },
        )
    }
}
