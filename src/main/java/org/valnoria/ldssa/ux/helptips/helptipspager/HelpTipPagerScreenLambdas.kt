/*
 * Builds sample composables for the help-tip pager parts, each held as a lambda value that renders
 * tip text, a tip title and description, a pager indicator, a list of formatted tips, or a small
 * numbered badge. Tip text written with HTML-like tags and icon spans goes through
 * htmlToInlineIcons and is drawn by Text together with the map from generateTipsInlineIconMap.
 * Every model is built from literals and string resources inside its own lambda, so each
 * composition creates it again. The no-op collection callback is the one value that both indicator
 * samples share.
 */
package org.valnoria.ldssa.ux.helptips.helptipspager

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.valnoria.ldssa.R
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionType
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipCollection
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.HelpTipId
import org.valnoria.ldssa.util.ext.htmlToInlineIcons

/**
 * Shared no-op for the HelpTipCollection callback, so the indicator lambdas can pass one
 * function without giving a handler.
 */
private val helpTipCollectionIdNoOp: (HelpTipCollection) -> Unit = {}

/**
 * Renders a single bookmark tip as inline-icon text.
 */
private val textLambda = @Composable {
    // The icon spans are left for htmlToInlineIcons to handle; Text then draws an inline content
    // entry only where the resulting annotated text has a placeholder whose id matches a key in
    // the map.
    Text(
        text = "While viewing a chapter, tap <span class='MaterialSnippet Icon' data-icon='bookmark'></span> and then tap <span class='MaterialSnippet Icon' data-icon='add'></span>. Bookmarks can be renamed, reordered, updated, and deleted.".htmlToInlineIcons(),
        inlineContent = generateTipsInlineIconMap()
    )
}

private val tipPageTitleLambda = @Composable {
    // stringResource can only be called during composition, so the tip is built inside the lambda
    // and not as a top-level value; with no remember, each recomposition makes a new HelpTip. The
    // ids and the image asset id are empty strings.
    val helpTip = HelpTip(
        HelpTipId(""),
        HelpTipCollectionId(""),
        "6.6.4",
        1,
        stringResource(R.string.help),
        stringResource(R.string.delete_note_message),
        "https://videos.example/stream/hls.m3u8",
        "https://assets.example/video/sample-1080p.mp4",
        ImageAssetId(""),
        stringResource(R.string.annotations),
        "",
    )
    // The trailing lambda is an empty callback, so any action the title and description section
    // reports does nothing here.
    TipPageTitleAndDescription(tip = helpTip) { }
}

private val pagerIndicatorLambda = @Composable {
    // Both collections are built from identical arguments, so the indicator gets the same content
    // for the collection and the settled collection.
    val helpTipCollection = HelpTipCollection(HelpTipCollectionId(""), stringResource(R.string.annotations), 3, null, HelpTipCollectionType.STANDARD, 3)
    val settledHelpTipCollection = HelpTipCollection(HelpTipCollectionId(""), stringResource(R.string.annotations), 3, null, HelpTipCollectionType.STANDARD, 3)
    // Both function arguments are empty lambdas and the collection callback is the shared no-op,
    // so interacting with this sample changes nothing.
    PagerIndicator(7, 6, helpTipCollection, settledHelpTipCollection, Modifier, {}, {}, helpTipCollectionIdNoOp)
}

