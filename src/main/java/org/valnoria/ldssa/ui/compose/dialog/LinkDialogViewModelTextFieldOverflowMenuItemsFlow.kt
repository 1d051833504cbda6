/*
 * Builds the link dialog text field's language menu. It adds one entry per locale that has a
 * non-empty native name and checks the current one. With a current locale, it ends with a divider
 * and a "select language" entry. Clicks run LinkDialogLanguageMenuAction: 0 sets the locale, 1
 * opens language selection.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

internal suspend fun LinkDialogViewModel.linkDialogTextFieldOverflowMenuItems(iso: LocaleIso3?, isoList: Iterable<LocaleIso3>): List<OverflowMenuItem> = buildList {
    isoList.forEach { iso2: LocaleIso3 ->
        val languageName: String = this@linkDialogTextFieldOverflowMenuItems.languageRepository.getLanguageNativeNameByLocale(iso2).orEmpty()
        if (languageName.isNotEmpty()) {
            add(
                OverflowMenuItem.MenuItem(
                    text = { languageName },
                    leadingIcon = if (iso?.value == iso2.value) Icons.Filled.Check else null,
                    onClick = LinkDialogLanguageMenuAction(this@linkDialogTextFieldOverflowMenuItems, iso2, 0),
                ),
            )
        }
    }
    // With no current locale, neither the divider nor the selection entry is added.
    if (iso != null) {
        add(OverflowMenuItem.Divider())
        add(
            OverflowMenuItem.MenuItem(
                text = { stringResource(R.string.select_language_ellipsis) },
                onClick = LinkDialogLanguageMenuAction(this@linkDialogTextFieldOverflowMenuItems, iso, 1),
            ),
        )
    }
}
