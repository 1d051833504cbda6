/*
 * For each non-null link touch, shows a dialog titled with the touch text and offering two
 * choices: open, or open in a new screen. It then hands the touch to the view model's link handler
 * with a flag for the choice.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.afollestad.materialdialogs.title
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.webview.content.dto.DtoWebTouch

class LinkTouchDialogObserver(private val fragment: ContentItemFragment) : Observer<DtoWebTouch?> {
	override fun onChanged(touch: DtoWebTouch?) {
		if (touch != null) {
			val items = listOf(
				fragment.resources.getString(R.string.open),
				fragment.getString(R.string.open_in_new_screen)
			)
			MaterialDialog(fragment.requireActivity()).apply {
				title(text = touch.text)
				// Index 1, the new-screen item, passes true; index 0, the plain open item, passes
				// false.
				listItems(items = items) { _: MaterialDialog, index: Int, _: String ->
					if (index == 1) fragment.viewModel.handleLinkTapped(touch, true)
					else fragment.viewModel.handleLinkTapped(touch, false)
				}
			}.show()
		}
	}
}
