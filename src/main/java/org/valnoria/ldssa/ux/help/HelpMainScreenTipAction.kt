/*
 * Forwards a clicked help tip to one of two HelpUiState callbacks: classId 0 goes to
 * onOverviewItemClick, and any other value goes to onHelpTipClicked.
 */
package org.valnoria.ldssa.ux.help

@Suppress("SpellCheckingInspection", "unused")
class HelpMainScreenTipAction(
    val uiState: HelpUiState,
    val classId: Int,
) : (org.valnoria.ldssa.model.domain.helptips.HelpTip) -> kotlin.Unit {
    override fun invoke(it: org.valnoria.ldssa.model.domain.helptips.HelpTip) {
        // Both outer branches repeat the same inner test, so classId alone decides which callback
        // runs.
        when (classId) {
            0 -> when (classId) {
                0 -> uiState.onOverviewItemClick.invoke(it)
                else -> uiState.onHelpTipClicked.invoke(it)
            }
            else -> when (classId) {
                0 -> uiState.onOverviewItemClick.invoke(it)
                else -> uiState.onHelpTipClicked.invoke(it)
            }
        }
    }
}
