/*
 * A full-screen dialog that lets the user edit a note's title and content in a document editor,
 * driven by NoteViewModel. onCreateDialog inflates the binding, wires both toolbar done actions to
 * save, sets the editor's font size, theme and link handling, and then collects the view model's
 * one-time events to load content, update saved hashes, show errors or dismiss. On first creation
 * it asks the view model to load the note; after recreation the editor instead restores the state
 * that onSaveInstanceState wrote into the bundle.
 */
package org.valnoria.ldssa.ux.annotations.note

import android.app.Dialog
import android.os.Bundle
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import org.valnoria.ldssa.util.tintAllMenuIconsForTheme
import org.valnoria.ldssa.util.tintDrawableForTheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.NoteDialogBinding
import org.valnoria.ldssa.util.DocumentThemeModeType
import org.valnoria.ldssa.ux.annotations.AnnotationDialogs
import org.valnoria.ldssa.ux.annotations.links.showLinksDialog
import org.valnoria.mobile.util.LdsKeyboardUtil

@AndroidEntryPoint
class NoteDialog : AppCompatDialogFragment() {
    @Inject
    lateinit var ldsKeyboardUtil: LdsKeyboardUtil

    /**
     * Assigned in onCreateDialog; reading binding before then throws.
     */
    private var _binding: NoteDialogBinding? = null

    val viewModel: NoteViewModel by viewModels()
    private val allowSaveOnPause = AtomicBoolean(true)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = NoteDialogBinding.inflate(layoutInflater)

        val toolbar = binding.toolbar

        // The binding root becomes the dialog's view before create(), so the dialog hosts the
        // editor layout under the keyboard-aware full-dialog style.
        val alertDialog = MaterialAlertDialogBuilder(requireContext(), R.style.FullDialogWithKeyboardDialogTheme).run {
            setView(binding.root)
            create()
        }

        toolbar.run {
            navigationIcon = tintDrawableForTheme(requireContext(), R.drawable.ic_done_24, R.attr.themeStyleColorToolbarIconDim)
            // The done icon and the done menu item both save the note; its Finished event then
            // dismisses the dialog.
            setNavigationOnClickListener { viewModel.saveNoteAndFinish(binding.documentEditor.titleAndContentData) }
            inflateMenu(R.menu.menu_note_dialog)
            // Tinting runs after inflateMenu, because before inflation the menu has no items to
            // tint.
            tintAllMenuIconsForTheme(requireContext(), menu)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.doneMenuItem -> viewModel.saveNoteAndFinish(binding.documentEditor.titleAndContentData)
                }
                // Returning true reports every menu click as handled, including ids other than the
                // done item.
                true
            }
        }

        // runBlocking holds this thread until contentTextSizeFlow emits its first value, so the
        // editor has its font size before the dialog is returned.
        runBlocking {
            binding.documentEditor.run {
                baseFontSizeCssValue = viewModel.contentTextSizeFlow.first().sizeCode
                baseThemeCssValue = DocumentThemeModeType.DEFAULT.getBaseThemeCssValue(requireContext(), null)
                // A link click asks whether the link is external or internal, and does nothing on
                // OK if neither option is checked.
                linkClickListener = { url: String ->
                    val dialogView = layoutInflater.inflate(R.layout.dialog_select_link_type, null, false)
                    val externalLinkRadioButton = dialogView.findViewById<RadioButton>(R.id.externalLinkRadioButton)
                    val internalLinkRadioButton = dialogView.findViewById<RadioButton>(R.id.internalLinkRadioButton)
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.add_link)
                        .setView(dialogView)
                        .setPositiveButton(R.string.ok) { _, _ ->
                            when {
                                // The clicked string goes in as the link text with an empty URL,
                                // matching the text-then-URL order used for cross-references
                                // below.
                                externalLinkRadioButton.isChecked -> showCreateLinkDialog(url, "")
                                // The view model answers with a ShowCrossReferenceSelection event,
                                // which the event loop handles.
                                internalLinkRadioButton.isChecked -> viewModel.onShowCrossReferenceSelectionClick(url)
                            }
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationActionFlow.collect { navAction ->
                    when (navAction) {

                    }
                }
            }
        }

        // Handle the one-time events
        lifecycleScope.launchWhenStarted {
            // Iterating the channel takes each event once and suspends until the next one arrives;
            // launchWhenStarted pauses the loop while the dialog is below STARTED.
            for (event in viewModel.eventChannel) {
                when (event) {
                    is NoteViewModel.Event.NoteLoaded -> {
                        // A null title or content is shown as an empty string.
                        val title = event.note.title ?: ""
                        val content = event.note.content ?: ""
                        binding.documentEditor.binding.customWebView.setTitleAndContent(title, content)
                    }
                    is NoteViewModel.Event.ShowCrossReferenceSelection -> {
                        // Hosted by childFragmentManager so the links dialog belongs to this
                        // dialog fragment; the callback uses only the first result and ignores an
                        // empty list.
                        AnnotationDialogs.showLinksDialog(
                            fragmentManager = childFragmentManager,
                            localeId = event.locale,
                            content = event.selectedText
                        ) { results ->
                            val result = results.firstOrNull()
                            if (result != null) {
                                // A blank selection falls back to the citation, so a selection of
                                // "  " yields the citation as the link text.
                                val linkText = if (result.sourceSelectedText.isNotBlank()) result.sourceSelectedText else result.citation
                                binding.documentEditor.showCreateLinkDialog(linkText, result.url)
                            }
                        }
                    }
                    is NoteViewModel.Event.UpdateEditorDirtyHash -> {
                        val webView = binding.documentEditor.binding.customWebView
                        // The editor's stored original hashes are replaced with those the view
                        // model sends after saving.
                        webView.originalTitleTextHash = event.savedTitleHash
                        webView.originalContentTextHash = event.savedContentHash
                    }
                    is NoteViewModel.Event.Finished -> dismiss()
                    is NoteViewModel.Event.ErrorTitleExceedsMaxChars ->
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.unable_to_save_note)
                            .setMessage(resources.getString(R.string.note_title_max_characters, event.overageCount))
                            .setPositiveButton(R.string.ok, null)
                            .show()
                    is NoteViewModel.Event.ErrorContentExceedsMaxChars ->
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.unable_to_save_note)
                            .setMessage(resources.getString(R.string.note_max_characters, event.overageCount))
                            .setPositiveButton(R.string.ok, null)
                            .show()
                }
            }
        }

        // Restoring from the bundle instead of reloading keeps unsaved edits across recreation,
        // since loadNote would put the stored note back in the editor.
        if (savedInstanceState != null)
            binding.documentEditor.restoreState(savedInstanceState)
        else
            viewModel.loadNote()

        // Runs on every dialog creation, recreations included.
        viewModel.analytics.logScreen("Note Edit")

        return alertDialog
    }

    /**
     * Re-arms allowSaveOnPause each time the dialog returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        allowSaveOnPause.set(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the editor state that onCreateDialog passes to restoreState when the dialog is
        // recreated.
        binding.documentEditor.saveState(outState)
    }

    internal val binding
        get() = _binding!!
}
