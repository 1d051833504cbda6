/*
 * Builds the Compose UI for one annotation as a card: a date header with an optional overflow
 * menu, an optional note shown in a web view, a title and subtitle, highlighted paragraph text,
 * link cards, tag chips and a folder list. AidAnnotationDragHandleReorderCard puts a drag handle
 * next to AidAnnotationItemCard and forces compact display. AidAnnotationItemCard wraps
 * AidAnnotationItemWithAnnotatedStrings in a clickable ElevatedCard, and that composable stacks
 * the sections in a fixed order, each drawn only when its data is present.
 * AidAnnotationItemWithAndroidView is a second layout that shows the content through
 * AidAnnotationItemContentViewer instead of annotated text. All events go up to the caller through
 * callbacks, and the only local state is each note's measured height.
 */
package org.valnoria.ldssa.ux.annotations.aidannotation

import org.valnoria.ldssa.shared.model.domain.type.content.toContentTextSizeType
import org.valnoria.ldssa.shared.model.domain.type.content.toFontStyleType
import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DragHandle
import androidx.compose.material.icons.outlined.Event
import io.ktor.util.listDragHandleDragContainer
import kotlin.time.Instant
import org.valnoria.documenteditor.DocumentViewerWebView
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderLink
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.db.userdata.note.Note
import org.valnoria.ldssa.shared.model.db.userdata.tag.Tag
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.ui.compose.AidAnnotatedStringText
import org.valnoria.ldssa.util.AidAnnotatedString
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.ux.annotations.aidannotation.web.AidAnnotationItemContentViewer
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenu
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

/**
 * Chooses the content source in priority order: the highlighted paragraphs when both the HTML map
 * and the highlights map are non-empty, otherwise a "no content" string built from
 * missingLanguageName, then one built from noContentTitle. When none of these apply it emits
 * nothing at all, with no Column and no padding. For example, with three paragraphs and
 * collapseHtmlContent true, only index 0 is rendered.
 */
@Composable
fun AidAnnotationContentText(
    annotation: AidAnnotation,
    settings: ContentDisplayOptionsSettings,
    collapseHtmlContent: Boolean,
    maxLines: Int,
    modifier: Modifier = Modifier,
) {
    val paragraphAidToHtmlStringMap = annotation.paragraphAidToHtmlStringMap
    val paragraphAidToAnnotationHighlightsMap = annotation.paragraphAidToAnnotationHighlightsMap
    // Both maps must be non-empty. If HTML exists but the highlights map is empty, this falls
    // through to the fallback strings, so the plain paragraphs are not shown. Paragraph order
    // follows the values of the map returned by getAidAnnotatedStrings.
    val annotatedStringMap: List<AidAnnotatedString>? = if (!paragraphAidToHtmlStringMap.isNullOrEmpty() && !paragraphAidToAnnotationHighlightsMap.isNullOrEmpty()) {
        getAidAnnotatedStrings(
            paragraphAidToHtmlStringMap,
            paragraphAidToAnnotationHighlightsMap,
            settings.contentTextSizeType.toContentTextSizeType().fontSize
        ).values.toList()
    } else if (!annotation.missingLanguageName.isNullOrBlank()) {
        // The elvis fallback only satisfies the nullable type, because the branch condition has
        // already ensured the name is not blank.
        listOf(AidAnnotatedString(AnnotatedString(stringResource(id = R.string.content_no_content, /* language = */ annotation.missingLanguageName ?: ""))))
    } else if (!annotation.noContentTitle.isNullOrBlank()) {
        listOf(AidAnnotatedString(AnnotatedString(stringResource(id = R.string.content_no_content, annotation.noContentTitle ?: ""))))
    } else {
        null
    }

    // A null list skips the whole Column, so an annotation with no content adds no vertical
    // padding to the card.
    if (annotatedStringMap != null) {
        Column(
            modifier = modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // When collapsed, only the first paragraph is shown
            for (i in 0 until (if (collapseHtmlContent) 1 else annotatedStringMap.size)) {
                // maxLines applies to each paragraph separately. With the collapsed setting and
                // maxLines 1, the card shows exactly one line of text.
                AidAnnotatedStringText(
                    aidAnnotatedString = annotatedStringMap[i],
                    type = settings.contentFontType.toFontStyleType(),
                    fontSize = settings.contentTextSizeType.toContentTextSizeType().fontSize,
                    maxLines = maxLines
                )
            }
        }
    }
}

