/*
 * Navigates from an annotation view to the content screen for the given locale, item and subitem.
 * It scrolls to the first highlight's paragraph aid, or passes no paragraph when there are no
 * highlights.
 */
package org.valnoria.ldssa.ui.widget

import android.view.View
import androidx.navigation.findNavController
import org.valnoria.ldssa.ux.content.item.ContentRoute

class HighlightClickListener(
    private val view: AnnotationView,
    private val locale: String,
    private val itemId: String,
    private val subitemId: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.findNavController().navigate(
            ContentRoute.createRoute(
                locale,
                itemId,
                subitemId,
                paragraphAid = view.annotation.highlights.firstOrNull()?.paragraphAid
            )
        )
    }
}
