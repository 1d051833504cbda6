/*
 * Shows one URI content entry in the sidebar. SidebarUriContentScreen reads the entry, the text
 * size and the font family from SidebarUriContentUiState. It builds a top app bar whose buttons
 * call ContentSidebarUiState and hands the rest to SidebarUriContentListItem. That item draws a
 * clickable header followed by the entry's annotated passages, and a header click comes back up as
 * (referenceUri, locale). Nothing is drawn while the entry is null.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.uricontent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FormatListBulleted
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ui.compose.AidAnnotatedStringText
import org.valnoria.ldssa.util.AidAnnotatedString
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarUriContentData
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType

/**
 * With null data only an empty Column is emitted. The inner Column fills the space and scrolls
 * vertically, so the header and passages scroll together.
 */
@Composable
fun SidebarUriContentListItem(
    data: SidebarUriContentData?,
    family: FontFamily?,
    textSize: TextUnit,
    onClick: (String, LocaleIso3) -> Unit,
) {
    Column {
        if (data != null) {
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                // Title and subtitle open the referenced content
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onClick(data.referenceUri, data.locale) },
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The title and subtitle hold HTML markup, which htmlToAnnotatedString turns
                    // into styled text.
                    Text(
                        data.title.htmlToAnnotatedString(),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // A null subtitle still emits an empty Text rather than being skipped, so the
                    // header always has two children.
                    Text(
                        data.subtitle?.htmlToAnnotatedString() ?: AnnotatedString(""),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // Each passage is wrapped in AidAnnotatedString and drawn in serif style with the
                // caller's text size and font family. The family may be null, for example before
                // the font flow has emitted, and is passed on unchanged.
                data.annotatedStrings.forEach { annotated ->
                    AidAnnotatedStringText(
                        AidAnnotatedString(annotated),
                        Modifier.padding(vertical = 4.dp),
                        FontStyleType.SERIF,
                        textSize,
                        family,
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SidebarUriContentScreen(
    sidebarUriContentUiState: SidebarUriContentUiState,
    contentSidebarUiState: ContentSidebarUiState,
    modifier: Modifier = Modifier,
) {
    val data = sidebarUriContentUiState.uriContentData
    val title = data?.title
    // collectAsState without an initial value reads the StateFlow's current value. The font flow
    // instead gets initial = null, so family stays null until its first emission.
    val textSize by sidebarUriContentUiState.textSizeFlow.collectAsState()
    val family by sidebarUriContentUiState.fontFamilyFlow.collectAsState(initial = null)

    // This is the app bar's only action. It opens the related content filters, which is the same
    // call the key-4 button in SidebarUriContentLambda5 makes.
    val items = listOf(
        AppBarMenuItem.Icon(
            Icons.Default.FormatListBulleted,
            R.string.related_content,
            { contentSidebarUiState.onRelatedContentFiltersClick() },
        )
    )
    // It is computed before the null check, so it is false for null data. After the return below
    // it equals data.closeOnBack.
    val closeOnBack = data != null && data.closeOnBack

    // Both flows are collected before this return, so their subscriptions stay active even when
    // nothing is drawn.
    if (data == null) return

    // Pinned behavior keeps the app bar in place, and the nestedScroll connection feeds it scroll
    // events from the content below.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // The content lambda calls onRelatedContentClick with false and the reference URI, and the
    // locale from the list item is not passed on. family and textSize are cast from the delegated
    // state values before being handed down.
    Scaffold(
        modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(title.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = { contentSidebarUiState.onSidebarBackClick() }) {
                        // Both icons call onSidebarBackClick. Only the glyph depends on closeOnBack,
                        // and there is no content description.
                        Icon(
                            if (closeOnBack) Icons.Default.Close else Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                actions = { AppBarMenu(items) },
                scrollBehavior = scrollBehavior,
            )
        },
    ) { innerPadding ->
        Box(Modifier.padding(innerPadding)) {
            // The list item reports (referenceUri, locale); the reference opens in the locale the
            // state was loaded for.
            SidebarUriContentListItem(
                data = data,
                family = family as FontFamily?,
                textSize = textSize as TextUnit,
                onClick = { referenceUri, locale ->
                    sidebarUriContentUiState.onRelatedContentClick(false, referenceUri)
                }
            )
        }
    }
}
