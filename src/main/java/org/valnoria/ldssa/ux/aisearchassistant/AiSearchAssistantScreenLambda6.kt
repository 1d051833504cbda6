/*
 * No-argument callback that runs onNewThreadClick when classId is 0 and onHistoryClick for any
 * other value.
 */
package org.valnoria.ldssa.ux.aisearchassistant

public class AiSearchAssistantScreenLambda6(
    private val state: AiSearchAssistantUiState,
    private val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> state.onNewThreadClick.invoke()
            else -> state.onHistoryClick.invoke()
        }
    }
}
