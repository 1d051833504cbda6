/*
 * Reacts to each non-null annotation list by asking the fragment's JavaScript invoker, run against
 * the content WebView, for those annotations' highlight info, then opens the fragment's highlight
 * selection dialog with that result tagged as a highlight tap.
 */
package org.valnoria.ldssa.ux.content.item

import android.webkit.WebView
import androidx.lifecycle.Observer
import org.valnoria.ldssa.model.webview.content.dto.DtoHighlightInfo
import org.valnoria.ldssa.model.webview.content.dto.DtoWebAnnotationList

class AnnotationPropertiesObserver(private val fragment: ContentItemFragment) : Observer<DtoWebAnnotationList?> {
	override fun onChanged(annotationList: DtoWebAnnotationList?) {
		// A null list is ignored, so clearing the observed value opens no dialog.
		if (annotationList != null) {
			fragment.contentJsInvoker.requestAnnotationPropertiesForAnnotationList(fragment.contentWebView as WebView?, annotationList) { highlightInfoList: List<DtoHighlightInfo> ->
				fragment.showHighlightSelectionDialog(highlightInfoList, ContentItemFragment.TapEventType.HIGHLIGHT)
			}
		}
	}
}
