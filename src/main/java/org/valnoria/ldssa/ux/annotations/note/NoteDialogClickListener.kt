/*
 * A dialog click listener that picks its action from an Id and reads four untyped constructor
 * parameters whose meaning depends on that Id. For the language-install prompt id, it casts them
 * in order to title, prompt fragment, locale id and URL, and shows a progress dialog fragment with
 * them as arguments. A parameter of the wrong type throws ClassCastException at click time.
 */
package org.valnoria.ldssa.ux.annotations.note

import android.content.DialogInterface
import androidx.core.os.bundleOf
import org.valnoria.ldssa.ux.language.LanguageInstallPromptDialogFragment
import org.valnoria.ldssa.ux.language.installprogress.LanguageInstallProgressDialogFragment

internal class NoteDialogClickListener(
    private val classId: Id,
    private val param1: Any,
    private val param2: Any,
    private val param3: Any,
    private val param4: Any
) : DialogInterface.OnClickListener {

    /**
     * Each constant selects one branch of onClick.
     */
    enum class Id {
        NoteDialogSelectLinkType,
        NoteFragmentSelectLinkType,
        LanguageInstallPromptDialogFragmentLaunchDownloadLanguageIfSpecAvailable,
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (classId) {
            // The note screens' link-type branches stand in NoteSelectLinkTypeClickListener, which stays
            // out of the build with the older NoteDialog and the View NoteFragment that they call.
            Id.NoteDialogSelectLinkType, Id.NoteFragmentSelectLinkType -> Unit
            Id.LanguageInstallPromptDialogFragmentLaunchDownloadLanguageIfSpecAvailable -> {
                // Callers must pass title, prompt fragment, locale id and URL in exactly this
                // order.
                val title = param1 as String
                val languageInstallPromptDialogFragment = param2 as LanguageInstallPromptDialogFragment
                val localeId = param3 as String
                val url = param4 as String

                // Both popBackStackOnSuccess and autoInstall are passed as false.
                val bundle = bundleOf(
                    "locale" to localeId,
                    "title" to title,
                    "sourceUri" to url,
                    "popBackStackOnSuccess" to false,
                    "autoInstall" to false
                )

                val downloadingDialog = LanguageInstallProgressDialogFragment()
                downloadingDialog.arguments = bundle
                // Shown through the prompt fragment's activity, so requireActivity throws if the
                // prompt is no longer attached.
                downloadingDialog.show(
                    languageInstallPromptDialogFragment.requireActivity().supportFragmentManager,
                    "LanguageInstallProgressDialogFragment"
                )
            }
        }
    }
}
