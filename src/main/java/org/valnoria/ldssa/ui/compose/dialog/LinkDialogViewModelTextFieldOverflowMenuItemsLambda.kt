package org.valnoria.ldssa.ui.compose.dialog

import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.language.LanguageSelectionRoute

// Action 0 selects the locale; any other action opens the language selection for it.
internal class LinkDialogLanguageMenuAction(
    private val viewModel: LinkDialogViewModel,
    private val locale: LocaleIso3,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        // The overflow menu passes 0 for each language row and 1 for the trailing select-language
        // row.
        when (action) {
            0 -> viewModel.setLocale(locale)
            else -> viewModel.navigate(LanguageSelectionRoute.createRoute(locale), false)
        }
    }
}
