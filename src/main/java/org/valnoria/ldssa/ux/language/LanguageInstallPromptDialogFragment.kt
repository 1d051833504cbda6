/*
 * Builds a confirmation dialog offering to download a language, filled from fragment arguments.
 * The download button hands the id, display title, this fragment, locale value and source uri to
 * NoteDialogClickListener, while cancel has an empty handler.
 */
package org.valnoria.ldssa.ux.language

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.ux.annotations.note.NoteDialogClickListener

@AndroidEntryPoint
class LanguageInstallPromptDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments must be set before the dialog is created, or this throws
        // IllegalArgumentException.
        val arguments = requireNotNull(arguments)
        val title = arguments.getString("title") ?: ""
        // A missing "local" argument throws IllegalStateException.
        val locale = checkNotNull(arguments.getString("local")?.let { LocaleIso3(it) })
        // This may be null; the listener then gets an empty uri.
        val sourceUri = arguments.getString("sourceUri")

        // A missing or blank title becomes the "language" string, which then goes into both the
        // message and the listener.
        val dialogTitle = title.ifBlank { requireContext().getString(R.string.language) }

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.download_language)
            .setMessage(requireContext().getString(R.string.download_item_message, dialogTitle))
            .setPositiveButton(
                R.string.download,
                NoteDialogClickListener(NoteDialogClickListener.Id.LanguageInstallPromptDialogFragmentLaunchDownloadLanguageIfSpecAvailable, dialogTitle, this, locale.value, sourceUri ?: ""),
            )
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }
}
