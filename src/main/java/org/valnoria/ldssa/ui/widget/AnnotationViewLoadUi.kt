/*
 * Fills an AnnotationView from its annotation. It formats the last-modified date, loads any note
 * into the document viewer and searches it for the given text, and shows the highlight and links.
 * It then rebuilds the tag chips and folder rows, clearing both containers first so that repeated
 * calls do not duplicate entries.
 */
package org.valnoria.ldssa.ui.widget

import android.text.format.DateUtils
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import org.valnoria.ldssa.R
import org.valnoria.ldssa.util.DocumentThemeModeType
import timber.log.Timber

/**
 * Fills in the annotation's last modified date, note, highlight, links, tags and folders.
 */
internal suspend fun loadUiContent(
    view: AnnotationView,
    highlightNoteText: String?,
    themeMode: DocumentThemeModeType,
) {
    val binding = view.binding

    // DateUtils.formatDateTime takes epoch milliseconds, so the timestamp is converted through an
    // Instant.
    val lastModifiedMillis = view.annotation.lastModified.toInstant().toEpochMilli()
    // Shows the date with its year, and abbreviates the weekday and month names.
    val formatFlags = DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or
        DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_WEEKDAY or DateUtils.FORMAT_ABBREV_MONTH
    binding.dateText.text = DateUtils.formatDateTime(view.context, lastModifiedMillis, formatFlags)

    val note = view.annotation.note
    if (note == null) {
        // With no note, the viewer is hidden and none of the note setup below runs.
        binding.documentViewer.isVisible = false
    } else {
        val documentViewer = binding.documentViewer
        documentViewer.executeJavascript("javascript:DocumentEditor.disableMargins();", null)

        val title = note.title
        val content = note.content

        // If both title and content are null or blank, the viewer is still given empty strings but
        // stays hidden.
        val textContentExists = !content.isNullOrBlank() || !title.isNullOrBlank()

        view.showNotes(themeMode)

        documentViewer.setTitleAndContent(title.orEmpty(), content.orEmpty())
        if (!title.isNullOrBlank()) {
            documentViewer.showTitle()
        } else {
            documentViewer.executeJavascript("javascript:DocumentEditor.hideTitle();", null)
        }

        documentViewer.isVisible = textContentExists

        if (!highlightNoteText.isNullOrBlank()) {
            // Searching before the viewer has rendered would find nothing, so the search either
            // runs now or waits for the render callback.
            if (view.binding.documentViewer.isReady) {
                Timber.i("")
                documentViewer.findAllAsync(highlightNoteText)
            } else {
                // search once the viewer has finished rendering
                documentViewer.onRenderCompleteForHightlight = {
                    documentViewer.findAllAsync(highlightNoteText)
                }
            }
        }

        view.binding.documentViewer.setSingleClickListener {
            view.onClick?.invoke()
        }
    }

    view.showHighlight()

    view.showLinks(true)

    val annotation = view.annotation
    val tags = annotation.tags
    binding.tagGroup.let { layout ->
        layout.removeAllViews()
        // An empty tag list hides the group, but the add chip is still appended below.
        layout.isGone = tags.isEmpty()

        for (tag in tags) {
            val chip = view.inflater.inflate(R.layout.chip_action, layout, false) as Chip
            chip.text = tag.name
            chip.setOnClickListener { chip.context.navigateToTagHighlights(tag.tagId) }
            layout.addView(chip)
        }

        // The trailing add chip creates no tag. It only shows a snackbar whose action opens the
        // tags screen.
        val chip = view.inflater.inflate(R.layout.chip_action_add, layout, false) as Chip
        chip.setOnClickListener {
            chip.snackbar(
                messageResId = R.string.highlight_add_tag_instruction,
                length = Snackbar.LENGTH_LONG,
                actionResId = R.string.tags,
                actionClickListener = { view.context.navigateToTags() },
            )
        }
        layout.addView(chip)
    }

    binding.folderLayout.let { layout ->
        layout.removeAllViews()
        val folders = view.annotation.folders
        if (folders.isEmpty()) {
            layout.isGone = true
        } else {
            layout.isGone = false

            for (folder in folders) {
                // Each folder gets its own row, and tapping its title opens that folder's
                // highlights.
                val folderView = view.inflater.inflate(R.layout.annotation_item_notebook, null, false)
                folderView.findViewById<TextView>(R.id.notebookTitleTextView).run {
                    text = folder.name
                    setOnClickListener { context.navigateToFolderHighlights(folder.folderId) }
                }
                layout.addView(folderView)
            }
        }
    }
}
