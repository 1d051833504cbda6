/*
 * Turns one message action into a no-argument callback: classId 0, 1 and 2 pick the satisfied,
 * dissatisfied and copy handlers, and any other value picks the share handler.
 */
package org.valnoria.ldssa.ux.aisearchassistant

import org.valnoria.ldssa.shared.model.domain.aisearchassistant.AiSearchMessage

public class AiSearchAssistantScreenLambda0(
    private val state: AiSearchAssistantUiState,
    private val message: AiSearchMessage,
    private val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> state.onSatisfiedClick.invoke(message)
            1 -> state.onDissatisfiedClick.invoke(message)
            2 -> state.onCopyClick.invoke(message)
            else -> state.onShareClick.invoke(message)
        }
    }
}
