/*
 * For each non-null pair of a touch and the highlight info in its touch zone, asks the user
 * whether they meant the touch target or the highlight. The answer goes to the view model either
 * as a plain single tap on the touch or as a highlight tap carrying the zone's highlight list.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.afollestad.materialdialogs.title
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.webview.content.dto.DtoHighlightInfo
import org.valnoria.ldssa.model.webview.content.dto.DtoWebTouch

class TouchPairDialogObserver(private val fragment: ContentItemFragment) : Observer<Pair<DtoWebTouch, List<DtoHighlightInfo>>?> {
	override fun onChanged(touchHighlightInfoListPair: Pair<DtoWebTouch, List<DtoHighlightInfo>>?) {
		if (touchHighlightInfoListPair != null) {
			val touch = touchHighlightInfoListPair.first
			val annotationsInTouchZone = touchHighlightInfoListPair.second
			// Only a LINK source gets the link label; every other source, footnote or not, is
			// labelled as a footnote.
			val touchNameResId = if (touch.touchSource == DtoWebTouch.WebTouchSource.LINK) R.string.select_link else R.string.select_footnote
			val items = listOf(
				fragment.resources.getString(touchNameResId),
				fragment.getString(R.string.select_highlight)
			)
			MaterialDialog(fragment.requireActivity()).apply {
				// The title uses the trimmed touch text, so leading or trailing whitespace from
				// the page does not show.
				title(text = touch.text.trim())
				// The list has two entries, so index 0 sends the touch as a single tap and index 1
				// sends the highlight list; no other index can arrive.
				listItems(items = items) { _: MaterialDialog, index: Int, _: String ->
					if (index == 0) {
						fragment.viewModel.processSingleTap(touch)
					} else if (index == 1) {
						fragment.viewModel.processSingleTapHighlight(annotationsInTouchZone)
					}
				}
			}.show()
		}
	}
}