/**
 * Row for reorder mode: a drag handle icon followed by a compact card. It passes
 * collapseHtmlContent true, maxLines 1 and useCollapsedLinks false. Through the link selection in
 * AidAnnotationItemWithAnnotatedStrings, that shows at most the first link.
 */
@Composable
fun AidAnnotationDragHandleReorderCard(
    aidAnnotation: AidAnnotation,
    settings: ContentDisplayOptionsSettings,
    menuItems: List<OverflowMenuItem>,
    dragDropState: ListDragDropState,
    onNoteClick: (Note) -> Unit,
    onAnnotationClick: (AidAnnotation) -> Unit,
    onLinkContentClick: (Link) -> Unit,
    onLinkButtonClick: (Link) -> Unit,
    onTagChipClick: (Tag) -> Unit,
    onRemoveTagClick: (AnnotationId, Tag) -> Unit,
    onAddTagClick: (AnnotationId) -> Unit,
    onFolderChipClick: (FolderId) -> Unit,
    onDragEnd: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The drag gesture is attached only to this icon's modifier. It is keyed by the annotation
        // id value, and onDragEnd is passed through, so the card beside it keeps its own click
        // handling.
        Icon(
            imageVector = Icons.Outlined.DragHandle,
            contentDescription = null,
            modifier = Modifier.listDragHandleDragContainer(
                dragDropState,
                aidAnnotation.annotation.id.value,
                onDragEnd,
            ),
        )

        // Collapsed mode caps the note at 100dp with a fade, shows only the first paragraph and
        // limits that paragraph to one line.
        AidAnnotationItemCard(
            collapseHtmlContent = true,
            maxLines = 1,
            useCollapsedLinks = false,
            aidAnnotation = aidAnnotation,
            contentDisplayOptionsSettings = settings,
            menuItems = menuItems,
            onNoteClick = onNoteClick,
            onAnnotationClick = onAnnotationClick,
            onLinkContentClick = onLinkContentClick,
            onLinkButtonClick = onLinkButtonClick,
            onTagChipClick = onTagChipClick,
            onRemoveTagClick = onRemoveTagClick,
            onAddTagClick = onAddTagClick,
            onFolderChipClick = onFolderChipClick,
        )
    }
}

/**
 * The whole card is clickable and reports the annotation through onAnnotationClick. The defaults
 * show everything expanded: all paragraphs, unlimited lines and no note height cap.
 */
@Composable
fun AidAnnotationItemCard(
    modifier: Modifier = Modifier,
    collapseHtmlContent: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    useCollapsedLinks: Boolean = true,
    aidAnnotation: AidAnnotation,
    contentDisplayOptionsSettings: ContentDisplayOptionsSettings,
    menuItems: List<OverflowMenuItem>?,
    onNoteClick: (Note) -> Unit,
    onAnnotationClick: (AidAnnotation) -> Unit,
    onLinkContentClick: (Link) -> Unit,
    onLinkButtonClick: (Link) -> Unit,
    onTagChipClick: (Tag) -> Unit,
    onRemoveTagClick: (AnnotationId, Tag) -> Unit,
    onAddTagClick: (AnnotationId) -> Unit,
    onFolderChipClick: (FolderId) -> Unit,
) {
    // Keyed on both the callback and the annotation, so the lambda keeps the same identity across
    // recompositions until either one changes. A new annotation therefore never fires a stale
    // instance.
    val onAnnotationClickCallback = remember(onAnnotationClick, aidAnnotation) { { onAnnotationClick(aidAnnotation) } }
    ElevatedCard(
        modifier = Modifier.fillMaxWidth(),
        onClick = onAnnotationClickCallback
    ) {
        AidAnnotationItemWithAnnotatedStrings(
            collapseHtmlContent = collapseHtmlContent,
            maxLines = maxLines,
            useCollapsedLinks = useCollapsedLinks,
            aidAnnotation = aidAnnotation,
            contentDisplayOptionsSettings = contentDisplayOptionsSettings,
            menuItems = menuItems,
            onNoteClick = onNoteClick,
            onLinkContentClick = onLinkContentClick,
            onLinkButtonClick = onLinkButtonClick,
            onTagChipClick = onTagChipClick,
            onRemoveTagClick = onRemoveTagClick,
            onAddTagClick = onAddTagClick,
            onFolderChipClick = onFolderChipClick,
        )
    }
}

