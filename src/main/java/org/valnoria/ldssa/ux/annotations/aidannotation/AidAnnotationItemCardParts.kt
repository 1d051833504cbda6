/*
 * Builds the body pieces of an annotation card: a link's content block, the tag chips with an add
 * button, and an extension that loads a note into a document viewer web view. The two composables
 * keep no state of their own; every tap goes back to the caller along with the link, tag or
 * annotation id it belongs to. Link paragraphs and the note viewer both take their text size from
 * the same content display settings. loadNoteHtml sends its commands in a fixed order: theme,
 * margins and font size first, then title and content, then title visibility and view visibility.
 */
package org.valnoria.ldssa.ux.annotations.aidannotation

import org.valnoria.ldssa.shared.model.domain.type.content.toContentTextSizeType
import org.valnoria.ldssa.shared.model.domain.type.content.toFontStyleType
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.valnoria.documenteditor.DocumentViewerWebView
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.db.userdata.note.Note
import org.valnoria.ldssa.shared.model.db.userdata.tag.Tag
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.ui.compose.AidAnnotatedStringText
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString

/**
 * Body of a link card: the linked content's title and subtitle (a tap opens the content), its
 * paragraphs (only the first when collapsed) or the message telling why there are none, and a
 * button that opens the link itself.
 */
@Composable
fun LinkContent(
    link: Link,
    contentDisplayOptionsSettings: ContentDisplayOptionsSettings,
    collapseHtmlContent: Boolean,
    onLinkContentClick: (Link) -> Unit,
    onLinkButtonClick: (Link) -> Unit,
) {
    // Computed once and used both to build the annotated strings and to draw them, so the spans
    // and the text share one size.
    val fontSize = contentDisplayOptionsSettings.contentTextSizeType.toContentTextSizeType().fontSize
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives this column the width left over after the icon button, so a long title
        // is cut off with an ellipsis and the button stays in the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .clickable { onLinkContentClick(link) },
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A title that is empty or only whitespace falls back to the link name; either way the
            // line is bold, in the primary color and kept to one line.
            Text(
                text = link.title.ifBlank { link.name }.htmlToAnnotatedString(),
                color = MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold),
            )
            // The subtitle line appears only when the subtitle is non-null and holds a
            // non-whitespace character; otherwise no space is reserved for it.
            link.subtitle?.takeIf { it.isNotBlank() }?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // The property is read as a map from paragraph aid to HTML; null or empty means there
            // are no paragraphs to draw.
            @Suppress("UNCHECKED_CAST")
            val htmlStrings = link.htmlStringsForParagraphAidsMap as Map<ParagraphAid, String>?
            val message = link.message
            // Paragraph HTML wins over the message. The message shows only when the map is null or
            // empty, and when both are missing the column holds just the title lines.
            if (!htmlStrings.isNullOrEmpty()) {
                // Only the values of the returned map are kept, so paragraphs are drawn in that
                // map's iteration order.
                val strings = getAidAnnotatedStrings(htmlStrings, emptyMap(), fontSize).values.toList()
                // Collapsed draws just index 0, at most 3 lines; expanded draws every paragraph
                // with no line limit. For example, with 4 strings, collapsed draws 1 paragraph and
                // expanded draws indices 0 to 3.
                for (i in 0 until (if (collapseHtmlContent) 1 else strings.size)) {
                    AidAnnotatedStringText(
                        aidAnnotatedString = strings[i],
                        type = contentDisplayOptionsSettings.contentFontType.toFontStyleType(),
                        fontSize = fontSize,
                        maxLines = if (collapseHtmlContent) 3 else Int.MAX_VALUE,
                    )
                }
            } else if (!message.isNullOrBlank()) {
                // Plain text, not parsed as HTML, in the muted color used for the subtitle.
                Text(
                    text = message,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        // The button sits outside the clickable column, so a tap on it fires only
        // onLinkButtonClick and never onLinkContentClick.
        IconButton(onClick = { onLinkButtonClick(link) }) {
            Icon(Icons.Outlined.Link, contentDescription = null)
        }
    }
}

/**
 * The chips of an annotation's tags (a tap on a chip opens the tag, its close icon removes the tag
 * from the annotation), followed by the button that adds a tag.
 */
@Composable
fun tagContent(
    annotationId: AnnotationId,
    tags: List<Tag>,
    onTagChipClick: (Tag) -> Unit,
    onRemoveTagClick: (AnnotationId, Tag) -> Unit,
    onAddTagClick: (AnnotationId) -> Unit,
) {
    // One chip per tag, in list order; an empty list leaves only the add button.
    for (tag in tags) {
        // Every chip is drawn as selected. The chip's onClick and the close icon's own clickable
        // are separate targets: the body opens the tag and the icon removes it.
        InputChip(
            selected = true,
            onClick = { onTagChipClick(tag) },
            label = {
                Text(
                    tag.name,
                    Modifier.widthIn(max = 128.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            },
            trailingIcon = {
                Icon(
                    Icons.Outlined.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                        .clickable { onRemoveTagClick(annotationId, tag) },
                )
            },
        )
    }
    // Comes after all the chips and passes the annotation id, so the caller decides which tag to
    // attach.
    FilledIconButton(
        onClick = { onAddTagClick(annotationId) },
        modifier = Modifier
            .padding(vertical = 8.dp)
            .size(32.dp),
    ) {
        Icon(Icons.Outlined.Add, contentDescription = null)
    }
}

/**
 * Shows a note in the document viewer: theme, no margins and the content text size first, then the
 * title and content. A blank title is hidden, and a note with neither title nor content hides the
 * view.
 */
fun DocumentViewerWebView.loadNoteHtml(themeCssValue: String, contentDisplayOptionsSettings: ContentDisplayOptionsSettings, note: Note) {
    // Theme, margins and font size are set before the content is loaded, so the first render
    // already uses them.
    setBaseThemeCssValue(themeCssValue)
    executeJavascript("javascript:DocumentEditor.disableMargins();", null)
    setBaseFontSizeCssValue(contentDisplayOptionsSettings.contentTextSizeType.toContentTextSizeType().sizeCode)
    val title = note.title
    val content = note.content
    // A null title or content is sent as an empty string, so the viewer always gets both values.
    setTitleAndContent(title ?: "", content ?: "")
    // Both branches send a command, so a viewer that is reused for another note never keeps the
    // previous note's title state.
    if (title.isNullOrBlank()) {
        executeJavascript("javascript:DocumentEditor.hideTitle();", null)
    } else {
        executeJavascript("javascript:DocumentEditor.showTitle();", null)
    }
    // GONE only when title and content are both null or blank. Setting VISIBLE otherwise also
    // brings back a view that an earlier empty note had hidden.
    visibility = if (title.isNullOrBlank() && content.isNullOrBlank()) android.view.View.GONE else android.view.View.VISIBLE
}
