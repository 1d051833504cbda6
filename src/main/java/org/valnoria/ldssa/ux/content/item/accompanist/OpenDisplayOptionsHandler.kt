/*
 * Writes to the use case's openDisplayOptionsFlow to show or hide the accompanist display options,
 * as chosen by classId.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import org.valnoria.ldssa.ux.content.item.OpenDisplayOptionsData
import org.valnoria.ldssa.ux.content.item.DisplayOptionMode

// classId 0 opens the display options for the current page, any other value closes them.
class OpenDisplayOptionsHandler(
    private val useCase: GetMusicAccompanistUiStateUseCase,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                val displayOptionMode = useCase.accompanistPageDataFlow.value?.displayOptionMode
                // Nothing is emitted when there is no page data or it has no display option mode,
                // so the options stay as they were.
                if (displayOptionMode != null) {
                    useCase.openDisplayOptionsFlow.value = OpenDisplayOptionsData(true, displayOptionMode)
                }
            }

            else -> {
                // Closing always resets the mode to CONTENT.
                useCase.openDisplayOptionsFlow.value = OpenDisplayOptionsData(false, DisplayOptionMode.CONTENT)
            }
        }
    }
}