/**
 * Draws one entry per FolderLink: the folder name in bold primary color, which fires
 * onFolderChipClick with that folder's id, above a fixed label from a string resource. An empty
 * list yields an empty Column, and the callers here only invoke this when the list is non-empty.
 */
@Composable
fun AidAnnotationItemFolders(
    folders: List<FolderLink>,
    modifier: Modifier = Modifier,
    onFolderChipClick: (FolderId) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        folders.forEach { folder ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    folder.name,
                    modifier = Modifier.clickable { onFolderChipClick(folder.id) },
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    stringResource(R.string.notebook),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * The card has no onClick of its own. Click handling is left to the two callbacks passed to
 * LinkContent, together with the collapse flag.
 */
@Composable
fun AidAnnotationItemLinkCard(
    link: Link,
    contentDisplayOptionsSettings: ContentDisplayOptionsSettings,
    modifier: Modifier = Modifier,
    collapseHtmlContent: Boolean = false,
    onLinkContentClick: (Link) -> Unit,
    onLinkButtonClick: (Link) -> Unit,
) {
    ElevatedCard(
        modifier = modifier
    ) {
        LinkContent(
            link,
            contentDisplayOptionsSettings,
            collapseHtmlContent,
            onLinkContentClick,
            onLinkButtonClick,
        )
    }
}

/**
 * Renders the note's HTML in a DocumentViewerWebView hosted by AndroidView. The page theme string
 * switches between "night" and "default" following the system dark mode on each composition.
 */
@Composable
fun AidAnnotationItemNote(
    note: Note,
    contentDisplayOptionsSettings: ContentDisplayOptionsSettings,
    modifier: Modifier = Modifier,
    collapseHtmlContent: Boolean = false,
    onNoteClick: (Note) -> Unit,
) {
    // Density converts the measured pixel height to dp for comparison with the 100dp cap.
    val density = LocalDensity.current
    // Holds the last measured height. It starts at 0dp, so the fade is never drawn before the
    // first layout pass, and each height change written here triggers a recomposition.
    var size by remember { mutableStateOf(0.dp) }
    val theme = if (isSystemInDarkTheme()) "night" else "default"
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The factory runs once per view instance. The update block runs again on recomposition
        // and rebinds the click listener, so it always refers to the current note rather than the
        // one captured at creation, and it reloads the HTML with the current theme and settings.
        AndroidView(
            factory = { context ->
                DocumentViewerWebView(context).apply {
                    setOnClickListener { onNoteClick(note) }
                }
            },
            modifier = modifier
                .fillMaxWidth()
                .then(
                    if (collapseHtmlContent) {
                        // heightIn with only a max bound lets shorter notes keep their natural
                        // height while taller ones are clipped at 100dp.
                        Modifier.heightIn(max = 100.dp)
                    } else {
                        Modifier
                    }
                )
                .onGloballyPositioned { coordinates ->
                    size = with(density) { coordinates.size.height.toDp() }
                },
            update = { webView ->
                webView.setOnClickListener { onNoteClick(note) }
                webView.loadNoteHtml(theme, contentDisplayOptionsSettings, note)
            }
        )

        // Fade out the bottom of a collapsed note that reached its height limit
        if (collapseHtmlContent && size >= 100.dp) {
            // Shown only when the measured height has reached the cap, meaning content may be cut
            // off. It draws a 50dp gradient at the bottom, from transparent to the surface color
            // at 1dp elevation.
            Box(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp),
                            )
                        )
                    )
            )
        }
    }
}

/**
 * FlowRow wraps the chips onto new lines when they overflow the width. The chips come from
 * tagContent, which receives the annotation id so that remove and add callbacks can identify the
 * annotation.
 */
@Composable
fun AidAnnotationItemTags(
    annotationId: AnnotationId,
    tags: List<Tag>,
    modifier: Modifier = Modifier,
    onTagChipClick: (Tag) -> Unit,
    onRemoveTagClick: (AnnotationId, Tag) -> Unit,
    onAddTagClick: (AnnotationId) -> Unit,
) {
    // Horizontal spacing only; the vertical gap between wrapped rows uses the FlowRow default.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        tagContent(annotationId, tags, onTagChipClick, onRemoveTagClick, onAddTagClick)
    }
}

/**
 * Header row with a small event icon, the formatted modification date and an optional overflow
 * menu.
 */
