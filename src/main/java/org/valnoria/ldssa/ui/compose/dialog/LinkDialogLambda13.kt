/*
 * Single-argument callbacks on LinkDialogInternalUiState, chosen by type. Type 1 subtracts 60 from
 * its Int argument, so 100 scrolls to 40, and every type above 2 deletes the link.
 */
package org.valnoria.ldssa.ui.compose.dialog

class LinkDialogLambda13(
    val linkState: LinkDialogInternalUiState,
    val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(invoke: Any?) {
        when (type) {
            0 -> linkState.resetParagraphSelectItems()

            1 -> linkState.setScrollToParagraphPosition((invoke as Int) - 60)

            2 -> linkState.onLinkClick(invoke as LinkViewItem)

            else -> linkState.onLinkDeleteClick(invoke as LinkViewItem)
        }
    }
}
