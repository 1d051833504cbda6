package org.valnoria.ldssa.ui.widget

import android.text.InputFilter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import java.util.concurrent.atomic.AtomicBoolean

/***
 * Listener for MaterialDialog which disables the positive button whenever there is blank text and limits the input to maxInputLength.
 *
 * <b>WARNING:</b>  This will dynamically add max length filter to the text input field.  This may alter existing filters on the field.
 */
class MaterialDialogNotBlankTextListener(private val maxInputLength: Int) : (MaterialDialog, CharSequence) -> Unit {
    private var filterAdded = AtomicBoolean(false)
    override fun invoke(dialog: MaterialDialog, input: CharSequence) {
        // Whitespace-only input counts as blank.
        dialog.getActionButton(WhichButton.POSITIVE).isEnabled = input.isNotBlank()
        // The flag is set on the first callback even when maxInputLength <= 0, so no limit is ever
        // added in that case.
        if (filterAdded.compareAndSet(false, true) && maxInputLength > 0) {
            val editText = dialog.getInputField()
            // Existing length limits are replaced so maxInputLength is the only one; other filters
            // are kept.
            val filterList = editText.filters.filter { it !is InputFilter.LengthFilter }.toMutableList()
            filterList.add(InputFilter.LengthFilter(maxInputLength))
            editText.filters = filterList.toTypedArray()
        }
    }
}
