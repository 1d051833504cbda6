package org.valnoria.mobile.ui.compose.material3.language

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * A language in the language selection list.
 */
interface LanguageItem {
    val title: String
    val subtitle: String
    val isCurrentLanguage: Boolean
}

/**
 * The group a language is listed in: languages whose content is downloaded, or all languages.
 * [nameId] is the group's section header.
 */
enum class LanguageItemType(@StringRes val nameId: Int) {
    DOWNLOADED(R.string.uikit_downloaded),
    ALL(R.string.all_languages),
}

/**
 * Screen data handed through to the click handlers (such as the screen and task ids).
 */
typealias LanguageSelectionData = Map<String, Any?>

class LanguageSelectionUiState<T : LanguageItem>(
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val filterTextFlow: StateFlow<String>,
    val languageMapListFlow: StateFlow<Map<LanguageItemType, List<T>>>,
    val onFilterTextChanged: (String) -> Unit,
    val onLanguageClicked: (T, LanguageSelectionData) -> Unit,
    val onDeleteClicked: (T, LanguageSelectionData) -> Unit,
)
