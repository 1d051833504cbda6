package org.valnoria.ldssa.ux.annotations.note

import android.content.DialogInterface
import android.widget.RadioButton

/**
 * The link-type branches of the R8-merged [NoteDialogClickListener], split from it: the older
 * [NoteDialog]'s and the View NoteFragment's (binding, viewModel), where the built NoteFragment is
 * the Compose one. The Id chooses the branch and fixes what each paramN must hold.
 */
internal class NoteSelectLinkTypeClickListener(
    private val classId: NoteDialogClickListener.Id,
    private val param1: Any,
    private val param2: Any,
    private val param3: Any,
    private val param4: Any
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (classId) {
            NoteDialogClickListener.Id.NoteDialogSelectLinkType -> {
                // For both link-type ids the order is: external radio button, owning screen, url,
                // internal radio button.
                val externalLinkRadioButton = param1 as RadioButton
                val noteDialog = param2 as NoteDialog
                val url = param3 as String
                val internalLinkRadioButton = param4 as RadioButton

                // External is checked first; if neither button is checked, the click does nothing.
                when {
                    externalLinkRadioButton.isChecked -> noteDialog.binding.documentEditor.showCreateLinkDialog(url, "")
                    internalLinkRadioButton.isChecked -> noteDialog.viewModel.onShowCrossReferenceSelectionClick(url)
                }
            }
            NoteDialogClickListener.Id.NoteFragmentSelectLinkType -> {
                val externalLinkRadioButton = param1 as RadioButton
                val noteFragment = param2 as NoteFragment
                val url = param3 as String
                val internalLinkRadioButton = param4 as RadioButton

                when {
                    externalLinkRadioButton.isChecked -> noteFragment.binding.documentEditor.showCreateLinkDialog(url, "")
                    internalLinkRadioButton.isChecked -> noteFragment.viewModel.onShowCrossReferenceSelectionClick(url)
                }
            }
            else -> Unit
        }
    }
}
