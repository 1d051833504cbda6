/*
 * A callable object that forwards to uiState with its stored item and selection data, not the
 * invoke argument: classId 0 calls onLanguageClicked, and any other value calls onDeleteClicked.
 */
package org.valnoria.mobile.ui.compose.material3.language

internal class LanguageSelectionContentAction<T : LanguageItem>(
    private val uiState: LanguageSelectionUiState<T>,
    private val languageItem: T,
    private val languageSelectionData: LanguageSelectionData,
    private val classId: Int,
) : (LanguageItem) -> Unit {
    override fun invoke(it: LanguageItem) {
        when (classId) {
            0 -> uiState.onLanguageClicked(languageItem, languageSelectionData)
            else -> uiState.onDeleteClicked(languageItem, languageSelectionData)
        }
    }
}