@Composable
fun AidAnnotationItemTitleAndOverflowMenu(
    lastModifiedInstant: Instant?,
    modifier: Modifier = Modifier,
    overflowMenuItems: List<OverflowMenuItem>?,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Outlined.Event,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )

        lastModifiedInstant?.let {
            // The date text takes weight 1f, which pushes the overflow menu to the end of the row.
            // When the instant is null there is no text, and the menu sits right after the icon.
            Text(
                text = DateUtils.formatDateTime(
                    LocalContext.current,
                    /* millis = */ lastModifiedInstant.toEpochMilliseconds(),
                    /* flags = */ DateUtils.FORMAT_SHOW_WEEKDAY
                            or DateUtils.FORMAT_SHOW_YEAR
                            or DateUtils.FORMAT_SHOW_DATE
                            or DateUtils.FORMAT_ABBREV_WEEKDAY
                            or DateUtils.FORMAT_ABBREV_MONTH
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .testTag("aidAnnotationTitleAndOverflowMenuTextTestTag"),
                style = MaterialTheme.typography.bodySmall
            )
        }
        // A null list means no menu at all. AidAnnotationItemWithAndroidView always passes null.
        overflowMenuItems?.let { OverflowMenu(it) }
    }
}

/**
 * The title is parsed from HTML into an AnnotatedString so that markup in it renders styled. Both
 * lines are limited to one line each and ellipsized.
 */
@Composable
fun AidAnnotationItemTitleAndSubtitle(
    title: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val htmlString = title.htmlToAnnotatedString()
        Text(
            text = htmlString,
            color = MaterialTheme.colorScheme.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold)
        )
        // Only a null subtitle is skipped. An empty string still produces an empty Text row.
        subtitle?.let {
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * An alternative layout with the same section order, where the content is rendered by
 * AidAnnotationItemContentViewer instead of annotated paragraphs. It differs in several ways:
 * there is never an overflow menu, the note is never collapsed, the title row appears only when
 * both title and subtitle are non-blank, and every link is shown.
 */
@Composable
fun AidAnnotationItemWithAndroidView(
    modifier: Modifier = Modifier,
    aidAnnotation: AidAnnotation,
    settings: ContentDisplayOptionsSettings,
    onAnnotationClick: (AidAnnotation) -> Unit,
    onNoteClick: (Note) -> Unit,
    onLinkContentClick: (Link) -> Unit,
    onLinkButtonClick: (Link) -> Unit,
    onTagChipClick: (Tag) -> Unit,
    onRemoveTagClick: (AnnotationId, Tag) -> Unit,
    onAddTagClick: (AnnotationId) -> Unit,
    onFolderChipClick: (FolderId) -> Unit,
) {
    val annotation = aidAnnotation.annotation
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        aidAnnotation.lastModified?.let {
            AidAnnotationItemTitleAndOverflowMenu(
                lastModifiedInstant = it,
                overflowMenuItems = null,
            )
        }
        val note = annotation.note
        val links = annotation.links
        note?.let {
            AidAnnotationItemNote(
                note = it,
                contentDisplayOptionsSettings = settings,
                onNoteClick = onNoteClick,
            )
        }

        val title = aidAnnotation.title
        val subtitle = aidAnnotation.subtitle
        // Both values must be non-blank here, unlike AidAnnotationItemWithAnnotatedStrings, which
        // only needs a non-null title.
        if (!title.isNullOrBlank() && !subtitle.isNullOrBlank()) {
            // Title clicks fire onAnnotationClick, because this layout has no enclosing clickable
            // card.
            AidAnnotationItemTitleAndSubtitle(
                title = title,
                subtitle = subtitle,
                modifier = Modifier.clickable { onAnnotationClick(aidAnnotation) }
            )
        }

        // Link taps inside the content viewer are reported as annotation clicks, not through the
        // link callbacks.
        AidAnnotationItemContentViewer(
            aidAnnotation = aidAnnotation,
            onLinkClick = { onAnnotationClick(aidAnnotation) },
        )

        // Link cards are grouped in their own Column so they sit 16dp apart, which is wider than
        // the 8dp used between the other sections.
        if (links.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                links.forEach { link ->
                    AidAnnotationItemLinkCard(
                        link = link,
                        contentDisplayOptionsSettings = settings,
                        onLinkContentClick = onLinkContentClick,
                        onLinkButtonClick = onLinkButtonClick,
                    )
                }
            }
        }

        // Annotations without tags get no tag row at all, including anything tagContent would draw
        // for adding a tag.
        if (annotation.tags.isNotEmpty()) {
            AidAnnotationItemTags(
                annotationId = annotation.id,
                tags = annotation.tags,
                onTagChipClick = onTagChipClick,
                onRemoveTagClick = onRemoveTagClick,
                onAddTagClick = onAddTagClick
            )
        }

        if (annotation.folders.isNotEmpty()) {
            AidAnnotationItemFolders(
                folders = annotation.folders,
                onFolderChipClick = onFolderChipClick
            )
        }
    }
}