private val tipsListLambda = @Composable {
    // The first entry covers bold, italics, three spellings of the br tag and an icon span, and
    // the rest cover a range of icon names. Each entry ends with two newline characters, so every
    // Text adds blank lines after itself and separates the entries without spacers.
    val tipList = listOf(
        "This is a test of <b>bolding</b> a word, and <i>italics</i> on a word and a<br/>newline, a different<br>newline and an even different<br />newline and a drag handle<span class='MaterialSnippet Icon' data-icon='drag_handle'></span>.\n\n",
        "While viewing a chapter, tap <span class='MaterialSnippet Icon' data-icon='bookmark'></span> and then tap <span class='MaterialSnippet Icon' data-icon='add'></span>. Bookmarks can be renamed, reordered, updated, and deleted.\n\n",
        "Tap <span class='MaterialSnippet Icon' data-icon='desktop_windows'></span> to view your open screens. Tap <span class='MaterialSnippet Icon' data-icon='add'></span> to open a new screen. You can use Screens to easily switch back and forth between content.\n\n",
        "After selecting text, tap <span class='MaterialSnippet Icon' data-icon='help_center'></span> in the action menu to look up the definition of a word.\n\n",
        "After selecting text, tap <span class='MaterialSnippet Icon' data-icon='drive_file_rename_outline'></span>. To change the highlight color or type, tap <span class='MaterialSnippet Icon' data-icon='format_color_text'></span>.\n\n",
        "After selecting text, tap <span class='MaterialSnippet Icon' data-icon='edit_square'></span> and add your note. You can format your note as a list, use bold or italics, and more.\n\n",
        "After selecting text, tap <span class='MaterialSnippet Icon' data-icon='sell'></span> in the action menu to add one or more tags to your highlight.\n\n",
        "After selecting text, tap <span class='MaterialSnippet Icon' data-icon='book'></span> in the action menu to add your highlight to a notebook.\n\n",
        "After selecting text, tap <span class='MaterialSnippet Icon' data-icon='link'></span> in the action menu. Find the content you want to link, and tap the specific paragraphs.\n\n",
        "Lightly tap an existing highlight, then tap <span class='MaterialSnippet Icon' data-icon='delete'></span>.\n\n",
        "Tap <span class='MaterialSnippet Icon' data-icon='search'></span>, enter keywords, then choose a collection, speaker, topic, date, or exact phrase. You can use multiple filters together.\n\n",
        "In addition to searching content, you can search your notes. Tap <span class='MaterialSnippet Icon' data-icon='search'></span> and type a word or phrase from your notes. From the Collections filter, choose Notes. Then tap your note to open it.\n\n",
        "From the top of a chapter, tap headphones icon to open the audio player. Tap <span class='MaterialSnippet Icon' data-icon='play_arrow'></span> to start listening.\n\n",
        "Tap <span class='MaterialSnippet Icon' data-icon='download'></span> on a video to make it available for classroom or other offline use.\n\n",
        "Tap <span class='MaterialSnippet Icon' data-icon='more_horiz'></span> on the Quote of the Day card, then tap Share. Choose one of the sharing options and personalize the message.\n\n",
        "From the app’s store listing, tap the <span class='MaterialSnippet Icon' data-icon='share'></span>. Choose one of the sharing options and personalize the message.\n\n",
        "Reorder card by pressing and dragging <span class='MaterialSnippet Icon' data-icon='drag_handle'></span>.\n\n",
    )
    // fillMaxHeight(1f) makes the column take the full height its parent allows, and the column
    // has no scroll modifier.
    Column(modifier = Modifier.fillMaxHeight(1f)) {
        for (tip in tipList) {
            // Each tip is converted separately and given a freshly generated inline map. The 8 dp
            // horizontal padding keeps the text off the column edges.
            Text(text = tip.htmlToInlineIcons(), inlineContent = generateTipsInlineIconMap(), modifier = Modifier.padding(horizontal = 8.dp))
        }
    }
}

/**
 * Shows the indicator for a collection with a literal title in place of a string resource.
 */
private val essentialsIndicatorLambda = @Composable {
    val helpTipCollection = HelpTipCollection(HelpTipCollectionId(""), "The essentials", 3, null, HelpTipCollectionType.STANDARD, 3)
    val settledHelpTipCollection = HelpTipCollection(HelpTipCollectionId(""), "The essentials", 3, null, HelpTipCollectionType.STANDARD, 3)
    // This call differs from the annotations indicator only in its title and in passing 3 in place
    // of 6 as the second argument. The no-op callbacks and the matching current and settled
    // collections are the same.
    PagerIndicator(7, 3, helpTipCollection, settledHelpTipCollection, Modifier, {}, {}, helpTipCollectionIdNoOp)
}

// Small bordered "1" badge
internal val numberOneBadgeLambda: @Composable (String) -> Unit = {
    Box(
        modifier = Modifier
            .padding(horizontal = 2.dp)
            .size(19.dp)
            .border(1.dp, MaterialTheme.colorScheme.primary, MaterialTheme.shapes.extraSmall)
            .aspectRatio(1f, false)
    ) {
        // The digit is centered in the 19 dp box. It uses 10 sp extra-bold type in the primary
        // color so that it matches the primary-colored border drawn with the extra-small shape.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = "1",
            color = MaterialTheme.colorScheme.primary,
            style = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = 0.4.sp
            )
        )
    }
}
