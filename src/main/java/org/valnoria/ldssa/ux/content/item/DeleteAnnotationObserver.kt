/*
 * Each emission of the observed event opens a delete confirmation dialog on the fragment's
 * activity. The Void payload carries no data, so a null value also opens it.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.message
import com.afollestad.materialdialogs.negativeButton
import com.afollestad.materialdialogs.positiveButton
import com.afollestad.materialdialogs.title
import org.valnoria.ldssa.R

class DeleteAnnotationObserver(private val fragment: ContentItemFragment) : Observer<Void?> {
	override fun onChanged(v: Void?) {
		MaterialDialog(fragment.requireActivity()).apply {
			title(R.string.delete_annotation_title)
			message(R.string.delete_annotation_message)
			// Deletion happens only from the positive button; the negative button has no callback,
			// so cancelling leaves the view model untouched.
			positiveButton(R.string.delete) {
				fragment.viewModel.deleteSelectedAnnotation()
			}
			negativeButton(R.string.cancel)
		}.show()
	}
}
