/*
 * Maps a selected blessing to a navigation action that opens its viewer.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist

import kotlin.NoWhenBranchMatchedException
import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessing
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.PatriarchalBlessingPdfViewerRoute
import org.valnoria.ldssa.ux.patriarchalblessing.textviewer.PatriarchalBlessingTextViewerRoute
import org.valnoria.mobile.navigation.NavAction

// Opens the viewer that fits the blessing's type; the first type opens nothing
internal fun onPatriarchalBlessingSelected(navigate: (NavAction) -> Unit, blessing: PatriarchalBlessing) {
    val patriarchalBlessingId = blessing.id
    // Branches on the enum's ordinal rather than its constants, so reordering the type's constants
    // changes which viewer opens; ordinal 1 opens the PDF viewer, ordinal 2 opens the text viewer,
    // and any higher ordinal throws NoWhenBranchMatchedException.
    when (blessing.type.ordinal) {
        0 -> Unit
        1 -> navigate(NavAction.Navigate(PatriarchalBlessingPdfViewerRoute.createRoute(patriarchalBlessingId)))
        2 -> navigate(NavAction.Navigate(PatriarchalBlessingTextViewerRoute.createRoute(patriarchalBlessingId)))
        else -> throw NoWhenBranchMatchedException()
    }
}
