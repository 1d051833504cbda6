/*
 * Hands every observed annotation list to the content script invoker along with the fragment's web
 * view; the callback's highlight items then open the highlight selection dialog, tagged as an
 * inline-note tap.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.lifecycle.Observer
import org.valnoria.ldssa.model.webview.content.dto.DtoWebAnnotationList

internal class AnnotationListObserver2 constructor(
    private val fragment: ContentItemFragment
) : Observer<DtoWebAnnotationList> {
    override fun onChanged(list: DtoWebAnnotationList?) {
        // A null list does nothing.
        list?.let {
            fragment.contentJsInvoker.requestAnnotationPropertiesForAnnotationList(fragment.contentWebView, list) { highlightViewDataItems ->
                fragment.showHighlightSelectionDialog(
                    highlightViewDataItems,
                    ContentItemFragment.TapEventType.INLINE_NOTE
                )
            }
        }
    }
}