/**
 * The main card body. It shows the header (only when lastModified exists), the note, then title
 * and content text (only when displaySearchResult is true), then links, tags and folders. The
 * links come from a selection step: when useCollapsedLinks is true, every link is shown; when
 * false, only the first link is shown, or none if the list is empty. For example, with three links
 * and useCollapsedLinks false, a single card is drawn.
 */
@Composable
fun AidAnnotationItemWithAnnotatedStrings(
    modifier: Modifier = Modifier,
    collapseHtmlContent: Boolean,
    maxLines: Int = Int.MAX_VALUE,
    useCollapsedLinks: Boolean = true,
    aidAnnotation: AidAnnotation,
    contentDisplayOptionsSettings: ContentDisplayOptionsSettings,
    menuItems: List<OverflowMenuItem>? = null,
    displaySearchResult: Boolean = true,
    onNoteClick: (Note) -> Unit,
    onLinkContentClick: (Link) -> Unit,
    onLinkButtonClick: (Link) -> Unit,
    onTagChipClick: (Tag) -> Unit,
    onRemoveTagClick: (AnnotationId, Tag) -> Unit,
    onAddTagClick: (AnnotationId) -> Unit,
    onFolderChipClick: (FolderId) -> Unit,
) {
    val annotation = aidAnnotation.annotation
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        aidAnnotation.lastModified?.let {
            AidAnnotationItemTitleAndOverflowMenu(
                lastModifiedInstant = it,
                overflowMenuItems = menuItems
            )
        }
        val note = annotation.note
        val links = annotation.links
        // The collapse flag is passed through, so the note gets the 100dp cap and fade whenever
        // the paragraph text is also collapsed.
        note?.let {
            AidAnnotationItemNote(
                note = it,
                contentDisplayOptionsSettings = contentDisplayOptionsSettings,
                onNoteClick = onNoteClick,
                collapseHtmlContent = collapseHtmlContent,
            )
        }

        // When false, the title and paragraph text are hidden, but the note, links, tags and
        // folders still appear.
        if (displaySearchResult) {
            // Only null is checked, so a blank title still renders an empty title row. The
            // subtitle may be null and is then omitted.
            if (aidAnnotation.title != null) {
                AidAnnotationItemTitleAndSubtitle(
                    title = aidAnnotation.title ?: "",
                    subtitle = aidAnnotation.subtitle
                )
            }
            // Content text can emit nothing, for example when neither map nor fallback string is
            // available. In that case no gap is added beyond the Column spacing.
            AidAnnotationContentText(
                annotation = aidAnnotation,
                settings = contentDisplayOptionsSettings,
                collapseHtmlContent = collapseHtmlContent,
                maxLines = maxLines
            )
        }

        (if (useCollapsedLinks) links else links.firstOrNull()?.let { listOf(it) } ?: listOf())
            .forEach { link ->
                AidAnnotationItemLinkCard(
                    link = link,
                    contentDisplayOptionsSettings = contentDisplayOptionsSettings,
                    collapseHtmlContent = collapseHtmlContent,
                    onLinkContentClick = onLinkContentClick,
                    onLinkButtonClick = onLinkButtonClick,
                )
            }

        // The tag row is skipped entirely for annotations without tags, as in the other layout.
        if (annotation.tags.isNotEmpty()) {
            AidAnnotationItemTags(
                annotationId = annotation.id,
                tags = annotation.tags,
                onTagChipClick = onTagChipClick,
                onRemoveTagClick = onRemoveTagClick,
                onAddTagClick = onAddTagClick
            )
        }

        // Folders follow the same rule: no section is drawn for an annotation that belongs to no
        // folder.
        if (annotation.folders.isNotEmpty()) {
            AidAnnotationItemFolders(
                folders = annotation.folders,
                onFolderChipClick = onFolderChipClick
            )
        }
    }
}
