/*
 * Renders the sidebar's related-content screen for one item. The screen reads its fields from the
 * item's UI state and collects font size and family as flows. It wraps a scaffold with a pinned
 * top bar around a lazy list. The list shows an optional header, then one clickable block per
 * reference, each with a title, a subtitle and styled text lines. Tapping a block hands the
 * reference's URI to the item state's onRelatedContentClick. A fixed sample list and a preview
 * render the same list without any state.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.AidAnnotatedStringText
import org.valnoria.ldssa.ui.theme.AppTheme
import org.valnoria.ldssa.util.RefHtmlParser
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState
import org.valnoria.ldssa.ux.content.item.sidebar.ReferenceData
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarRelatedContentItemRefs
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.FormatListBulleted
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * Fixed sample references that feed only the preview below, so it can show titles and subtitles
 * without loading any content.
 */
internal val referenceDataItemList = listOf(
    ReferenceData(
        "D&C 50:32",
        "gospellibrary://content/scriptures/dc-testament/dc/50?id=p32#p32",
        "Doctrine and Covenants",
        RefHtmlParser.UriType.CONTENT,
        "gospellibrary://content/scriptures/dc-testament/dc/50?id=p32#p32)",
        emptyList(),
    ),
    ReferenceData(
        "TG Authority",
        "gospellibrary://content/scriptures/tg/authority",
        "Doctrine and Covenants",
        RefHtmlParser.UriType.CONTENT,
        "gospellibrary://content/scriptures/tg/authority",
        emptyList(),
    )
)

/**
 * Renders the list in both light and dark themes, once for each string that
 * SampleContentTextProvider supplies as the header; the click handler ignores every tap.
 */
@PreviewLightDark
@Composable
private fun FootnoteDetails(@PreviewParameter(SampleContentTextProvider::class) contentText: String) {
    AppTheme {
        SidebarRelatedContentItemListItem(
            header = contentText,
            refs = SidebarRelatedContentItemRefs(
            snippetReferenceUriList = referenceDataItemList,
            locale = LocaleIso3("eng"),
            closeOnBack = true
        ),
            fontFamily = FontFamily.SansSerif,
            fontSize = 18.sp,
            onClick = { _, _ -> }
        )
    }
}

/**
 * Lays out everything in one full-size lazy column with 16dp gaps between items. A null header
 * drops the header item, and null refs leave only the header. If both are null, the column is
 * empty.
 */
@Composable
fun SidebarRelatedContentItemListItem(
    header: String?,
    refs: SidebarRelatedContentItemRefs?,
    fontFamily: FontFamily,
    fontSize: TextUnit,
    onClick: (SidebarRelatedContentItemRefs, ReferenceData) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(top = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        header?.let {
            item {
                ListHeader(headerText = it)
            }
        }

        refs?.let {
            // Each reference becomes one list item that reports both the refs object and the
            // tapped reference. Because clickable comes before the horizontal padding, the touch
            // area includes the padded edges.
            items(refs.snippetReferenceUriList) { referenceData ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            onClick = {
                                onClick(refs, referenceData)
                            },
                        )
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title is parsed from HTML into styled text and drawn in the primary
                    // color.
                    Text(
                        text = referenceData.title.htmlToAnnotatedString(),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // A null subtitle still produces a Text with an empty string, so every block
                    // has the same two leading elements.
                    Text(
                        text = referenceData.subtitle?.htmlToAnnotatedString() ?: AnnotatedString(""),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // Each annotated line is drawn with the serif style type and with the font
                    // size and family passed in by the caller.
                    referenceData.annotatedStrings.forEach { line ->
                        AidAnnotatedStringText(
                            line,
                            Modifier.padding(vertical = 4.dp),
                            FontStyleType.SERIF,
                            fontSize,
                            fontFamily
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun SidebarRelatedContentItemScreen(
    sidebarRelatedContentItemUiState: SidebarRelatedContentItemUiState,
    contentSidebarUiState: ContentSidebarUiState,
) {
    // This may be null; the list then shows only the refTitle header, if one is set.
    val relatedContentItemResultData = sidebarRelatedContentItemUiState.relatedContentItemResultData
    val title = sidebarRelatedContentItemUiState.title
    val refTitle = sidebarRelatedContentItemUiState.refTitle
    // Both flows are collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state and the list recomposes when the display options change.
    val fontSize by sidebarRelatedContentItemUiState.textSizeFlow.collectAsStateWithLifecycle()
    val fontFamily by sidebarRelatedContentItemUiState.fontFamilyFlow.collectAsStateWithLifecycle()

    // The action icon goes back through this item state's onBackClick. The top bar's close button goes
    // through the sidebar state instead.
    val actions = listOf<AppBarMenuItem>(
        AppBarMenuItem.Icon(Icons.AutoMirrored.Outlined.FormatListBulleted, R.string.related_content, sidebarRelatedContentItemUiState.onBackClick)
    )

    // The pinned behavior keeps the top bar in place, and the nested scroll connection on the
    // scaffold lets the bar react to the list's scrolling.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            SidebarRelatedContentItemTopBar(
                scrollBehavior = scrollBehavior,
                title = title,
                onClose = contentSidebarUiState.onCloseClick,
                onBack = sidebarRelatedContentItemUiState.onBackClick,
                actions = actions
            )
        },
        content = { scaffoldPadding ->
            Column(modifier = Modifier.padding(scaffoldPadding)) {
            // The collected values are cast to FontFamily and TextUnit, so the flows must emit
            // those types or the cast throws. A tap passes false and the reference URI to
            // onRelatedContentClick and ignores the refs argument.
            SidebarRelatedContentItemListItem(
                header = refTitle,
                refs = relatedContentItemResultData,
                fontFamily = fontFamily as FontFamily,
                fontSize = fontSize as TextUnit,
                onClick = { _, referenceData -> sidebarRelatedContentItemUiState.onRelatedContentClick(false, referenceData.referenceUri) }
            )
            }

        }
    )
}
