/*
 * Holds the scriptures card's state flow with its click and hide callbacks.
 */
package org.valnoria.ldssa.ux.home.cards.scriptures

import kotlinx.coroutines.flow.StateFlow

public class ScripturesCardUiState(
    public val scripturesInfoFlow: StateFlow<*>,
    public val onClicked: (Any) -> Unit,
    public val onHideClicked: () -> Unit,
)
